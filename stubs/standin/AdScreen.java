/*
 * Part of the ad SDK stand-ins (the ad services are not rebuilt here): the full-screen ad that the
 * stand-in SDKs show, a plain screen with the ad's title and a close control. Showing it reports
 * shown; a tap on the title is a click; the "video" completes after VIDEO_MS on the main looper;
 * the close control closes it.
 */
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdScreen {
    public static final long VIDEO_MS = 5000;

    public interface Events {
        void onShown();

        void onClicked();

        void onCompleted();

        void onClosed();
    }

    public static Dialog show(Activity activity, String title, Events events) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(24);
        titleView.setOnClickListener(v -> events.onClicked());
        layout.addView(titleView);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setCancelable(false);

        Handler handler = new Handler(Looper.getMainLooper());
        Runnable complete = events::onCompleted;
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(complete);
            events.onClosed();
        });
        dialog.show();
        events.onShown();
        handler.postDelayed(complete, VIDEO_MS);
        return dialog;
    }
}
