package com.game.BallBlast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.yznlw.vivo.StringFog;

public class ProbNotice {
    private final Activity context;
    private ViewGroup decorView;
    private FrameLayout container;
    private ImageView iconView;
    private ScrollView scrollView;
    private TextView infoView;
    private String infoText;

    // 私有辅助方法
    private int dp2px(int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private void removeContainer() {
        decorView.removeView(container);
    }

    private void hideScrollView() {
        scrollView.setVisibility(View.GONE);
    }

    private void hideInfoBoxAfterAnimation() {
        scrollView.setVisibility(View.GONE);
    }

    private void showContainer() {
        if (container.getParent() != null) {
            return;
        }
        decorView.addView(container);
        container.bringToFront();
        iconView.bringToFront();
    }

    private void toggleInfoBox() {
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        FrameLayout.LayoutParams scrollParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        infoView.measure(0, 0);
        int maxWidth = (int) (getScreenWidth() * 0.7);
        scrollParams.width = Math.min(infoView.getMeasuredWidth(), maxWidth);
        scrollParams.topMargin = iconParams.topMargin;
        if ((iconParams.leftMargin + iconView.getWidth() / 2) < getScreenWidth() / 2) {
            scrollParams.leftMargin = iconParams.leftMargin + iconView.getWidth();
        } else {
            scrollParams.leftMargin = iconParams.leftMargin - scrollParams.width;
        }

        scrollView.setLayoutParams(scrollParams);

        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        hideInfoBoxAfterAnimation();
                    }
                }).start();
        } else {
            scrollView.setAlpha(0f);
            scrollView.setVisibility(View.VISIBLE);
            scrollView.animate().alpha(1f).setDuration(200).start();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupDragLogic() {
        iconView.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int origX, origY;
            private boolean isDragging = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) v.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        origX = params.leftMargin;
                        origY = params.topMargin;
                        isDragging = false;
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        if (scrollView.getVisibility() == View.VISIBLE)
                            return true;
                        int dx = (int) (event.getRawX() - downX);
                        int dy = (int) (event.getRawY() - downY);
                        if (Math.abs(dx) > 5 || Math.abs(dy) > 5)
                            isDragging = true;
                        if (isDragging) {
                            int newLeft = origX + dx;
                            int newTop = origY + dy;
                            int maxLeft = getScreenWidth() - v.getWidth();
                            int maxTop = getScreenHeight() - v.getHeight();
                            params.leftMargin = Math.max(0, Math.min(newLeft, maxLeft));
                            params.topMargin = Math.max(0, Math.min(newTop, maxTop));
                            v.setLayoutParams(params);
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                        if (!isDragging) {
                            iconView.performClick();
                        } else {
                            int currentLeft = params.leftMargin;
                            int screenCenter = getScreenWidth() / 2;
                            if (currentLeft + v.getWidth() / 2 < screenCenter) {
                                params.leftMargin = 0;
                            } else {
                                params.leftMargin = getScreenWidth() - v.getWidth();
                            }
                            v.setLayoutParams(params);
                            iconView.bringToFront();
                        }
                        return true;
                }
                return false;
            }
        });
    }

    private void setupViews() {
        container = new FrameLayout(context);
        ViewGroup.LayoutParams containerParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        container.setLayoutParams(containerParams);

        // 悬浮 Icon
        iconView = new ImageView(context);
        int resId = context.getResources().getIdentifier(
            StringFog.decrypt(new byte[] {
            }, new byte[] {
            }), StringFog.decrypt(new byte[] {
            }, new byte[] {
            }),
            context.getPackageName());
        if (resId > 0) {
            iconView.setImageResource(resId);
        } else {
            iconView.setImageResource(android.R.drawable.ic_menu_report_image);
        }

        int iconSize = dp2px(58);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        iconParams.leftMargin = 0;
        iconParams.topMargin = (int) (getScreenHeight() * 0.7);
        iconView.setLayoutParams(iconParams);
        container.addView(iconView);

        // 信息 ScrollView + TextView
        scrollView = new ScrollView(context);
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        scrollView.setLayoutParams(scrollParams);

        infoView = new TextView(context);
        infoView.setBackgroundColor(0xCCFFFFFF);
        infoView.setTextColor(0xFF000000);
        infoView.setPadding(20, 20, 20, 20);
        infoView.setText(infoText);
        scrollView.addView(infoView);
        scrollView.setVisibility(View.GONE);
        container.addView(scrollView);

        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleInfoBox();
            }
        });
        setupDragLogic();
        container.setClipChildren(false);
        container.setClipToPadding(false);
    }

    public ProbNotice(Activity context) {
        this(context, "");
    }

    public ProbNotice(Activity context, String infoText) {
        this.context = context;
        this.infoText = infoText;
    }

    public void show() {
        show(null);
    }

    public void show(String infoText) {
        if (decorView == null) {
            decorView = (ViewGroup) context.getWindow().getDecorView();
            setupViews();
        }

        if (infoText != null && !infoText.isEmpty()) {
            this.infoText = infoText;
            this.infoView.setText(this.infoText);
        }

        if (container.getParent() == null) {
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    showContainer();
                }
            });
        }
    }

    public void hide() {
        if (container != null) {
            if (scrollView.getVisibility() == View.VISIBLE) {
                scrollView.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            hideScrollView();
                        }
                    })
                    .start();
            }
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    removeContainer();
                }
            });
        }
    }
}
