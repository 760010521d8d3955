/*
 * Lists the word entries passed to the constructor inside a pull-to-refresh layout.
 * initViewsAndEvents builds the adapter on that list and attaches it to the RecyclerView. It also
 * gives the refresh layout a classic header and footer. Pull-to-refresh routes to refreshData, and
 * load-more has an empty listener.
 */
package com.evtevik.feichangyunke.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity
import com.evtevik.feichangyunke.ui.adapter.UnLearnWordListItemAdapter
import com.evtevik.feichangyunke.ui.base.BaseFragment

class ClassUnlearnWordFragment(var mUnLearnWordData: ArrayList<NewClassDetailListEntity.NewClassDetailListInfo.UnLearnWordInfo>? = null) : BaseFragment() {

    var mUnLearnWordListItemAdapter: UnLearnWordListItemAdapter? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_learn_note
    }

    override fun initViewsAndEvents() {
        // The constructor's list is passed as is, including when it is null because no list was
        // given.
        mUnLearnWordListItemAdapter = UnLearnWordListItemAdapter(R.layout.item_unlearn_word_item_list, mUnLearnWordData)
        requireView().findViewById<RecyclerView>(R.id.rvMyOrder).adapter = mUnLearnWordListItemAdapter

        // Header and footer both use the FixedBehind spinner style, set before the listeners
        // below.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setRefreshHeader(ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setRefreshFooter(ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind))
        // The refresh layout's refresh gesture calls refreshData, which runs no steps.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnRefreshListener { refreshData() }
        requireView().findViewById<SmartRefreshLayout>(R.id.srlMyOrder)?.setOnLoadMoreListener {  }
    }

    private fun refreshData() {

    }

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {

    }
}
