/*
 * Supplies rows for an AdapterView such as a spinner, from the list of LoginEntry given to the
 * constructor.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.LoginEntry;

import java.util.List;

/**
 * 班级选择: the spinner rows, each showing a class's name.
 */
public class SchoolAdapter extends BaseAdapter {
    private List<LoginEntry> list;
    private LayoutInflater inflater;

    public SchoolAdapter(Context context, List<LoginEntry> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty spinner.
        return list == null ? 0 : list.size();
    }

    @Override
    public LoginEntry getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since no id field of the entry is used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given and inflates only otherwise. The name is set
        // on every call, so a reused row shows the right class.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_school, parent, false);
        }
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        tv_name.setText(list.get(position).name);
        return convertView;
    }
}
