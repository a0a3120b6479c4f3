package com.dortetec.listener;

import android.view.View;

/**
 * Tap on one row of the app's lists; position is the row's adapter position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
