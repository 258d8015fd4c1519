package com.minomex.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

// 星星评价View
public class StarRatingView extends View {

	public int color = Color.rgb(255, 153, 51);
	public int noChooseColor = Color.rgb(255, 153, 51);
	public int initialColor = Color.WHITE;
	public Style style = Style.STROKE;
	public int halfSize;
	public int width;
	public int height;
	public Paint paint;
	public boolean filled; // 是否填充

	public void setIndex(int index) {
		
	}

	public StarRatingView(Context context) {
		super(context);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(5);
		paint.setDither(true);
	}

	/**
	 * 不选中状态的五角星的颜色
	 * 
	 * @param noChooseColor
	 *            Color.rgb(x,x,x)
	 */
	public void setNoChooseColor(int noChooseColor) {
		this.noChooseColor = noChooseColor;
	}

	/**
	 * 不选中状态的五角星是否填充
	 * 
	 * @param b
	 *            true 为填充，false 为只画边框
	 */
	public void setNoChooseFill(boolean b) {
		this.style = b ? Style.FILL : Style.STROKE;
	}

	/**
	 * 选中状态的五角星的颜色
	 * 
	 * @param color
	 *            Color.rgb(x,x,x)
	 */
	public void setColor(int color) {
		this.color = color;
	}

	public void setClickCallBack(ClickCallback starOnClick) {
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 若 style 设置为FILL，则五角星填充
		// 若 style 设置为STROKE，则五角星中间不填充,显示边界
		if (filled) {
			paint.setStyle(Style.FILL);
			paint.setColor(color);
		} else {
			paint.setColor(noChooseColor);
			paint.setStyle(style);
		}

		halfSize = width / 2;
		double length = (float) (Math.sin(0.6283185307179586) * halfSize) / Math.cos(0.6283185307179586);
		float radius = (float) length;
		float r = (float) (Math.sin(0.3141592653589793) * radius + radius);
		float s = (float) (Math.sin(0.6283185307179586) * radius);
		float x3 = (float) (Math.sin(0.3141592653589793) * radius);
		float y3 = (float) (Math.cos(0.3141592653589793) * radius);
		float cos3 = (float) (Math.cos(0.6283185307179586) * radius);

		float startY = (height - (s + y3 + y3)) / 2;
		Path p = new Path();
		p.moveTo(halfSize, startY); // 起始点。最顶点
		p.lineTo(halfSize - x3, y3 + startY);
		p.lineTo(halfSize - r, y3 + startY);
		p.lineTo(halfSize - r + cos3, s + y3 + startY);
		p.lineTo(halfSize - r + cos3 - x3, s + y3 + y3 + startY);
		p.lineTo(halfSize, y3 + y3 + startY);
		p.lineTo(halfSize + cos3, s + y3 + y3 + startY);
		p.lineTo(halfSize + cos3 - x3, s + y3 + startY);
		p.lineTo(width - (halfSize - r), y3 + startY);
		p.lineTo(halfSize + x3, y3 + startY);
		p.lineTo(halfSize, startY); // 回到起始点,形成闭环

		canvas.drawPath(p, paint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		switch (widthMode) {
		case MeasureSpec.AT_MOST:
			width = 50;
			break;
		case MeasureSpec.EXACTLY:
		case MeasureSpec.UNSPECIFIED:
			width = widthSize;
			break;
		}
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		switch (heightMode) {
		case MeasureSpec.AT_MOST:
			height = 50;
			break;
		case MeasureSpec.EXACTLY:
		case MeasureSpec.UNSPECIFIED:
			height = heightSize;
			break;
		}
	}

	public interface ClickCallback {
	}

	public void setAttributes(AttributeSet attrs) {
		color = initialColor;
	}

}
