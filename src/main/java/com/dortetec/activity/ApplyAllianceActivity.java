/*
 * Shows one button whose label, background and click behaviour depend on the integer "applystate"
 * extra, and sends the alliance partner application when the user confirms. onCreate labels the
 * button for states 0, 1 and 3. For state 4 it calls queryReapplyState, which asks the server
 * whether reapplying is allowed and sets reapplyState to 4 when it is. Clicking the button opens a
 * confirm dialog only when applyState is 0 or reapplyState is 4, and confirming calls
 * submitApplication with that value as is_again. A zero result opens AlliancePartnerActivity and
 * closes this screen; any other result relabels the button in place.
 */
package com.dortetec.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请联盟合伙人
 */
public class ApplyAllianceActivity extends BaseActivity {

    public Context context = ApplyAllianceActivity.this;
    /**
     * Bound view fields are assigned by ApplyAllianceActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, so they are null before that call.
     */
    @BindView(R.id.apply_back)
    ImageView applyBack;
    @BindView(R.id.apply_iv_bt)
    TextView applyIvBt;
    @BindView(R.id.apply_radio)
    CheckBox applyRadio;
    @BindView(R.id.apply_xieyi_dianji)
    TextView applyXieyiDianji;
    /**
     * Read from the "applystate" extra, and -1 when the extra is absent; for -1, 2 or any value
     * other than 0, 1, 3 and 4, onCreate leaves the button as the layout defines it.
     */
    private int applyState;
    /**
     * Starts at 0 and is set, to 4, only by queryReapplyState when re_day is 0; it is the second
     * condition that unlocks the confirm dialog.
     */
    private int reapplyState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_alliance);
        ButterKnife.bind(this);

        // setChecked called from code does not fire the click listener, so the apply_radio branch
        // of onClick does not run here and the button keeps its layout enabled state.
        applyRadio.setChecked(true);
        applyState = getIntent().getIntExtra("applystate", -1);


        if (applyState == 0) {
            applyIvBt.setText("申请成为合伙人");
        } else if (applyState == 1) {
            applyIvBt.setText("审核中");
            // The grey background marks a state in which clicking does nothing, because onClick
            // opens the dialog only for applyState 0 or reapplyState 4.
            applyIvBt.setBackgroundResource(R.mipmap.wd_lmhhr_btn_tuichu_d);
        } else if (applyState == 3) {
            applyIvBt.setText("申请退出审核中");
            applyIvBt.setBackgroundResource(R.mipmap.wd_lmhhr_btn_tuichu_d);
        } else if (applyState == 4) {
            // The label for state 4 is set only when the reapply query answers; until then the
            // button shows its layout text and clicks are ignored, since reapplyState is still 0.
            queryReapplyState();
        }
    }


    @OnClick({R.id.apply_back, R.id.apply_iv_bt, R.id.apply_radio, R.id.apply_xieyi_dianji})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_back:
                finish();
                break;
            case R.id.apply_iv_bt:
                // Example: applyState 4 with a re_day of 0 sets reapplyState to 4, so this test
                // passes; with applyState 1 both parts fail and the click is ignored.
                if (applyState == 0 || reapplyState == 4) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle("提示");
                    builder.setMessage("您确定要申请成为联盟合伙人吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                            // applyState is tested first, so a first application sends is_again 0
                            // even if reapplyState were also 4.
                            if (applyState == 0) {
                                submitApplication(0);
                            } else if (reapplyState == 4) {
                                submitApplication(4);
                            }


                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
                break;
            case R.id.apply_radio:
                // The checkbox gates the button: unchecking disables it and shows the grey
                // background, and rechecking enables it with the main colour.
                if (applyRadio.isChecked()) {
                    applyIvBt.setEnabled(true);
                    applyIvBt.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));
                } else {
                    applyIvBt.setEnabled(false);
                    applyIvBt.setBackgroundResource(R.mipmap.wd_lmhhr_btn_tuichu_d);
                }
                break;
            case R.id.apply_xieyi_dianji:
                startActivity(new Intent(ApplyAllianceActivity.this, ZHJTActivity.class)
                        .putExtra("zhjturl", ApiConstants.BASE_URL + "/soukeDistribution/h5/hhr_xieyi.html")
                        .putExtra("title", "合伙人协议"));
                break;
        }
    }

    /**
     * 再次申请联盟合伙人
     */

    private void queryReapplyState() {
        // User id read from preferences with null passed as the default; the request body is a
        // JSON object holding it under "user_id".
        Object userId = PreferenceUtils.get(this, ApiConstants.USER_ID, null);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        String str = new Gson().toJson(map);
        OkHttpUtils
                .postString()
                .url(ApiConstants.REAPPLY_PARTNER_URL)
                .content(str)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String text, int id) {
                        try {
                            if (text != null) {
                                // Re-encodes the response as ISO-8859-1 bytes and decodes those
                                // bytes as UTF-8, turning multi-byte text that was read as
                                // single-byte characters back into proper characters. Both
                                // charsets are always present in Java, so the
                                // UnsupportedEncodingException catch is not expected to run.
                                String re = new String(text.getBytes("ISO-8859-1"), "utf-8");
                                LogUtils.log("再次申请合伙人返回数据", "" + re);
                                try {
                                    JSONObject jsonObject = new JSONObject(re);
                                    // The value is discarded, but a missing result_message throws
                                    // JSONException and skips the rest of the handling.
                                    jsonObject.getString("result_message");
                                    String result_data = jsonObject.getString("result_data");
                                    // result_data is read as a string and parsed again as an
                                    // object that holds re_day and tips.
                                    JSONObject jsonObject1 = new JSONObject(result_data);
                                    int re_day = jsonObject1.getInt("re_day");
                                    String tips = jsonObject1.getString("tips");
                                    // A re_day of 0 unlocks reapplying. Any other value, for
                                    // example 5, shows the server's tips text on a grey button and
                                    // leaves reapplyState at 0, so later clicks stay ignored.
                                    if (re_day == 0) {
                                        reapplyState = 4;
                                        applyIvBt.setText("申请成为合伙人");
                                        applyIvBt.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));
                                    } else {
                                        applyIvBt.setText(tips);
                                        applyIvBt.setBackgroundResource(R.mipmap.wd_lmhhr_btn_tuichu_d);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }


                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 申请成为联盟合伙人
     */

    private void submitApplication(int isAgain) {
        Object userId = PreferenceUtils.get(this, ApiConstants.USER_ID, null);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        // isAgain is 0 for a first application and 4 for a reapplication, as chosen in the
        // dialog's confirm handler.
        map.put("is_again", isAgain);
        String str = new Gson().toJson(map);
        OkHttpUtils
                .postString()
                .url(ApiConstants.APPLY_PARTNER_URL)
                .content(str)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String text, int id) {
                        try {
                            if (text != null) {
                                String re = new String(text.getBytes("ISO-8859-1"), "utf-8");
                                LogUtils.log("申请合伙人返回数据", "" + re);
                                try {
                                    JSONObject jsonObject = new JSONObject(re);
                                    jsonObject.getString("result_message");
                                    int result_data = jsonObject.getInt("result_data");
                                    // A result_data of 0 moves on to AlliancePartnerActivity and
                                    // finishes this screen; any other number shows the
                                    // under-review label with the grey background.
                                    if (result_data == 0) {
                                        startActivity(new Intent(ApplyAllianceActivity.this, AlliancePartnerActivity.class));
                                        finish();
                                    } else {
                                        applyIvBt.setText("审核中");
                                        applyIvBt.setBackgroundResource(R.mipmap.wd_lmhhr_btn_tuichu_d);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }


                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }
                });

    }

}
