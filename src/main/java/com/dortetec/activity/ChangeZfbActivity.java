/*
 * Replaces a bound Alipay account: shows the current account from the oldzfbzh extra and, when the
 * change button is tapped, checks the new account and real name and posts them to the same
 * BIND_ALIPAY_URL that BoundActivity uses. Views come from ButterKnife, so ButterKnife.bind has to
 * run after setContentView and before any field is read. On result code 200 the screen posts a
 * zfbshuaxin EventBean and finishes; any other code shows the server's message.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.TBBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.dortetec.utils.ValidateUtils;
import com.dortetec.view.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class ChangeZfbActivity extends BaseActivity {

    @BindView(R.id.ghzfb_btimg_back)
    ImageView ghzfbBtimgBack;
    @BindView(R.id.ghzfb_text_dqzfb)
    TextView ghzfbTextDqzfb;
    @BindView(R.id.ghzfb_ed_newzfb)
    ClearEditText ghzfbEdNewzfb;
    @BindView(R.id.ghzfb_ed_newname)
    ClearEditText ghzfbEdNewname;
    @BindView(R.id.ghzfb_bt_gh)
    Button ghzfbBtGh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_zfb);
        // Binding fills the @BindView fields and routes clicks on the two ids listed in @OnClick
        // to onViewClicked; before this call every field is null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String oldzfbzh = intent.getStringExtra("oldzfbzh");
        // When the extra is missing, string concatenation shows the literal text null after the
        // label.
        ghzfbTextDqzfb.setText("当前支付宝帐号：" + oldzfbzh);
    }

    @OnClick({R.id.ghzfb_btimg_back, R.id.ghzfb_bt_gh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ghzfb_btimg_back:
                finish();
                break;
            case R.id.ghzfb_bt_gh:

                String zh = ghzfbEdNewzfb.getText().toString();
                String name = ghzfbEdNewname.getText().toString();

                // The | runs both emptiness checks, so either empty field blocks the submit. A
                // non-empty account must then pass the ValidateUtils email or mobile check.
                if (TextUtils.isEmpty(zh) | TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请先填入个人真实信息", Toast.LENGTH_SHORT).show();
                } else if (ValidateUtils.isEmail(zh) | ValidateUtils.isMobile(zh)) {

                    HashMap<String, Object> map = new HashMap<>();
                    try {
                        // The UTF-8 bytes are re-read as ISO-8859-1, one char per byte, and
                        // onResponse reverses this.
                        String s = new String(name.getBytes("utf-8"), "ISO-8859-1");
                        map.put("user_id", PrefUtils.get(ChangeZfbActivity.this, ApiUrls.USER_ID, ""));
                        map.put("user_alipay", zh);
                        map.put("user_realname", s);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    OkHttpUtils
                            .postString()
                            .url(ApiUrls.BIND_ALIPAY_URL)
                            .content(new Gson().toJson(map))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // Failures are only logged, and the user sees no toast.
                                    // Appending an empty string turns a null message into the text
                                    // null.
                                    Log.e("onError", e.getMessage() + "");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (response != null) {
                                        try {
                                            // Each char becomes one ISO-8859-1 byte and the bytes
                                            // are decoded as UTF-8, reversing the mapping applied
                                            // to the name.
                                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                            TBBean tbBean = new Gson().fromJson(s, TBBean.class);
                                            // Only 200 counts as success, and the event goes out
                                            // before finish.
                                            if (tbBean.getResult_code() == 200) {
                                                EventBus.getDefault().post(new EventBean("zfbshuaxin"));
                                                finish();
                                                Toast.makeText(ChangeZfbActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(ChangeZfbActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            // Bad JSON, or an empty body for which Gson returns
                                            // null so that getResult_code throws, ends here with
                                            // only a printed trace.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                } else {
                    Toast.makeText(this, "请输入正确邮箱或手机号", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
