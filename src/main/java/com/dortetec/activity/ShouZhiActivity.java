/*
 * Lists the user's income or spending records. The TYPE extra picks the title and is sent as the
 * record type. onCreate sets up a list over the shared records, then loadRecords posts the user id
 * and type as JSON. The reply is re-decoded as UTF-8, and on result_code 200 it replaces the
 * list's contents. The progress bar is hidden once any reply or error arrives.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dortetec.R;
import com.dortetec.bean.ShouZhiBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 收支记录: the user's income ("shouru") or spending ("zhichu") records, chosen by the ApiUrls.TYPE extra.
 */
public class ShouZhiActivity extends BaseActivity {

    private ProgressBar shouzhiPro;
    private TextView shouzhiTextEmpty;
    /**
     * Shared by the adapter and the response callback. It is changed only in onResponse, followed
     * by notifyDataSetChanged.
     */
    private final List<ShouZhiBean.RecordBean> records = new ArrayList<>();
    /**
     * Kept as a field so the callback can tell the list that records changed.
     */
    private RecyclerView.Adapter<RecordHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_zhi);
        // Only "shouru" gives the income title. Any other value, including a missing extra, gives
        // the spending title, and the value is sent unchanged to the server.
        String type = getIntent().getStringExtra(ApiUrls.TYPE);
        ((TextView) findViewById(R.id.shouzhi_text_title)).setText("shouru".equals(type) ? "收入记录" : "支出记录");
        findViewById(R.id.shouzhi_btimg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shouzhiPro = (ProgressBar) findViewById(R.id.shouzhi_pro);
        shouzhiTextEmpty = (TextView) findViewById(R.id.shouzhi_text_empty);
        RecyclerView recycle = (RecyclerView) findViewById(R.id.shouzhi_recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the record's title, amount and time.
        adapter = new RecyclerView.Adapter<RecordHolder>() {
            @Override
            public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated against the parent with attachToRoot false. The row takes the parent's
                // layout params, and RecyclerView attaches it itself.
                return new RecordHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.available_details_list, parent, false));
            }

            @Override
            public void onBindViewHolder(RecordHolder holder, int position) {
                ShouZhiBean.RecordBean record = records.get(position);
                holder.text.setText(record.getRecord_title());
                holder.price.setText(record.getRecord_money());
                holder.time.setText(record.getRecord_time());
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        };
        recycle.setAdapter(adapter);
        // Called once. There is no refresh or paging, so the list reflects a single request.
        loadRecords(type);
    }

    private void loadRecords(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getString(this, ApiUrls.USER_ID, ""));
        // The type is forwarded as given, so the server decides which records it means.
        map.put("type", type);
        OkHttpUtils.postString().url(ApiUrls.WALLET_RECORDS_URL).content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Hidden on error too, so the spinner never stays up. The empty-state text is left
                // unchanged here.
                shouzhiPro.setVisibility(View.GONE);
                Toast.makeText(ShouZhiActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                shouzhiPro.setVisibility(View.GONE);
                try {
                    // Each char of the body, as read as ISO-8859-1, becomes one byte, and those
                    // bytes are decoded as UTF-8.
                    String str = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    ShouZhiBean bean = new Gson().fromJson(str, ShouZhiBean.class);
                    if (bean.getResult_code() == 200) {
                        // Cleared before adding so the list holds only the latest reply, not an
                        // append.
                        records.clear();
                        records.addAll(bean.getResult_data());
                        adapter.notifyDataSetChanged();
                        // The empty text appears only after a successful reply with no records.
                        shouzhiTextEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        // On a non-200 code the previous rows, if any, stay on screen.
                        Toast.makeText(ShouZhiActivity.this, bean.getResult_message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (UnsupportedEncodingException e) {
                    // The progress bar was already hidden above, so the screen simply stays as it
                    // was.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Caches the three text views once per row so that binding avoids repeated findViewById calls.
     */
    static class RecordHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final TextView price;
        final TextView time;

        RecordHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.available_list_text);
            price = (TextView) itemView.findViewById(R.id.available_list_price);
            time = (TextView) itemView.findViewById(R.id.available_list_time);
        }
    }
}
