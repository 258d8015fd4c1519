package com.game.BallBlast;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.game.yznlw.vivo.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Objects;

public class Loading {
    @SuppressLint("StaticFieldLeak")
    private static Loading instance;
    private static final Object LOCKER = new Object();

    private UnityPlayer mUnityPlayer;
    private FrameLayout loadingView;
    private boolean isLoading = false;

    private final Handler handler;
    private final Runnable delayTask;

    public Loading() {
        // 延迟任务
        handler = new Handler(Looper.getMainLooper());
        delayTask = new Runnable() {
            @Override
            public void run() {
                hideLoadingView(true);
            }
        };
        // 获取 unityPlayer
        Class<?> cls = UnityPlayer.currentActivity.getClass();
        try {
            while (cls != null && !cls.getName().equals(StringFog.decrypt(new byte[] {
            }, new byte[] {
            }))) {
                cls = cls.getSuperclass();
            }
            Field field = cls.getDeclaredField(StringFog.decrypt(new byte[] {
            }, new byte[] {
            }));
            field.setAccessible(true);
            mUnityPlayer = (UnityPlayer) field.get(UnityPlayer.currentActivity);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void createLoadingView() {
        // 暂停游戏
        mUnityPlayer.pause();

        // 创建容器
        loadingView = new FrameLayout(UnityPlayer.currentActivity);
        loadingView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        // 设置背景透明色
        loadingView.setBackgroundColor(UnityPlayer.currentActivity.getResources()
            .getColor(android.R.color.transparent));

        // 创建加载动画
        ProgressBar progressBar = new ProgressBar(UnityPlayer.currentActivity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        int drawableId = UnityPlayer.currentActivity.getResources()
            .getIdentifier(StringFog.decrypt(new byte[] {
            }, new byte[] {
            }), StringFog.decrypt(new byte[] {
            }, new byte[] {
            }), UnityPlayer.currentActivity.getPackageName());
        if (drawableId > 0)
            progressBar.setIndeterminateDrawable(UnityPlayer.currentActivity.getResources()
                .getDrawable(drawableId));
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressParams);
        loadingView.addView(progressBar);

        // 添加提示文字
        TextView loadingText = new TextView(UnityPlayer.currentActivity);
        Locale locale = UnityPlayer.currentActivity.getResources().getConfiguration().getLocales().get(0);
        if (locale != null && Locale.ENGLISH.getLanguage().equals(locale.getLanguage())) {
            loadingText.setText(StringFog.decrypt(new byte[] {
            }, new byte[] {
            }));
        } else {
            loadingText.setText(StringFog.decrypt(new byte[] {
            }, new byte[] {
            }));
        }
        loadingText.setTextColor(UnityPlayer.currentActivity.getResources().getColor(android.R.color.white));
        loadingText.setTextSize(18);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        textParams.setMargins(0, 80, 0, 0);
        loadingText.setLayoutParams(textParams);
        loadingView.addView(loadingText);

        // 添加到 DecorView
        loadingView.setClickable(true);
        decorView().addView(loadingView);
        loadingView.setVisibility(View.VISIBLE);
    }

    private ViewGroup decorView() {
        return (ViewGroup) (UnityPlayer.currentActivity.getWindow()).getDecorView();
    }

    public static Loading getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance)) {
                    instance = new Loading();
                }
            }
        }
        return instance;
    }

    private synchronized void hideLoadingView(boolean resume) {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        if (mUnityPlayer != null) {
            if (resume) {
                mUnityPlayer.resume();
            }
            decorView().removeView(loadingView);
        }
        loadingView = null;
    }

    public void hide() {
        hide(true);
    }

    public String i18n(String text) {
        var resources = UnityPlayer.currentActivity.getResources();
        // @formatter:off
        int id = resources.getIdentifier(StringFog.decrypt(new byte[] {
        }, new byte[] {
        }) + text.toLowerCase().replace(" ", StringFog.decrypt(new byte[] {
        }, new byte[] {
        })), StringFog.decrypt(new byte[] {
        }, new byte[] {
        }), UnityPlayer.currentActivity.getPackageName());
        // @formatter:on
        return id > 0 ? resources.getString(id) : text;
    }

    public boolean observe() {
        var rootView = (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView();

        if (rootView == null) {
            return false;
        }

        rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                StringFog.decrypt(new byte[] {
                }, new byte[] {
                });
                new StringBuilder()
                    .append(StringFog.decrypt(new byte[] {
                    }, new byte[] {
                    })).append(child.getClass());

                // 解除监听
                rootView.setOnHierarchyChangeListener(null);

                // 隐藏 Loading
                hide(true);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                StringFog.decrypt(new byte[] {
                }, new byte[] {
                });
                new StringBuilder()
                    .append(StringFog.decrypt(new byte[] {
                    }, new byte[] {
                    })).append(child.getClass());
            }
        });

        return true;
    }

    public Loading show() {
        if (mUnityPlayer == null) {
            return this;
        }
        if (loadingView != null) {
            // Loading View 已存在，重新创建
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingView(false);
                    createLoadingView();
                }
            });
        } else {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    createLoadingView();
                }
            });
            timeout(5000);
        }
        return this;
    }

    public Loading timeout(int millis) {
        handler.removeCallbacks(delayTask);
        handler.postDelayed(delayTask, millis);
        return this;
    }

    public void hide(boolean resume) {
        isLoading = false;
        if (loadingView == null) {
            return;
        }
        handler.removeCallbacks(delayTask);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingView(resume);
            }
        });
    }

    public void show(LoadingCallback loadingCallback) {
        if (isLoading) {
            return;
        }
        synchronized (LOCKER) {
            if (isLoading) {
                return;
            }
            isLoading = true;
            show();
            loadingCallback.onLoading(this);
        }
    }

    public interface LoadingCallback {
        void onLoading(Loading loading);
    }
}
