/*
 * Shows a map with a yellow marker for each bank branch fetched over Retrofit, a marker at the
 * user's position taken from location broadcasts, and a driving route from that position to a
 * tapped marker. onViewCreated asks for the map asynchronously and sends the branch request, while
 * onResume checks location providers and permission, starts LocationUpdateService and registers
 * the receiver that onPause removes. The first broadcast handled after onMapReady centres the
 * camera and places the start marker. After that, a tap on another marker asks the Directions API
 * for routes and draws the chosen one as a single polyline, replacing the route drawn before.
 */
package com.nornerix.mbankcore.locate;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.DirectionsApi;
import com.google.maps.PendingResult;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.DirectionsStep;
import com.google.maps.model.TravelMode;
import com.google.maps.model.Unit;
import com.nornerix.mbankcore.LocationUpdateService;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.BankBranchesResponse;
import com.nornerix.mbankcore.model.BranchDetail;
import com.nornerix.mbankcore.model.atms.ATM;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LocateFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private View view;
    /**
     * Null until onMapReady runs; the receiver and onMarkerClick check it before use.
     */
    private GoogleMap map;
    private ArrayList<ATM> atms = new ArrayList<>();
    private ArrayList<BranchDetail> branchDetails = new ArrayList<>();
    NetworkService service;
    Retrofit retrofit;
    SupportMapFragment supportMapFragment;
    private BranchDetail selectedBranch;
    /**
     * Overwritten by every broadcast, even those that arrive before the map is ready.
     */
    private Location lastKnownLocation;
    /**
     * Set by the first broadcast handled once the map exists; onMarkerClick ignores taps until
     * then and uses it as the route origin.
     */
    private Marker startMarker;
    /**
     * The one route on screen; it is removed before a new route is added and when the start marker
     * is tapped.
     */
    private Polyline polyline;
    /**
     * Both permission requests use this code, so onRequestPermissionsResult handles a grant from
     * either place the same way.
     */
    private static final int REQUEST_MAP_PERMISSION = 10;
    /**
     * Set to true by moveToLastLocation and never reset here, so centring the camera and adding
     * the start marker happen once per fragment instance.
     */
    private boolean focusedOnMyLocation = false;
    /**
     * Expects a Location parcelable under the "locationData" extra.
     */
    private BroadcastReceiver updateLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            lastKnownLocation = intent.getParcelableExtra("locationData");
            // Broadcasts that arrive before onMapReady only update lastKnownLocation; the first
            // one after it does the centring, and the flag set inside moveToLastLocation makes
            // later ones skip this block.
            if (map != null && !focusedOnMyLocation) {
                moveToLastLocation(lastKnownLocation);
                LatLng myLocation = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                // The camera is not moved here because moveToLastLocation is already animating it
                // to the same point.
                startMarker = addMarker("You are here", myLocation, R.mipmap.ic_locate, false);

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view from an earlier call is detached from its old parent, since the field keeps it
        // across calls.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        // If inflation throws InflateException, the earlier view is returned, or null on the first
        // call.
        try {
            view = inflater.inflate(R.layout.fragment_locate, container, false);
        } catch (InflateException e) {
        }

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map fragment is nested in this layout; getMapAsync calls onMapReady later, so the
        // map may still be null when the branch response arrives.
        supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
        selectedBranch = new BranchDetail();

        retrofit = NetworkUtil.getInstance().getRetrofit();
        service = retrofit.create(NetworkService.class);

        // The branch request is sent only when a network is connected; otherwise nothing is shown
        // and no message appears.
        apiresponse();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the location settings screen or the permission
        // dialog checks everything again.
        checkLocationEnabled();

        // RECEIVER_NOT_EXPORTED: the fixes come from this app's own LocationUpdateService.
        ContextCompat.registerReceiver(getActivity(), updateLocationReceiver, new IntentFilter("locationUpdateBroadcast"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // registered again by onResume
        getActivity().unregisterReceiver(updateLocationReceiver);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check, so the receiver can place markers while
        // permission is pending; the location layer and marker taps are only switched on once
        // permission is held.
        map = googleMap;
        // Either fine or coarse permission is enough for the my-location layer. Without both,
        // permission is requested, and the grant in onRequestPermissionsResult comes back here.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_MAP_PERMISSION);
            return;
        } else {
            map.setMyLocationEnabled(true);
            map.setOnMarkerClickListener(this);

        }
    }


    private void apiresponse() {
        if (Utility.isNetworkConnected()) {
            service = retrofit.create(NetworkService.class);
            Call<BankBranchesResponse> call = service.getBankBranches(Constant.CLIENT_ID);
            call.enqueue(new Callback<BankBranchesResponse>() {
                @Override
                public void onResponse(Call<BankBranchesResponse> call, Response<BankBranchesResponse> response) {
                    try {
                        // Retrofit calls onResponse for HTTP error codes as well; a null body or
                        // an unparsable coordinate throws, which stops the loop and keeps the
                        // markers already added.
                        for (int i = 0; i < response.body().getDetails().size(); i++) {
                            String name, address, latitude, longitude;

                            name = response.body().getDetails().get(i).getName();
                            address = response.body().getDetails().get(i).getAddress();
                            latitude = response.body().getDetails().get(i).getLatitude();
                            longitude = response.body().getDetails().get(i).getLongitude();
                            // Coordinates arrive as strings, so "27.7" and "85.3" become
                            // LatLng(27.7, 85.3); the five-argument overload gives a yellow marker
                            // and leaves the camera where it is.
                            addMarker(name, address, new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)), true, false);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Called only when no HTTP response was received, for example on a connection
                // error or timeout.
                @Override
                public void onFailure(Call<BankBranchesResponse> call, Throwable t) {
                    // the screen may have been left while the request was out
                    if (getContext() != null)
                        Toast.makeText(getContext(), "Sorry Failed", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The three overloads differ in icon: this one uses the default marker with a snippet, the
     * next a resource icon without a snippet, and the last a yellow default marker with a snippet.
     */
    private Marker addMarker(String title, String snippet, LatLng latLng, boolean isMoveCamera) {
        if (isMoveCamera) {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        return map.addMarker(new MarkerOptions().position(latLng).title(title).snippet(snippet));
    }

    /**
     * Used for the start marker, with the ic_locate image.
     */
    private Marker addMarker(String title, LatLng latLng, int resId, boolean isMoveCamera) {
        if (isMoveCamera) {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        return map.addMarker(new MarkerOptions().position(latLng).title(title).icon(BitmapDescriptorFactory.fromResource(resId)));
    }

    private Marker addMarker(String title, String snippet, LatLng latLng, boolean useCurrent, boolean isMoveCamera) {
        if (isMoveCamera) {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        return map.addMarker(new MarkerOptions().position(latLng).snippet(snippet).title(title)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)));
    }



    /**
     * Only the target changes; bearing, tilt and zoom are copied from the current camera so the
     * user's view is kept.
     */
    private void moveToLastLocation(Location location) {
        focusedOnMyLocation = true;
        CameraPosition position = CameraPosition.builder()
                .target(new LatLng(location.getLatitude(), location.getLongitude()))
                .bearing(map.getCameraPosition().bearing)
                .tilt(map.getCameraPosition().tilt)
                .zoom(map.getCameraPosition().zoom)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    /**
     * Each provider is checked in its own try, so a failure on one leaves its flag false while the
     * other is still checked. The service is started only when at least one provider is on and
     * location permission is held.
     */
    private void checkLocationEnabled() {
        LocationManager locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;
        boolean network_enabled = false;


        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both providers off: a dialog offers the system location settings, and the next onResume
        // checks again.
        if (!gps_enabled && !network_enabled) {

            new MaterialDialog.Builder(getContext())
                    .title("Location access required")
                    .content(getResources().getString(R.string.turn_on_loc_msg))
                    .typeface("fonts/OpenSans-SemiBold.ttf".replace("fonts/", ""), "fonts/OpenSans-Regular.ttf".replace("fonts/", ""))
                    .positiveText(getResources().getString(R.string.open_location_settings))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(myIntent);
                        }
                    })
                    .negativeText(this.getString(R.string.cancel))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // Same either-permission rule as onMapReady; a grant is handled in
            // onRequestPermissionsResult, which starts the service.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_MAP_PERMISSION);
                return;
            } else {
                Intent i = new Intent(getActivity(), LocationUpdateService.class);
                getActivity().startService(i);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String permissions[], @Nullable int[] grantResults) {
        switch (requestCode) {
            case REQUEST_MAP_PERMISSION:
                // Only the first result is checked, which belongs to fine location, the first
                // permission requested. A grant starts the service and, once the map is ready,
                // turns on its location layer and marker taps.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent(getActivity(), LocationUpdateService.class);
                    getActivity().startService(i);
                    if (map != null) onMapReady(map);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Asks for driving routes with alternatives, avoiding tolls and highways, in metric units. The
     * reply arrives in a callback, and the polyline is added through runOnUiThread because Google
     * Maps objects must be used on the main thread.
     */
    private void drawRoute(Marker fromMarker, Marker toMarker) {
        // Double's text form is used, so a position of (27.7, 85.3) becomes "27.7,85.3".
        String origin = fromMarker.getPosition().latitude + "," + fromMarker.getPosition().longitude;
        String dest = toMarker.getPosition().latitude + "," + toMarker.getPosition().longitude;
        DirectionsApi.getDirections(Utility.getGeoApiContext(getContext()), origin, dest).alternatives(true)
                .avoid(DirectionsApi.RouteRestriction.TOLLS, DirectionsApi.RouteRestriction.HIGHWAYS)
                .units(Unit.METRIC)
                .mode(TravelMode.DRIVING)
                .optimizeWaypoints(true)
                .setCallback(new PendingResult.Callback<DirectionsResult>() {
                    @Override
                    public void onResult(DirectionsResult result) {
                        // the screen may have been left while the request was out
                        if (getActivity() == null) return;
                        // Pick the route with the shortest first leg
                        DirectionsRoute fastestRoute = null;
                        for (DirectionsRoute route : result.routes) {
                            // Only the first leg is compared: with first legs of 5200 m and 4800
                            // m, the 4800 m route is kept.
                            if (fastestRoute == null || fastestRoute.legs[0].distance.inMeters > route.legs[0].distance.inMeters) {
                                fastestRoute = route;
                            }
                        }
                        // With no routes, nothing is drawn and any earlier route stays on the map.
                        if (fastestRoute == null) return;
                        DirectionsStep[] steps = fastestRoute.legs[0].steps;
                        final PolylineOptions options = new PolylineOptions()
                                .color(ResourcesCompat.getColor(getResources(), R.color.colorBlue, null))
                                .geodesic(false);
                        // The encoded polyline of every step is decoded in order, and all the
                        // points are joined into one line.
                        for (DirectionsStep step : steps) {
                            for (com.google.maps.model.LatLng p : step.polyline.decodePath()) {
                                options.add(new LatLng(p.lat, p.lng));
                            }
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The earlier route is removed so that only one route is shown at
                                // a time.
                                if (polyline != null) polyline.remove();
                                polyline = map.addPolyline(options);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures are only printed, and any earlier route stays on the map.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false everywhere lets the map keep its default tap behaviour of showing the
        // info window and centring the camera on the marker.
        if (startMarker == null || map == null) return false;
        if (startMarker == marker) {
            if (polyline != null) polyline.remove();
            return false;
        }
        // Any other marker, including every branch marker, starts a new directions request on each
        // tap.
        drawRoute(startMarker, marker);
        return false;
    }
}
