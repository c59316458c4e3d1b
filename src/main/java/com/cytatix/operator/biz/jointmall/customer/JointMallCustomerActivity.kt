/*
 * Hosts a customer list fragment under a top bar that can be swapped for a search bar, and passes
 * each search text change on to the fragment. initViews looks up the CustomerListFragment from the
 * layout. afterInit then wires three things: the top bar's right button shows the search bar, the
 * back icon hides it, and the search field's listener forwards text to
 * CustomerListFragment.setSearchText. createIntent packs fields from a scanned QR code response
 * into extras and marks the launch as a joint mall one.
 */
package com.cytatix.operator.biz.jointmall.customer

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.biz.customer.CustomerListFragment
import com.cytatix.operator.databinding.ActivityJointMallCustomerBinding
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.widget.SimpleTextWatcher
import javax.inject.Inject

class JointMallCustomerActivity :
    Hilt_JointMallCustomerActivity<ActivityJointMallCustomerBinding, JointMallCustomerPresenter>() {
    @Inject
    lateinit var jointMallCustomerPresenter: JointMallCustomerPresenter

    /**
     * Assigned in initViews. The search listener reads it, so a text change before that assignment
     * would throw for an uninitialised lateinit.
     */
    lateinit var customerFragment: CustomerListFragment

    override fun createBinding(): ActivityJointMallCustomerBinding {
        return ActivityJointMallCustomerBinding.inflate(layoutInflater)
    }


    override fun createPresenter(): JointMallCustomerPresenter {
        return this.jointMallCustomerPresenter
    }

    private fun showSearchBar(view: Any?) {
        binding.llSearch.visibility = View.VISIBLE
        binding.topBar.visibility = View.INVISIBLE
    }


    private fun hideSearchBar(view: View?) {
        binding.llSearch.visibility = View.INVISIBLE
        binding.topBar.visibility = View.VISIBLE
        // Clears the field only when it is null or still holds text; an already empty field is
        // left untouched.
        if (null == binding.cetSearch.text || !TextUtils.isEmpty(binding.cetSearch.text.toString())) {
            binding.cetSearch.setText("")
        }
        TextInputHelper.hideSoftInput(binding.cetSearch)
    }

    override fun afterInit() {
        // 上方标题栏右边按钮点击
        binding.topBar.setRightOnClickListener { view -> showSearchBar(view) }
        // 搜索框返回点击
        binding.ivBack.setOnClickListener { view: View? -> hideSearchBar(view) }
        // 搜索文本框输入监听
        binding.cetSearch.setDelayTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                customerFragment.setSearchText(s.toString())
            }
        })
    }

    override fun initViews() {
        // The cast assumes the layout's customer_list_fragment is a CustomerListFragment; if no
        // fragment has that id, casting null throws.
        customerFragment =
            supportFragmentManager.findFragmentById(R.id.customer_list_fragment) as CustomerListFragment
    }

    companion object {
        /**
         * Extras use fixed string keys, so whoever reads this intent must use the same names;
         * is_joint_mall is always true here.
         */
        fun createIntent(context: Context, qrcodeInfo: CustomerUnionSupplierScanQrCodeResp): Intent {
            val intent = Intent(context, JointMallCustomerActivity::class.java)
            intent.putExtra("company_name", qrcodeInfo.corpName)
            intent.putExtra("customer_name", qrcodeInfo.corpAdminName)
            intent.putExtra("customer_phone", qrcodeInfo.corpAdminPhone)
            intent.putExtra("company_id", qrcodeInfo.storeCorpId)
            intent.putExtra("is_joint_mall", true)
            return intent
        }
    }


}
