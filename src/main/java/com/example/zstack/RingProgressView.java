package com.example.zstack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise to a percentage, with the percentage in its middle. The dashboard
 * sets it from worker threads, so the setters only store the value and ask for a redraw with
 * postInvalidate.
 */
public class RingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * These fields are volatile because the setters run on worker threads while onDraw runs on the
     * main thread.
     */
    private volatile int currentProgress;
    private volatile int ringProgressColor = Color.rgb(0, 238, 0);

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        postInvalidate();
    }

    public void setRingProgressColor(int ringProgressColor) {
        this.ringProgressColor = ringProgressColor;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, and the bounds are inset by one stroke. For
        // example, 200x200 gives a stroke of 20 and bounds of 20..180.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(ringProgressColor);
        // The arc starts at -90 degrees, which is 12 o'clock. Its sweep is 360*progress/100, so 25
        // gives 90 degrees. Values outside 0..100 are not clamped.
        canvas.drawArc(bounds, -90, 360f * currentProgress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(stroke * 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Because ascent is negative, a baseline at (height - ascent - descent)/2 centres the text
        // vertically.
        canvas.drawText(currentProgress + "%", getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
