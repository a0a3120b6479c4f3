package com.dortetec.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get code" button: the button is disabled and shows the seconds left, then gets
 * its label back, is enabled again and the finish listener runs.
 */
public class CodeCountdown {

    public interface OnFinishListener {
        void onFinish();
    }

    private final TextView view;
    private final String label;
    private final CountDownTimer timer;
    private OnFinishListener listener;

    public CodeCountdown(TextView view, String label, int totalSeconds, int stepSeconds) {
        this.view = view;
        this.label = label;
        timer = new CountDownTimer(totalSeconds * 1000L, stepSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                CodeCountdown.this.view.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                CodeCountdown.this.view.setText(CodeCountdown.this.label);
                CodeCountdown.this.view.setEnabled(true);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        view.setEnabled(false);
        timer.start();
    }
}
