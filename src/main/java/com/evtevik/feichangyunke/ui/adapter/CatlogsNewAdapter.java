/*
 * Shows a tree of catalog entries as nested RecyclerViews: each row shows an entry's name, and an
 * entry with children gets a new adapter of this same class for its inner list, so the depth
 * follows the data. Tapping a row with children shows or hides its inner list; tapping a leaf
 * reports that entry through OnClick.onChildClick. Each child adapter forwards leaf taps to its
 * parent's listener, so one listener set on the top adapter receives taps from every level.
 * refresh must be called before add, because list stays null until then.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CatalogsEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class CatlogsNewAdapter extends RecyclerView.Adapter<CatlogsNewAdapter.ViewHolder> {
    private List<CatalogsEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    private boolean isExpand=false;

    public CatlogsNewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnClick listener) {
        this.onItemClickListener = listener;
    }

    public interface OnClick {

        void onChildClick(CatalogsEntry entry);

    }

    public List<CatalogsEntry> getList() {
        return this.list;
    }

    /**
     * Removes the entry at i and notifies both the removed slot and the range after it, so later
     * rows rebind with their new positions. Negative i, a null list or i equal to the size are
     * ignored. E.g. size 5 and i=1: after removal the size is 4, so rows 1..3 (count 4-1=3) are
     * rebound.
     */
    public void remove(int i) {
        if (i < 0) {
            return;
        }
        if (this.list != null && i != getList().size()) {
            this.list.remove(i);
            notifyItemRemoved(i);
            notifyItemRangeChanged(i, getList().size() - i);
        }
    }

    public void clear() {
        if (this.list != null) {
            this.list.clear();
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the XML root are not applied to the
        // inflated row.
        View v = inflater.inflate(R.layout.item_zhangjie, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CatalogsEntry catalog = this.list.get(position);
        final List<CatalogsEntry> entries=catalog.list;
        holder.tv_name.setText(catalog.name);
        // Both branches hide ll and v_1; isLastStage only decides whether the inner list starts
        // out shown.
        if (catalog.isLastStage) {
            holder.ll.setVisibility(View.GONE);
            holder.v_1.setVisibility(View.GONE);
            holder.rv.setVisibility(View.VISIBLE);
        } else {
            holder.ll.setVisibility(View.GONE);
            holder.v_1.setVisibility(View.GONE);
            holder.rv.setVisibility(View.GONE);
        }
        // A non-null, non-empty child list makes this row a branch: a fresh nested adapter is
        // created on every bind of the row and loaded with the children.
        if(entries!=null && entries.size()>0){
            holder.ll.setVisibility(View.GONE);
            CatlogsNewAdapter adapter=new CatlogsNewAdapter(context);
            // Forwards leaf taps from the nested level to this adapter's listener, checking for
            // null at the time of the tap rather than at bind time.
            adapter.setOnItemClickListener(new OnClick() {
                @Override
                public void onChildClick(CatalogsEntry entry) {
                    if(onItemClickListener!=null)
                        onItemClickListener.onChildClick(entry);
                }
            });
            holder.rv.setAdapter(adapter);
            adapter.refresh(entries);

            // Flips the inner list by reading its current visibility, so the first tap reverses
            // whatever state the isLastStage branch set.
            holder.tv_name.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(holder.rv.getVisibility()==View.VISIBLE)
                        holder.rv.setVisibility(View.GONE);
                    else
                        holder.rv.setVisibility(View.VISIBLE);
                    isExpand=!isExpand;
                }
            });

            holder.ll.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(holder.rv.getVisibility()==View.VISIBLE)
                        holder.rv.setVisibility(View.GONE);
                    else
                        holder.rv.setVisibility(View.VISIBLE);
                    isExpand=!isExpand;
                }
            });
        }
        else{
            // A null or empty child list marks a leaf: ll is shown, and both the name and ll
            // report this entry itself; if no listener is set, nothing happens.
            holder.ll.setVisibility(View.VISIBLE);


            holder.tv_name.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(onItemClickListener!=null)
                        onItemClickListener.onChildClick(catalog);
                }
            });

            holder.ll.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(onItemClickListener!=null)
                        onItemClickListener.onChildClick(catalog);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    public void refresh(List<CatalogsEntry> loadAll) {
        // Keeps the caller's list object itself, so later remove, clear and add also change that
        // list.
        this.list = loadAll;
        notifyDataSetChanged();
    }

    public void add(List<CatalogsEntry> loadAll) {
        // refresh must have run first with a list that allows addAll; otherwise list is null and
        // this throws.
        this.list.addAll(loadAll);
        notifyDataSetChanged();
    }
}
