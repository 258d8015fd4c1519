/*
 * Runs the app under Robolectric as a scripted session and prints every state to standard output.
 * After opening the launcher activity it performs each step from the "steps" property, split on
 * ';': taps, drags, permission answers, waits, Back, opening an activity, writing a config file
 * and reflective calls. After the start and after each step, show() drains the main looper,
 * follows the activities the app started and finished, and prints the resumed activity, windows,
 * notifications and new log lines. A failing step is printed with its first app frame and the run
 * goes on; let steps keep results in vars for later $name use.
 */
package com.game.BallBlast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.QueuedWork;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.TextView;

import com.minomex.ads.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The launcher's run: the app as Android starts it, then the user's and the Unity scripts' steps. */
@RunWith(RobolectricTestRunner.class)
public class LauncherScenario {
    /**
     * Tried in order for a bare class name in open, call and let steps; the first package that has
     * the class wins.
     */
    private static final String[] PACKAGES = {"com.game.BallBlast", "com.android.mi", "com.game.privacy",
            "com.prilerio.umt.androidnative", "com.zenberix.activity", "com.unity3d.player"};
    private static final Set<String> LOG_TAGS = Set.of("Unity", "AdLoader", "AdManager", "MiAdManager", "ad_events");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The scenario's own back stack, oldest first; the last entry counts as the resumed activity.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Map<String, Object> vars = new HashMap<>();
    /**
     * Index of the first log entry not yet printed, so each show() prints only lines new since the
     * last.
     */
    private int logsSeen;

    @Test
    public void run() throws Exception {
        // Gives every data source a 1000 ms duration with no preparation delay, so the music
        // player can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Alarms the app sets fire by themselves as the looper clock moves, e.g. during a wait
        // step, so scheduled notifications can show up.
        ShadowAlarmManager.setAutoSchedule(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("> start");
        open(launch);
        show();
        // Blank segments are skipped: "tap:OK;;wait:2" runs two steps.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) {
                System.out.println("> " + step.trim());
                settle(() -> perform(step.trim()));
                show();
            }
        }
        // the config caches are written off the main thread: let them finish before the run ends
        AdLoader.Holder.INSTANCE.executor.submit(() -> { }).get();
        QueuedWork.waitToFinish();
    }

    /**
     * Like Runnable but may throw checked exceptions, so settle can wrap reflective and file work.
     */
    private interface Step {
        void run() throws Exception;
    }

    // Runs a step or the main looper; where the app throws, says so and goes on
    private static void settle(Step step) {
        try {
            step.run();
        } catch (Throwable e) {
            // A reflective call wraps the app's exception, so its cause is shown instead; where is
            // the first frame outside java, android and Robolectric packages, or null when there
            // is none.
            Throwable cause = e.getCause() != null && e instanceof ReflectiveOperationException ? e.getCause() : e;
            StackTraceElement where = Arrays.stream(cause.getStackTrace())
                    .filter(frame -> !frame.getClassName().matches("(java|android|org\\.robolectric)\\..*"))
                    .findFirst().orElse(null);
            System.out.println("  stopped: " + cause + " at " + where);
        }
    }

    private void perform(String step) throws Exception {
        // Everything before the first ':' is the kind and the rest the argument: "wait:1.5" gives
        // wait and 1.5, "back" gives back and an empty argument.
        String kind = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(kind.length()).replaceFirst("^:", "");
        switch (kind) {
            case "tap": top(arg).performClick(); break;
            case "drag": drag(arg.split(",")); break;
            case "grant": case "deny": answerPermissions(kind.equals("grant")); break;
            // Seconds may be fractional: 1.5 idles the looper for 1500 ms.
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000))); break;
            case "back": back(); break;
            case "open": open(new Intent(app, Class.forName(qualified(arg)))); break;
            // config:name=json writes everything after the first '=' to that file in the files
            // directory, where GameSdkTest.answer writes too.
            case "config": Files.write(new File(app.getFilesDir(), arg.substring(0, arg.indexOf('='))).toPath(),
                    arg.substring(arg.indexOf('=') + 1).getBytes(StandardCharsets.UTF_8)); break;
            // call prints a non-null result; let also stores it under the name before the first
            // '=', even when null.
            case "call": print(evaluate(arg)); break;
            case "let": vars.put(arg.substring(0, arg.indexOf('=')), print(evaluate(arg.substring(arg.indexOf('=') + 1)))); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private Object print(Object value) {
        if (value != null) {
            System.out.println("  = " + value);
        }
        return value;
    }

    // Windows on screen, bottom first: activities, dialogs, popups
    private static List<View> windows() {
        // The private list of window roots is read by reflection; roots not currently shown are
        // left out.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> shown = new ArrayList<>();
        for (View view : views) {
            if (view.isShown()) {
                shown.add(view);
            }
        }
        return shown;
    }

    // The visible view to tap with that label, in the top window that has one
    private static View top(String text) {
        List<View> windows = windows();
        // Searched from the last window down, so a dialog's button wins over a same-named view
        // beneath it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), text);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("nothing to tap named " + text);
    }

    private static void drag(String[] args) {
        // All three events share one time and start at 0,0, so the view's touch handling sees a
        // move by exactly dx, dy; "drag:ImageView,50,-20" means 50 right and 20 up.
        View view = top(args[0]);
        float dx = Float.parseFloat(args[1]);
        float dy = Float.parseFloat(args[2]);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, dx, dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, dx, dy, 0));
        // For a view placed by margins, the new margins show where the drag left it.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            System.out.println("  now at left " + params.leftMargin + ", top " + params.topMargin);
        }
    }

    private static View find(View view, String text) {
        // Hidden views are skipped with their whole subtree.
        if (!view.isShown()) {
            return null;
        }
        // Only clickable views or ones with a click listener match, so a plain label with the same
        // text is passed over; depth-first, the first match wins.
        if (text.equals(label(view)) && (view.isClickable() || view.hasOnClickListeners())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String label(View view) {
        // Non-empty text is the label; otherwise the simple class name, so an icon without text is
        // tapped as e.g. "ImageView".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        return view.getClass().getSimpleName();
    }

    private void answerPermissions(boolean grant) {
        // Answers the top activity's last permission request with one result for all its
        // permissions and updates the app's grant state to match, so later permission checks agree
        // with the answer; a request must have been made first.
        Activity activity = resumed();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        // Delivered straight to the activity, since no system dialog runs here.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is cancelled, as Back would do; otherwise the top activity handles
        // Back.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        } else {
            resumed().onBackPressed();
        }
    }

    private void open(Intent intent) {
        // The system permission screen is not launched; its names are printed and a grant or deny
        // step answers it.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            System.out.println("  asks for permissions: " + Arrays.toString(
                    intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
            return;
        }
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            System.out.println("  opened outside the app: " + intent);
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The current top is paused and stopped before the new one is set up, as when one
            // activity opens over another.
            if (!activities.isEmpty()) {
                activities.get(activities.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            // Added before setup, so it stays on the stack even when setup throws and settle
            // reports it.
            activities.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity resumed() {
        // null when the stack is empty; the last entry is returned even if its lifecycle never
        // reached resumed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    // Runs the main looper, follows the activities the app opens and finishes, then prints what shows
    private void show() {
        settle(() -> shadowOf(Looper.getMainLooper()).idle());
        // Opens each started activity in order and idles after each, so activities started by
        // those are caught by the same loop.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            Intent next = started;
            settle(() -> open(next));
            settle(() -> shadowOf(Looper.getMainLooper()).idle());
        }
        // Walks from the top down so removals don't shift entries not yet visited. Only a
        // finishing top is paused first; when it goes, the activity beneath is restarted and
        // resumed, while finishing ones lower down are just stopped and destroyed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get().isFinishing()) {
                boolean top = i == activities.size() - 1;
                ActivityController<? extends Activity> gone = activities.remove(i);
                if (top) {
                    gone.pause();
                }
                gone.stop().destroy();
                if (top && !activities.isEmpty()) {
                    activities.get(activities.size() - 1).restart().resume();
                }
            }
        }
        settle(() -> shadowOf(Looper.getMainLooper()).idle());
        System.out.println("  resumed: " + (resumed() == null ? "none" : resumed().getClass().getName()));
        // Each window prints as its kind followed by its buttons in brackets and its texts, joined
        // by " | ".
        for (View window : windows()) {
            List<String> items = new ArrayList<>();
            collect(window, items);
            System.out.println("  " + kind(window) + ": " + String.join(" | ", items));
        }
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            System.out.println("  notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " - "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Advances logsSeen past every entry, printing only those with a listed tag.
        for (; logsSeen < logs.size(); logsSeen++) {
            if (LOG_TAGS.contains(logs.get(logsSeen).tag)) {
                System.out.println("  log " + logs.get(logsSeen).tag + ": " + logs.get(logsSeen).msg);
            }
        }
    }

    private String kind(View window) {
        for (ActivityController<? extends Activity> controller : activities) {
            // A window is named after the activity whose decor view it is; any other root counts
            // as a popup when its class name contains "Popup", else as a dialog.
            if (controller.get().getWindow().getDecorView() == window) {
                return "window of " + controller.get().getClass().getSimpleName();
            }
        }
        return window.getClass().getSimpleName().contains("Popup") ? "popup" : "dialog";
    }

    private static void collect(View view, List<String> items) {
        if (!view.isShown()) {
            return;
        }
        // Buttons and clickable leaf views that aren't text show as [label]; other views with text
        // show that text. Children are visited either way, so a layout with a "Score" text and an
        // "OK" button prints "Score | [OK]".
        if (view instanceof Button || (!(view instanceof TextView) && !(view instanceof ViewGroup) && view.hasOnClickListeners())) {
            items.add("[" + label(view) + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            items.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), items);
            }
        }
    }

    // EXPR: (new Class(args) | Class.method(args) | $name) followed by .method(args)...
    private Object evaluate(String expr) throws Exception {
        // Splits on dots outside parentheses and quotes, so "1.5" inside an argument stays whole.
        // A $name head starts from a saved value; otherwise segments are joined up to the first
        // one holding '(': "new java.util.Random(5).nextInt(10)" gives head "new
        // java.util.Random(5)" and one chained call nextInt(10). A head with no call in it runs
        // past the last segment and fails.
        List<String> parts = splitTop(expr.trim(), '.');
        Object target;
        int next = 1;
        if (parts.get(0).startsWith("$")) {
            target = vars.get(parts.get(0).substring(1));
        } else {
            while (!parts.get(next - 1).contains("(")) {
                next++;
            }
            String head = String.join(".", parts.subList(0, next));
            int open = head.indexOf('(');
            if (head.startsWith("new ")) {
                target = invoke(Class.forName(qualified(head.substring(4, open))), null, "<init>", args(head));
            } else {
                // The last dot before '(' splits class from method, so the class may be written
                // fully qualified.
                int dot = head.lastIndexOf('.', open);
                target = invoke(Class.forName(qualified(head.substring(0, dot))), null, head.substring(dot + 1, open),
                        args(head));
            }
        }
        for (String call : parts.subList(next, parts.size())) {
            // Each chained call is looked up on the runtime class of the previous result, which
            // must not be null.
            target = invoke(target.getClass(), target, call.substring(0, call.indexOf('(')), args(call));
        }
        return target;
    }

    private static String qualified(String name) {
        // A dotted name is used as written; a bare name unknown in every listed package is
        // returned as is and fails in Class.forName.
        if (name.contains(".")) {
            return name;
        }
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + "." + name).getName();
            } catch (ClassNotFoundException ignored) {
            }
        }
        return name;
    }

    private static List<String> args(String call) {
        // The text between the first '(' and the last ')' is split on top-level commas: "f('a,b',
        // 2)" gives 'a,b' with its quotes and 2.
        String inner = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')')).trim();
        return inner.isEmpty() ? new ArrayList<>() : splitTop(inner, ',');
    }

    private static List<String> splitTop(String text, char separator) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        StringBuilder part = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Each single quote toggles quoting, so quotes can't be escaped, and parentheses
            // inside quotes leave the depth alone.
            quoted ^= c == '\'';
            depth += quoted ? 0 : c == '(' ? 1 : c == ')' ? -1 : 0;
            if (c == separator && depth == 0 && !quoted) {
                parts.add(part.toString().trim());
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        // The last part is always added, so a trailing separator leaves an empty last part.
        parts.add(part.toString().trim());
        return parts;
    }

    private Object invoke(Class<?> cls, Object target, String name, List<String> args) throws Exception {
        // Public constructors and public methods, inherited ones included, are the candidates; the
        // first whose name and count match and whose arguments all convert is called, so among
        // overloads with the same count the order reflection lists them decides.
        List<Executable> candidates = new ArrayList<>(Arrays.asList(cls.getConstructors()));
        if (!name.equals("<init>")) {
            candidates = new ArrayList<>(Arrays.asList(cls.getMethods()));
        }
        for (Executable executable : candidates) {
            if ((executable instanceof Method && !executable.getName().equals(name))
                    || executable.getParameterCount() != args.size()) {
                continue;
            }
            Object[] values = new Object[args.size()];
            try {
                for (int i = 0; i < values.length; i++) {
                    values[i] = convert(args.get(i), executable.getParameterTypes()[i]);
                }
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (executable instanceof Constructor) {
                return ((Constructor<?>) executable).newInstance(values);
            }
            Method method = (Method) executable;
            // A static method ignores the target, so it can follow any value in a chain.
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : target, values);
        }
        throw new NoSuchMethodException(cls.getSimpleName() + "." + name + " with " + args.size() + " arguments");
    }

    private Object convert(String arg, Class<?> type) {
        Object value;
        // @activity, @app, @callback, $name and null have special meanings; anything else is text,
        // with surrounding single quotes removed, converted by the parameter type.
        if (arg.equals("@activity")) {
            value = resumed();
        } else if (arg.equals("@app")) {
            value = app;
        } else if (arg.equals("@callback") && type.isInterface()) {
            // For an interface parameter, @callback is a proxy that prints each call with its
            // arguments and returns null.
            value = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, values) -> {
                System.out.println("  callback " + type.getSimpleName() + "." + method.getName()
                        + (values == null ? "()" : Arrays.toString(values)));
                return null;
            });
        } else if (arg.startsWith("$")) {
            value = vars.get(arg.substring(1));
        } else if (arg.equals("null")) {
            // Returned before the type check below, so null is never rejected here.
            return null;
        } else {
            String text = arg.startsWith("'") ? arg.substring(1, arg.length() - 1) : arg;
            try {
                // A number that fails to parse rejects this candidate: 'abc' for an int parameter
                // moves invoke to the next one.
                if (type == int.class) return Integer.parseInt(text);
                if (type == long.class) return Long.parseLong(text);
                if (type == float.class) return Float.parseFloat(text);
                if (type == double.class) return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(e);
            }
            // Only the exact words true and false become a boolean; other text stays a String and
            // is rejected by the check below.
            if (type == boolean.class && (text.equals("true") || text.equals("false"))) return Boolean.parseBoolean(text);
            value = text;
        }
        // The value must be an instance of the parameter's class: text fits String or Object
        // parameters, and a $name value only a type its class matches.
        if (value == null || !box(type).isInstance(value)) {
            throw new IllegalArgumentException(arg);
        }
        return value;
    }

    private static Class<?> box(Class<?> type) {
        // boolean maps to Boolean; other primitives not parsed above map to Object, so any value
        // passes the check for them; reference types stay themselves.
        return type == boolean.class ? Boolean.class : type.isPrimitive() ? Object.class : type;
    }
}
