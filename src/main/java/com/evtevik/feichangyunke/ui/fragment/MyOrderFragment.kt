/*
 * Shows a refreshable list of orders. initViewsAndEvents builds MyOrderAdapter over
 * mMyOrderListData and attaches it, then sets up the refresh header, footer and listeners.
 * onFirstUserVisible fills that list in place. refreshData passes the same list back to the
 * adapter and ends the refresh. Every path reads and writes one shared list.
 */
package com.evtevik.feichangyunke.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.MyOrderListEntity
import com.evtevik.feichangyunke.ui.adapter.MyOrderAdapter
import com.evtevik.feichangyunke.ui.base.BaseFragment

class MyOrderFragment : BaseFragment() {

    var mMyOrderAdapter: MyOrderAdapter? = null

    /**
     * This is the list the adapter holds. onFirstUserVisible changes it in place and refreshData
     * passes it back to the adapter.
     */
    var mMyOrderListData: MutableList<MyOrderListEntity.MyOrderListInfo> = ArrayList()

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_my_order
    }

    /**
     * This replaces the list with three empty items (1 until 4 gives 1, 2, 3), and clear() stops
     * repeat calls from adding more. The adapter holds this same list and is told it changed.
     */
    override fun onFirstUserVisible() {
        mMyOrderListData.clear()
        for (i in 1 until 4) {
            mMyOrderListData.add(MyOrderListEntity.MyOrderListInfo())
        }
        mMyOrderAdapter?.notifyDataSetChanged()
    }

    override fun initViewsAndEvents() {
        mMyOrderAdapter = MyOrderAdapter(R.layout.item_my_order_list, mMyOrderListData)
        requireView().findViewById<RecyclerView>(R.id.rvMyOrder).adapter = mMyOrderAdapter

        // Header and footer both use the FixedBehind spinner style.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnRefreshListener { refreshData() }
        // Load-more has an empty listener.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnLoadMoreListener {  }
    }

    /**
     * No new data is loaded. The adapter is given the list it already holds, so a refresh redraws
     * the current items.
     */
    private fun refreshData() {
        mMyOrderAdapter?.setNewData(mMyOrderListData)
        // Ends the pull-to-refresh animation once the adapter has the data.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder).finishRefresh()
    }

    override fun onUserVisible() {

    }
}
