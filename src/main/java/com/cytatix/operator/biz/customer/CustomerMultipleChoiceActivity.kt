/*
 * Lets the user pick several customers from a list fragment and returns their ids, serialized,
 * under the selectedCustomers extra. The isSelected extra picks the mode. In picking mode, ids
 * passed in are handed to the fragment as excluded, and the result comes from the fragment's
 * selection. In review mode, the list is limited to the passed-in ids, and the top-bar add button
 * starts another instance in picking mode, whose result is merged into the fragment's include
 * list. initViews must run before afterInit wires the listeners, and each loaded page starts a
 * point-rule fetch that is merged into the adapter.
 */
package com.cytatix.operator.biz.customer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.widget.CompoundButton
import app.callback.Callback
import app.callback.TaskDispatcher
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityCustomerMultipleChoiceBinding
import com.cytatix.operator.manager.CommonManager
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.PointRule
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.SimpleTextWatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CustomerMultipleChoiceActivity : Hilt_CustomerMultipleChoiceActivity<ActivityCustomerMultipleChoiceBinding>() {

    @Inject
    lateinit var corporationManager: CorporationManager

    @Inject
    lateinit var commonManager: CommonManager

    private var customerListFragment: CustomerListFragment? = null

    /**
     * 是否为查看已选顾客模式
     */
    private var selectMode = false

    override fun createBinding(): ActivityCustomerMultipleChoiceBinding {
        return ActivityCustomerMultipleChoiceBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Defaults to picking mode when the extra is absent, which is how openCustomerPicker
        // starts its child.
        selectMode = intent.getBooleanExtra("isSelected", false)
    }

    override fun initViews() {
        customerListFragment = supportFragmentManager
                .findFragmentById(R.id.customer_list_fragment) as CustomerListFragment

        // The ids arrive as bytes under the same key that setSelectedResult writes; a null result
        // means no ids in both branches below.
        val selectedCustomerIds =
                SerializeUtils.deserialize(intent.getByteArrayExtra("selectedCustomers")) as List<Long>?
        val excludeIds = LongSparseArray<Long>()
        var selectedCustomerCount = 0

        if (selectMode) {

            binding.topBar.setRightIcon(R.mipmap.add)

            binding.topBar.setTitle(R.string.selected_customer)

            binding.llBottom.visibility = View.GONE
            binding.llBottom1.visibility = View.VISIBLE
            // With no ids to review, the picker opens at once and the counter stays at 0.
            if (selectedCustomerIds.isNullOrEmpty()) {
                openCustomerPicker()
            } else {
                selectedCustomerCount = selectedCustomerIds.size
            }
        } else {
            selectedCustomerIds?.forEach { customerId ->
                excludeIds.put(customerId, customerId)
            }
        }

        customerListFragment?.let {
            if (selectMode) {
                // In review mode the passed-in ids become the fragment's include ids;
                // onPickerResult extends pageRequest.includeIds and getSelectedCustomerIds reads
                // them back.
                it.setIncludeIds(selectedCustomerIds)
            }
            it.setMultipleChoice(true, excludeIds)
            it.setSelectCountListener { count ->
                onSelectionCountChanged(count)
            }
            it.setDataLoadListener { data, page, pageSize ->
                onPageChanged(data, page, pageSize)
            }

            // Sets the counter before any selection event: the number of passed-in ids in review
            // mode, 0 in picking mode.
            updateSelectedCount(selectedCustomerCount)
        }
    }

    override fun afterInit() {
        binding.topBar.setRightOnClickListener { onRightClick(it) }
        binding.topBar.leftRelativeLayout.setOnClickListener { onLeftClick(it) }
        binding.ivSearch.setOnClickListener { onSearchClick(it) }
        binding.cetSearch.setDelayTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                customerListFragment?.setSearchText(s.toString())
            }
        })
        binding.cetSearch.setOnClearListener { onClearSearch() }

        binding.llAllSelect.setOnClickListener { onAllSelectClick(it) }
        // A tap on either the box or its row ends here and tells the fragment to select or
        // deselect all.
        binding.cbAllSelect.setOnCheckedChangeListener { btn, checked ->
            onAllSelectChanged(btn, checked)
        }
        binding.tvSave.setOnClickListener { onSaveClick(it) }
    }

    override fun onBackPressed() {
        if (selectMode) {
            // In review mode, leaving always reports the current include list as the result, so
            // ids added through the picker come back without a save; the top-bar back button also
            // ends here.
            setSelectedResult(getSelectedCustomerIds())
        }
        super.onBackPressed()
    }

    private fun onClearSearch() {
        KeyboardUtils.hideSoftInput(binding.cetSearch)
    }

    private fun onLeftClick(view: View) {
        if (binding.llSearch.visibility == View.GONE) {
            // 如果当前不是在搜索模式，返回上一个界面
            onBackPressed()
        } else {
            binding.llSearch.visibility = View.GONE
            // An empty field is left as it is; otherwise the text is cleared before the search bar
            // is hidden.
            if (binding.cetSearch.text == null || !TextUtils.isEmpty(binding.cetSearch.text.toString())) {
                binding.cetSearch.setText("")
            }
            KeyboardUtils.hideSoftInput(binding.cetSearch)
        }
    }

    /**
     * The right button has two roles: in review mode it adds more customers through the picker,
     * and in picking mode it opens the search bar.
     */
    private fun onRightClick(data: Any?) {
        if (selectMode) {
            openCustomerPicker()
        } else {
            // 否则是在搜索模式，打开软键盘
            binding.llSearch.visibility = View.VISIBLE
            KeyboardUtils.showSoftKeyboard(binding.cetSearch)
        }
    }

    private fun onSearchClick(view: View) {
        binding.llSearch.visibility = View.VISIBLE
        KeyboardUtils.showSoftKeyboard(binding.cetSearch)
    }

    private fun onAllSelectClick(view: View) {
        // Flipping the box fires its change listener, so the select-all work stays in
        // onAllSelectChanged.
        binding.cbAllSelect.isChecked = !binding.cbAllSelect.isChecked
    }

    private fun onAllSelectChanged(btn: CompoundButton, checked: Boolean) {
        customerListFragment?.setSelectAll(checked)
    }

    private fun updateSelectedCount(count: Int) {
        if (selectMode) {
            // In review mode the label is the selected string followed by the count, e.g. 3 gives
            // that string then "3", and the search icon is hidden while the count is 0 or less; in
            // picking mode only the number is shown.
            binding.tvSelectedCount.text = String.format("%s%s", getString(R.string.selected), count.toString())
            binding.ivSearch.visibility = if (count <= 0) View.GONE else View.VISIBLE
        } else {
            binding.tvSelectCount.text = count.toString()
        }
    }

    private fun openCustomerPicker() {
        val intent = Intent(hostActivity, CustomerMultipleChoiceActivity::class.java)
        // The child starts without isSelected, so it runs in picking mode and receives the current
        // ids as its exclusions; its result returns to onPickerResult.
        intent.putExtra("selectedCustomers", SerializeUtils.serialize(getSelectedCustomerIds()))
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent) { requestCode, data ->
            onPickerResult(requestCode, data)
        }
    }

    private fun onPickerResult(requestCode: Int, data: Intent?) {
        data?.let {
            val selectedCustomers =
                    SerializeUtils.deserialize(it.getByteArrayExtra("selectedCustomers")) as List<Long>?
            selectedCustomers?.let {
                customerListFragment?.getPageRequest()?.let { pageRequest ->
                    pageRequest.includeIds?.let { ids ->
                        ids.addAll(it)
                        updateSelectedCount(ids.size)
                    }
                }
                // The list reload runs on the main thread 200 ms later, not inside the result
                // callback.
                TaskDispatcher.getInstance().scheduleOnMain({
                    refreshList()
                }, 200)
            }
        }
    }

    private fun refreshList() {
        customerListFragment?.loadData(true)
    }

    /**
     * 加载用户积分商品规则数据（只处理当前页的）
     */
    private fun loadPointRules(customers: List<Customer>?, page: Int, pageSize: Int) {
        customers?.let {
            val customerIds = ArrayList<Long>()
            for (customer in it.subList(page * (pageSize - 1), it.size)) {
                customerIds.add(customer.customerEntity.customerId)
            }
            addDisposable(commonManager.fetchPointRulesByCustomers(customerIds,
                    object : Callback<Map<Long, MutableList<PointRule>>> {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onSuccess(dict: Map<Long, MutableList<PointRule>>?) {
                            if (dict != null) {
                                customerListFragment?.getCustomerAdapter()?.let {
                                    // The list under key 0 holds the defaults. Each other
                                    // customer's list gets them appended in place, then the whole
                                    // map, key 0 included, goes into the adapter's rule dictionary
                                    // before a redraw; with no key 0 the lists are stored
                                    // unchanged.
                                    dict[0L]?.let { defaultPointRules ->
                                        for ((customerId, rules) in dict) {
                                            if (customerId != 0L) {
                                                // 每个用户规则叠加商品默认规则
                                                rules.addAll(defaultPointRules)
                                            }
                                        }
                                    }
                                    it.getPointRuleDict().putAll(dict)
                                    it.notifyDataSetChanged()
                                }
                            }
                        }

                        // Errors are dropped, so rows keep whatever rules the adapter already
                        // held.
                        override fun onError(throwable: Throwable?) {}
                    }))
        }
    }

    private fun onSelectionCountChanged(count: Int) {
        updateSelectedCount(count)
    }

    private fun onPageChanged(customers: List<Customer>?, page: Int, pageSize: Int) {
        loadPointRules(customers, page, pageSize)
    }

    /**
     * 返回当前已选中的数据
     */
    private fun getSelectedCustomerIds(): List<Long> {
        val selectedCustomerIds = ArrayList<Long>()
        // Review mode copies the include list; picking mode copies the values of the fragment's
        // selected-id array, which LongSparseArray keeps in ascending key order.
        if (selectMode) {
            customerListFragment?.getPageRequest()?.let {
                selectedCustomerIds.addAll(it.includeIds)
            }
        } else {
            customerListFragment?.getSelectedIds()?.let {
                for (i in 0 until it.size()) {
                    it.keyAt(i)
                    selectedCustomerIds.add(it.valueAt(i)!!)
                }
            }
        }
        return selectedCustomerIds
    }

    private fun selectAllCustomers() {
        customerListFragment?.let {
            showToast("")
            // Works on a deep copy so the list's own request stays unchanged. The copy drops the
            // include filter and excludes both the current selection and the fragment's excluded
            // ids, and loadCustomerIds is then asked for the ids under that query.
            val pageRequest = SerializeUtils.deepCopy(it.getPageRequest())
            pageRequest.includeIds = null
            pageRequest.excludeIds = ArrayList()
            pageRequest.excludeIds.addAll(getSelectedCustomerIds())
            val excludedIds = it.getExcludedIds()
            for (i in 0 until excludedIds.size()) {
                excludedIds.keyAt(i)
                pageRequest.excludeIds.add(excludedIds.valueAt(i))
            }

            addDisposable(corporationManager.loadCustomerIds(pageRequest,
                    object : Callback<List<Long>> {
                        override fun onSuccess(response: List<Long>) {
                            hideKeyboard()
                            // The loaded ids become the result and the activity closes; in picking
                            // mode onBackPressed does not overwrite that result.
                            setSelectedResult(response)
                            onBackPressed()
                        }

                        override fun onError(throwable: Throwable?) {
                            hideKeyboard()
                        }
                    }))
        }
    }

    private fun onSaveClick(view: View) {
        customerListFragment?.let {
            // With select-all off, at least one checked id is needed and those ids are returned.
            // With select-all on, the count label must parse to a number other than 0, and the ids
            // are then fetched by selectAllCustomers.
            if (!binding.cbAllSelect.isChecked) {
                val selectedIds = it.getSelectedIds()
                if (selectedIds.size() == 0) {
                    showToastRes(R.string.please_select_customer)
                    return
                }
                setSelectedResult(getSelectedCustomerIds())
                onBackPressed()
            } else {
                val customerCount = NumberUtils.parseInt(binding.tvSelectCount.text.toString())
                if (customerCount == 0) {
                    showToastRes(R.string.please_select_customer)
                    return
                }
                selectAllCustomers()
            }
        }
    }

    private fun setSelectedResult(customerIds: List<Long>) {
        // The ids go back serialized under the same selectedCustomers key that initViews and
        // onPickerResult read, and the result code is always RESULT_OK.
        customerIds.let {
            val intent = Intent()
            val bytes = SerializeUtils.serialize(it)
            intent.putExtra("selectedCustomers", bytes)
            setResult(Activity.RESULT_OK, intent)
        }
    }

}
