/*
 * Keeps the chosen subject in one field and redraws the whole list on each change, so at most one
 * chip is marked. Matching is by subject id, not by object, so the selection survives a refresh
 * with a new list whose entries carry the same ids. getSelected hands the choice back to the
 * dialog.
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
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Subject chips of the subject filter dialog. At most one subject is selected; tapping the
 * selected one again clears the selection, and no selection (null) means all subjects.
 */
public class SelectSubjectAdapter extends RecyclerView.Adapter<SelectSubjectAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<WrongTopic> list;
    /**
     * Null means no subject is selected, that is, all subjects.
     */
    private WrongTopic selected;

    public SelectSubjectAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<WrongTopic> getList() {
        return list;
    }

    public WrongTopic getSelected() {
        return selected;
    }

    /**
     * Notifies every row, so the old chip loses its mark when another one is chosen.
     */
    public void setSelected(WrongTopic selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    private boolean isSelected(WrongTopic entry) {
        // TextUtils.equals handles null, so a selected entry with a null id matches every entry
        // whose id is null.
        return selected != null && TextUtils.equals(selected.getSubjectId(), entry.getSubjectId());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_subject, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final WrongTopic entry = list.get(position);
        holder.tvName.setText(entry.getSubjectName());
        holder.tvName.setSelected(isSelected(entry));
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Example: with Maths selected, tapping English selects English, and tapping
                // English again clears the selection to null.
                setSelected(isSelected(entry) ? null : entry);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<WrongTopic> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
