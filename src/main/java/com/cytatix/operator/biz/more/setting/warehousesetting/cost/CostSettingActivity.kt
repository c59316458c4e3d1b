/*
 * Lets the user pick a cost calculation type, an allocation mode and a freight rate, and manage
 * named cost details, then saves when back is pressed. initData copies the saved values from
 * corpSettingRead into fields, initViews builds the three lists from those fields, and the click
 * listeners from afterInit keep the fields in step with the checked rows.
 * updateViewsForCalculationType shows or hides the allocation and cost-detail sections and reloads
 * the details. Adding, renaming and deleting details go through the presenter, and showMultiCosts
 * refreshes the list. onBackPressed compares the fields with corporationSetting2 and saves only
 * when they differ.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost

import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.adapter.SimpleListSelectAdapter
import com.cytatix.operator.base.BaseMvpActivity
import com.cytatix.operator.databinding.ActivityCostSettingBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.entity.MultiItemListSelectBean
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationMultiCost
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.NewInputDialog
import com.cytatix.operator.widget.OneButtonDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.keyboard.NumberKeyboardHelper

/**
 * 成本设置
 */
@AndroidEntryPoint
class CostSettingActivity :
    Hilt_CostSettingActivity<ActivityCostSettingBinding, CorporationMultiCostPresenter>(),
    CostSettingView {

    @Inject
    lateinit var costSettingPresenter: CorporationMultiCostPresenter

    @Inject
    lateinit var corporationManager: CorporationManager
    /**
     * This type counts from 1: type 1 is the first row of costData and type 4 is the volume row,
     * so the row index is type - 1.
     */
    private var costCalculationType = 0
    /**
     * Read once in initData. It gates both the initial detail list and the detail section shown
     * for type 1.
     */
    private var costDetailEnabled = false
    /**
     * Holds the count of the chosen allocation row: 0 not allocate, 1 quantity, 2 price, 3 volume,
     * 4 weight.
     */
    private var allocateType = 0

    /**
     * Null when DeviceUtils reports that the system keyboard is used. It is passed to
     * CostSettingAdapter for the freight field.
     */
    private var keyboardUtil: NumberKeyboardHelper? = null
    lateinit var adapter: CostSettingAdapter
    lateinit var allocationAdapter: SimpleListSelectAdapter<ListSelectBean>
    private lateinit var costDetailAdapter: CostDetailAdapter

    override fun afterInit() {
        // Rows are single-select: the listener clears the old row, marks the tapped one and
        // redraws all rows.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.data.firstOrNull { it.selected }!!.selected = false
            adapter.data[position].selected = true
            adapter.notifyDataSetChanged()

            // Choosing the first type resets allocation to 0 (not allocate). The allocation list
            // is hidden for this type anyway.
            if (position == 0) {
                allocateType = 0
            }
            // Positions 0 to 3 map to types 1 to 4. For example, tapping the volume row at
            // position 3 gives type 4, which hides allocation.
            costCalculationType = position + 1
            updateViewsForCalculationType(costCalculationType)
            keyboardUtil?.hideKeyboard()
        }

        allocationAdapter.setOnItemClickListener { _, _, position ->
            allocationAdapter.data.firstOrNull { it.selected }!!.selected = false
            val bean = allocationAdapter.data[position]
            bean.selected = true
            // The row's count is stored rather than its position, because the volume and weight
            // rows are optional and shift the positions.
            allocateType = bean.count.toInt()
            allocationAdapter.notifyDataSetChanged()
        }

        costDetailAdapter.setOnItemChildClickListener { _, view, position ->
            val item = costDetailAdapter.data[position]
            // One child-click listener serves both views that CostDetailAdapter reports: delete
            // opens the confirm dialog, and the name opens the rename dialog.
            if (view.id == R.id.tv_delete) {
                showDeleteCostDetailDialog(item)
            } else {
                showCostDetailDialog(item)
            }

        }

        binding.tvAddCostDetail.setOnClickListener {
            // Called with no argument, so the dialog opens in add mode.
            showCostDetailDialog()
        }

        binding.topBar.rightRelativeLayout.setOnClickListener {
            OneButtonDialog.Builder()
                .setTitle(getString(R.string.calculate_cost_way_hint))
                .setTitleGravity(Gravity.START)
                .build(hostActivity)
                .show()
        }
    }

    override fun initViews() {
        val costData = arrayListOf(
            MultiItemListSelectBean(getString(R.string.cost_product_fixed), false, 1),
            MultiItemListSelectBean(getString(R.string.cost_moving_weighted_average), false, 1),
            MultiItemListSelectBean(getString(R.string.cost_new_put_in_storage), false, 1),
            MultiItemListSelectBean(getString(R.string.cost_volume), false, 2),
        )

        // The custom number keyboard is created only when the system keyboard is not requested.
        if (!DeviceUtils.FeatureFlags.useSystemKeyboard()) {
            keyboardUtil = NumberKeyboardHelper(hostActivity)
        }

        adapter = CostSettingAdapter(costData, keyboardUtil,
            costSettingPresenter.corporationManager.corpSettingRead.freightRate)
        // Needs costCalculationType already in the range 1 to 4 from initData. For example, a
        // saved type 2 checks row 1 (moving weighted average).
        adapter.data[costCalculationType - 1].selected = true
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(
            ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true)
        )
        adapter.bindToRecyclerView(binding.rvList)

        costDetailAdapter = CostDetailAdapter()
        binding.rvCostDetail.layoutManager = LinearLayoutManager(this)
        binding.rvCostDetail.addItemDecoration(
            ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true)
        )
        costDetailAdapter.bindToRecyclerView(binding.rvCostDetail)
        // The manager's current list is shown at once. updateViewsForCalculationType, called at
        // the end of this method, also asks the presenter to reload it.
        if (costDetailEnabled) {
            costDetailAdapter.setNewData(corporationManager.getMultiCosts())
        }


        // The third argument is the allocateType value each row stands for. Rows 0 to 2 always
        // exist.
        val allocationData = arrayListOf(
            ListSelectBean(getString(R.string.not_allocate), false, 0),
            ListSelectBean(getString(R.string.allocate_by_quantity), false, 1),
            ListSelectBean(getString(R.string.allocate_by_price), false, 2),
        )
        //体积分摊方式
        val attrReadList = corporationManager.productSettingRead.getAttrReadList()
        // The volume row (3) is added only if the product setting has a productVolume attribute
        // with its status on. The weight row (4) follows the same rule, so the list holds 3 to 5
        // rows.
        attrReadList.firstOrNull { it.getAttrKey() == "productVolume" }?.let { attrRead ->
            if (attrRead.getAttrStatus()) {
                allocationData.add(
                    ListSelectBean(getString(R.string.allocate_by_volume), false, 3)
                )
            }
        }
        //重量分摊方式
        attrReadList.firstOrNull { it.getAttrKey() == "productWeight" }?.let { attrRead ->
            if (attrRead.getAttrStatus()) {
                allocationData.add(
                    ListSelectBean(getString(R.string.allocate_by_weight), false, 4)
                )
            }
        }

        allocationAdapter =
            SimpleListSelectAdapter(R.layout.item_of_simple_list_select, allocationData)
        // Checks the row whose count equals the saved allocateType. If there is none, for example
        // a saved 3 while the volume attribute is off, row 1 (by quantity) is checked.
        if (allocationData.firstOrNull { it.count == allocateType } != null) {
            allocationData.firstOrNull { it.count == allocateType }?.selected = true
        } else {
            allocationData[1].selected = true
        }
        binding.rvModeList.layoutManager = LinearLayoutManager(this)
        binding.rvModeList.addItemDecoration(
            ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true)
        )
        allocationAdapter.bindToRecyclerView(binding.rvModeList)
        // Applies section visibility for the saved type once all three lists are bound.
        updateViewsForCalculationType(costCalculationType)
    }

    override fun initData() {
        // initViews reads these fields to choose the checked rows and sections, so they need to be
        // set before it builds the lists.
        costCalculationType =
            costSettingPresenter.corporationManager.corpSettingRead.costCalculationType
        allocateType = costSettingPresenter.corporationManager.corpSettingRead.allocateType
        // Cost details are enabled by bit 0x10000000 of the department flag
        costDetailEnabled = costSettingPresenter.corporationManager.corpSettingRead.departmentFlag.let { flag ->
            (flag and 0x10000000L) != 0L
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, CostSettingActivity::class.java)
    }

    override fun createPresenter() = costSettingPresenter

    /**
     * Back closes at once only when nothing changed. Otherwise it writes the changes into the
     * manager's copy of the setting and saves it, and onSettingSaved closes the screen.
     */
    override fun onBackPressed() {
        val setting = costSettingPresenter.corporationManager.corporationSetting2
        // adapter.freightRate is the value last parsed from the freight field, or the rate passed
        // in when the field was never edited.
        if (setting.allocateType == allocateType
            && costCalculationType == setting.costCalculationType
            && setting.freightRate == adapter.freightRate) {
            super.onBackPressed()
        } else {
            // The screen stays open here; it closes only when onSettingSaved runs.
            setting.costCalculationType = costCalculationType
            setting.allocateType = allocateType
            setting.freightRate = adapter.freightRate
            costSettingPresenter.updateSetting(setting)
        }
    }

    override fun onSettingSaved() {
        showToastRes(R.string.save_success)
        // RESULT_OK tells the caller that the setting changed.
        setResult(RESULT_OK)
        finish()
    }

    override fun createBinding() = ActivityCostSettingBinding.inflate(layoutInflater)

    override fun onCostLoaded() {
    }

    /**
     * Replaces the whole detail list with what the presenter delivers.
     */
    override fun showMultiCosts(list: MutableList<CorporationMultiCost>) {
        costDetailAdapter.setNewData(list)
    }

    override fun onCostSaved() {
        // Marks the result without closing the screen. The caller then learns of detail changes
        // even if back later finds the calculation settings unchanged.
        setResult(RESULT_OK)
    }

    private fun updateViewsForCalculationType(type: Int) {
        // Allocation does not apply to calculation types 1 and 4
        val showAllocation = type != 1 &&
            type != 4
        // The title, the hint and the list are toggled together.
        binding.rvModeList.isVisible = showAllocation
        binding.tvAllocationHint.isVisible = showAllocation
        binding.tvAllocationTitle.isVisible = showAllocation

        // Details belong only to type 1, and only when the department flag bit was set.
        val showCostDetail = costDetailEnabled && type == 1
        binding.llCostDetail.isVisible = showCostDetail
        binding.tvAddCostDetail.isVisible = showCostDetail
        if (showCostDetail) {
            // Reloads every time type 1 is applied, including the first call from initViews.
            costSettingPresenter.loadCostList()
        }
    }

    /**
     * A null cost means add. Otherwise the dialog starts with the cost's name, and confirming
     * renames it by costId. Names are capped at 50 characters, and the validator checks for empty
     * text.
     */
    private fun showCostDetailDialog(cost: CorporationMultiCost? = null) {
        NewInputDialog.createBuilder(this)
            .setTitleRes(if (cost == null) R.string.add_cost_detail else R.string.edit_cost_detail)
            .setHintRes(R.string.input_cost_detail_name)
            .setContent(cost?.costName ?: "")
            .setMaxLength(50)
            .setShowKeyboardOnShow(true)
            .setValidator { it.isEmpty() }
            .setInputListener { showToastRes(R.string.input_cost_detail_name) }
            .setConfirmListener { dialog, text ->
                dialog.dismiss()
                if (cost == null) {
                    costSettingPresenter.addCost(text)
                } else {
                    costSettingPresenter.updateCost(cost.costId, text)
                }
            }
            .buildAndShow()
    }

    private fun showDeleteCostDetailDialog(cost: CorporationMultiCost) {
        // Confirming deletes this one cost by passing its costId to the batch delete call.
        ChooseDialog.Builder(this)
            .setTitle2(getString(R.string.delete_cost_detail_message, cost.costName))
            .setMessage2(getString(R.string.delete_cost_detail_message1))
            .setRightText(getString(R.string.delete))
            .setRightListener { costSettingPresenter.batchDeleteCosts(cost.costId) }
            .buildAndShow()
    }
}
