package com.adkit.ad;

import android.content.DialogInterface;

import com.zenberix.activity.ForceBaseActivity;

public class DismissListener implements DialogInterface.OnDismissListener {
    public final ForceBaseActivity activity;

    public DismissListener(ForceBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!this.activity.hasRequiredPermissions()) {
            this.activity.scheduleDialog();
        }
    }
}
