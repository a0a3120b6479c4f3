package com.dortetec.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dortetec.R;

/**
 * System messages: the message list of MyMsgActivity, filled with the messages sent to every user.
 */
public class SystemMsgActivity extends MyMsgActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.mymsg_text_title)).setText("系统消息");
    }

    @Override
    protected String messageType() {
        return "system";
    }
}
