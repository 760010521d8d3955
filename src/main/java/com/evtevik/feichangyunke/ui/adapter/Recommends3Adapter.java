/*
 * Binds recommendation cards from the list held in the adapter, loading each cover with Glide and
 * reporting taps by position through OnClick. getList returns the list reference itself.
 * getItemCount shows zero rows while the list is null.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * 为你推荐: cover and title of each recommendation.
 */
public class Recommends3Adapter extends RecyclerView.Adapter<Recommends3Adapter.ViewHolder> {
    private Context context;
    private List<RecommendsEntry> list;
    private LayoutInflater inflater;
    /**
     * Read at tap time, so it may be set after rows are bound; when none is set, a tap does
     * nothing.
     */
    private OnClick onItemClickListener;
    private int mScreenWidth;
    private String type;

    public Recommends3Adapter(Context context, int mScreenWidth, String type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
        this.type = type;
    }

    public interface OnClick {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<RecommendsEntry> getList() {
        return list;
    }

    /**
     * Looks up the cover and title views once per inflated row, so each bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_title;

        public ViewHolder(View vi) {
            super(vi);
            iv_cover = vi.findViewById(R.id.iv_cover);
            tv_title = vi.findViewById(R.id.tv_title);
        }
    }

    @Override
    public Recommends3Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_recommends3, viewGroup, false);
        return new Recommends3Adapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Recommends3Adapter.ViewHolder holder, final int position) {
        RecommendsEntry entry = list.get(position);
        holder.tv_title.setText(entry.recommendTitle);
        // Glide ties the request to the context's lifecycle. Loading into a recycled ImageView
        // cancels that view's earlier request, so a fast scroll does not put an old cover into a
        // new row. The placeholder shows while the image loads.
        Glide.with(context).load(entry.rImg).placeholder(R.mipmap.ic_default_img).into(holder.iv_cover);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // position is captured at bind; the caller maps it to the entry through
                    // getList.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
