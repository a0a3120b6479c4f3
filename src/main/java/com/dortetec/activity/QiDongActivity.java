/*
 * Shows the full-screen start picture, then after SHOW_MILLIS opens MainActivity and finishes
 * itself. The pending step is cancelled in onDestroy.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.dortetec.MainActivity;
import com.dortetec.R;

/**
 * Start screen of every launch after the first: shows the start picture for a moment, then opens
 * MainActivity and closes.
 */
public class QiDongActivity extends BaseActivity {

    /**
     * 1500 ms, the time the picture stays up before MainActivity opens.
     */
    private static final int SHOW_MILLIS = 1500;

    private final Handler handler = new Handler();
    private final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(QiDongActivity.this, MainActivity.class));
            // Finishing here takes the start screen off the back stack, so Back from MainActivity
            // does not return to it.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.qidong_layout);
        handler.postDelayed(openMain, SHOW_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending step, so a screen closed within the 1.5 s opens no MainActivity
        // afterwards.
        handler.removeCallbacks(openMain);
        super.onDestroy();
    }
}
