/*
 * Binds FamousSubjectEntry items into cells from item_famous_subject, each with the subject name,
 * an icon chosen locally from that name, and a completed count. refresh replaces the list, and
 * getList returns that same list, so the position a tap reports can be turned back into an entry.
 * Taps report the bound position to the OnClick set through setOnItemClickListener.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Subject grid of the question bank (名校题库): the subject's icon, its name and its finishCount.
 */
public class FamousSubjectAdapter extends RecyclerView.Adapter<FamousSubjectAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private List<FamousSubjectEntry> list;
    private OnClick onItemClickListener;

    public FamousSubjectAdapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<FamousSubjectEntry> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_famous_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        FamousSubjectEntry entry = list.get(position);
        holder.tvName.setText(entry.subjectName);
        // The icon comes from the name, not from any other field of the entry, so a different name
        // can change the icon.
        holder.ivIcon.setImageResource(getIV(entry.subjectName));
        // Clears the text when the count is empty, so a recycled cell does not keep the previous
        // subject's count; otherwise a count of 12 shows as "已完成：12".
        if (TextUtils.isEmpty(entry.finishCount)) {
            holder.tvCount.setText("");
        } else {
            holder.tvCount.setText("已完成：" + entry.finishCount);
        }
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position, not the entry; the listener reads the entry through
                    // getList.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    /**
     * Checks substrings in a fixed order and returns the first match, so a name that contains two
     * subjects gets the icon of the one checked earlier. 道德与法治 and 政治 share one icon, and a null
     * or unmatched name falls back to ic_mxtk_yw; e.g. 高中物理 gives ic_mxtk_wl.
     */
    private int getIV(String subjectName) {
        if (subjectName == null) return R.mipmap.ic_mxtk_yw;
        if (subjectName.contains("数学")) return R.mipmap.ic_mxtk_sx;
        if (subjectName.contains("物理")) return R.mipmap.ic_mxtk_wl;
        if (subjectName.contains("英语")) return R.mipmap.ic_mxtk_yy;
        if (subjectName.contains("化学")) return R.mipmap.ic_mxtk_hx;
        if (subjectName.contains("生物")) return R.mipmap.ic_mxtk_sw;
        if (subjectName.contains("道德与法治") || subjectName.contains("政治")) return R.mipmap.ic_mxtk_zz;
        if (subjectName.contains("历史")) return R.mipmap.ic_mxtk_ls;
        if (subjectName.contains("地理")) return R.mipmap.ic_mxtk_dl;
        return R.mipmap.ic_mxtk_yw;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<FamousSubjectEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
