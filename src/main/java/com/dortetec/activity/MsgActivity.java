/*
 * Message hub screen with five rows: back closes it, and each other row opens its own screen
 * (MyMsgActivity, SystemMsgActivity, RebateHelpActivity or LIanXiActivity) on top of it, so
 * pressing back returns here.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.msg_btimg_back)
    ImageView msgBtimgBack;
    @BindView(R.id.msg_btrl_mymsg)
    RelativeLayout msgBtrlMymsg;
    @BindView(R.id.msg_btrl_sysymsg)
    RelativeLayout msgBtrlSysymsg;
    @BindView(R.id.msg_btrl_fanli)
    RelativeLayout msgBtrlFanli;
    @BindView(R.id.msg_btrl_kefu)
    RelativeLayout msgBtrlKefu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        // The content view has to be set first, because the bind step looks up these ids in it.
        ButterKnife.bind(this);

    }

    /**
     * The binding attaches one listener per id; each forwards here, and the switch chooses by view
     * id.
     */
    @OnClick({R.id.msg_btimg_back, R.id.msg_btrl_mymsg, R.id.msg_btrl_sysymsg, R.id.msg_btrl_fanli, R.id.msg_btrl_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_btimg_back:
                this.finish();
                break;
            case R.id.msg_btrl_mymsg:
                // No finish after these starts, unlike LoginActivity's screen swaps, so the hub
                // stays on the back stack.
                startActivity(new Intent(this, MyMsgActivity.class));

                break;
            case R.id.msg_btrl_sysymsg:
                startActivity(new Intent(this, SystemMsgActivity.class));
                break;
            case R.id.msg_btrl_fanli:
                startActivity(new Intent(this, RebateHelpActivity.class));
                break;
            case R.id.msg_btrl_kefu:
                startActivity(new Intent(this, LIanXiActivity.class));

                break;
        }
    }
}
