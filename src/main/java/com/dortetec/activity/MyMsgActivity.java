package com.dortetec.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.view.LoadMoreRecyclerView;

/**
 * Personal message list; a fixed count of placeholder rows is shown, with no data loaded yet.
 */
public class MyMsgActivity extends BaseActivity {

    @BindView(R.id.mymsg_btimg_back)
    ImageView mymsgBtimgBack;
    @BindView(R.id.mymsg_recycle)
    LoadMoreRecyclerView mymsgRecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        ButterKnife.bind(this);

        // This has to run after bind, because it reads mymsgRecycle, which is still null until
        // then.
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        mymsgRecycle.setLayoutManager(new LinearLayoutManager(this));
        mymsgRecycle.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));


        mymsgRecycle.setAdapter(new MsgAdapter());

    }

    /**
     * A raw adapter: any holder type works, and onBindViewHolder leaves each row as inflated from
     * msg_list.
     */
    class MsgAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A null parent means the root layout params in msg_list are dropped, so the row is
            // measured with default params.
            View viewp1 = View.inflate(MyMsgActivity.this, R.layout.msg_list, null);
            return new MymsgViewHolder(viewp1);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // This constant sets how many rows show; it must change together with real data once
            // binding fills the rows.
            return 4;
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
         * Binding in the constructor fills the four fields once per holder, not on every rebind.
         */
        public MymsgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @OnClick(R.id.mymsg_btimg_back)
    public void onViewClicked() {
        this.finish();
    }
}
