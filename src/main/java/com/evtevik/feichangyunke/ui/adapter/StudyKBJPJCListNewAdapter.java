/*
 * Binds tutorial cards and reports taps by position through OnClick. The card width depends on
 * type, which each ViewHolder reads once when it is created. setType therefore has to be called
 * before the first rows are inflated, and rows made earlier keep their width.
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
import com.bumptech.glide.request.RequestOptions;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.glide.GlideRoundTransform;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * 精品教程: cover, title, teacher, subject and view count. Type "1" (首页) lays the cards side by
 * side, each 2/5 of the screen wide.
 */
public class StudyKBJPJCListNewAdapter extends RecyclerView.Adapter<StudyKBJPJCListNewAdapter.ViewHolder> {
    private Context context;
    private List<JingPingClasstEntry> list;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    /**
     * Null by default, which leaves the width set by the item layout.
     */
    private String type;

    public StudyKBJPJCListNewAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setType(String type) {
        this.type = type;
    }

    public interface OnClick {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<JingPingClasstEntry> getList() {
        return list;
    }

    /**
     * Non-static, so its constructor can read the adapter's type and mScreenWidth.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_title;
        TextView tv_teacher;
        TextView tv_subject;
        TextView tv_look;

        public ViewHolder(View vi) {
            super(vi);
            iv_cover = vi.findViewById(R.id.iv_cover);
            tv_title = vi.findViewById(R.id.tv_title);
            tv_teacher = vi.findViewById(R.id.tv_teacher);
            tv_subject = vi.findViewById(R.id.tv_subject);
            tv_look = vi.findViewById(R.id.tv_look);
            // Runs once per inflated view, not once per bind, so a later change of type only
            // affects rows inflated afterwards.
            if ("1".equals(type)) {
                // The params come from the RecyclerView, because the row was inflated with it as
                // parent. For example, a screen 1080 px wide gives cards 432 px wide.
                ViewGroup.LayoutParams lp = vi.getLayoutParams();
                lp.width = mScreenWidth * 2 / 5;
                vi.setLayoutParams(lp);
            }
        }
    }

    @Override
    public StudyKBJPJCListNewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_study_kb_jpjc, viewGroup, false);
        return new StudyKBJPJCListNewAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StudyKBJPJCListNewAdapter.ViewHolder holder, final int position) {
        JingPingClasstEntry entry = list.get(position);
        // The cover goes through GlideRoundTransform with 5 before display. The placeholder fills
        // the view while the image loads, and Glide cancels the view's earlier request when the
        // view is recycled.
        Glide.with(context).load(entry.ecCover)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 5)))
                .placeholder(R.mipmap.ic_default_img)
                .into(holder.iv_cover);
        holder.tv_title.setText(entry.ecTitle);
        holder.tv_teacher.setText(entry.teacherName);
        holder.tv_subject.setText(entry.subjectName);
        // For example, lookCount 120 shows "120人观看".
        holder.tv_look.setText(entry.lookCount + "人观看");
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // position is captured at bind; the caller resolves it to the entry through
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

    public void refresh(List<JingPingClasstEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
