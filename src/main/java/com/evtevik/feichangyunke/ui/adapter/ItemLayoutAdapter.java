/*
 * Lays rows out in two bands: the first data.size() positions are data rows inflated from
 * layoutResId, and the positions after them are footer views in the order addFooterView received
 * them. Each footer gets its own view type, so RecyclerView never reuses one footer's holder for
 * another. onBindViewHolder binds nothing, so a row shows only what its layout contains unless a
 * subclass overrides it.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are all inflated from one item layout, with footer views after the rows.
 * setNewData replaces the rows (a null list gives none).
 */
public class ItemLayoutAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1000;

    private final int layoutResId;
    private List<T> data;
    private final List<View> footers = new ArrayList<>();

    public ItemLayoutAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Footer k (counting from 0) gets type 1000 + k; e.g. with 3 rows, position 4 is footer 1
        // with type 1001, and onCreateViewHolder subtracts 1000 to find it.
        return position < data.size() ? TYPE_ITEM : TYPE_FOOTER + position - data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType >= TYPE_FOOTER) {
            view = footers.get(viewType - TYPE_FOOTER);
            // Applies default params only when the footer has none, so params the footer already
            // carries are kept.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        // Uses an anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return data.size() + footers.size();
    }
}
