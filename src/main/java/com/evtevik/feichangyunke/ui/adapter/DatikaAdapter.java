/*
 * Shows one cell per label string, inflated from item_datika, and highlights a cell when the
 * answered array holds true at the same index. refresh sets labels and flags together and redraws
 * every cell; until then the count is zero. Taps go through OnMultiClickListener to the OnClick
 * set by setOnItemClickListener, and nothing happens if none is set.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Answer-card cells: one numbered cell per question, marked (selected) when that question is
 * answered. A tap reports the cell's 0-based position, which is the question's page.
 */
public class DatikaAdapter extends RecyclerView.Adapter<DatikaAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private List<String> list;
    private boolean[] answered;
    private OnClick onItemClickListener;

    public DatikaAdapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_datika, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvNum.setText(list.get(position));
        // Flags are optional: a null array, or one shorter than the label list, leaves the extra
        // cells unselected; e.g. 10 labels with 8 flags leave cells 8 and 9 plain.
        holder.tvNum.setSelected(answered != null && position < answered.length && answered[position]);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured in the final parameter when this holder was
                    // last bound.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The array is stored as given, so after changing it the caller must call refresh again for
     * the cells to update.
     */
    public void refresh(List<String> list, boolean[] answered) {
        this.list = list;
        this.answered = answered;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
