package com.evtevik.feichangyunke.ui.adapter;

import com.evtevik.feichangyunke.bean.MyOrderListEntity;

import java.util.List;

/**
 * Order rows of one order tab.
 */
public class MyOrderAdapter extends ItemLayoutAdapter<MyOrderListEntity.MyOrderListInfo> {

    public MyOrderAdapter(int layoutResId, List<MyOrderListEntity.MyOrderListInfo> data) {
        super(layoutResId, data);
    }
}
