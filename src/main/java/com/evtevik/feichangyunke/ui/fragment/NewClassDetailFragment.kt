/*
 * Shows a course's detail as two swipeable tabs, body text and new words, each fed from the entity
 * passed to the constructor. Tab titles and the two child fragments are matched by index. The
 * pager uses the child fragment manager, so its pages are nested inside this fragment.
 */
package com.evtevik.feichangyunke.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter
import com.evtevik.feichangyunke.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_new_class_detail.*

/**
 * 课程详情
 */
class NewClassDetailFragment(var newClassDetailData: NewClassDetailListEntity? = null) : BaseFragment() {

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_new_class_detail
    }

    override fun initViewsAndEvents() {

        val mListIsShow = ArrayList<String>()
        mListIsShow.add("课程正文")
        mListIsShow.add("课程生词")

        val fragmentList = ArrayList<Fragment>()
        // The constructor default is null, so with no entity both pages get null data through
        // these safe calls.
        fragmentList.add(ClassContentFragment(newClassDetailData?.data))
        fragmentList.add(ClassUnlearnWordFragment(newClassDetailData?.data?.getword))

        viewPager.adapter = VPFragmentAdapter(childFragmentManager, fragmentList)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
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

    override fun onFirstUserVisible() {
    }

    override fun onUserVisible() {
    }

}
