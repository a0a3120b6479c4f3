/*
 * Shows the items of a BanKuaiShop as product cards, using shop_item or shop_grid_item depending
 * on the span count of the shared GridLayoutManager. createItemViewHolder inflates the layout for
 * the view type. bindItemViewHolder fills the image, the real and struck-through prices, a rebate
 * chosen between the item and section amounts, a coupon progress bar, the volume and a
 * badge-prefixed title. Each item view is tagged with its position, so the shared onClick can call
 * ItemClickListener.onItemClick(view, position).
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
import com.dortetec.bean.BanKuaiShop;
import com.dortetec.listener.ItemClickListener;
import com.dortetec.view.CenteredImageSpan;
import com.dortetec.view.MyProgress;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.DecimalFormat;

public class SuperBackShopAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    private BanKuaiShop data;
    private SpannableStringBuilder tmallTitle,taobaoTitle;
    private GridLayoutManager gridLayoutManager;
    private ItemClickListener listener = null;

    public SuperBackShopAdapter(){}

    /**
     * bind and getItemCount read data without a null check, so a non-null BanKuaiShop is needed
     * before the list is shown.
     */
    public SuperBackShopAdapter(Context context,GridLayoutManager gridLayoutManager,BanKuaiShop data) {
        this.context = context;
        this.gridLayoutManager = gridLayoutManager;
        if (data != null) {
            this.data = data;
        }

    }

    @Override
    public int getItemViewType(int position) {

        // Span count 1 gives type 3 and shop_item, and other counts give type 1 and
        // shop_grid_item. The type is chosen again when items are rebound, so a span change takes
        // effect after a rebind.
        return gridLayoutManager.getSpanCount() == 1 ? 3 : 1;
    }


    public SuperBackShopViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // When no context was given, the parent's context is used for inflation and for the Glide
        // and resource calls in bind.
        if (context == null) {
            context = parent.getContext();
        }
        View view;
        if (viewType == 3){
            view = LayoutInflater.from(context).inflate(R.layout.shop_item, parent, false);
            view.setOnClickListener(this);

        } else {
            view = LayoutInflater.from(context).inflate(R.layout.shop_grid_item, parent, false);
            view.setOnClickListener(this);

        }

        SuperBackShopViewHolder viewHolder = new SuperBackShopViewHolder(view,viewType);

        return viewHolder;
    }

    public void bindItemViewHolder(SuperBackShopViewHolder viewHolder, int position) {
        if (data.getResult_data() != null) {
            if (data.getResult_data().getItems() != null) {
                // DiskCacheStrategy.SOURCE keeps the downloaded original in Glide's disk cache,
                // and the placeholder shows until pict_url loads.
                Glide.with(context).load(data.getResult_data().getItems().get(position).getPict_url()).placeholder(R.mipmap.commom_images_banner_shangpin).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.imageView);
                viewHolder.priceView.setText("\uffe5" + data.getResult_data().getItems().get(position).getReal_price());
                // originalPriceView gets zk_final_price, drawn struck through by the holder, while
                // priceView shows real_price.
                viewHolder.originalPriceView.setText(data.getResult_data().getItems().get(position).getZk_final_price());
                String singleitem_rebate = data.getResult_data().getItems().get(position).getSingleitem_rebate();
                DecimalFormat format = new DecimalFormat("0.00");
                // The test compares text, so only exactly "0.00" falls back to section_rebate.
                // Item "0.00" with section "5" shows 5.00, while item "0" is kept and shows 0.00.
                // A null singleitem_rebate throws here, and "0.00" formatting rounds 2.456 to
                // 2.46.
                if (singleitem_rebate.equals("0.00")){
                    Double section_rebate = Double.parseDouble(data.getResult_data().getItems().get(position).getSection_rebate());
                    viewHolder.rebateView.setText("\u8fd4\uffe5"+format.format(section_rebate));
                } else {
                    Double item_rebate = Double.parseDouble(data.getResult_data().getItems().get(position).getSingleitem_rebate());
                    viewHolder.rebateView.setText("\u8fd4\uffe5"+format.format(item_rebate));

                }

                //判断比例 仍然剩余的优惠券数
                int remain = data.getResult_data().getItems().get(position).getCoupon_remain_count();
                int total = data.getResult_data().getItems().get(position).getCoupon_total_count();
                // Integer percent of the coupons claimed: with remain 30 and total 120 this gives
                // 75. A total of 0 gives 0.
                int claimedPercent = total == 0 ? 0 : (total-remain) * 100 / total ;
                // When remain lies between 0 and total, the value runs from 0 (none claimed) to
                // 100 (all claimed).
                viewHolder.progress.setProgress(claimedPercent);

                viewHolder.soldView.setText("\u5df2\u62a2\uff1a"+ data.getResult_data().getItems().get(position).getVolume());
                // This test is the reverse of AllTabAdapter's: user_type 0 picks the
                // common_icon_taobao badge, and any other value picks commom_icon_tianmao.
                if (data.getResult_data().getItems().get(position).getUser_type() == 0) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //设置badge的宽高
                    // The two leading spaces let the span replace index 0 with the badge while
                    // index 1 keeps a gap before the title.
                    taobaoTitle = new SpannableStringBuilder("  " + data.getResult_data().getItems().get(position).getTitle());
                    taobaoTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //替换第一个字符
                    viewHolder.titleView.setText(taobaoTitle);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //设置badge的宽高
                    tmallTitle = new SpannableStringBuilder("  " + data.getResult_data().getItems().get(position).getTitle());
                    tmallTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //替换第一个字符
                    viewHolder.titleView.setText(tmallTitle);
                }


            }
            // Set whenever result_data exists, even when items is null, because onClick casts the
            // tag back to int.
            viewHolder.itemView.setTag(position);
        }
        }

    @Override
    public int getItemCount() {
        int count = 0;
        // Checks result data and its item list, like the bind method.
        if (data.getResult_data() != null && data.getResult_data().getItems() != null) {
            count = data.getResult_data().getItems().size();
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((SuperBackShopViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }
    class SuperBackShopViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView,originalPriceView,rebateView, priceView, soldView;
        private ImageView imageView;
        private MyProgress progress;

        SuperBackShopViewHolder(View view, int viewType) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.linear_title);
            imageView = (ImageView) view.findViewById(R.id.linear_icon);
            originalPriceView = (TextView) view.findViewById(R.id.linear_zongjia);
            // Set once per holder, so a recycled view keeps the strike-through on every rebind.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  // 设置中划线
            rebateView = (TextView) view.findViewById(R.id.linear_fanlijia);
            priceView = (TextView) view.findViewById(R.id.linear_price);
            soldView = (TextView) view.findViewById(R.id.linear_yiqiang);
            progress = (MyProgress) view.findViewById(R.id.progressBar);


        }
    }


}
