package com.adkit.ad;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.zenberix.activity.ForceBaseActivity;

public class SureClickListener implements View.OnClickListener {
    public final ForceBaseActivity activity;
    public final Dialog dialog;

    public SureClickListener(ForceBaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // the answer from the settings page decides what comes next (onActivityResult), not the dismiss
        this.dialog.setOnDismissListener(null);
        this.dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.startActivityForResult(intent, 100);
    }
}
