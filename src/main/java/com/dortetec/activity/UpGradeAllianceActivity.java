/*
 * Shows a partner's level badges and quit conditions, and lets the user pay to move up a level or
 * apply to quit. Two POSTs to the same partner-info endpoint, each sending the stored user id,
 * fill the screen. The first labels the three badges and highlights the current level. The second
 * decides whether quitting is allowed and writes the quit conditions. Both replies overwrite the
 * shared applyData, which the badge click cases later read to price an upgrade for
 * PayStyleActivity. Confirming the quit dialog posts to the quit endpoint and, on success, stores
 * a preference flag and closes the screen.
 */
package com.dortetec.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.ApplyHeHuoRenBean;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.PreferenceUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class UpGradeAllianceActivity extends BaseActivity {
    @BindView(R.id.hehuoren_back)
    ImageView hehuorenBack;
    @BindView(R.id.jinpai)
    TextView jinpai;
    @BindView(R.id.jinpai_ll)
    LinearLayout jinpaiLl;
    @BindView(R.id.yinpai)
    TextView yinpai;
    @BindView(R.id.yinpai_ll)
    LinearLayout yinpaiLl;
    @BindView(R.id.tongpai)
    TextView tongpai;
    @BindView(R.id.tongpaipai_ll)
    LinearLayout tongpaipaiLl;
    @BindView(R.id.hehuoren_jinpai)
    ImageView hehuorenJinpai;
    @BindView(R.id.hehuoren_yinpai)
    ImageView hehuorenYinpai;
    @BindView(R.id.hehuoren_tongpai)
    ImageView hehuorenTongpai;
    @BindView(R.id.hehuoren_money)
    TextView hehuorenMoney;
    @BindView(R.id.hehuoren_xieyi_rl)
    RelativeLayout hehuorenXieyiRl;
    @BindView(R.id.tuichu_tiaojian)
    TextView tuichuTiaojian;
    @BindView(R.id.hehuoren_tuichu)
    TextView hehuorenTuichu;
    /**
     * Labels and images in the same order as the server's level list: index 0, 1 and 2 of
     * getDengji() map to the jinpai, yinpai and tongpai views.
     */
    private ArrayList<TextView> levelTexts = new ArrayList<>();
    private ArrayList<ImageView> levelImages = new ArrayList<>();
    /**
     * Latest parsed partner-info reply. Whichever of the two requests answers last with result
     * code 200 sets it, and it stays null until one does.
     */
    private ApplyHeHuoRenBean applyData;
    /**
     * Current quit_money minus the chosen level's quit_money, written only by the matching badge
     * case in onClick.
     */
    private float jinpaiDiff;
    private float yinpaiDiff;
    private float tongpaiDiff;
    private ArrayList<Float> quitMoneys = new ArrayList<>();
    private int memberLevelId;
    /**
     * Stays 0 until loadAllianceStatus handles a reply. The quit button acts only on 1, so 0 and 2
     * both leave it inert.
     */
    private int quitState;//1 可以退出；2不可退出
    /**
     * Inserted as received into the quit confirmation message; empty until loadUpgradeData stores
     * result data.
     */
    private String againApply = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_grade_alliance);
        ButterKnife.bind(this);

        // Filled after ButterKnife.bind, so the lists hold the bound views and not nulls.
        levelTexts.add(jinpai);
        levelTexts.add(yinpai);
        levelTexts.add(tongpai);

        levelImages.add(hehuorenJinpai);
        levelImages.add(hehuorenYinpai);
        levelImages.add(hehuorenTongpai);

        // Both requests start here. onResume then runs loadUpgradeData again, so a fresh start
        // sends the badge request twice.
        loadUpgradeData();
        loadAllianceStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the badges whenever the screen returns to the foreground, so they follow the
        // server's current level after PayStyleActivity closes.
        loadUpgradeData();
    }

    /**
     * Fetches partner info and draws the badges. For each level with a non-empty quit_money it
     * sets the name and loads the highlighted or plain image, then shows the current level's
     * quit_money in hehuorenMoney. It also stores againApply for the quit dialog.
     */
    private void loadUpgradeData() {
        HashMap postmap = new HashMap();
        postmap.put("user_id", PreferenceUtils.getString(UpGradeAllianceActivity.this, ApiConstants.USER_ID, null));

        final Gson gson = new Gson();
        OkHttpUtils.postString().url(ApiConstants.PARTNER_INFO_URL)
                .content(gson.toJson(postmap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError",""+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A screen left before the reply loads no badge images: Glide refuses a destroyed activity.
                        if (isDestroyed()) return;
                        try {
                            // Takes each character's low byte and decodes those bytes as UTF-8.
                            // ISO-8859-1 maps code points 0 to 255 one to one onto bytes. This
                            // yields the intended text only when the body was decoded as
                            // ISO-8859-1; characters above 255 become '?' first.
                            String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int resultcode = jsonObject.getInt("result_code");

                                // Any other result code leaves the screen and applyData as they
                                // were.
                                if (resultcode == 200) {
                                    LogUtils.log("升级合伙人返回数据", "" + result);

                                    applyData = gson.fromJson(result, ApplyHeHuoRenBean.class);
                                    if (applyData.getResult_data() != null){
                                        againApply = applyData.getResult_data().getAgain_apply();

                                        // Index i picks both the level entry and the view at the
                                        // same position, so entries past the third have no view to
                                        // fill.
                                        for (int i = 0; i < applyData.getResult_data().getDengji().size(); i++) {
                                            String money = applyData.getResult_data().getDengji().get(i).getQuit_money();
                                            // TextUtils.isEmpty covers null too, so a level with a
                                            // missing or empty quit_money keeps its layout label
                                            // and image.
                                            if (!TextUtils.isEmpty(money)) {
                                                quitMoneys.add(Float.valueOf(money));
                                                levelTexts.get(i).setText(applyData.getResult_data().getDengji().get(i).getLevel_name());

                                                // The current level shows the highlighted badge image
                                                if (applyData.getResult_data().getMember_level().getId() == applyData.getResult_data().getDengji().get(i).getId()) {
                                                    Glide.with(UpGradeAllianceActivity.this).load(applyData.getResult_data().getDengji().get(i).getLevel_head_cho()).placeholder(R.mipmap.commom_images_banner_shangpin).into(levelImages.get(i));
                                                    memberLevelId = applyData.getResult_data().getMember_level().getId();
                                                } else {
                                                    Glide.with(UpGradeAllianceActivity.this).load(applyData.getResult_data().getDengji().get(i).getLevel_head()).placeholder(R.mipmap.commom_images_banner_shangpin).into(levelImages.get(i));
                                                }
                                            }
                                        }
                                        // Set outside the loop, so it is shown even when the loop
                                        // skipped every level.
                                        hehuorenMoney.setText(applyData.getResult_data().getMember_level().getQuit_money());
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the same endpoint for partner info and compares total_quota with the current level's
     * min_money to set quitState and the quit button. It also writes the quit conditions text from
     * that level and quit_day.
     */
    public void loadAllianceStatus() {
        HashMap postmap = new HashMap();
        postmap.put("user_id", PreferenceUtils.getString(UpGradeAllianceActivity.this, ApiConstants.USER_ID, null));

        final Gson gson = new Gson();
        OkHttpUtils.postString().url(ApiConstants.PARTNER_INFO_URL)
                .content(gson.toJson(postmap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError",""+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Same ISO-8859-1 to UTF-8 re-decoding as in loadUpgradeData.
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int resultcode = jsonObject.getInt("result_code");

                                    if (resultcode == 200) {
                                        LogUtils.log("联盟合伙人返回数据", "" + result);

                                        applyData = gson.fromJson(result, ApplyHeHuoRenBean.class);
                                        if (applyData.getResult_data() != null) {
                                            float total_quota = Float.parseFloat(applyData.getResult_data().getTotal_quota());
                                            float min_money = Float.parseFloat(applyData.getResult_data().getMember_level().getMin_money());
                                            // Equal or greater allows quitting. For example,
                                            // total_quota 800 against min_money 500 sets 1, while
                                            // 300 against 500 sets 2. If either parsed value is
                                            // NaN, both comparisons fail and quitState keeps its
                                            // earlier value.
                                            if(total_quota > min_money || total_quota == min_money){
                                                quitState = 1;
                                                // The label is the same in both branches; only state
                                                // 2 changes the button background.
                                                hehuorenTuichu.setText("退出合伙人");
                                            }else if(total_quota < min_money){
                                                quitState = 2;
                                                hehuorenTuichu.setText("退出合伙人");
                                                hehuorenTuichu.setBackgroundResource(R.mipmap.wd_lmhhr_btn_tuichu_d);
                                            }
                                            // Built from the current level's name and min_money
                                            // and the reply's quit_day, all from the same reply.
                                            tuichuTiaojian.setText("您现在是"+applyData.getResult_data().getMember_level().getLevel_name()+"，累计佣金达到"+ applyData.getResult_data().getMember_level().getMin_money()+ "元才能退出合伙人" + "\n申请退出合伙人后，您的保证金将在"+ applyData.getResult_data().getQuit_day()+"个工作日内完成退回");


                                        }


                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * One ButterKnife handler for the bound views. The hehuoren_money, jinpai, yinpai and tongpai
     * ids reach the default case and do nothing.
     */
    @Override
    @OnClick({R.id.hehuoren_back, R.id.hehuoren_jinpai, R.id.hehuoren_yinpai, R.id.hehuoren_tongpai, R.id.hehuoren_money, R.id.hehuoren_xieyi_rl, R.id.hehuoren_tuichu, R.id.jinpai, R.id.yinpai, R.id.tongpai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hehuoren_back:
                finish();
                break;
            case R.id.hehuoren_jinpai:
                // A negative difference means the chosen level costs more than the current one.
                // For example, if the current quit_money is 5000 and entry 0 has 20000, the
                // difference is -15000 and the upgrade screen opens. A zero or positive difference
                // only shows the current level name. This case needs at least one entry in
                // getDengji(). Before the partner reply there is nothing to compare.
                if (applyData == null) break;
                jinpaiDiff = Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money()) - Float.parseFloat(applyData.getResult_data().getDengji().get(0).getQuit_money());
                if (jinpaiDiff > 0 || jinpaiDiff == 0) {
                    Toast.makeText(this, "您现是" + applyData.getResult_data().getMember_level().getLevel_name(), Toast.LENGTH_SHORT).show();
                } else {
                    float chajia = Float.parseFloat(applyData.getResult_data().getDengji().get(0).getQuit_money()) - Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money());
                    // chajia is the positive price gap, chosen quit_money minus current
                    // quit_money. It is passed as a float extra with the target level's id and
                    // name.
                    startActivity(new Intent(this, PayStyleActivity.class).putExtra("chajia", chajia).putExtra("levelid", applyData.getResult_data().getDengji().get(0).getId()).putExtra("levelname", applyData.getResult_data().getDengji().get(0).getLevel_name()));
                }
                break;
            // Same pricing against level entry 1. With a current quit_money of 5000 and entry 1 at
            // 10000, the difference is -5000, so chajia is 10000 - 5000 = 5000. PayStyleActivity
            // then receives entry 1's id and name. Needs at least two entries.
            case R.id.hehuoren_yinpai:
                if (applyData == null) break;
                yinpaiDiff = Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money()) - Float.parseFloat(applyData.getResult_data().getDengji().get(1).getQuit_money());

                if (yinpaiDiff > 0 || yinpaiDiff == 0) {
                    Toast.makeText(this, "您现是" + applyData.getResult_data().getMember_level().getLevel_name(), Toast.LENGTH_SHORT).show();
                } else {
                    float chajia = Float.parseFloat(applyData.getResult_data().getDengji().get(1).getQuit_money()) - Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money());
                    startActivity(new Intent(this, PayStyleActivity.class).putExtra("chajia", chajia).putExtra("levelid", applyData.getResult_data().getDengji().get(1).getId()).putExtra("levelname", applyData.getResult_data().getDengji().get(1).getLevel_name()));
                }

                break;
            case R.id.hehuoren_tongpai:
                // Needs a third level entry. With current 10000 and entry 2 at 10000, the
                // difference is 0 and only the toast appears.
                if (applyData == null) break;
                tongpaiDiff = Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money()) - Float.parseFloat(applyData.getResult_data().getDengji().get(2).getQuit_money());
                if (tongpaiDiff > 0 || tongpaiDiff == 0) {
                    Toast.makeText(this, "您现是" + applyData.getResult_data().getMember_level().getLevel_name(), Toast.LENGTH_SHORT).show();
                } else {
                    float chajia = Float.parseFloat(applyData.getResult_data().getDengji().get(2).getQuit_money()) - Float.parseFloat(applyData.getResult_data().getMember_level().getQuit_money());
                    startActivity(new Intent(this, PayStyleActivity.class).putExtra("chajia", chajia).putExtra("levelid", applyData.getResult_data().getDengji().get(2).getId()).putExtra("levelname", applyData.getResult_data().getDengji().get(2).getLevel_name()));
                }

                break;
            case R.id.hehuoren_xieyi_rl:
                // Opens ZHJTActivity on the agreement page under BASE_URL with a fixed title.
                startActivity(new Intent(this, ZHJTActivity.class).putExtra("zhjturl", ApiConstants.BASE_URL + "/soukeDistribution/h5/hhr_xieyi.html").putExtra("title", "合伙人协议"));
                break;
            case R.id.hehuoren_tuichu:
                // Before loadAllianceStatus answers, or after it set 2, the tap does nothing.
                if (quitState == 1){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Not cancelable, so back and outside taps leave it open; one of the two
                    // buttons must be pressed.
                    builder.setCancelable(false);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您确定要申请退出合伙人吗？一旦退出后，"+againApply+"个月内不准再申请成为合伙人。");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            quitAlliance();
                        }
                    });
                    // AlertDialog buttons dismiss the dialog themselves, so this empty listener
                    // just closes it.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }


                break;
            default:
                break;
        }
    }

    /**
     * Posts the stored user id to QUIT_PARTNER_URL. On result code 200 it saves the preference
     * flag and closes the screen. Any other code, a network error or a parse failure leaves the
     * screen open with only a log line or stack trace.
     */
    public void quitAlliance() {
        HashMap postmap = new HashMap();
        postmap.put("user_id", PreferenceUtils.getString(UpGradeAllianceActivity.this, ApiConstants.USER_ID, null));

        final Gson gson = new Gson();
        OkHttpUtils.postString().url(ApiConstants.QUIT_PARTNER_URL)
                .content(gson.toJson(postmap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError",""+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Same re-decoding as the other replies; the decoded text is
                                // logged before parsing.
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                LogUtils.log("退出联盟合伙人返回数据", "" + result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int resultcode = jsonObject.getInt("result_code");
                                    if (resultcode == 200) {
                                        // Stored under key tuichu before finish(), so the flag
                                        // persists after this activity ends.
                                        PreferenceUtils.putString(UpGradeAllianceActivity.this, "tuichu", "tuile");
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
