/*
 * Draws a 240-degree arc gauge in the largest centred square: a grey track, a red arc as long as
 * drawnAngle, a centre text and a smaller time line under it. setSweepAngle shows its target at
 * once; startAnimation regrows the arc from zero to that target, so set the sweep first.
 */
package com.dortetec.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 240-degree arc gauge: a grey track, a coloured arc of the set sweep (animated from zero by
 * startAnimation), the value in the centre and the update time under it.
 */
public class CircleBar extends View {

    /**
     * Canvas angles run clockwise from three o'clock, so the arc starts at lower left (150) and
     * ends at lower right (390, i.e. 30), leaving a 120-degree gap centred on the bottom.
     */
    private static final float START_ANGLE = 150;
    private static final float MAX_ANGLE = 240;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String text = "";
    private String timeText = "";
    private float sweepAngle;
    /**
     * The angle actually drawn; it trails sweepAngle while an animation runs.
     */
    private float drawnAngle;

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        updateDescription();
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
        updateDescription();
    }

    public void setSweepAngle(float sweepAngle) {
        // Sweeps above 240 are cut to the full track.
        this.sweepAngle = Math.min(sweepAngle, MAX_ANGLE);
        drawnAngle = this.sweepAngle;
        invalidate();
    }

    /** Grows the arc from zero to the set sweep. */
    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, sweepAngle);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawnAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public float getDrawnAngle() {
        return drawnAngle;
    }

    private void updateDescription() {
        setContentDescription(text + " " + timeText);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        arcPaint.setStrokeWidth(stroke);
        // The stroke straddles the oval's edge, so insetting by a full stroke keeps half a stroke
        // of margin; e.g. a 240-pixel square gives a 20-pixel stroke and an oval from 20 to 220,
        // then moved to centre the square in a wider or taller view.
        oval.set(stroke, stroke, size - stroke, size - stroke);
        oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, START_ANGLE, MAX_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.rgb(232, 54, 74));
        canvas.drawArc(oval, START_ANGLE, drawnAngle, false, arcPaint);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(size / 5);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, textPaint);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(size / 16);
        canvas.drawText(timeText, getWidth() / 2f, getHeight() / 2f + size / 6, textPaint);
    }
}
