package com.nornerix.mbankcore.utility;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome to a listener. Callers do not forward
 * onRequestPermissionsResult, so the request is made from a small headless fragment that receives
 * the answer itself and removes itself afterwards.
 */
public class RequestPermissionHandler {

    private static final String TAG = "RequestPermissionHandler";

    /**
     * onSuccess runs at once when every permission is already granted; otherwise the system
     * prompt is shown and onSuccess runs only if all requested permissions are granted.
     */
    public void requestPermission(FragmentActivity activity, String[] permissions, int requestCode,
                                  RequestPermissionListener listener) {
        List<String> unGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (isRequired(permission)
                    && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                unGranted.add(permission);
            }
        }
        if (unGranted.isEmpty()) {
            listener.onSuccess();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = unGranted.toArray(new String[0]);
        fragment.requestCode = requestCode;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    }

    /**
     * Files are downloaded into the app's own external folder, which needs no storage permission
     * from API 29 on; the platform no longer grants WRITE_EXTERNAL_STORAGE from API 29 on or
     * READ_EXTERNAL_STORAGE from API 33 on, so asking would always fail there.
     */
    private static boolean isRequired(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
        }
        return true;
    }

    public interface RequestPermissionListener {
        void onSuccess();

        void onFailed();
    }

    /**
     * Carries one request. Its state is not saved, so a request pending while the activity is
     * recreated is dropped.
     */
    public static class PermissionFragment extends Fragment {
        String[] permissions;
        int requestCode;
        RequestPermissionListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Recreated by the system without a caller: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != this.requestCode) {
                return;
            }
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (allGranted) {
                listener.onSuccess();
            } else {
                listener.onFailed();
            }
        }
    }
}
