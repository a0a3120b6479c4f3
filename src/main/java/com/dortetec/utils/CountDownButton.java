package com.dortetec.utils;

import android.widget.Button;

/**
 * The "get code" countdown of BindPhoneActivity: the same job as CodeCountdown, under the name that
 * screen uses.
 */
public class CountDownButton extends CodeCountdown {

    public CountDownButton(Button button, String label, int totalSeconds, int stepSeconds) {
        super(button, label, totalSeconds, stepSeconds);
    }
}
