/*
 * Bound or started service that streams device locations to the app by broadcast. onStartCommand
 * drops any existing client, builds a new GoogleApiClient and connects it. onConnected checks
 * location permission, broadcasts the last known location, then asks the settings API whether
 * high-accuracy updates are possible. Only a SUCCESS status starts fused location updates, and
 * each later fix is stored and broadcast. Binding returns a LocationBinder, whose getService gives
 * clients this instance for getLastLocation.
 */
package com.nornerix.mbankcore;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class LocationUpdateService extends Service implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Tags log lines with the class name, which is taken at construction.
     */
    private final String TAG = getClass().getSimpleName();
    // Define an object that holds accuracy and frequency parameters
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Guards against requesting updates twice; set when updates start and cleared when they stop.
     */
    private boolean mRequestingLocationUpdates = false;

    /**
     * Latest known fix, or null until the first last-known lookup or update arrives.
     */
    private Location mLastLocation;
    private final IBinder mBinder = new LocationBinder();

    private int delay = 60 * 1000; // 1 minute

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.w(TAG, "onStartCommand: ");
        // Stopping first disconnects and nulls any connected client, so createGoogleApiClient
        // builds a fresh one and each start begins a new connection.
        stopLocationUpdates();
        createGoogleApiClient();
        mGoogleApiClient.connect();
        // NOT_STICKY means the system does not restart the service by itself after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.w(TAG, "onCreate: ");
    }

    @Override
    public void onDestroy() {
        Log.w(TAG, "onDestroy: ");
        mGoogleApiClient.disconnect();
        stopLocationUpdates();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.i(TAG, "onLocationChanged: " + location.getLongitude() + ", " + location.getLatitude());
        mLastLocation = location;
        // Every fix is both cached for getLastLocation and broadcast to receivers.
        sendLocationBroadCast(mLastLocation);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i(TAG, "onConnected:");
        // Returns early only when neither fine nor coarse location is granted, so no updates start
        // and nothing is reported.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The last known location can be null, for example before any fix, so it is broadcast only
        // when present.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLastLocation != null) {
            sendLocationBroadCast(mLastLocation);
        }

        // location setup
        createHighFreqLocationRequest();
        // The request must exist before this call, because the settings check is built from it.
        initializeLocationUpdate();

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.w(TAG, "onConnectionSuspended: ");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed: ");
    }

    /**
     * Handed out by onBind so bound clients reach this service instance directly.
     */
    public class LocationBinder extends Binder {
        public LocationUpdateService getService() {
            // Return this instance so clients can call public methods
            return LocationUpdateService.this;
        }
    }

    /**
     * Reuses an existing client; a new one is built only after stopLocationUpdates has nulled the
     * field.
     */
    private void createGoogleApiClient() {
        Log.i(TAG, "createGoogleApiClient: ");
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    /**
     * Built once and reused: updates are wanted every 10 s, accepted as often as every 5 s, at
     * high accuracy.
     */
    private void createHighFreqLocationRequest() {
        Log.i(TAG, "createHighFreqLocationRequest: ");
        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(10000); /* 10 Sec interval */
            mLocationRequest.setFastestInterval(5000); /* 5 Sec fastest interval */
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    /**
     * Asks whether the device's location settings meet the request. The result arrives
     * asynchronously, and only SUCCESS starts updates; the two other handled codes do nothing, so
     * updates never start in those cases.
     */
    private void initializeLocationUpdate() {
        Log.i(TAG, "initializeLocationUpdate: ");
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates states = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                    case LocationSettingsStatusCodes.SUCCESS:
                        if (!mRequestingLocationUpdates) {
                            startLocationUpdates();
                        }
                        break;
                }
            }
        });

    }

    private void startLocationUpdates() {
        Log.i(TAG, "startLocationUpdates: ");
        // Same permission rule as onConnected: at least one of fine or coarse location must be
        // granted.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Set before the request so a later SUCCESS result does not register a second time.
        mRequestingLocationUpdates = true;
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    private void stopLocationUpdates() {
        // Acts only on a connected client, so calling it before any connection, or with a
        // disconnected client, does nothing.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Log.w(TAG, "stopLocationUpdates: ");
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mRequestingLocationUpdates = false;
            mGoogleApiClient.disconnect();
            // Nulling the client makes the next createGoogleApiClient build a new one.
            mGoogleApiClient = null;
        }

    }

    private void sendLocationBroadCast(Location location) {
        Log.d(TAG, "sendLocationBroadCast: ");
        // Package-scoped broadcast carrying the Location as the "locationData" extra.
        Intent intent = new Intent("locationUpdateBroadcast");
        intent.setPackage(getPackageName());
        intent.putExtra("locationData", location);
        sendBroadcast(intent);
    }

    /**
     * May return null before the first fix.
     */
    public Location getLastLocation() {
        return mLastLocation;
    }

}
