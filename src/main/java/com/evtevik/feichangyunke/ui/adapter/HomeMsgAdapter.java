/*
 * Binds MsgHomeEntry items into rows from item_home_msg showing the type name, an unread badge,
 * the title of firstCourses and updateTime. refresh replaces the list and redraws; getList returns
 * that same list, so a tapped position can be mapped back to its entry. A tap reports the bound
 * position to the OnClick from setOnItemClickListener, if one is set.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * 首页消息: one row per message type with its unread count, latest title and time.
 */
public class HomeMsgAdapter extends RecyclerView.Adapter<HomeMsgAdapter.ViewHolder> {
    private Context context;
    private List<MsgHomeEntry> list;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public HomeMsgAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public interface OnClick {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<MsgHomeEntry> getList() {
        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_count;
        TextView tv_title;
        TextView tv_time;

        public ViewHolder(View vi) {
            super(vi);
            tv_type = vi.findViewById(R.id.tv_type);
            tv_count = vi.findViewById(R.id.tv_count);
            tv_title = vi.findViewById(R.id.tv_title);
            tv_time = vi.findViewById(R.id.tv_time);
        }
    }

    @Override
    public HomeMsgAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_home_msg, viewGroup, false);
        return new HomeMsgAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HomeMsgAdapter.ViewHolder holder, final int position) {
        MsgHomeEntry msg = list.get(position);
        holder.tv_type.setText(msg.typeName);
        // 未读数为空或0时不显示
        if (TextUtils.isEmpty(msg.courseMsgCount) || "0".equals(msg.courseMsgCount)) {
            // Visibility is set on both branches, so a recycled row never keeps an old badge; a
            // count of "3" shows a badge reading 3, shown as is.
            holder.tv_count.setVisibility(View.GONE);
        } else {
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(msg.courseMsgCount);
        }
        // Without firstCourses the row shows "暂无消息", so a recycled holder does not keep the
        // previous row's title.
        if (msg.firstCourses != null) {
            holder.tv_title.setText(msg.firstCourses.msgTitle);
        } else {
            holder.tv_title.setText("暂无消息");
        }
        // Set on every bind, even when updateTime is null, which leaves the view empty.
        holder.tv_time.setText(msg.updateTime);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position, not the entry; the listener can fetch the entry from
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

    public void refresh(List<MsgHomeEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
