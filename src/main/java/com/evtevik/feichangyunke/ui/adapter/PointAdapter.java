/*
 * Draws one dot per Boolean in the list and sets each dot's selected state from its flag; each dot
 * is inflated from the layout that getItemLayout returns, which a subclass may override. refresh
 * keeps the list object the caller passes, and setSeleted rewrites that same list in place, so at
 * most one index is true.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;

import java.util.List;

/**
 * 轮播图指示点: one dot per page, the selected one drawn in the selected state.
 */
public class PointAdapter extends RecyclerView.Adapter<PointAdapter.ViewHolder> {
    private Context context;
    private List<Boolean> list;
    private LayoutInflater inflater;
    private int mScreenWidth;

    public PointAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View v_point;

        public ViewHolder(View vi) {
            super(vi);
            v_point = vi.findViewById(R.id.v_point);
        }
    }

    protected int getItemLayout() {
        return R.layout.item_point;
    }

    @Override
    public PointAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(getItemLayout(), viewGroup, false);
        return new PointAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PointAdapter.ViewHolder holder, int position) {
        holder.v_point.setSelected(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<Boolean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 选中第position个点
     */
    public void setSeleted(int position) {
        // Does nothing before refresh. A position out of range leaves every dot unselected, e.g.
        // position 5 with 3 dots.
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            // Writes through to the caller's list, so that list must support set.
            list.set(i, i == position);
        }
        notifyDataSetChanged();
    }
}
