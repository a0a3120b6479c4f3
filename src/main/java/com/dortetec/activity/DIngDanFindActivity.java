/*
 * Lets a user look up an order by its number and reports the outcome in a dialog. onCreate
 * inflates the layout and binds the views. onViewClicked either closes the screen or, for the
 * query button, checks the input and posts a JSON body with the stored user id and the entered
 * order number. MyCallBack gets the reply when the request completes: a failure shows a toast, a
 * result code of 200 opens a success dialog, and any other code opens a failure dialog.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.TBBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.dortetec.view.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class DIngDanFindActivity extends BaseActivity {

    @BindView(R.id.ddfind_btimg_back)
    ImageView ddfindBtimgBack;
    @BindView(R.id.ddfin_ed_ddh)
    ClearEditText ddfinEdDdh;
    @BindView(R.id.ddfind_bt_zh)
    Button ddfindBtZh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_find);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; it also routes clicks on the back and query views to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ddfind_btimg_back, R.id.ddfind_bt_zh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ddfind_btimg_back:
                finish();
                break;
            case R.id.ddfind_bt_zh:
                String orderNo = ddfinEdDdh.getText().toString();

                // Only an empty field is rejected here; input made only of spaces, such as "  ",
                // passes and is sent as the order number.
                if (TextUtils.isEmpty(orderNo)){
                    Toast.makeText(this, "请先输入订单号", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, String> params = new HashMap<>();
                    // If no user id is stored, an empty string is sent rather than leaving the key
                    // out.
                    params.put("user_id", PrefUtils.get(this, ApiUrls.USER_ID, ""));
                    params.put("user_order_id", orderNo);

                    // Gson turns the map into a JSON object with the two keys user_id and
                    // user_order_id, which is posted with a UTF-8 JSON media type.
                    OkHttpUtils
                            .postString()
                            .url(ApiUrls.ORDER_FIND_URL)
                            .content(new Gson().toJson(params))
                            .mediaType(MediaType.parse("application/json; charset=utf-8"))
                            .build()
                            .execute(new MyCallBack());
                }
                break;
        }
    }

    /**
     * This inner class holds the activity until the request ends; a reply after the screen is
     * left shows no dialog.
     */
    private class MyCallBack extends StringCallback {

        @Override
        public void onError(Call call, Exception e, int id) {
            // A network or transport error only shows a toast; no dialog appears.
            Toast.makeText(DIngDanFindActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            // A null, empty or non-JSON body shows neither dialog, nor does a screen already left.
            if (response != null && !isFinishing()) {
                String result = null;
                try {
                    // The body is read as ISO-8859-1; re-decode its bytes as UTF-8
                    result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    TBBean tbBean = new Gson().fromJson(result, TBBean.class);
                    if (tbBean == null) return;
                    // Only the exact code 200 counts as a found order; every other value takes the
                    // failure branch.
                    if (tbBean.getResult_code() == 200) {
                        final AlertDialog dialog2 = new AlertDialog.Builder(DIngDanFindActivity.this).create();
                        // show() runs first so that the layout set on the window next replaces the
                        // dialog's default content instead of being overwritten when the dialog is
                        // shown.
                        dialog2.show();
                        dialog2.getWindow().setContentView(R.layout.dialog_chenggong);
                        View viewById = dialog2.getWindow().findViewById(R.id.dialog_btcg_quxiao);
                        viewById.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The cancel button inside the inflated layout is the close path
                                // wired here.
                                dialog2.dismiss();
                            }
                        });
                    } else {
                        final AlertDialog dialog3 = new AlertDialog.Builder(DIngDanFindActivity.this).create();
                        dialog3.show();
                        dialog3.getWindow().setContentView(R.layout.dialog_shibai);
                        View viewById1 = dialog3.getWindow().findViewById(R.id.dialog_sbbt_quxiao);
                        viewById1.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog3.dismiss();
                            }
                        });
                    }
                } catch (UnsupportedEncodingException | JsonSyntaxException e) {
                    // Decoding and parsing failures are only printed; the user sees nothing.
                    e.printStackTrace();
                }
            }
        }
    }
}
