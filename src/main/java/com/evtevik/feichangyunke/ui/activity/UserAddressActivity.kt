/*
 * Address picker screen. initView sets the title and builds an address list with a footer row. It
 * also makes the next button close the screen with RESULT_OK. initData runs no steps, so the list
 * shows only what mAddressListData holds when the adapter is created.
 */
package com.evtevik.feichangyunke.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtevik.feichangyunke.R
import com.evtevik.feichangyunke.bean.AddressListEntity
import com.evtevik.feichangyunke.ui.adapter.AddressListAdapter
import com.evtevik.feichangyunke.ui.base.BaseActivity

class UserAddressActivity : BaseActivity() {

    var mAddressListAdapter: AddressListAdapter? = null

    var mAddressListData: MutableList<AddressListEntity.AddressListInfo> = ArrayList()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_user_address
    }

    override fun initViewsAndEvents() {
        initView()
        initData()
    }

    private fun initView() {
        findViewById<TextView>(R.id.topbar_title)?.text = "选择地址"

        // Replaces the activity's intent with a new, empty Intent and returns it as the result
        // before finishing.
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("地址对象", null)
            setResult(RESULT_OK, intent)
            finish()
        }

        // The adapter is given mAddressListData itself, the same list this activity keeps as a
        // field.
        mAddressListAdapter = AddressListAdapter(R.layout.item_address_list, mAddressListData)

        // The footer is inflated without a parent and added to the adapter before the adapter is
        // set on the RecyclerView.
        val footerView = layoutInflater.inflate(R.layout.item_address_list_footer, null)
        mAddressListAdapter?.addFooterView(footerView)
        findViewById<RecyclerView>(R.id.rcAddressList)?.adapter = mAddressListAdapter
    }

    private fun initData() {

    }

    override fun getBundleExtras(extras: Bundle?) {

    }
}
