/*
 * Stand-in for Play in-app review's ReviewManagerFactory (not served by the reachable registries):
 * makes the ReviewManager for a context.
 */
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager(context);
    }
}
