/*
 * Shows consumption details: a total price that a button masks and unmasks, and a list whose
 * adapter reports ten rows and binds nothing into them. Views are bound through ButterKnife right
 * after setContentView. When the list loads more, a Runnable posted for one second later shows a
 * toast and calls notifyMoreFinish(false).
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.view.LoadMoreRecyclerView;

public class ConsumeTotalActivity extends BaseActivity {


    @BindView(R.id.coto_btimg_back)
    ImageView cotoBtimgBack;
    @BindView(R.id.coto_bttext_filtrate)
    TextView cotoBttextFiltrate;
    @BindView(R.id.coto_btimg_hide)
    ImageButton cotoBtimgHide;
    @BindView(R.id.coto_text_title)
    TextView cotoTextTitle;
    @BindView(R.id.coto_text_price)
    TextView cotoTextPrice;
    @BindView(R.id.coto_recycle_detail)
    LoadMoreRecyclerView cotoRecycleDetail;


    /**
     * True while the price shows as plain text; each tap on the hide button flips it.
     */
    private boolean priceVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_total);
        ButterKnife.bind(this);

        setupRecycler();     //初始化消费明细RecyclerView


    }

    private void setupRecycler() {
        cotoRecycleDetail.setLayoutManager(new LinearLayoutManager(this));
        cotoRecycleDetail.setAdapter(new CotoAdapter());
        cotoRecycleDetail.setAutoLoadMoreEnable(true);
        cotoRecycleDetail.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // postDelayed runs the Runnable on the UI thread after 1000 ms, so the toast and
                // notifyMoreFinish run there.
                cotoRecycleDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ConsumeTotalActivity.this, "加载更多", Toast.LENGTH_SHORT).show();
                        cotoRecycleDetail.notifyMoreFinish(false);
                    }
                }, 1000);
            }
        });
    }


    @OnClick({R.id.coto_btimg_back, R.id.coto_btimg_hide, R.id.coto_bttext_filtrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coto_btimg_back:
                finish();
                break;
            case R.id.coto_bttext_filtrate:
                break;
            case R.id.coto_btimg_hide:
                // PasswordTransformationMethod shows each char of the price as a dot, and
                // HideReturnsTransformationMethod shows it as plain text again, so two taps return
                // to the starting state.
                if (priceVisible) {
                    cotoTextPrice.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    priceVisible = false;
                } else {
                    cotoTextPrice.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    priceVisible = true;
                }
                break;
        }
    }


    class CotoAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent, the inflater ignores the layout_ width and height attributes on
            // the row's root.
            View view = View.inflate(ConsumeTotalActivity.this, R.layout.available_details_list, null);
            return new CotoAdapterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // The count is fixed at ten rows, and since onBindViewHolder sets nothing, each row
            // shows the text of its layout as inflated.
            return 10;
        }
    }


    public class CotoAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.available_list_text)
        TextView availableListText;
        @BindView(R.id.available_list_price)
        TextView availableListPrice;
        @BindView(R.id.available_list_time)
        TextView availableListTime;

        public CotoAdapterViewHolder(View view) {
            super(view);
            // Binds the row's TextViews through the matching ViewBinding class, which throws if
            // one of their ids is absent.
            ButterKnife.bind(this, view);
        }

    }
}
