/*
 * Shows a tree of knowledge points as rows. Tapping a row's name toggles a nested list of child
 * points, and each nested list is drawn by a fresh instance of this same adapter. Data arrives
 * through refresh, which keeps the caller's list, and each entry's own list feeds its nested
 * adapter. Clicks that a nested adapter reports through onClick or onChildClick are passed upward
 * as onChildClick with the child's id as text. onExpand from a nested adapter is dropped, while
 * top-level rows without children report onExpand with their position.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PointsEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class JCVKPointsAdapter extends RecyclerView.Adapter<JCVKPointsAdapter.ViewHolder>{
    private Context context;
    private List<PointsEntry> list;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    /**
     * Used only to pass on unchanged to each nested adapter built in onBindViewHolder.
     */
    private String tk_type;
    public JCVKPointsAdapter(Context context,String tk_type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tk_type = tk_type;
    }


    public interface OnClick {
        void onClick(int pos);
        void onChildClick(String kpointId);
        void onExpand(int pos);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<PointsEntry> getList() {
        return list;
    }


    /**
     * Negative positions and a position equal to the size are ignored. After removal the rows from
     * position to the end are rebound, so click listeners, which capture their position at bind
     * time, point at the shifted entries. For example, with five entries remove(2) leaves four and
     * rebinds the two rows now at 2 and 3.
     */
    public void remove(int position) {
        if(position<0){
            return;
        }
        if(list!=null && position != getList().size()){
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, this.getList().size() - position);
        }
    }
    /**
     * Also empties the caller's list, since refresh stores that list by reference rather than
     * copying it.
     */
    public void clear() {
        if(list!=null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.v_1)
        View v_1;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.rv)
        RecyclerView rv;

        public ViewHolder(View vi) {
            super(vi);
            ButterKnife.bind(this, vi);
        }
    }
    @Override
    public JCVKPointsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout_ attributes on the item layout's root are
        // not applied.
        View v = inflater.inflate(R.layout.item_points, null);
        return new JCVKPointsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(JCVKPointsAdapter.ViewHolder holder, int position) {
        PointsEntry pe = list.get(position);
        holder.tv_name.setText(pe.kpointName);
        // Every bind starts collapsed with the nested list hidden, so an expanded row returns to
        // collapsed whenever it is rebound.
        holder.ll.setVisibility(View.GONE);
        holder.v_1.setVisibility(View.GONE);
        holder.rv.setVisibility(View.GONE);
        // A new nested adapter is built on every bind. It shows the entry's children and forwards
        // their clicks through the anonymous listener below.
        JCVKPointsAdapter adapter=new JCVKPointsAdapter(context,tk_type);
        adapter.refresh(pe.list);
        adapter.setOnItemClickListener(new JCVKPointsAdapter.OnClick(){

            @Override
            public void onClick(int pos) {
                // Turns the child's kpointId into text by string concatenation before passing it
                // up.
                String ids = ""+adapter.getList().get(pos).kpointId;
                onItemClickListener.onChildClick(ids);
            }

            @Override
            public void onChildClick(String kpointId) {
                onItemClickListener.onChildClick(kpointId);
            }

            @Override
            public void onExpand(int pos) {

            }
        });
        holder.rv.setAdapter(adapter);

        // With no outer listener set, a name tap does nothing, even for entries that have
        // children.
        holder.tv_name.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(onItemClickListener!=null){
                    // Entries with children toggle their sub-list, others ask to be expanded
                    if(pe.list!=null&&pe.list.size()>0){
                        if(holder.rv.getVisibility()==View.VISIBLE){
                            holder.rv.setVisibility(View.GONE);
                        }else{
                            holder.rv.setVisibility(View.VISIBLE);
                        }
                    }else {
                        onItemClickListener.onExpand(position);
                    }
                }
            }
        });
        holder.ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Stores the given list itself, so changes the caller makes later only show after another
     * notify.
     */
    public void refresh(List<PointsEntry> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier refresh with a non-null list, and appends into that same caller-owned list.
     */
    public void add(List<PointsEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
