/*
 * Shows commission detail rows in a vertical RecyclerView. The adapter reports a fixed count of
 * 10, inflates the same row layout for each, and only tags each row with its position. Every row
 * therefore shows whatever the layout itself contains. Each ViewHolder binds its three text views
 * through ButterKnife.
 */
package com.dortetec.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortetec.R;

public class CommisonDetailsActivity extends BaseActivity {
    @BindView(R.id.commsiondetails_rv)
    RecyclerView commsiondetailsRv;
    private LinearLayoutManager layoutManager;
    private CommisonDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commsiondetails_layout);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because commsiondetailsRv is null until then.
        initViews();
    }

    protected void initViews() {
        layoutManager = new LinearLayoutManager(this);
        adapter = new CommisonDetailsAdapter(this);
        commsiondetailsRv.setLayoutManager(layoutManager);
        commsiondetailsRv.setAdapter(adapter);

    }

    /**
     * Inner class, so it is bound to this activity instance.
     */
    class CommisonDetailsAdapter extends RecyclerView.Adapter<CommisonDetailsAdapter.ViewHolder> {
        private Context context;
        /**
         * Overwritten on every onCreateViewHolder, so it holds only the most recently inflated
         * row.
         */
        private View itemLayout;

        public CommisonDetailsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // A constant, so the list always shows ten rows whatever data exists.
            return 10;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            itemLayout = LayoutInflater.from(context).inflate(R.layout.activity_commsiondetails_rv_item, null);
            return new ViewHolder(itemLayout);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The tag is the only per-position change. The text views keep the layout's content.
            holder.itemView.setTag(position);


        }


        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.commsiondetails_month)
            TextView commsiondetailsMonth;
            @BindView(R.id.commsiondetails_id)
            TextView commsiondetailsId;
            @BindView(R.id.commsiondetails_money)
            TextView commsiondetailsMoney;

            /**
             * ButterKnife.bind fills the three fields through the generated
             * ViewHolder_ViewBinding.
             */
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
