package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;

/**
 * One text row per entry of a pick list dialog; a tap on a row goes to the listener with its
 * position.
 */
public class TextDialogAdapter extends BaseRecyclerAdapter<TextDialogEntry> {

    public TextDialogAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(list.get(position).getName());
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_text_dialog;
    }
}
