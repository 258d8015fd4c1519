package com.minomex.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dalnedor.ad.ContextHelper;

/**
 * The floating icon popup over the game. A drag moves it; a tap is a click on its view.
 */
public class AdDialog extends PopupWindow {
    public final Activity activity;
    public View adView;
    public int posX = -1;
    public int posY = -1;

    @SuppressLint("ClickableViewAccessibility")
    public final View.OnTouchListener dragListener = new View.OnTouchListener() {
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = posX;
                    startY = posY;
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getRawX() - downX);
                    int dy = (int) (event.getRawY() - downY);
                    if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                        dragging = true;
                    }
                    if (dragging) {
                        posX = startX + dx;
                        posY = startY + dy;
                        update(posX, posY, -1, -1);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        view.performClick();
                    }
                    return true;
                default:
                    return false;
            }
        }
    };

    public AdDialog(Activity activity, int widthDp, int heightDp) {
        super(ContextHelper.dp2px(activity, widthDp), ContextHelper.dp2px(activity, heightDp));
        this.activity = activity;
    }
}
