/*
 * Stand-in for Play in-app review's ReviewManager (not served by the reachable registries).
 * There is no review service here: a review request succeeds when the Play Store package is
 * installed, and the review flow opens the game's page in it through the Android framework.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    private static final String STORE_PACKAGE = "com.android.vending";

    private final Context context;

    ReviewManager(Context context) {
        this.context = context;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return new Task<>(true, new ReviewInfo());
        } catch (PackageManager.NameNotFoundException e) {
            return new Task<>(false, null);
        }
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())).setPackage(STORE_PACKAGE));
            return new Task<>(true, null);
        } catch (ActivityNotFoundException e) {
            return new Task<>(false, null);
        }
    }
}
