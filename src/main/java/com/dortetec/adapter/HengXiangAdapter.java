/*
 * Binds the result_item list of a BiQiangShop to hengxiang_shop_layout cards, each with a product
 * image and two prices, and forwards taps to an ItemClickListener with the item's position. The
 * RecyclerView callbacks hand off to createItemViewHolder and bindItemViewHolder. bind writes the
 * position into the view tag that onClick reads back, and the item count comes straight from the
 * shop's result_item list.
 */
package com.dortetec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.bean.BiQiangShop;
import com.dortetec.bean.HengXiangData;
import com.dortetec.listener.ItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class HengXiangAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    private BiQiangShop shop;
    private List<HengXiangData> items = new ArrayList<HengXiangData>();
    private ItemClickListener listener = null;

    public HengXiangAdapter(){}
    /**
     * getItemCount reads shop without a null check, so a non-null shop with a non-null result_item
     * list is needed before the list is shown.
     */
    public HengXiangAdapter(Context context,BiQiangShop shop){
        this.context = context;
        this.shop = shop;
    }
    public HengXiangViewHolder createItemViewHolder(ViewGroup parent,int viewType){
        if (context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.hengxiang_shop_layout, parent, false);
        HengXiangViewHolder viewHolder = new HengXiangViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }
    public void bindItemViewHolder(HengXiangViewHolder viewHolder, int position){
        // With a null shop the holder keeps its previous image and prices but still gets the new
        // position tag.
        if (shop != null){
            // DiskCacheStrategy.SOURCE makes Glide cache the downloaded original image rather than
            // the resized result, and the placeholder shows until pict_url loads.
            Glide.with(context).load(shop.getResult_item().get(position).getPict_url()).placeholder(R.mipmap.commom_images_banner_shangpin).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.imageView);
            viewHolder.priceView.setText("\uffe5"+shop.getResult_item().get(position).getZk_final_price());
            // priceView shows zk_final_price and activityPriceView shows real_price, both with the
            // same escaped prefix.
            viewHolder.activityPriceView.setText("\uffe5"+shop.getResult_item().get(position).getReal_price());
        }
        viewHolder.itemView.setTag(position);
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
        bindItemViewHolder((HengXiangViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    class HengXiangViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView priceView,activityPriceView;
        public HengXiangViewHolder(View view){
            super(view);
            imageView = (ImageView)view.findViewById(R.id.hengxiang_image);
            priceView = (TextView) view.findViewById(R.id.hengxiang_price);
            activityPriceView = (TextView) view.findViewById(R.id.hengxiang_price_activity);

        }
    }

    @Override
    public int getItemCount() {
        return shop.getResult_item().size();
    }
}
