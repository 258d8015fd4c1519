package com.dalnedor.ad;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.Map;

public class ActivityFinisher {
    // Finishes every activity of this process that is not already finishing, found via ActivityThread reflection.
    public static Activity finishLeakedActivities() {
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Object currentActivityThread = cls.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = cls.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            for (Object record : ((Map) activitiesField.get(currentActivityThread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }
}
