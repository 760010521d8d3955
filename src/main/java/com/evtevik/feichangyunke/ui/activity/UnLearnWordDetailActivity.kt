/*
 * Shows a set of word entries as swipeable cards in a Banner, with a "current/total" counter above
 * them. initViewsAndEvents sets up the top bar and builds the adapter over the mData list. It then
 * wires the counter to page scrolls and attaches the adapter. Only after that does it call
 * initData, which fills that same list with blank entries and passes it to the adapter.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.to.aboomy.pager2banner.Banner
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.UnLearnWordListEntity
import com.evtevik.feichangyunke.ui.adapter.UnLearnWordDetailAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity

class UnLearnWordDetailActivity : BaseActivity() {

    /**
     * The adapter is built over this list and the counter reads its size, so both see the entries
     * that initData appends.
     */
    var mData: MutableList<UnLearnWordListEntity.DataInfo> = ArrayList()


    var adapter: UnLearnWordDetailAdapter? = null

    override fun getBundleExtras(extras: Bundle?) {

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_un_learn_word_detail
    }

    override fun initViewsAndEvents() {
        findViewById<TextView>(R.id.topbar_title)?.text = "我的生词本"
        findViewById<TextView>(R.id.topbar_right_text)?.visibility = View.GONE
        findViewById<ImageView>(R.id.topbar_right_iv1)?.setImageResource(R.mipmap.ic_history_date)
        findViewById<ImageView>(R.id.topbar_right_iv1)?.visibility = View.VISIBLE

        adapter = UnLearnWordDetailAdapter(R.layout.item_unlearn_word_detail, mData)
        // The total is taken from mData.size at this moment. The page-change callback below
        // rewrites the text as the user scrolls.
        findViewById<TextView>(R.id.tvWordPosition).text = "1/${mData.size}"
        // Both margins are given in dp (33 and 20) and converted to pixels for the current screen
        // density.
        findViewById<Banner>(R.id.banner)?.setPageMargin(ConvertUtils.dp2px(33f), ConvertUtils.dp2px(20f))
        // With auto play off, pages change only when the user swipes.
        findViewById<Banner>(R.id.banner)?.setAutoPlay(false)
        findViewById<Banner>(R.id.banner)?.setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position is zero-based, the counter shown starts at 1
                findViewById<TextView>(R.id.tvWordPosition).text = "${position + 1}/${mData.size}"
            }


        })
        // The second argument opens the Banner on item 0, matching the "1/" the counter starts
        // with.
        findViewById<Banner>(R.id.banner)?.setAdapter(adapter, 0)
        initData()
    }

    private fun initData() {
        // 1 until 21 covers 1 through 20, so 20 blank entries are appended. i is not used.
        for (i in 1 until 21) {
            mData.add(UnLearnWordListEntity.DataInfo())
        }
        adapter?.setNewData(mData)
    }


}
