/*
 * Lets the user bind an Alipay account, change the nickname or send feedback, each on its own
 * layout chosen once in onCreate from the BOUND_TYPE extra. onCreate inflates that layout and
 * registers only its views with this activity as click listener, and onClick then dispatches on
 * the clicked view id. Each submit checks the input, builds a HashMap holding the user id read
 * from PrefUtils, posts it as JSON through OkHttpUtils and parses the reply as a TBBean. On result
 * code 200 it finishes the screen, and the Alipay and nickname paths first post an EventBean on
 * the default EventBus.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 绑定 支付宝、手机号、昵称、意见反馈
 */

public class BoundActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Views of all four layouts share these fields, but onCreate assigns only those of the chosen
     * layout and the rest stay null. onClick reaches a view only through a click on that view, so
     * it never touches a null one.
     */
    ImageView changeBackImg;
    ImageView zfbBackImg;
    ClearEditText changeNameEdit;
    ClearEditText zfbUsernameEdit;
    ClearEditText zfbAlipayEdit;
    Button changeSaveButton;
    ImageView phoneBackImg;
    ClearEditText phoneNumEdit;
    ClearEditText phoneCodeEdit;
    Button phoneCodeButton;
    Button phoneOkButton;
    Button zfbOkButton;
    /**
     * Filled only from the phone-type extras and left null for the other types.
     */
    private String userNick;
    private String userAvatar;
    private TextView changeHintText;
    private TextView yijianText;
    private Button yijianOkButton;
    private ImageView yijianBackImg;

    /**
     * The type extra must be set, because a switch on a null String throws NullPointerException. A
     * value outside the four cases leaves the activity with no content view and no listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String type = intent.getStringExtra(ApiUrls.BOUND_TYPE);
        switch (type) {
            case "zfb":
                setContentView(R.layout.activity_bound_zfb);
                zfbBackImg = findViewById(R.id.zfb_btimg_back);
                zfbAlipayEdit = findViewById(R.id.zfb_ed_num);
                zfbUsernameEdit = findViewById(R.id.zfb_ed_username);
                zfbOkButton = findViewById(R.id.zfb_bt_ok);
                zfbBackImg.setOnClickListener(this);
                zfbOkButton.setOnClickListener(this);
                break;
            case "phone":
                userNick = intent.getStringExtra("user_nick");
                userAvatar = intent.getStringExtra("user_ava");
                setContentView(R.layout.activity_bound_phone);
                phoneBackImg = findViewById(R.id.phone_btimg_back);
                phoneNumEdit = findViewById(R.id.phone_ed_num);
                phoneCodeEdit = findViewById(R.id.phone_ed_yzm);
                phoneCodeButton = findViewById(R.id.phone_bt_hqyzm);
                phoneOkButton = findViewById(R.id.phone_bt_ok);
                phoneBackImg.setOnClickListener(this);
                phoneCodeButton.setOnClickListener(this);
                phoneOkButton.setOnClickListener(this);

                break;
            case "name":
                String nickname = intent.getStringExtra("info_nick");
                setContentView(R.layout.activity_change_name);
                changeBackImg = findViewById(R.id.change_btimg_back);
                changeNameEdit = findViewById(R.id.change_ed_name);
                changeSaveButton = findViewById(R.id.change_bt_save);
                changeHintText = findViewById(R.id.change_text_zhuyi);
                changeBackImg.setOnClickListener(this);
                changeSaveButton.setOnClickListener(this);
                // setText leaves the cursor at the start, so setSelection moves it past the last
                // character; for a five-char nickname it lands at 5. The step is skipped when the
                // field ends up empty.
                changeNameEdit.setText(nickname);
                Editable text = changeNameEdit.getText();
                if (!TextUtils.isEmpty(text)) {
                    changeNameEdit.setSelection(text.length());
                }
                break;
            case "yijian":
                setContentView(R.layout.activity_yijian_back);
                yijianOkButton = findViewById(R.id.yijian_bt_ok);
                yijianBackImg = findViewById(R.id.yijian_btimg_back);
                yijianText = findViewById(R.id.yijian_ed_text);
                yijianBackImg.setOnClickListener(this);
                yijianOkButton.setOnClickListener(this);
                break;
        }


    }

    /**
     * Each case handles a view registered in onCreate, so it only reads views of the layout that
     * is currently shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_btimg_back:
                finish();
                break;
            case R.id.zfb_btimg_back:
                finish();
                break;
            case R.id.phone_btimg_back:
                break;
            case R.id.phone_bt_hqyzm:
                break;
            case R.id.zfb_bt_ok:

                String zh = zfbAlipayEdit.getText().toString();
                String name = zfbUsernameEdit.getText().toString();

                // The single | evaluates both checks, so either field being empty stops the submit
                // before the account format is checked.
                if (TextUtils.isEmpty(zh) | TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请先填入个人真实信息", Toast.LENGTH_SHORT).show();
                } else if (ValidateUtils.isEmail(zh) | ValidateUtils.isMobile(zh)) {

                    // Reached only when the account passes ValidateUtils as an email or a mobile
                    // number; any other value gets the toast in the final else.
                    HashMap<String, Object> map = new HashMap<>();
                    try {
                        // The real name's UTF-8 bytes are re-read as ISO-8859-1, one char per
                        // byte, so é (bytes C3 A9) goes out as the two chars Ã©. onResponse
                        // applies the same mapping in reverse to the reply.
                        String s = new String(name.getBytes("utf-8"), "ISO-8859-1");
                        map.put("user_id", PrefUtils.get(BoundActivity.this, ApiUrls.USER_ID, ""));
                        map.put("user_alipay", zh);
                        map.put("user_realname", s);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The request is asynchronous, so the callbacks below run after onClick has
                    // already returned.
                    OkHttpUtils
                            .postString()
                            .url(ApiUrls.BIND_ALIPAY_URL)
                            .content(new Gson().toJson(map))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // A network or HTTP failure shows only the generic error
                                    // string and keeps the screen open for another try.
                                    Toast.makeText(BoundActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (response != null) {
                                        try {
                                            // Each char of the reply becomes one ISO-8859-1 byte
                                            // and the bytes are decoded as UTF-8, undoing the
                                            // mapping used on the request.
                                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                            Log.e("qwe", s);
                                            TBBean tbBean = new Gson().fromJson(s, TBBean.class);
                                            // Only result code 200 counts as success, and any
                                            // other code keeps the screen open and shows the
                                            // server's message. The event is posted before finish,
                                            // and the toast still appears after finish.
                                            if (tbBean.getResult_code() == 200) {
                                                EventBus.getDefault().post(new EventBean("zfbshuaxin"));
                                                finish();
                                                Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            // Reached when the reply is not valid JSON for TBBean,
                                            // or when an empty body makes Gson return null so that
                                            // getResult_code throws. In both cases the error is
                                            // only printed.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                } else {
                    Toast.makeText(this, "请输入正确邮箱或手机号", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.change_bt_save:
                String nick = changeNameEdit.getText().toString();

                // An empty nickname shakes the field and leaves the switch early through break, so
                // no request is sent.
                if (TextUtils.isEmpty(nick)) {
                    changeNameEdit.setShakeAnimation();
                    Toast.makeText(this, "昵称不能为空哦~", Toast.LENGTH_SHORT).show();
                    break;
                }
                // length() counts UTF-16 units, so twelve Chinese characters pass and thirteen
                // fail. Over the limit the hint turns red; otherwise it is set back to
                // color_text_999999, so an earlier failure no longer shows.
                if (nick.length() > 12) {
                    Toast.makeText(this, "昵称不可多于12个字符", Toast.LENGTH_SHORT).show();
                    changeHintText.setTextColor(getResources().getColor(R.color.red));
                    break;
                } else {
                    changeHintText.setTextColor(getResources().getColor(R.color.color_text_999999));
                }


                HashMap<String, Object> map = new HashMap<>();
                try {
                    // Uses the same byte-per-char encoding as the Alipay path. This request also
                    // carries the stored token_text.
                    String s = new String(nick.getBytes("utf-8"), "ISO-8859-1");
                    map.put("token_text", PrefUtils.get(BoundActivity.this, ApiUrls.TOKEN_TEXT, ""));
                    map.put("user_id", PrefUtils.get(BoundActivity.this, ApiUrls.USER_ID, ""));
                    map.put("user_nick", s);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                OkHttpUtils.postString()
                        .url(ApiUrls.CHANGE_NICK_URL)
                        .content(new Gson().toJson(map))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(BoundActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (response != null) {
                                    try {
                                        String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        Log.e("qwe", s);
                                        TBBean tbBean = new Gson().fromJson(s, TBBean.class);
                                        if (tbBean.getResult_code() == 200) {
                                            // Success here posts syshuaxin, an event name
                                            // different from the one the Alipay path posts.
                                            EventBus.getDefault().post(new EventBean("syshuaxin"));
                                            finish();
                                            Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                break;
            case R.id.yijian_btimg_back:
                finish();
                break;
            case R.id.yijian_bt_ok:
                String s = yijianText.getText().toString();
                // An empty text only shows a toast and sends nothing.
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(this, "请先收入内容", Toast.LENGTH_SHORT).show();
                } else {
                    HashMap<String, Object> map1 = new HashMap<>();
                    // The feedback text is sent as typed, without the ISO-8859-1 re-encoding of
                    // the other two submits, although the reply is still decoded that way.
                    map1.put("user_text", yijianText.getText().toString());
                    map1.put("user_id", PrefUtils.get(BoundActivity.this, ApiUrls.USER_ID, ""));
                    OkHttpUtils.postString()
                            .url(ApiUrls.FEEDBACK_URL)
                            .content((new Gson().toJson(map1)))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(BoundActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (response != null) {
                                        try {
                                            String s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                            Log.e("qwe", s);
                                            TBBean tbBean = new Gson().fromJson(s, TBBean.class);
                                            // Success here finishes the screen without posting any
                                            // EventBus event.
                                            if (tbBean.getResult_code() == 200) {
                                                finish();
                                                Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(BoundActivity.this, tbBean.getResult_message(), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });
                }
                break;
        }

    }
}
