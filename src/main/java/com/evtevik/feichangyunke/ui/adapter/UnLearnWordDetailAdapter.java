/*
 * Binds UnLearnWordListEntity.DataInfo items to rows of the given layout. It adds nothing to
 * ItemLayoutAdapter beyond fixing the item type.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.evtevik.feichangyunke.bean.UnLearnWordListEntity;

import java.util.List;

/**
 * Word cards of the new-word banner.
 */
public class UnLearnWordDetailAdapter extends ItemLayoutAdapter<UnLearnWordListEntity.DataInfo> {

    public UnLearnWordDetailAdapter(int layoutResId, List<UnLearnWordListEntity.DataInfo> data) {
        super(layoutResId, data);
    }
}
