/*
 * Drives a ProbNotice on a Robolectric activity and checks it through the views it adds to the
 * window's decor view. Showing adds one layer holding an icon and a scrolled text, later text
 * updates reuse that layer, hide takes it away, taps on the icon open and close the text, and
 * drags move the icon and snap it to a side edge. The helpers look only at the decor's last child,
 * so they rely on the notice's layer being added last.
 */
package com.game.BallBlast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbNoticeTest {
    private Activity activity;
    private ViewGroup decor;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        decor = (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * Moves the main looper's clock forward 500 ms and runs the work due by then, so the notice's
     * added or removed layer is in place before the decor's children are counted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // the notice's layer: the last child the notice added to the window
    private ViewGroup layer() {
        return (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
    }

    /**
     * Returns the first direct child of the layer that is an instance of type, or null. Only
     * direct children are scanned, which is why the TextView is reached as the ScrollView's first
     * child.
     */
    private <T extends View> T find(Class<T> type) {
        for (int i = 0; i < layer().getChildCount(); i++) {
            if (type.isInstance(layer().getChildAt(i))) {
                return type.cast(layer().getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void show_textAndHide_asTheGameCalls() {
        // Child count before the notice, so the asserts prove exactly one layer added and, after
        // hide, none left.
        int before = decor.getChildCount();
        ProbNotice notice = new ProbNotice(activity, "Hello");
        notice.show();
        idle();
        assertEquals(before + 1, decor.getChildCount());
        assertNotNull(find(ImageView.class));
        TextView text = (TextView) find(ScrollView.class).getChildAt(0);
        assertEquals("Hello", text.getText().toString());
        // An empty string keeps the old text ("Hello" stays), while "World" replaces it in the
        // same TextView without adding a second layer.
        notice.show("");
        assertEquals("Hello", text.getText().toString());
        notice.show("World");
        assertEquals("World", text.getText().toString());
        assertEquals(before + 1, decor.getChildCount());
        notice.hide();
        idle();
        assertEquals(before, decor.getChildCount());
    }

    @Test
    public void hideBeforeShow_showTwiceAndHideBeforeTheWindowAddsIt() {
        int before = decor.getChildCount();
        ProbNotice notice = new ProbNotice(activity, "Hello");
        // Hide before any show must do nothing, and a second show on a notice that is already
        // showing still leaves a single layer.
        notice.hide();
        notice.show();
        notice.show("World");
        idle();
        assertEquals(before + 1, decor.getChildCount());
        notice.hide();
        idle();
        // Shown and hidden with no idle between, this notice leaves no layer behind once the
        // looper runs.
        ProbNotice other = new ProbNotice(activity, "Hello");
        other.show();
        other.hide();
        idle();
        assertEquals(before, decor.getChildCount());
    }

    @Test
    public void tapOnTheIcon_opensThenClosesTheText() {
        new ProbNotice(activity, "Hello").show();
        idle();
        ScrollView box = find(ScrollView.class);
        // The text box starts GONE; each tap on the icon flips it, VISIBLE after the first and
        // GONE after the second.
        assertEquals(View.GONE, box.getVisibility());
        tap(find(ImageView.class));
        idle();
        assertEquals(View.VISIBLE, box.getVisibility());
        tap(find(ImageView.class));
        idle();
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void draggedIcon_movesAndSnapsToTheNearerEdge() {
        new ProbNotice(activity, "Hello").show();
        idle();
        ImageView icon = find(ImageView.class);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        // A horizontal drag of 60% of the screen width always crosses the middle, so each drag
        // ends on the far side.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int top = params.topMargin;

        // Drag right by 0.6 width and up by 40: the left margin snaps to width minus icon width,
        // while the top margin follows the drag exactly (top - 40).
        drag(icon, width * 0.6f, -40);
        assertEquals(width - icon.getWidth(), params.leftMargin);
        assertEquals(top - 40, params.topMargin);
        // Drag back left: the left margin snaps to 0, and neither drag opened the text box, unlike
        // a tap.
        drag(icon, -width * 0.6f, 0);
        assertEquals(0, params.leftMargin);
        assertEquals(View.GONE, find(ScrollView.class).getVisibility());
    }

    /**
     * DOWN and UP at the same point (100, 100) with no MOVE between them.
     */
    private static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN, 100, 100);
        touch(v, MotionEvent.ACTION_UP, 100, 100);
    }

    /**
     * DOWN at (100, 200), then a single MOVE carrying the whole offset, then UP at the same end
     * point.
     */
    private static void drag(View v, float dx, float dy) {
        touch(v, MotionEvent.ACTION_DOWN, 100, 200);
        touch(v, MotionEvent.ACTION_MOVE, 100 + dx, 200 + dy);
        touch(v, MotionEvent.ACTION_UP, 100 + dx, 200 + dy);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and event time both come from uptimeMillis, the clock MotionEvent timestamps
        // use.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
