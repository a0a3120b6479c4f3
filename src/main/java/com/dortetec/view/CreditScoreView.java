/*
 * Draws a five-axis radar chart: for each axis a spoke and a label, then the outer pentagon and a
 * translucent polygon whose vertices sit at each score's share of max, with the total in the
 * centre. Taps are turned back into the nearest axis index for the ScoreChangeListener.
 */
package com.dortetec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A five-point radar chart: one axis per dimension (clockwise from the top), the scores as a
 * filled polygon out of the maximum, the total in the centre. Tapping toward a dimension reports
 * its index to the ScoreChangeListener.
 */
public class CreditScoreView extends View {

    public interface ScoreChangeListener {
        void onScoreSelected(int index);
    }

    private static final String[] TITLES = {"消费能力", "分享率", "使用率", "购物行为", "好友邀请"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float max = 1;
    /**
     * The array passed to setDatas is kept, not copied; missing entries draw at the centre and
     * values over max are capped at the rim.
     */
    private float[] datas = new float[TITLES.length];
    private String score = "";
    private ScoreChangeListener listener;

    public CreditScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setDatas(float[] datas) {
        this.datas = datas;
        invalidate();
    }

    public void setScore(String score) {
        this.score = score;
        invalidate();
    }

    /**
     * This overload takes a ScoreChangeListener, not a View click listener; since onTouchEvent
     * never calls super, a View.OnClickListener would not fire.
     */
    public void setOnClickListener(ScoreChangeListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.65f;
    }

    private double angle(int i) {
        // Axis i points -90 + 72·i degrees; with y growing downward, axis 0 is straight up and the
        // rest follow clockwise.
        return Math.toRadians(-90 + 360.0 * i / TITLES.length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        Path web = new Path(), area = new Path();
        for (int i = 0; i < TITLES.length; i++) {
            float x = (float) Math.cos(angle(i)), y = (float) Math.sin(angle(i));
            float v = i < datas.length ? Math.min(datas[i] / max, 1) : 0;
            if (i == 0) {
                web.moveTo(cx + r * x, cy + r * y);
                area.moveTo(cx + r * v * x, cy + r * v * y);
            } else {
                web.lineTo(cx + r * x, cy + r * y);
                area.lineTo(cx + r * v * x, cy + r * v * y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.argb(128, 255, 255, 255));
            canvas.drawLine(cx, cy, cx + r * x, cy + r * y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setTextSize(r / 7);
            canvas.drawText(TITLES[i], cx + r * 1.2f * x, cy + r * 1.2f * y, paint);
        }
        web.close();
        area.close();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(web, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(128, 255, 255, 255));
        canvas.drawPath(area, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r / 3);
        canvas.drawText(score, cx, cy + r / 9, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            if (Math.hypot(dx, dy) > radius() / 3) {
                double degrees = Math.toDegrees(Math.atan2(dy, dx)) + 90;
                // atan2 runs clockwise from the right and +90 makes the top 0; rounding to the
                // nearest 72-degree step picks the axis, e.g. a tap straight right gives 90/72 =
                // 1.25, axis 1, and one just left of the top gives about 4.93, rounded to 5 and
                // wrapped to 0.
                int index = (int) Math.round((degrees + 360) % 360 / (360.0 / TITLES.length)) % TITLES.length;
                listener.onScoreSelected(index);
            }
        }
        // All events are consumed so the up event of a gesture is delivered here.
        return true;
    }
}
