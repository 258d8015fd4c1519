package com.minomex.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.dalnedor.ad.ByteStrings;

public class CrossIconView extends View {

    public int color = Color.WHITE;
    public float strokeWidth;
    public int shape;

    public float inset;
    public Path path;
    public float arrowLength;
    public int viewWidth;
    public int viewHeight;

    public Paint strokePaint;
    public Paint fillPaint;

    public CrossIconView(Context context) {
        super(context);
        this.color=Color.WHITE;
        final float density = context.getResources().getDisplayMetrics().density;
        this.strokeWidth= (int) (density * 3 + 0.5f);
        this.shape=2;

        strokePaint = new Paint();
        strokePaint.setColor(this.color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(this.strokeWidth);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        fillPaint =new Paint();
        fillPaint.setAntiAlias(true);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(50, widthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                width = 50;
                break;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(50, heightSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                height = 50;
                break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        {
            
            fillPaint.setColor(Color.parseColor(ByteStrings.decode(new byte[]{},
                    new byte[]{})));
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAlpha(255);
            float cx = width / 2;// 圆心的X坐标
            float cy = height / 2;// 圆心的Y坐标
            float radius = width > height ? cy : cx;
            canvas.drawCircle(cx, cy, radius, fillPaint);
        }
        canvas.translate(arrowX(), arrowY());
        canvas.rotate(225);
        if (path == null) {
            path = new Path();
        }
        path.reset();

        path.lineTo(0, -arrowLength - strokeWidth / 2);
        path.moveTo(0, 0);
        path.lineTo(arrowLength, 0);
        // 形状为 1 时多画一条斜线
        if (shape == 1) {
            path.moveTo(0, 0);
            path.lineTo(arrowLength, -arrowLength);
        }
        path.close();
        canvas.drawPath(path, strokePaint);
    }

    private float arrowX(){
        return viewWidth / 1.3f - inset;
    }
    private float arrowY(){
        return viewHeight / 2;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        int min = Math.min(w, h);
        float halfSize = min / 2f;
        if (shape == 1) {
            inset = halfSize / 3;
        } else if (shape == 2) {
            inset = halfSize / 4;
        }
        arrowLength = halfSize * 0.63f;
    }
}
