/*
 * Builds the my-orders screen. It sets the top bar title, then pairs five order-status tab titles
 * with five MyOrderFragment pages in a ViewPager and links the tab layout to that pager. Titles
 * and fragments are matched by position, so both lists must keep the same length and order.
 */
package com.evtevik.feichangyunke.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity
import com.evtevik.feichangyunke.ui.fragment.MyOrderFragment
import kotlinx.android.synthetic.main.activity_my_order.*

class MyOrderActivity : BaseActivity() {

    private val mListIsShow = ArrayList<String>()

    override fun getBundleExtras(extras: Bundle?) {
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_my_order
    }

    override fun initViewsAndEvents() {

        findViewById<TextView>(R.id.topbar_title)?.text = "我的订单"

        mListIsShow.add("全部")
        mListIsShow.add("待付款")
        mListIsShow.add("待收货")
        mListIsShow.add("已完成")
        mListIsShow.add("已取消")
        val fragmentList = ArrayList<MyOrderFragment>()
        // 1..size is inclusive, so five titles give five fragments, one per tab. Every fragment is
        // built the same way, with no status passed in.
        for (num in 1..mListIsShow.size) {
            fragmentList.add(MyOrderFragment())
        }

        viewPager?.adapter = VPFragmentAdapter(supportFragmentManager, fragmentList)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        xhlTabLayout.setTitles(mListIsShow)
        xhlTabLayout.setupWithViewPager(viewPager)
    }
}
