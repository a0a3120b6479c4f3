/*
 * Shows a list of strings as recyclerview_grid_layout cells and reports taps through
 * ItemClickListener with the cell's position. The RecyclerView callbacks hand off to
 * createItemViewHolder and bindItemViewHolder, and bind tags each view with its position for the
 * shared onClick to read back.
 */
package com.dortetec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RecyclerviewGridAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    private List<String> items = new ArrayList<String>();
    private ItemClickListener listener = null;

    /**
     * The caller's list replaces the empty default and is read without a copy or null check, so it
     * must be non-null.
     */
    public RecyclerviewGridAdapter(Context context,List<String> items){
        this.context = context;
        this.items = items; 

    }

    public RecyclerviewGridViewHolder createItemViewHolder(ViewGroup parent,int viewType){
        if (context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_grid_layout, parent, false);
        RecyclerviewGridViewHolder viewHolder = new RecyclerviewGridViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }
    public void bindItemViewHolder(RecyclerviewGridViewHolder viewHolder, int position){
        viewHolder.nameView.setText(items.get(position));
        // Rebinding a recycled view overwrites the tag, so a tap reports the position last bound
        // to that view.
        viewHolder.itemView.setTag(position);

    }

    class RecyclerviewGridViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        public RecyclerviewGridViewHolder(View view){
            super(view);
            // Looks up grid_name inside recyclerview_grid_layout, so that layout has to declare
            // the id or setText in bind fails.
            nameView = (TextView)view.findViewById(R.id.grid_name);


        }
    }

    @Override
    public int getItemCount() {
        return items.size();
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
        bindItemViewHolder((RecyclerviewGridViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }
}
