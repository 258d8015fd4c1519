package com.zenberix.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
    public boolean writeStorageRequired = true;
    public List<String> pendingPermissions = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            checkRequiredPermissions();
        }
    }

    // Perform the direct system permission flow
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int targetSdk = getApplicationInfo().targetSdkVersion;
        int deviceSdk = Build.VERSION.SDK_INT;

        if (targetSdk > 22) {
            if (deviceSdk >= Build.VERSION_CODES.Q) {
                // no READ_PHONE_STATE on Q+
            } else {
                if (android.content.pm.PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                    pendingPermissions.add(Manifest.permission.READ_PHONE_STATE);
                }
            }
            if (writeStorageRequired && android.content.pm.PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (android.content.pm.PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                pendingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (pendingPermissions.size() > 0) {
                // Trigger the direct system permission popup
                String[] arr = new String[pendingPermissions.size()];
                pendingPermissions.toArray(arr);
                ActivityCompat.requestPermissions(this, arr, 100);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If permission result comes, check again for required permissions
        if (requestCode == 100) {
            checkRequiredPermissions();
        }
    }

    /**
     * @return true if required runtime permissions are granted, otherwise false.
     */
    public final boolean checkRequiredPermissions() {
        return android.content.pm.PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) && android.content.pm.PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
