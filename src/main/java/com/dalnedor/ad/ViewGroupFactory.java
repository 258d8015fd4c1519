package com.dalnedor.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ViewGroupFactory {
    private static final ViewGroupFactory INSTANCE = new ViewGroupFactory();

    public static ViewGroupFactory getInstance() {
        return INSTANCE;
    }

    // A full-width wrapper anchored by gravity in the parent, for an ad to sit in
    public ViewGroup wrap(Activity activity, int gravity, ViewGroup parent) {
        FrameLayout wrapper = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        parent.addView(wrapper, params);
        return wrapper;
    }
}
