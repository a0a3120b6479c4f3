/*
 * Shows one image from the advert_middle list of a BanKuaiLunBo in super_back_image_layout, and
 * forwards a tap on it to an ItemClickListener with the position tag. The RecyclerView callbacks
 * hand off to createItemViewHolder and bindItemViewHolder.
 */
package com.dortetec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortetec.R;
import com.dortetec.bean.BanKuaiLunBo;
import com.dortetec.listener.ItemClickListener;
import com.bumptech.glide.Glide;

public class SuperBackHengAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    private BanKuaiLunBo data;
    private ItemClickListener listener;

    public SuperBackHengAdapter(Context context, BanKuaiLunBo data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((SuperBackHengViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }
    public SuperBackHengViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        if (context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.super_back_image_layout, parent, false);
        view.setOnClickListener(this);
        return new SuperBackHengViewHolder(view);
    }

    public void bindItemViewHolder(SuperBackHengViewHolder viewHolder, int position){
        if (data != null){
            // dontAnimate turns off Glide's fade from the placeholder, so the image swaps in
            // directly once loaded.
            Glide.with(context).load(data.getResult_data().getAdvert_middle().get(position).getImg_url()).dontAnimate().placeholder(R.mipmap.commom_images_banner_shangpin).into(viewHolder.imageView);
            // The tag is only set when data is present, and the cast in onClick depends on it.
            viewHolder.itemView.setTag(position);
        }

    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1 whatever data holds, so only index 0 of advert_middle is ever
        // bound and that list needs at least one entry.
        return 1;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }


    class SuperBackHengViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        public SuperBackHengViewHolder(View view){
            super(view);
            imageView = (ImageView)view.findViewById(R.id.chaoji_icon);
        }


    }
}
