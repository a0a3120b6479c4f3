/*
 * Builds a dialog whose content is a vertical stack of centred text rows, one per string given to
 * setItems. Each row's click hands its index to whatever listener is set at the moment of the tap,
 * so setListener may be called before or after setItems.
 */
package com.dortetec.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog listing the given items one per row; a tap reports the row's position to the listener.
 */
public class PhotoPickerDialog extends Dialog {

    public interface PhotoPickerListener {
        void onItemClick(int position);
    }

    /**
     * The vertical container set as the dialog's whole content; setItems fills it.
     */
    private final LinearLayout list;
    private PhotoPickerListener listener;

    public PhotoPickerDialog(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
    }

    public void setItems(String... items) {
        // Old rows are cleared, so a second call replaces the list instead of adding to it.
        list.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            // Each row keeps its own final copy of the index, so with items A and B a tap on B
            // reports 1.
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(items[i]);
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER);
            // Adds 40 pixels above and below each row's text.
            row.setPadding(0, 40, 0, 40);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setListener(PhotoPickerListener listener) {
        this.listener = listener;
    }
}
