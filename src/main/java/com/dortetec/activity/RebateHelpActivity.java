/*
 * Shows the rebate help as a vertical list with dividers, one row per question with its answer
 * beneath. onCreate binds the views, reads two string-array resources and hands them to an inline
 * adapter that pairs them by index. The back image closes the screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.view.LoadMoreRecyclerView;

/**
 * Rebate help: how rebates are earned, one question and its answer per row.
 */
public class RebateHelpActivity extends BaseActivity {

    /**
     * Used like a plain RecyclerView here: it gets a layout manager, a divider and the adapter.
     */
    @BindView(R.id.fanli_recycle)
    LoadMoreRecyclerView fanliRecycle;
    @BindView(R.id.fanli_btimg_back)
    ImageView fanliBtimgBack;

    private String[] questions;
    private String[] answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_help);
        ButterKnife.bind(this);

        // The two arrays are matched by position, so answers[i] must answer questions[i].
        questions = getResources().getStringArray(R.array.rebate_help_questions);
        answers = getResources().getStringArray(R.array.rebate_help_answers);
        fanliRecycle.setLayoutManager(new LinearLayoutManager(this));
        fanliRecycle.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        fanliRecycle.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // simple_list_item_2 provides text1 and text2, which onBindViewHolder fills with
                // the question and the answer.
                View row = View.inflate(RebateHelpActivity.this, android.R.layout.simple_list_item_2, null);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is the
                // smallest holder that compiles.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(questions[position]);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(answers[position]);
            }

            @Override
            public int getItemCount() {
                // The row count comes from questions alone, so answers must have at least as many
                // entries or binding a row past its end throws ArrayIndexOutOfBoundsException.
                return questions.length;
            }
        });
    }

    /**
     * Only the back image is routed here.
     */
    @OnClick(R.id.fanli_btimg_back)
    public void onViewClicked() {
        finish();
    }
}
