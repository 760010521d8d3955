/*
 * Binds the UnLearnWordInfo items nested in one NewClassDetailListInfo to rows of the given
 * layout. It adds no behaviour beyond ItemLayoutAdapter.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.evtevik.feichangyunke.bean.NewClassDetailListEntity;

import java.util.List;

/**
 * New-word rows of one course.
 */
public class UnLearnWordListItemAdapter extends ItemLayoutAdapter<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo> {

    public UnLearnWordListItemAdapter(int layoutResId, List<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo> data) {
        super(layoutResId, data);
    }
}
