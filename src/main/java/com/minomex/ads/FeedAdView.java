package com.minomex.ads;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnedor.ad.ByteStrings;
import com.dalnedor.ad.CloseListener;
import com.dalnedor.ad.ContextHelper;
import com.dalnedor.ad.DefaultCloseListener;
import com.dalnedor.ad.DrawableHelper;
import com.dalnedor.ad.FeedAdCallback;
import com.dalnedor.ad.ImageLoader;
import com.dalnedor.ad.SdkFlags;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public class FeedAdView extends FrameLayout {
    public FrameLayout adContainer;

    public boolean landscape = false;
    public int rating = 5; // 星级评分
    public MMFeedAd feedAd;
    public MMFeedAd.FeedAdInteractionListener adInteractionListener;
    public View.OnClickListener clickListener;
    
    public ObjectAnimator animator;

    public FeedAdView(Context context,int rating) {
        super(context);
        this.rating = rating;
    }

    public void bindAd(MMFeedAd feedAd, MMFeedAd.FeedAdInteractionListener adInteractionListener, View.OnClickListener clickListener) {
        this.feedAd = feedAd;
        this.adInteractionListener = adInteractionListener;
        this.clickListener = clickListener;

        this.landscape = getContext().getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_LANDSCAPE;

        setBackgroundColor(Color.TRANSPARENT);

        Context context = this.getContext();
        int default10 = ContextHelper.dp2px(context, 10);
        int default50 = ContextHelper.dp2px(context, 50);

        FrameLayout innerParent = new FrameLayout(context);
        innerParent.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams innerParentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        try {
            if (SdkFlags.isEnabled()) {
                AdLoader instance = AdLoader.Holder.INSTANCE;
                if (instance.fullScreen) {
                    innerParentLayoutParams.width = ContextHelper.getScreenWidth(context);
                    innerParentLayoutParams.height = ContextHelper.getScreenHeight(context);
                }
            }
        } catch (Throwable e) {
        }
        addView(innerParent, innerParentLayoutParams);


        adContainer = new FrameLayout(context);
        LayoutParams adContainerLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        adContainerLayoutParams.gravity = Gravity.CENTER;
        addView(adContainer, adContainerLayoutParams);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);    
        linearLayout.setBackgroundColor(Color.WHITE);
        
        LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mLayoutParams.gravity = Gravity.CENTER;
        
        adContainer.addView(linearLayout,mLayoutParams);
        
        int orientation = getResources().getConfiguration().orientation;
        
        try {
	        if (orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
	            ViewGroup.LayoutParams vlp = linearLayout.getLayoutParams();
	            DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
	            int w = mDisplayMetrics.widthPixels;
	            int h = mDisplayMetrics.heightPixels;
	            w = (w > h) ? h : w;
	            vlp.width = w / 10 * 9;
	            vlp.height = LayoutParams.WRAP_CONTENT;
	        } else {// 横屏
	        	ViewGroup.LayoutParams vlp = linearLayout.getLayoutParams();
	            DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
	            int w = mDisplayMetrics.widthPixels;
	            int h = mDisplayMetrics.heightPixels;
		        w = (w > h) ? h : w;
		        vlp.width = (int) (w * 1.2f);
		        vlp.height = LayoutParams.WRAP_CONTENT;
	        }
        }catch(Throwable e) {
        	
        }

        FrameLayout viewFrame = new FrameLayout(getContext());
        viewFrame.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.addView(viewFrame);

        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        viewFrame.addView(imageView);
        // 5 为视频类型广告
        if (5 == this.feedAd.getPatternType()) {
            View videoView = this.feedAd.getVideoView(context);
            videoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            viewFrame.addView(videoView);
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            MMAdImage image = null;
            if (this.feedAd.getImageList() != null && this.feedAd.getImageList().size() > 0) {
                image = this.feedAd.getImageList().get(0);
                ImageLoader.getInstance(context).load(imageView, image.getUrl());
            } else if (this.feedAd.getIcon() != null) {
                image = this.feedAd.getIcon();
                ImageLoader.getInstance(context).load(imageView, image.getUrl());
            }
        }

        List<View> clickViews = new ArrayList<>();
        clickViews.add(this);

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.setMargins(0, dpToPx(10), 0, dpToPx(10)); // 设置上下边距
        linearLayout.addView(contentLayout, contentLayoutParams);

        int screenHeightDp = ContextHelper.px2dp(context, context.getResources().getDisplayMetrics().heightPixels);
        boolean smallScreen = screenHeightDp < 360;
        
        ImageView imageViewIcon = new ImageView(context);
        imageViewIcon.setLayoutParams(
                new LinearLayout.LayoutParams(dpToPx(smallScreen ? 70 : 100), dpToPx(smallScreen ? 70 : 100)));
        imageViewIcon.setBackgroundColor(Color.TRANSPARENT);
        contentLayout.addView(imageViewIcon);

        MMAdImage icon = this.feedAd.getIcon();
        if (icon != null && !TextUtils.isEmpty(icon.getUrl())) {
            ImageLoader.getInstance(context).load(imageViewIcon, icon.getUrl());
        } else {
            imageViewIcon.setVisibility(View.GONE);
        }

        // 内容容器
        LinearLayout textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textContainerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textContainerLayoutParams.setMargins(dpToPx(10), 0, dpToPx(5), 0); // 设置外边距
        textContainerLayoutParams.weight = 1;
        contentLayout.addView(textContainer, textContainerLayoutParams);

        // 标题显示
        String title = feedAd.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = feedAd.getDescription();
        }
        {
            TextView titleView = new TextView(context);
            titleView.setTextSize(18);
            titleView.setTextColor(Color.BLACK);
            titleView.setText(title);
            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleView.setLayoutParams(titleLayoutParams);
            titleLayoutParams.topMargin = default10;
            titleLayoutParams.gravity = Gravity.CENTER;
            textContainer.addView(titleView);
        }


        {
            String brand = feedAd.getBrand();

            TextView advLabelView = new TextView(context);
            advLabelView.setTextSize(10);
            advLabelView.setTextColor(Color.WHITE);
            advLabelView.setSingleLine(true);
            advLabelView.setText(ByteStrings.decode(new byte[]{},
                    new byte[]{}));
            advLabelView.setBackgroundColor(Color.BLACK);
            advLabelView.getBackground().setAlpha(60);
            FrameLayout.LayoutParams advLabelViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            advLabelViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            viewFrame.addView(advLabelView, advLabelViewLayoutParams);
        }

        {
            LinearLayout starLayout = new LinearLayout(context);
            starLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout starRatingLayout = new LinearLayout(context);
            starRatingLayout.setOrientation(LinearLayout.HORIZONTAL);
            
            
            {
                TextView titleView = new TextView(context);
                titleView.setText(ByteStrings.decode(new byte[]{},
                        new byte[]{}));
                titleView.setTextColor(Color.rgb(255, 153, 51));
                titleView.setTextSize(20);
                titleView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                titleView.setLayoutParams(titleLayoutParams);
                titleLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                starLayout.addView(titleView);
            }
            
            starLayout.addView(starRatingLayout);
            
            int starSize = ContextHelper.dp2px(context, 20);

            for (int i = 0; i < 5; i++) {
                StarRatingView starView = new StarRatingView(context);
                starView.setIndex(i);
                starView.setLayoutParams(new LinearLayout.LayoutParams(starSize, starSize));
                if (i < rating) {
                    starView.filled = true; // 填充星
                    starView.invalidate(); // 刷新视图
                } else {
                    starView.setNoChooseFill(false); // 空心星
                }
                starRatingLayout.addView(starView);
            }
            LinearLayout.LayoutParams starRatingLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            starRatingLayoutParams.gravity = Gravity.CENTER;
            if(landscape) {
                starRatingLayoutParams.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
                contentLayout.addView(starLayout, starRatingLayoutParams);
            }else {
            	starRatingLayoutParams.topMargin = default10;
                linearLayout.addView(starLayout, starRatingLayoutParams);
            }


        }
        
        
        TextView textView = new TextView(context);
        textView.setTextSize(18);
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        int textViewPadding = dpToPx(10);
        textView.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);

        // 按钮
        String ctaText = feedAd.getCTAText();
        if (TextUtils.isEmpty(ctaText)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(ctaText);
        }

        GradientDrawable downloadViewDrawable = this.getDownloadViewGradientDrawable();
        textView.setBackground(downloadViewDrawable);

        FrameLayout.LayoutParams txtParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        txtParams.topMargin = default10;
        txtParams.leftMargin = default50;
        txtParams.rightMargin = default50;
        txtParams.bottomMargin = default50;
        
        textView.setLayoutParams(txtParams);
        
        linearLayout.addView(textView);
        
        // 动画在 onAttachedToWindow 中启动
        animator = ByteStrings.createAnimator(textView);
        animator.setRepeatCount(100);
        
        if(landscape) {
            contentLayout.setVisibility(GONE);
            textView.setVisibility(GONE);
        }

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(textView);

        // 广告的点击区域和监听事件
        this.feedAd.registerView(context, this, adContainer, clickViews, creativeViews,new FrameLayout.LayoutParams(0, 0), this.adInteractionListener, new FeedAdCallback());
        
        if (SdkFlags.isEnabled()) {
            AdLoader instance = AdLoader.Holder.INSTANCE;
            if (!instance.useLargeClose) {
                int padding = dpToPx(3);
    			int size = dpToPx(12);
    			
                View closeButton = new CrossIconView(getContext());  
                closeButton.setPadding(padding,padding,padding,padding);
                
    			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(size, size);
    			int margin = dpToPx(6);
    			p.topMargin = p.rightMargin = margin;
    		    p.gravity = Gravity.TOP| Gravity.RIGHT;
    			
    			
                if(this.clickListener == null) {
                	this.clickListener = new CloseListener();
                }
                

                if (!instance.isActive() || !instance.matchesMode(3)) {
                    closeButton.setOnClickListener(this.clickListener);
                }
                
                adContainer.addView(closeButton, p);
                
                return;
            }
        }
	    int padding = dpToPx(4);
		int size = dpToPx(16);
		
        View closeButton = new CrossIconView(getContext());  
        closeButton.setPadding(padding,padding,padding,padding);
        
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(size, size);
		int margin = dpToPx(6);
		p.topMargin = p.rightMargin = margin;
	    p.gravity = Gravity.TOP| Gravity.RIGHT;
		
		if(this.clickListener == null) {
        	this.clickListener = new DefaultCloseListener();
        }
		
        closeButton.setOnClickListener(this.clickListener);
        
        adContainer.addView(closeButton, p);
    }



    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private GradientDrawable getDownloadViewGradientDrawable() {
        int strokeWidth = dpToPx(1);
        int strokeColor = Color.parseColor(ByteStrings.decode(new byte[]{},
                new byte[]{}));
        
        // 设置button背景
        GradientDrawable downloadViewDrawable = DrawableHelper.create(Color.parseColor(ByteStrings.decode(new byte[]{}, new byte[]{})));
        float radius = dpToPx(20);
        downloadViewDrawable.setCornerRadius(radius);
        downloadViewDrawable.setCornerRadii(new float[] { radius, radius, radius, radius, radius,
                radius, radius, radius });
        downloadViewDrawable.setStroke(strokeWidth, strokeColor);
        return downloadViewDrawable;
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!landscape) {
            if (animator != null) {
                animator.start();
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }

    }

}
