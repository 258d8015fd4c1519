package com.game.BallBlast;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.game.yznlw.vivo.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Objects;

public class SplashScreen {
    private static SplashScreen instance;
    private static final Object LOCKER = new Object();

    private SplashListener splashListener;

    public static SplashScreen attach(Activity activity) {
        try {
            Field playerField = activity.getClass().getSuperclass()
                .getDeclaredField(StringFog.decrypt(new byte[] {
                }, new byte[] {
                }));
            playerField.setAccessible(true);
            UnityPlayer player = (UnityPlayer) playerField.get(activity);

            Field viewField = player.getClass().getDeclaredField(StringFog.decrypt(new byte[] {
            }, new byte[] {
            }));
            viewField.setAccessible(true);
            View view = (View) viewField.get(player);
            if (view == null) {
                throw new IllegalAccessException();
            }

            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    onHide();
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            onShow();
            // 不要让它一直存在，3 秒后自动 hide
            new Handler(UnityPlayer.currentActivity.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    onHide();
                }
            }, 3000);
        }
        return getInstance();
    }

    public static SplashScreen getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance)) {
                    instance = new SplashScreen();
                }
            }
        }
        return instance;
    }

    private static void onHide() {
        SplashListener splashListener = getInstance().splashListener;
        if (splashListener != null)
            splashListener.onSplashHide();
    }

    private static void onShow() {
        SplashListener splashListener = getInstance().splashListener;
        if (splashListener != null)
            splashListener.onSplashShow();
    }

    public void setSplashListener(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    public interface SplashListener {
        default void onSplashShow() {};
        void onSplashHide();
    }
}
