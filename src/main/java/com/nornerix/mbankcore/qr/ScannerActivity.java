/*
 * A full-screen QR scanner. It asks for camera permission when needed, runs the ZXing camera view
 * while the activity is in the foreground, and hands each decoded text to MerchantPaymentActivity.
 * onResume and onPause start and stop the camera, and startCamera registers this activity as the
 * result handler again each time.
 */
package com.nornerix.mbankcore.qr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.zxing.Result;
import com.nornerix.mbankcore.base.BaseActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerActivity extends BaseActivity implements
        ZXingScannerView.ResultHandler {
    private static final String TAG = ScannerActivity.class.getSimpleName();
    private ZXingScannerView mScannerView;
    /**
     * This request code is matched in onRequestPermissionsResult to recognise this activity's
     * camera request.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 102030;

    private boolean haveCameraPermission() {
        // Before Android 6.0, permissions are granted at install time, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int cameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return cameraPermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);

        if (!haveCameraPermission()) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CAMERA);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.v(TAG, rawResult.getText());
        Log.v(TAG, rawResult.getBarcodeFormat().toString());

        Intent intent = new Intent(this, MerchantPaymentActivity.class);
        // The raw decoded text goes under "TEXT", the extra that MerchantPaymentActivity parses as
        // JSON.
        intent.putExtra("TEXT", rawResult.getText());
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request can deliver empty arrays. Returning early avoids reading
        // grantResults[0].
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // Only one permission is requested, so the first result decides: granted starts the
            // camera, and denied closes the scanner.
            int verifyPermissions = grantResults[0];
            if (verifyPermissions == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                finish();
            }
        }
    }

    public void startCamera() {
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    public void stopCamera() {
        mScannerView.stopCamera();
    }
}
