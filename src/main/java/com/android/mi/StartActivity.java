package com.android.mi;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.game.BallBlast.R;
import com.zenberix.activity.ForceBaseActivity;

import java.util.function.BooleanSupplier;

/**
 * The launcher: the base class asks for the permissions, then the user agrees to the privacy policy
 * once, and the game goes on through sUserAgreedPrivacyCallback.
 */
public class StartActivity extends ForceBaseActivity {
    public static Runnable sUserAgreedPrivacyCallback;
    // The time gate: ads show only while it answers true
    public static BooleanSupplier onlineStartTimeCallback;

    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            agreed();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    agreed();
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> finish())
                .show();
    }

    private void agreed() {
        if (sUserAgreedPrivacyCallback != null) {
            sUserAgreedPrivacyCallback.run();
        }
        finish();
    }
}
