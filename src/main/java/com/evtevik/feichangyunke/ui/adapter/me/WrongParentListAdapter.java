/*
 * Shows a list of WrongEntry items as selectable text items. Each item shows its kpointName when
 * type is 0 and its catalogName otherwise, and is drawn selected according to its isCheck flag.
 * refresh supplies the list, add extends it, and remove or clear shrink it. Taps do not change
 * selection here; they only report the tapped position and the current type to the OnClick
 * listener.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.WrongEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class WrongParentListAdapter extends RecyclerView.Adapter<WrongParentListAdapter.ViewHolder> {

    private OnClick onItemClickListener;
    /**
     * Chooses which name each row shows and is also sent with every tap; setType does not notify,
     * so rows already bound keep their text until they are rebound.
     */
    private int type;


    public void setType(int type) {
        this.type = type;
    }

    private List<WrongEntry> list;
    private LayoutInflater inflater;
    private Context context;
    private int mScreenWidth;

    public void setOnItemClickListener(WrongParentListAdapter.OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<WrongEntry> getList() {
        return list;
    }

    /**
     * Ignores negative positions, a null list and a position equal to the size. After removing, it
     * rebinds rows from the removed position to the end so their click handlers capture shifted
     * positions; for example, removing index 1 from five items calls notifyItemRangeChanged(1, 3).
     */
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (list == null || position == getList().size()) {
            return;

        }
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getList().size() - position);
    }

    public WrongParentListAdapter(Context context, int screenWidth, int type) {
        super();
        this.type = type;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflating with a null parent means the item root's layout_ attributes are not resolved
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.item_subject_add, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        WrongEntry value = list.get(position);
        if (type == 0) {
            viewHolder.cb_type.setText(value.kpointName);
        } else {
            viewHolder.cb_type.setText(value.catalogName);
        }
        // Selected state follows isCheck, so a change to isCheck shows only after the row is
        // rebound.
        viewHolder.cb_type.setSelected(value.isCheck);

        // The handler captures the position at bind time, which stays correct only because remove
        // and refresh rebind the affected rows.
        viewHolder.cb_type.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, type);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return list == null ? 0 : list.size();
    }


    /**
     * 更新数据
     */

    public void refresh(List<WrongEntry> list) {
        // Keeps the caller's list object itself, so remove, clear and add change that same list.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so refresh must have set a list first.
     */
    public void add(List<WrongEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnClick {

        void onClick(int position, int type);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_type)
        TextView cb_type;

        public ViewHolder(View view) {
            super(view);
            // Fills cb_type from the item view through the matching view binding.
            ButterKnife.bind(this, view);
        }
    }

}
