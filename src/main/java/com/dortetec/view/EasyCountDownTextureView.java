/*
 * Counts one total of seconds down, showing it as hours, minutes and seconds; each setter replaces
 * one field, redraws and restarts a one-second tick that reposts itself until the total reaches
 * zero.
 */
package com.dortetec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A countdown shown as "HH:mm:ss" that ticks down once a second and stops at 00:00:00.
 */
public class EasyCountDownTextureView extends TextView {

    private long seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds > 0) {
                seconds--;
                show();
                postDelayed(this, 1000);
            }
        }
    };

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
    }

    public void setTimeHour(int hour) {
        // Keeps minutes and seconds, e.g. 3725 (01:02:05) with hour 3 gives 125 + 10800 = 10925
        // (03:02:05).
        seconds = seconds % 3600 + hour * 3600L;
        restart();
    }

    public void setTimeMinute(int minute) {
        seconds = seconds - seconds % 3600 + minute * 60L + seconds % 60;
        restart();
    }

    public void setTimeSecond(int second) {
        seconds = seconds - seconds % 60 + second;
        restart();
    }

    private void restart() {
        // Removing the pending tick first keeps a single chain, so repeated setters don't speed
        // the count up.
        removeCallbacks(tick);
        show();
        postDelayed(tick, 1000);
    }

    private void show() {
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
