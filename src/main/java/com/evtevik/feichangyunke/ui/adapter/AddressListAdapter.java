/*
 * Types ItemLayoutAdapter to AddressListInfo rows: every row is inflated from the given layout,
 * and a null list starts the adapter empty.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.evtevik.feichangyunke.bean.AddressListEntity;

import java.util.List;

/**
 * Address rows of the address choice screen.
 */
public class AddressListAdapter extends ItemLayoutAdapter<AddressListEntity.AddressListInfo> {

    public AddressListAdapter(int layoutResId, List<AddressListEntity.AddressListInfo> data) {
        super(layoutResId, data);
    }
}
