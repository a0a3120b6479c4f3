/*
 * Shows the products in a DataRoot's result_data as RecyclerView cards, using the shop_item layout
 * when the shared GridLayoutManager has one span and shop_grid_item otherwise. onCreateViewHolder
 * and onBindViewHolder hand off to createItemViewHolder and bindItemViewHolder. Those inflate the
 * layout for the view type, then fill the image, prices, rebate, volume and a badge-prefixed title
 * from the entry at the same index. Each bound item view carries its position as a tag, and the
 * shared onClick turns a tap into ItemClickListener.onItemClick(view, position) once a listener is
 * set.
 */
package com.dortetec.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.bean.DataRoot;
import com.dortetec.listener.ItemClickListener;
import com.dortetec.view.CenteredImageSpan;
import com.dortetec.view.MyProgress;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

public class AllTabAdapter extends RecyclerView.Adapter implements View.OnClickListener {
            private Context context;
            private DataRoot data;
            private SpannableStringBuilder tmallTitle,taobaoTitle;
            private GridLayoutManager gridLayoutManager;
            private ItemClickListener listener = null;

            public AllTabAdapter(){}

        /**
         * The manager is stored rather than its span count, so the view type follows later span
         * changes. bind and getItemCount read data directly, so a non-null DataRoot is needed
         * before the list is shown.
         */
        public AllTabAdapter(Context context,GridLayoutManager gridLayoutManager,DataRoot data) {
        this.context = context;
        this.gridLayoutManager = gridLayoutManager;
        if (data != null) {
        this.data = data;
        }
}

            @Override
            public int getItemViewType(int position) {
                // Span count 1 gives type 3 (shop_item) and any other count gives type 1
                // (shop_grid_item). RecyclerView asks again when items are rebound, so after a
                // span change a rebind inflates the other layout.
                return gridLayoutManager.getSpanCount() == 1 ? 3 : 1;
            }


            public AllTabViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                // Only the no-argument constructor leaves context unset. The parent's context then
                // serves inflation and the later Glide and resource calls in bind.
                if (context == null) {
                context = parent.getContext();
        }
                View view;
                if (viewType == 3){
                     view = LayoutInflater.from(context).inflate(R.layout.shop_item, parent, false);
                    // The adapter itself handles every item's click and tells items apart by the
                    // position tag written in bind.
                    view.setOnClickListener(this);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.shop_grid_item, parent, false);
                    view.setOnClickListener(this);
                }

                AllTabViewHolder viewHolder = new AllTabViewHolder(view,viewType);

                return viewHolder;
            }

            public void bindItemViewHolder(AllTabViewHolder viewHolder, int position) {
                if (data.getResult_data() != null) {
                    if (data.getResult_data().size() != 0) {
                        Glide.with(context).load(data.getResult_data().get(position).getPict_url()).placeholder(R.mipmap.commom_images_banner_shangpin).into(viewHolder.iconView);
                        viewHolder.priceView.setText("\uffe5" + data.getResult_data().get(position).getZk_final_price_wap());
                        viewHolder.originalPriceView.setText(data.getResult_data().get(position).getReserve_price());
                        /*-----------------------------------返利价格*/
                        DecimalFormat format = new DecimalFormat("0.00");
                        // The rebate arrives as text, and parseDouble throws on text that is not a
                        // number. DecimalFormat "0.00" pads and rounds, so "3.5" shows 3.50 and
                        // "2.456" shows 2.46.
                        Double rebate_amount = Double.parseDouble(data.getResult_data().get(position).getRebate_amount());

                        viewHolder.rebateView.setText("\u8fd4\uffe5"+format.format(rebate_amount));

                        /*-----------------------------------*/

                        viewHolder.soldView.setText("\u5df2\u62a2\uff1a"+ data.getResult_data().get(position).getVolume());
                        // user_type 1 picks the commom_icon_tianmao badge; every other value, 0
                        // included, picks common_icon_taobao.
                        if (data.getResult_data().get(position).getUser_type() == 1) {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //设置badge的宽高
                            // Two leading spaces let the span over index 0 draw the badge while
                            // index 1 stays as a gap, so title "Shoe" shows as badge, space,
                            // "Shoe".
                            tmallTitle = new SpannableStringBuilder("  " + data.getResult_data().get(position).getTitle());
                            tmallTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //替换第一个字符
                            viewHolder.titleView.setText(tmallTitle);
                        } else {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //设置badge的宽高
                            taobaoTitle = new SpannableStringBuilder("  " + data.getResult_data().get(position).getTitle());
                            taobaoTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //替换第一个字符
                            viewHolder.titleView.setText(taobaoTitle);
                        }


                    }
                    // The tag is set only when result_data is non-null, and onClick casts it back
                    // to int, so it has to be in place before the item can be tapped.
                    viewHolder.itemView.setTag(position);
                }
            }

            @Override
            public int getItemCount() {
                // A null result_data counts as zero items, so bind is never reached for it.
                int count = 0;
                if (data.getResult_data() != null) {
                    count = data.getResult_data().size();
                }
                return count;
            }
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position comes from the tag written at the last bind, not from the
                    // holder's current adapter position.
                    listener.onItemClick(view, (int) view.getTag());
                }
            }

            public void setOnItemClickListener(ItemClickListener listener) {
                this.listener = listener;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindItemViewHolder((AllTabViewHolder) holder, position);
            }
            class AllTabViewHolder extends RecyclerView.ViewHolder {

                private TextView titleView, originalPriceView, rebateView, priceView, soldView;
                private ImageView iconView;
                private MyProgress progress;
                AllTabViewHolder(View view,int viewType) {
                    super(view);
                    titleView = (TextView) view.findViewById(R.id.linear_title);
                    iconView = (ImageView) view.findViewById(R.id.linear_icon);
                    originalPriceView = (TextView) view.findViewById(R.id.linear_zongjia);
                    // Applied once per holder, so a recycled view keeps the strike-through on
                    // every rebind.
                    originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  // 设置中划线
                    rebateView = (TextView) view.findViewById(R.id.linear_fanlijia);
                    priceView = (TextView) view.findViewById(R.id.linear_price);
                    soldView = (TextView) view.findViewById(R.id.linear_yiqiang);
                    progress = (MyProgress) view.findViewById(R.id.progressBar);

                }
            }


}
