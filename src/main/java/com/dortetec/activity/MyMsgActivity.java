/*
 * Shows a scrolling list of messages fetched from the server. onCreate binds the views and calls
 * setupRecyclerView, which attaches MsgAdapter and then calls loadMessages. That method posts the
 * stored user id and messageType() as JSON. On result code 200 it replaces the messages list and
 * tells the adapter to redraw, and MsgAdapter reads that same field for its row count and
 * contents.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.MsgBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.dortetec.view.LoadMoreRecyclerView;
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
 * Personal message list, loaded from the server for the stored user id.
 */
public class MyMsgActivity extends BaseActivity {

    @BindView(R.id.mymsg_btimg_back)
    ImageView mymsgBtimgBack;
    @BindView(R.id.mymsg_recycle)
    LoadMoreRecyclerView mymsgRecycle;

    /**
     * Starts empty, so the list shows no rows until a successful response replaces it; the adapter
     * always reads this field rather than a copy.
     */
    private List<MsgBean.ResultDataBean> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        ButterKnife.bind(this);

        // Setup runs after binding, because it uses mymsgRecycle.
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        mymsgRecycle.setLayoutManager(new LinearLayoutManager(this));
        mymsgRecycle.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));


        // The adapter is attached before the request starts, so the response callback can always
        // reach it through getAdapter().
        mymsgRecycle.setAdapter(new MsgAdapter());
        loadMessages();
    }

    /** Which messages the list shows: "my" here, "system" in SystemMsgActivity. */
    protected String messageType() {
        return "my";
    }

    private void loadMessages() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getString(this, ApiUrls.USER_ID, ""));
        // The type value comes from messageType(), so a subclass that overrides it changes which
        // list the server returns while the request stays the same.
        params.put("type", messageType());
        OkHttpUtils.postString().url(ApiUrls.MSG_LIST_URL)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MyMsgActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Re-encodes the chars as ISO-8859-1 bytes and decodes them as UTF-8, which
                    // repairs text that was read as Latin-1 when it was actually UTF-8.
                    String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    MsgBean bean = new Gson().fromJson(result, MsgBean.class);
                    if (bean.getResult_code() == 200) {
                        // The reference is replaced rather than filled, and notifyDataSetChanged
                        // makes the adapter count and bind the rows again from the new list.
                        messages = bean.getResult_data();
                        mymsgRecycle.getAdapter().notifyDataSetChanged();
                    } else {
                        Toast.makeText(MyMsgActivity.this, bean.getResult_message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    class MsgAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from msg_list with no parent.
            View viewp1 = View.inflate(MyMsgActivity.this, R.layout.msg_list, null);
            return new MymsgViewHolder(viewp1);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MymsgViewHolder row = (MymsgViewHolder) holder;
            // Fills the row's title, body and time from the message at this position; the image
            // view is left as inflated.
            MsgBean.ResultDataBean msg = messages.get(position);
            row.msglistTextTitle.setText(msg.getTitle());
            row.mssglistTextBody.setText(msg.getContent());
            row.msglistTextTime.setText(msg.getSend_time());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    class MymsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msglist_img)
        ImageView msglistImg;
        @BindView(R.id.msglist_text_title)
        TextView msglistTextTitle;
        @BindView(R.id.mssglist_text_body)
        TextView mssglistTextBody;
        @BindView(R.id.msglist_text_time)
        TextView msglistTextTime;

        /**
         * Binding here fills the four fields through MyMsgActivity$MymsgViewHolder_ViewBinding, so
         * they are ready before the first onBindViewHolder.
         */
        public MymsgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The back arrow is the only bound click on this screen.
     */
    @OnClick(R.id.mymsg_btimg_back)
    public void onViewClicked() {
        this.finish();
    }
}
