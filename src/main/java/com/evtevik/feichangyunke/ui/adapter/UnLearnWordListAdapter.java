/*
 * Binds NewClassDetailListInfo items to rows of the given layout. It only fixes the item type and
 * passes the layout id and data to ItemLayoutAdapter.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.evtevik.feichangyunke.bean.NewClassDetailListEntity;

import java.util.List;

/**
 * Course rows of the new-word list.
 */
public class UnLearnWordListAdapter extends ItemLayoutAdapter<NewClassDetailListEntity.NewClassDetailListInfo> {

    public UnLearnWordListAdapter(int layoutResId, List<NewClassDetailListEntity.NewClassDetailListInfo> data) {
        super(layoutResId, data);
    }
}
