/*
 * Binds DiscoverEntry items into cells inflated from item_discover_child, each holder sizing its
 * cell to a quarter of the width given at construction. Glide loads each entry's imgSrc into the
 * icon, showing a default placeholder while loading. A tap passes the entry's code to the
 * DiscoverAdapter.CallBack set through setCallBack. refresh replaces the list and redraws; with no
 * list the count is zero.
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
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * One page of the discover grid: icon and name of each entry, four to a row, so a page is one
 * screen wide; a tap hands the entry's code to the callback.
 */
public class DiscoverChildAdapter extends RecyclerView.Adapter<DiscoverChildAdapter.ViewHolder> {
    private Context context;
    private List<DiscoverEntry> list;
    private LayoutInflater inflater;
    private int mScreenWidth;
    /**
     * Stays null until setCallBack runs, and taps are ignored until then.
     */
    private DiscoverAdapter.CallBack callBack;

    public DiscoverChildAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setCallBack(DiscoverAdapter.CallBack callBack) {
        this.callBack = callBack;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;

        public ViewHolder(View vi) {
            super(vi);
            iv = vi.findViewById(R.id.iv);
            tv = vi.findViewById(R.id.tv);
            // The inflated view already has layout params because inflate received the parent with
            // attachToRoot false. The width is set once per holder using integer division, e.g.
            // 1080 gives 270-pixel cells and 1081 also gives 270.
            ViewGroup.LayoutParams lp = vi.getLayoutParams();
            lp.width = mScreenWidth / 4;
            vi.setLayoutParams(lp);
        }
    }

    @Override
    public DiscoverChildAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_discover_child, viewGroup, false);
        return new DiscoverChildAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DiscoverChildAdapter.ViewHolder holder, int position) {
        final DiscoverEntry entry = list.get(position);
        holder.tv.setText(entry.name);
        Glide.with(context).load(entry.imgSrc)
                .placeholder(R.mipmap.ic_default_img)
                .into(holder.iv);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (callBack != null) {
                    // The code comes from the final entry captured at bind time, so it always
                    // belongs to the row the holder was last bound to.
                    callBack.onClick(entry.code);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<DiscoverEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
