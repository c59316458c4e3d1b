/*
 * Lists custom flow types for one payment direction, with tabs that switch between expenditure
 * (paymentType 2) and income (paymentType 1). The presenter loads the list and sends it back
 * through showFlowTypes, which refills the flowTypes list that the adapter also holds. Adding and
 * renaming go through AddTypeDialog, and this class checks the input before calling the presenter.
 * Deleting runs presenter.selectFlowType, then showRemovedType, then a confirmation dialog, then
 * deleteFlowType2. Ticking cost sharing can open AllocationDialog, and the method chosen there is
 * saved to the corporation setting.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityFlowTypeListBinding
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import dagger.hilt.android.AndroidEntryPoint
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import menu.SimpleTabEntity
import javax.inject.Inject

@AndroidEntryPoint
class FlowTypeListActivity : Hilt_FlowTypeListActivity<ActivityFlowTypeListBinding, FlowTypeListPresenterImpl>(),
  FlowTypeListView {
  @Inject
  lateinit var flowTypeListPresenter: FlowTypeListPresenterImpl

  /**
   * The adapter wraps this same list, so change it in place and call refreshList afterwards; do
   * not replace it with a new list.
   */
  private val flowTypes = ArrayList<CustomFlowType>()
  private val adapter = FlowTypeListAdapter(flowTypes)
  var paymentType: Int = 0
  private var allocationDialog: AllocationDialog? = null

  override fun initViews() {
    // The "hide_tap" extra, false by default, hides the tabs so the screen stays on one direction.
    binding.commonTabLayout.visibility = if (intent.getBooleanExtra("hide_tap", false))
      View.GONE
    else
      View.VISIBLE

    binding.rvList.layoutManager = LinearLayoutManager(this)
    binding.rvList.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))

    val tabList = ArrayList<CustomTabEntity>().apply {
      add(SimpleTabEntity(getString(R.string.expense)))
      add(SimpleTabEntity(getString(R.string.income)))
    }
    binding.commonTabLayout.setTabData(tabList)
    // This relies on initData having already read paymentType. A value of 1 selects the income tab
    // and any other value selects the expense tab.
    binding.commonTabLayout.currentTab = if (paymentType == 1) 1 else 0

    adapter.bindToRecyclerView(binding.rvList)
    presenter.loadFlowTypeList(paymentType)
  }

  override fun initData() {
    // When the extra is missing, the value is 2, which opens the expense tab.
    paymentType = intent.getIntExtra("payment_type", 2)
  }

  override fun afterInit() {
    binding.topBar.setRightOnClickListener { v -> showTypeDialog(null) }

    binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
      override fun onTabSelect(position: Int) {
        // Tab 1 maps to income (1), and tab 0 maps to 2, the expense value.
        paymentType = if (position != 1) 2 else 1
        presenter.loadFlowTypeList(paymentType)
      }

      override fun onTabReselect(position: Int) {
      }
    })

    // Child clicks come from the row root and from the delete button. A delete tap goes to the
    // presenter first, and any other tap opens the edit dialog.
    adapter.setOnItemChildClickListener { adapter, view, position ->
      val selectFlowType = flowTypes[position]
      if (view.id == R.id.tv_del) {
        mPresenter.selectFlowType(selectFlowType)
      } else {
        showTypeDialog(selectFlowType)
      }
    }
  }

  private fun showTypeDialog(customFlowType: CustomFlowType?) {
    val isAdd = customFlowType == null
    val dialog = AddTypeDialog(
      this, customFlowType, 1, paymentType,
      object : AddTypeDialog.OnAffirmListener {
        override fun onAffirm(dialog: AddTypeDialog, flowTypeName: String?, shareCostType: Boolean) {
          // A blank name, or a name already in the list, is rejected with a toast and the dialog
          // stays open. The exact-match check can also match the item being edited. For example,
          // editing "Rent" and confirming "Rent" matches itself, but no when branch applies
          // because the trimmed name equals the old one, so the update goes ahead.
          if (TextUtils.isEmpty(flowTypeName?.trim()) || flowTypes.any { it.flowTypeName == flowTypeName }) {
            when {
              TextUtils.isEmpty(flowTypeName) -> {
                showToastRes(R.string.plz_input_the_type_name)
                return
              }
              TextUtils.isEmpty(flowTypeName!!.trim()) -> {
                showToastRes(R.string.plz_input_the_type_name)
                return
              }
              isAdd -> {
                showToastRes(R.string.the_type_already_exists)
                return
              }
              customFlowType!!.flowTypeName != flowTypeName.trim() -> {
                showToastRes(R.string.the_type_already_exists)
                return
              }
            }
          }

          if (isAdd) {
            presenter.addFlowType3(paymentType, flowTypeName!!, if (shareCostType) 1 else 0)
          } else {
            // The change is made on a deep copy, so the item held in flowTypes is not altered
            // here.
            val deepCopyFlow = SerializeUtils.deepCopy(customFlowType)
            deepCopyFlow!!.flowTypeName = flowTypeName
            deepCopyFlow.shareCostType = if (shareCostType) 1 else 0
            presenter.updateFlowType2(deepCopyFlow)
          }
          dialog.dismiss()
        }

        override fun onAllocationChanged(dialog: AddTypeDialog, allocationChecked: Boolean) {
          // Only ticking the box is handled, and the chooser opens only when the presenter reports
          // the allocation type as default. Unticking the box does nothing, including the untick
          // caused by uncheckAllocation.
          if (allocationChecked) {
            if (presenter.isAllocateTypeDefault()) {
              showAllocationDialog(dialog)
            }
          }
        }
      })
    dialog.show()
  }

  override fun showFlowTypes(customFlowTypeList: MutableList<CustomFlowType>) {
    this.flowTypes.clear()
    flowTypes.addAll(customFlowTypeList)
    refreshList()
  }

  override fun showSelectedType(customFlowType: CustomFlowType) {
    flowTypes.remove(customFlowType)
    refreshList()
  }

  override fun showRemovedType(customFlowType: CustomFlowType) {
    confirmDelete(customFlowType)
  }

  private fun confirmDelete(customFlowType: CustomFlowType) {
    val content = String.format(getString(R.string.del_flow_type_hint), customFlowType.flowTypeName)
    ChooseDialog.builder(this)
      .setTitle2(getString(R.string.del_flow_type))
      .setMessage2(content)
      .setRightListener { presenter.deleteFlowType2(customFlowType) }
      .buildAndShow()
  }

  private fun showAllocationDialog(dialog: AddTypeDialog) {
    allocationDialog = AllocationDialog(this, 1, presenter.getAllocationMethods(), object : AllocationDialog.OnSelectListener {
      override fun onAllocationSelected(allocateType: Int) {
        // The chosen allocateType is written into the current corporation setting, which is then
        // passed to the presenter to save. Cancelling instead unticks the cost-sharing box in the
        // add dialog.
        val selectedMethod = presenter.corporationManager.getCorporationSetting()
        selectedMethod.allocateType = allocateType
        presenter.updateCorporationSetting3(selectedMethod)
      }

      override fun onCancel() {
        dialog.uncheckAllocation()
      }
    })
    allocationDialog!!.show()
  }

  override fun dismissLoading() {
    allocationDialog!!.dismiss()
  }

  override fun hideLoading() {
    finish()
  }

  override fun createPresenter(): FlowTypeListPresenterImpl = flowTypeListPresenter

  override fun createBinding(): ActivityFlowTypeListBinding = ActivityFlowTypeListBinding.inflate(layoutInflater)

  fun refreshList() {
    adapter.notifyDataSetChanged()
  }

  companion object {
    /**
     * These extra keys must match the ones read in initData and initViews.
     */
    fun createIntent(context: Context, @CustomFlowType.TypeValue paymentType: Int, hideTab: Boolean): Intent {
      val intent = Intent(context, FlowTypeListActivity::class.java)
      intent.putExtra("payment_type", paymentType)
      intent.putExtra("hide_tap", hideTab)
      return intent
    }

    fun start(context: Context, @CustomFlowType.TypeValue paymentType: Int) {
      startWithHint(context, paymentType, false)
    }

    fun startWithHint(context: Context, @CustomFlowType.TypeValue paymentType: Int, hideTab: Boolean) {
      val intent = createIntent(context, paymentType, hideTab)
      context.startActivity(intent)
    }
  }
}
