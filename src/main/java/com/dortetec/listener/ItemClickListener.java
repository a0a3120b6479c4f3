package com.dortetec.listener;

import android.view.View;

/**
 * Taps on a list row: the row's view and its adapter position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
