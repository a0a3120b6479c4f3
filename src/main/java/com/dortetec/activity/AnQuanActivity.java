/*
 * Shows the account security screen: it posts the stored user id to the user-info endpoint and
 * shows whether an Alipay account is bound, then routes taps to other account screens. onCreate
 * binds the views, registers with EventBus and starts the first load; onDestroy unregisters, so
 * event delivery is limited to that span. The network callback and the click handler share state
 * through userInfo: the callback writes it on a 200 reply and the zfb row reads it. A "zfbshuaxin"
 * event repeats the load so the label follows changes made on other screens.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.UserInfoBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnQuanActivity extends BaseActivity {

    @BindView(R.id.anquan_btimg_back) ImageView anquanBtimgBack;
    @BindView(R.id.anquan_img_shiming) ImageView anquanImgShiming;
    @BindView(R.id.anquan_img_goshiming) ImageView anquanImgGoshiming;
    @BindView(R.id.anquan_btrl_shiming) RelativeLayout anquanBtrlShiming;
    @BindView(R.id.anquan_img_bangdingzfb) ImageView anquanImgBangdingzfb;
    @BindView(R.id.anquan_img_gotbangdingzfb) ImageView anquanImgGotbangdingzfb;
    @BindView(R.id.anquan_btrl_bangdingzfb) RelativeLayout anquanBtrlBangdingzfb;
    @BindView(R.id.anquan_img_gaiphone) ImageView anquanImgGaiphone;
    @BindView(R.id.anquan_btrl_gaiphone) RelativeLayout anquanBtrlGaiphone;
    @BindView(R.id.anquan_img_gaimi) ImageView anquanImgGaimi;
    @BindView(R.id.anquan_btrl_gaimi) RelativeLayout anquanBtrlGaimi;
    @BindView(R.id.anquan_text_namerz) TextView anquanTextNamerz;
    @BindView(R.id.anquan_text_zfbbd) TextView anquanTextZfbbd;

    /**
     * Stays null until the first response with code 200 arrives, so the zfb row ignores taps until then.
     */
    private UserInfoBean userInfo;
    /**
     * Copy of is_accredit from the last 200 reply, used only to pick the label text; the click
     * handler reads the flag from userInfo again instead.
     */
    private boolean accredited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_an_quan);
        ButterKnife.bind(this);
        // Registration must come before any event can arrive, and is balanced by the unregister in
        // onDestroy; without it regist is never called.
        EventBus.getDefault().register(this);
        loadUserInfo();//加载个人信息
    }
    //加载个人信息
    private void loadUserInfo() {
        // The id comes from preferences with "" as the default, so a missing id is still sent, as
        // "user_id": "" in the JSON body.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", PrefUtils.getString(AnQuanActivity.this,
                ApiUrls.USER_ID, ""));
        String json = new Gson().toJson(params);
        // The map is serialised to a JSON string and posted as the body, rather than as form
        // fields.
        OkHttpUtils.postString().url(ApiUrls.USER_INFO).
                content(json).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only shows the generic error toast; the label,
                        // userInfo and accredited keep their previous values.
                        Toast.makeText(AnQuanActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null body is skipped with no message to the user.
                        if (response != null) {
                            try {
                                // The body is turned back into bytes as ISO-8859-1 and decoded as
                                // UTF-8, which recovers Chinese text that was decoded as Latin-1.
                                // The catch below takes a body that is not the user's JSON (an
                                // error page, an empty body): the label keeps its previous text.
                                String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                // Logs the decoded body at error level under the tag "qwe".
                                Log.e("qwe", res);
                                Gson gson = new Gson();
                                UserInfoBean bean = gson.fromJson(res, UserInfoBean.class);
                                // Only code 200 updates the label and the user the zfb row reads.
                                // Any other code shows the server's message and leaves both unchanged.
                                if (bean.getResult_code() == 200) {
                                    userInfo = bean;
                                    accredited = userInfo.getResult_user().isIs_accredit();
                                    // Example: is_accredit true gives "已绑定" in dark text; false
                                    // gives "未绑定" in red.
                                    if (accredited) {
                                        anquanTextZfbbd.setText("已绑定");
                                        anquanTextZfbbd.setTextColor(getResources().getColor(R.color.color_text_222222));
                                    }else{
                                        anquanTextZfbbd.setText("未绑定");
                                        anquanTextZfbbd.setTextColor(getResources().getColor(R.color.red));
                                    }
                                }else {
                                    // Non-200 codes show the server's result_message as a toast.
                                    Toast.makeText(AnQuanActivity.this, bean.getResult_message(), Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * One handler serves all five bound views; the switch dispatches on the id of the tapped view,
     * and an id with no case does nothing.
     */
    @OnClick({R.id.anquan_btimg_back, R.id.anquan_btrl_shiming, R.id.anquan_btrl_bangdingzfb,
            R.id.anquan_btrl_gaiphone, R.id.anquan_btrl_gaimi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anquan_btimg_back:
                finish();
                break;
            case R.id.anquan_btrl_bangdingzfb://绑定支付宝
                // Until a 200 reply has set userInfo, taps on this row are ignored.
                if (userInfo!=null) {
                    // A bound account opens MyZfbActivity with the account number and real name as
                    // extras; an unbound one opens BoundActivity with TYPE set to "zfb".
                    if (userInfo.getResult_user().isIs_accredit()) {
                        Intent intent = new Intent(this, MyZfbActivity.class);
                        intent.putExtra("zfbzh", userInfo.getResult_user().getAlipaynum());
                        intent.putExtra("zfbname", userInfo.getResult_user().getReal_name());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, BoundActivity.class);
                        intent.putExtra(ApiUrls.TYPE,"zfb");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.anquan_btrl_gaiphone://更改手机号码
                startActivity(new Intent(this, GaiPhone1Activity.class));
                break;
            case R.id.anquan_btrl_gaimi://更改密码
                // GaiMiActivity gets TYPE "gaimi" as an extra, while GaiPhone1Activity above gets
                // no extras.
                Intent intent = new Intent(this, GaiMiActivity.class);
                intent.putExtra(ApiUrls.TYPE,"gaimi");
                startActivity(intent);
                break;
        }
    }
    // EventBus 事件订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        // "tuichu" closes this screen; "zfbshuaxin" reloads the user so the label changes after
        // binding; any other message is ignored.
        if (eventBean.getMsg().equals("tuichu")) {
            finish();
        }else if (eventBean.getMsg().equals("zfbshuaxin")){//刷新支付宝
            loadUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate so the bus no longer holds this finished activity
        // or delivers events to it.
        EventBus.getDefault().unregister(this);
    }
}
