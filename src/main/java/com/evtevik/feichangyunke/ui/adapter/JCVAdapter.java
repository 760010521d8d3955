/*
 * Lists subject entries by their volume text and lets the user pick one, recording the choice in
 * each entry's isSelected flag. A tap clears all flags through clearSelect and then sets the
 * tapped entry, and getIds and getSelectName read the result back. refresh keeps the caller's
 * list, so the flags live on the caller's objects and stay in that list.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ClassifySubjectEntry;

import java.util.List;

public class JCVAdapter extends RecyclerView.Adapter<JCVAdapter.ViewHolder> {
    private int mScreenWidth;
    private List<ClassifySubjectEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;

    public JCVAdapter(Context _context, int screenWidth) {
        this.context = _context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<ClassifySubjectEntry> getList() {
        return list;
    }

    // 移除数据
    public void remove(int position) {
        if (position < 0) return;
        // No list, or an index equal to the size, returns without change.
        if (list == null || position == getList().size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so their positions stay correct.
        notifyItemRangeChanged(position, getList().size() - position);
    }

    // 删除所有数据
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_jcversion, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClassifySubjectEntry entry = list.get(position);
        holder.tvName.setText(entry.volume);
        // Restores the stored selection on each bind, since a recycled view may carry another
        // row's state.
        holder.itemView.setSelected(entry.isSelected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearSelect every flag is false, so the toggle always selects the tapped
                // entry; tapping a selected row leaves it selected.
                clearSelect();
                entry.isSelected=!entry.isSelected;
                holder.itemView.setSelected(entry.isSelected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<ClassifySubjectEntry> datas) {
        this.list = datas;
        notifyDataSetChanged();
    }

    public void add(List<ClassifySubjectEntry> datas) {
        this.list.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearSelect() {
        // Clears every flag and rebinds all rows so none shows as selected.
        for (int i = 0; i <getItemCount(); i++) {
            list.get(i).isSelected = false;
        }
        notifyDataSetChanged();
    }

    public String getIds(){
        StringBuffer buffer=new StringBuffer();
        // Unlike getSelectName, every selected entry is included: ids 3 and 7 give "3,7" after the
        // last comma is cut, and none gives "". Taps leave at most one selected, so more appear
        // only if the caller set the flags.
        for (ClassifySubjectEntry entry : list) {
            if(entry.isSelected){
                buffer.append(entry.id);
                buffer.append(",");
            }
        }
        if(buffer.length()>0){
            return buffer.substring(0,buffer.length()-1);
        }
        return "";
    }

    public String getSelectName(){
        StringBuffer buffer=new StringBuffer();
        // Volume of the first selected entry, or "" when none is selected.
        for (ClassifySubjectEntry entry : list) {
            if(entry.isSelected){
                buffer.append(entry.volume);
                break;
            }
        }
        if(buffer.length()>0){
            return buffer.toString();
        }
        return "";
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
