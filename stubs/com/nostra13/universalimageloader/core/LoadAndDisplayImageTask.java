/*
 * Stand-in for the image loader's internal display task: the published library names these
 * members differently, so just the fields the app reads, under the names it reads them by.
 * The displayer puts the loaded bitmap on an ImageView over a two-colour gradient.
 */
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

public class LoadAndDisplayImageTask {
    public static class Displayer {
        public void ooOO0o0o(Bitmap bitmap, View view, int fromColor, int toColor) {
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{fromColor, toColor}));
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(bitmap);
            }
        }
    }

    public final Displayer Ⴅ;
    public final Bitmap ܧ;
    public final Object o0ooO0O0;

    public LoadAndDisplayImageTask(Displayer displayer, Bitmap bitmap, Object target) {
        this.Ⴅ = displayer;
        this.ܧ = bitmap;
        this.o0ooO0O0 = target;
    }
}
