/*
 * Shows a refreshable list of class-detail entries. initViewsAndEvents reads the "type" argument,
 * sets up the refresh header and footer, and builds the adapter over mData. onFirstUserVisible
 * appends blank entries to mData and passes it to the adapter.
 */
package com.evtevik.feichangyunke.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity
import com.evtevik.feichangyunke.ui.adapter.UnLearnWordListAdapter
import com.evtevik.feichangyunke.ui.base.BaseFragment

class UnLearnWordFragment : BaseFragment() {

    /**
     * Stays "" until initViewsAndEvents overwrites it with the "type" argument, which may be null
     * if that key is absent.
     */
    var type: String? = ""

    var mData: MutableList<NewClassDetailListEntity.NewClassDetailListInfo> = ArrayList()

    var mUnLearnWordListAdapter: UnLearnWordListAdapter? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_unlearn_word
    }

    override fun onFirstUserVisible() {
        // 1 until 4 gives three entries per call. Unlike MyOrderFragment, the list is not cleared
        // first, so each call adds three more.
        for (i in 1 until 4) {
            mData.add(NewClassDetailListEntity.NewClassDetailListInfo())
        }
        mUnLearnWordListAdapter?.setNewData(mData)
    }

    override fun initViewsAndEvents() {
        // The !! throws a NullPointerException if the fragment was created without an arguments
        // Bundle.
        type = arguments!!.getString("type")
        requireView().findViewById<SmartRefreshLayout>(R.id.srlUnLearn)?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        requireView().findViewById<SmartRefreshLayout>(R.id.srlUnLearn)?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        // The adapter is built over mData, the same list onFirstUserVisible appends to.
        mUnLearnWordListAdapter = UnLearnWordListAdapter(R.layout.item_unlearn_word_list, mData)
        requireView().findViewById<RecyclerView>(R.id.rvUnLearn)?.adapter = mUnLearnWordListAdapter

        // Pull-to-refresh routes to refreshData, which runs no steps. Load-more has an empty
        // listener.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlUnLearn)?.setOnRefreshListener { refreshData() }
        requireView().findViewById<SmartRefreshLayout>(R.id.srlUnLearn)?.setOnLoadMoreListener {  }
    }

    private fun refreshData() {

    }

    override fun onUserVisible() {

    }
}
