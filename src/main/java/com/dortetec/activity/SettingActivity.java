package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings: the feedback form (BoundActivity "yijian") and leaving the account. Leaving clears the
 * stored login (token, user id, phone) and posts "tuichu", so the My tab shows its login prompt again.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.setting_btimg_back).setOnClickListener(this);
        findViewById(R.id.setting_btrl_yijian).setOnClickListener(this);
        findViewById(R.id.setting_bt_tuichu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_btrl_yijian) {
            startActivity(new Intent(this, BoundActivity.class).putExtra(ApiUrls.TYPE, "yijian"));
            return;
        }
        if (v.getId() == R.id.setting_bt_tuichu) {
            PrefUtils.put(this, ApiUrls.KEY_TOKEN, "");
            PrefUtils.put(this, ApiUrls.KEY_USER_ID, "");
            PrefUtils.put(this, ApiUrls.KEY_PHONE, "");
            EventBus.getDefault().post(new EventBean("tuichu"));
            Toast.makeText(this, "已退出登录", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
