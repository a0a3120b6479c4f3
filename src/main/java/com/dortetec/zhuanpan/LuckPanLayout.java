package com.dortetec.zhuanpan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dortetec.R;

import java.util.Random;

/**
 * A lucky wheel with one slice per entry of R.array.names; the slice under the pointer at the top
 * is the selected one. rotate(pos, delayTime) turns it slice by slice, one step every delayTime ms,
 * two full turns and on to pos (a random slice when pos is negative), then reports where it
 * stopped.
 */
public class LuckPanLayout extends FrameLayout {

    public interface OnAnimationEndListener {
        void onPositionSelected(int position);
    }

    private static final int[] COLORS = {Color.rgb(255, 193, 7), Color.rgb(255, 87, 34)};

    private final String[] names;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private OnAnimationEndListener listener;
    private int position;
    private boolean spinning;

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        names = context.getResources().getStringArray(R.array.names);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAnimationEndListener(OnAnimationEndListener listener) {
        this.listener = listener;
    }

    public void rotate(int pos, final int delayTime) {
        if (spinning) {
            return;
        }
        final int target = pos < 0 ? random.nextInt(names.length) : pos % names.length;
        spinning = true;
        handler.postDelayed(new Runnable() {
            int steps = 2 * names.length + (target - position + names.length) % names.length;

            @Override
            public void run() {
                position = (position + 1) % names.length;
                invalidate();
                if (--steps > 0) {
                    handler.postDelayed(this, delayTime);
                    return;
                }
                spinning = false;
                if (listener != null) {
                    listener.onPositionSelected(position);
                }
            }
        }, delayTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float slice = 360f / names.length;
        canvas.save();
        // Turns the wheel so the selected slice sits centred under the top.
        canvas.rotate(-position * slice, cx, cy);
        paint.setTextSize(r / 8);
        for (int i = 0; i < names.length; i++) {
            paint.setColor(COLORS[i % 2]);
            canvas.drawArc(oval, -90 - slice / 2 + i * slice, slice, true, paint);
            paint.setColor(Color.WHITE);
            double a = Math.toRadians(-90 + i * slice);
            canvas.drawText(names[i], cx + (float) Math.cos(a) * r * 0.65f, cy + (float) Math.sin(a) * r * 0.65f, paint);
        }
        canvas.restore();
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy - r, r / 12, paint);
    }
}
