/*
 * A fragment that holds an optional class-detail item passed through its constructor and inflates
 * fragment_class_content. Its lifecycle hooks run no steps.
 */
package com.evtevik.feichangyunke.ui.fragment

import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity
import com.evtevik.feichangyunke.ui.base.BaseFragment

class ClassContentFragment(var data: NewClassDetailListEntity.NewClassDetailListInfo? = null) : BaseFragment() {

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_class_content
    }

    override fun initViewsAndEvents() {

    }

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {

    }
}
