/*
 * Shows a list of GridData entries as grid_item cells with a name and a drawable resource, and
 * reports taps through ItemClickListener with the cell's position. The RecyclerView callbacks hand
 * off to createItemViewHolder and bindItemViewHolder. bind stores the position as the view's tag,
 * which the shared onClick reads back.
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
import com.dortetec.bean.GridData;
import com.dortetec.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    private List<GridData> items = new ArrayList<GridData>();
    private GridData currentItem;
    private ItemClickListener listener = null;

    /**
     * The given list replaces the empty default and is read without a copy or null check, so it
     * must be non-null. Later changes to it show once the adapter is notified.
     */
    public GridAdapter(Context context,List<GridData> items){
        this.context = context;
        this.items = items;

    }

    public GridViewHolder createItemViewHolder(ViewGroup parent,int viewType){
        if (context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        GridViewHolder viewHolder = new GridViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }
    public void bindItemViewHolder(GridViewHolder viewHolder,int position){
         // currentItem only holds the entry being bound and is overwritten on each bind.
         currentItem = items.get(position);
        viewHolder.nameView.setText(currentItem.getName());
        // getImage is used as a resource id, so it must name a drawable.
        viewHolder.imageView.setImageResource(currentItem.getImage());
        viewHolder.itemView.setTag(position);
    }

    class GridViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        private ImageView imageView;
        public GridViewHolder(View view){
            super(view);
            nameView = (TextView)view.findViewById(R.id.grid_name);
            imageView = (ImageView)view.findViewById(R.id.grid_image);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The reported position is the one written at the view's last bind.
            listener.onItemClick(v, (int) v.getTag());
        }

    }
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((GridViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }
}
