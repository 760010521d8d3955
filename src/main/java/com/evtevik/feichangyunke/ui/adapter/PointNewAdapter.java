package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;

import com.evtevik.feichangyunke.R;

/**
 * 发现页指示点: one mark per page of the discover grid, the selected one drawn in the selected state.
 */
public class PointNewAdapter extends PointAdapter {

    public PointNewAdapter(Context context, int mScreenWidth) {
        super(context, mScreenWidth);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_point_new;
    }
}
