package com.zenberix.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.adkit.ad.Layouts;
import com.adkit.ad.Styles;
import com.adkit.ad.SureClickListener;
import com.adkit.ad.DismissListener;
import com.dalnedor.ad.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ForceBaseActivity extends Activity {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public List<String> pendingPermissions = new ArrayList<>();

    public Handler handler = new Handler(Looper.getMainLooper());

    public final boolean hasRequiredPermissions() {
            return android.content.pm.PackageManager.PERMISSION_GRANTED ==
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) &&
                    android.content.pm.PackageManager.PERMISSION_GRANTED ==
                            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (!hasRequiredPermissions()) {

                scheduleDialog();

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int targetSdk = getApplicationInfo().targetSdkVersion;

        if (targetSdk > 22) {

            if (android.content.pm.PackageManager.PERMISSION_GRANTED !=
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                pendingPermissions.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (android.content.pm.PackageManager.PERMISSION_GRANTED !=
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (android.content.pm.PackageManager.PERMISSION_GRANTED !=
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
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
        if (requestCode == 100) {
            if (!hasRequiredPermissions()) {

                scheduleDialog();

            }
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(permissionDialogTask);
        super.onDestroy();
    }

    public final void scheduleDialog() {

        // clear any queued attempt
        handler.removeCallbacks(permissionDialogTask);

        // schedule dialog for 15s later

        handler.postDelayed(permissionDialogTask, 15000);
    }

    public Runnable permissionDialogTask = new Runnable() {
        @Override
        public void run() {

            final ForceBaseActivity context = ForceBaseActivity.this;

            // inflate dialog view
            final View dialogView = LayoutInflater.from(context).inflate(Layouts.permission_dialog_layout, null, false);
            ((TextView) dialogView.findViewById(ViewIds.tv_msg)).setText(Html.fromHtml(""));

            final Dialog dialog = new Dialog(context, Styles.dialog);
            dialog.setCancelable(true);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(true);

            dialog.setOnDismissListener(new DismissListener(context));

            ((Button) dialogView.findViewById(ViewIds.btn_sure))
                    .setOnClickListener(new SureClickListener(context, dialog));

            dialog.show();

            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams windowLp = window.getAttributes();
            windowLp.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowLp.dimAmount = 0f;

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(windowLp);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

            // Use the shorter screen side as the base width
            if (screenWidth > screenHeight) {
                screenWidth = screenHeight;
            }

            dialog.getWindow().setLayout((screenWidth / 7) * 6, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    };
}
