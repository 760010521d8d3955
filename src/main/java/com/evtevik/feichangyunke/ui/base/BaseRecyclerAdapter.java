/*
 * Keeps a list of items, inflates each row from getLayout(viewType), and sends row taps to one
 * OnItemClickListener by adapter position. Data changes go through refreshData, add and addAll,
 * and each sends the matching notify call so the RecyclerView stays in step with the list.
 * Subclasses bind rows in onBindViewHolder through BaseViewHolder.
 */
package com.evtevik.feichangyunke.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are inflated from getLayout(viewType). A tap on a row goes to the
 * OnItemClickListener unless the subclass sets its own click on the row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    /**
     * Never null: it starts empty, and refreshData turns a null input into an empty list.
     */
    protected List<T> list = new ArrayList<>();
    protected OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract int getLayout(int viewType);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayout(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        // One listener per holder, set at creation rather than at bind, so the position is read
        // when the tap happens.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION occurs while a row is being removed or just after a full reset, and
                // such taps are dropped. listener is read on every tap, so it can be set or
                // changed after rows exist.
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live list. Changes made through it need a notify call from the caller.
     */
    public List<T> getList() {
        return list;
    }

    public T getBean(int position) {
        return list.get(position);
    }

    public void refreshData(List<T> data) {
        // Copies the caller's list, so the caller's later edits do not change the adapter's data
        // without a notify.
        list = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        notifyDataSetChanged();
    }

    public void add(T item) {
        list.add(item);
        // Example: with 3 items, add makes the size 4 and notifies an insert at index 3.
        notifyItemInserted(list.size() - 1);
    }

    public void addAll(List<T> data) {
        if (data != null) {
            int start = list.size();
            list.addAll(data);
            // start is taken before addAll. With 2 items and 3 added, this notifies 3 inserts
            // starting at index 2.
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
