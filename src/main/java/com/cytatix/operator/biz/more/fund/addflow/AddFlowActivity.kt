/*
 * Collects one manual income or expense entry and submits it as an AddCustomFlow: amount, flow
 * type, pay type, store, date, counterpart, remark text and remark images. initViews sets up the
 * views and selects the store before asking the presenter for pay types, because showPayTypes
 * filters by that store. The presenter answers through showCustomFlowTypes, showPayTypes and
 * showSaveSuccess. The top tab decides the numeric flow type (2 for expense, 1 for income), which
 * drives the type list, the hints, the counterpart role and the saved record. saveFlow reads the
 * state that the dialogs and pickers left in the fields.
 */
package com.cytatix.operator.biz.more.fund.addflow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.more.fund.addflow.select.SelectClientDialogFragment
import com.cytatix.operator.biz.more.fund.addflow.select.SelectTargetViewModel
import com.cytatix.operator.biz.more.fund.addflow.typelist.AddTypeDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.AllocationDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.databinding.ActivityAddFlowBinding
import com.cytatix.operator.entity.MediaBean
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.pojo.Store
import com.cytatix.operator.pojo.TargetClient
import com.cytatix.operator.remote.model.request.AddCustomFlow
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.LanguageUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.PayTypeUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.SingleDateChooseDialog
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.keyboard.NumberKeyboardHelper
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * The activity is its own click listener; afterInit registers it on the clickable views, and
 * onClick dispatches by view id.
 */
@AndroidEntryPoint
class AddFlowActivity : Hilt_AddFlowActivity<ActivityAddFlowBinding, AddFundFlowPresenter>(), AddFlowView, View.OnClickListener {

    @Inject
    lateinit var addFundFlowPresenter: AddFundFlowPresenter
    /**
     * This lateinit field is assigned in initStore, so initStore must run before showPayTypes, the
     * pay-type picker or saveFlow read it.
     */
    private lateinit var selectStore: Store
    /**
     * The adapter below wraps this same list, so the list is changed in place and then refreshed
     * with notifyDataChanged instead of being replaced.
     */
    private val flowTypes: ArrayList<CustomFlowType> = ArrayList()
    /**
     * The currently highlighted type. Its isSelect flag is kept in step with this field so the tag
     * adapter can render the highlight.
     */
    private var selectedFlowType: CustomFlowType? = null
    private var selectedPayType: PayType? = null
    private lateinit var targetViewModel: SelectTargetViewModel

    private var dateDialog: SingleDateChooseDialog? = null
    private var allocationDialog: AllocationDialog? = null
    private var storeDialog: BottomListDialog<Store>? = null
    private var payTypes: List<PayType>? = null
    /**
     * Remark image paths joined by commas, as sent to and returned by AddRemarkActivity, and saved
     * as imageUri.
     */
    private var remarkImage: String? = null
    private var remarkImageAdapter: OrderDetailRemarkImageAdapter? = null
    private var clientDialog: SelectClientDialogFragment? = null

    private val flowTypeAdapter = CustomFlowTypeTagAdapter(flowTypes)

    override fun createPresenter(): AddFundFlowPresenter {
        return addFundFlowPresenter
    }

    override fun createBinding(): ActivityAddFlowBinding {
        return ActivityAddFlowBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        targetViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[SelectTargetViewModel::class.java]

        // The date starts as today; saveFlow compares this text with today's date to decide
        // whether to keep the current time of day.
        binding.tvTime.text = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
        binding.flType.adapter = flowTypeAdapter
        binding.topBar.setTitlesRes(getString(R.string.expense), getString(R.string.income))

        val commonTabLayout = binding.topBar.tabLayout
        commonTabLayout.setIndicatorColor(ContextCompat.getColor(hostActivity, R.color.kpOrange))
        commonTabLayout.setTextSelectColor(ContextCompat.getColor(hostActivity, R.color.kpOrange))
        commonTabLayout.setTextUnselectColor(ContextCompat.getColor(hostActivity, R.color.color_7F7F7F))

        // Which branch runs depends on the feature flag: either the soft input is disabled on the
        // amount field, or the number keyboard helper is attached to it.
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            TextInputHelper.disableSoftInput(binding.etAmount)
        } else {
            val keyboardHelper = NumberKeyboardHelper(hostActivity)
            keyboardHelper.attach(binding.etAmount)
            keyboardHelper.refreshKeyboard()
        }
        binding.etAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The amount field gets a decimal filter with limits 8 and 2 as passed to TextInputHelper,
        // and takes focus at once so the amount can be typed straight away.
        TextInputHelper.setDecimalInputFilter(binding.etAmount, 8, 2)
        binding.etAmount.requestFocus()

        // For language type 5 only, the existing hint is wrapped in a span that fixes its size at
        // 15dp, since AbsoluteSizeSpan is given dip = true.
        if (LanguageUtils.getLanguageType() == 5) {
            val s = binding.etAmount.hint.toString()
            val style = SpannableStringBuilder(s)
            val sizeSpan = AbsoluteSizeSpan(15, true)
            style.setSpan(sizeSpan, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.etAmount.hint = style
        }

        // The order matters: the store must be chosen before loadPayTypes, whose callback filters
        // pay types by selectStore.
        initStore()

        presenter.loadPayTypes()
    }

    /**
     * 初始店铺
     */
    private fun initStore() {
        // The list must hold at least one store, because last() throws on an empty list.
        val storeList = presenter.getCorporationManager().stores

        // With exactly one store the row is hidden and no picker is built, so that store is used
        // silently; with two or more the row shows and opens storeDialog.
        binding.llStore.visibility = if (storeList.size == 1) View.GONE else View.VISIBLE
        // The last store is the default. Its selected flag is set on the shared object before the
        // list is handed to the picker.
        selectStore = storeList.last().apply { selected = true }
        if (storeList.size > 1) {
            storeDialog = BottomListDialog(
                this, storeList, getString(R.string.choose_store),
                R.style.BottomDialog
            )
            storeDialog?.setOnItemSelectListener { _, bean ->
                selectStore = bean!!
                binding.tvStore.text = selectStore.storeName
            }
        }
        binding.tvStore.text = selectStore.storeName
    }

    override fun afterInit() {
        val clickListeners = arrayOf(
            binding.tvRemark,
            binding.ivRemark,
            binding.ivType,
            binding.llStore,
            binding.tvTime,
            binding.tvPayType,
            binding.tvSave,
            binding.ivArrow,
            binding.llTarget
        )
        setClickListeners(this, *clickListeners)

        binding.topBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                refreshHints()
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // A tag whose flowTypeId is 0 opens the add-type dialog instead of being selected; any
        // other tag moves the selection. Returning false leaves click handling to the layout's
        // default behaviour.
        binding.flType.setOnTagClickListener { _, pos, _ ->
            if (flowTypes[pos].flowTypeId == 0L) {
                showAddTypeDialog()
            } else {
                selectedFlowType?.isSelect = false
                selectedFlowType = flowTypes[pos]
                selectedFlowType?.isSelect = true
            }
            flowTypeAdapter.notifyDataChanged()
            false
        }

        binding.etAmount.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Save is enabled only for a parseable number above zero: "12.5" enables it, while
                // "0", "0.00" or an empty field disable it.
                binding.tvSave.isEnabled =
                    NumberParser.isValidNumberInput(s.toString()) && NumberParser.parseDouble(s.toString()) > 0
            }
        })

        targetViewModel.targetClientLiveData.observe(this) {
            // Each client picked through the view model updates the counterpart label and closes
            // the picker dialog. The value is assumed non-null.
            setTarget(it!!)
        }
    }

    /**
     * The incoming list replaces flowTypes in place. When its size is not 1, the earlier choice is
     * kept by matching flowTypeId, and if no match is found the last entry is chosen. When the
     * list holds exactly one entry, nothing is selected.
     */
    override fun showCustomFlowTypes(customFlowTypeList: List<CustomFlowType>) {
        flowTypes.clear()
        flowTypes.addAll(customFlowTypeList)

        if (flowTypes.size != 1) {
            if (selectedFlowType != null) {
                selectedFlowType = flowTypes.find { it.flowTypeId == selectedFlowType!!.flowTypeId }
            }

            if (selectedFlowType == null) {
                selectedFlowType = flowTypes.last()
            }
            selectedFlowType?.isSelect = true

        } else {
            selectedFlowType = null
        }
        flowTypeAdapter.notifyDataChanged()
    }

    /**
     * The last pay type is preselected. The list is then filtered by store, and if that filtered
     * list is non-empty but has no selected entry, its first entry is used instead. Example: with
     * types [A, B] where the store only allows A, B is marked first and then A becomes
     * selectedPayType.
     */
    override fun showPayTypes(payList: List<PayType>) {
        payTypes = payList

        selectedPayType = payList.last()
        selectedPayType?.selected = true

        val filterPayTypes = PayTypeUtils.filterPayTypesByStore(payTypes, selectStore, selectedPayType)
        if (!filterPayTypes.isNullOrEmpty() && filterPayTypes.find { it.selected } == null) {
            selectedPayType = filterPayTypes[0]
        }

        setPayType(selectedPayType)
    }

    override fun showSaveSuccess() {
        showToastRes(R.string.save_succeed)
        setResult(Activity.RESULT_OK)
        finish()
    }

    // 显示分配规则弹窗
    private fun showAllocationDialog(b: AddTypeDialog) {
        allocationDialog = AllocationDialog(
            this,
            1,
            presenter.getAllocationMethods(),
            object : AllocationDialog.OnSelectListener {
                override fun onAllocationSelected(allocateType: Int) {
                    val corporationSetting = presenter.getCorporationManager().corporationSetting
                    corporationSetting.allocateType = allocateType
                    presenter.updateCorporationSetting(corporationSetting)
                }

                override fun onCancel() {
                    b.uncheckAllocation()
                }
            }
        )
        allocationDialog?.show()
    }

    /**
     * The dialog is built once and reused, so later openings keep the same builder settings. A
     * picked date is written to tvTime as yyyy-MM-dd text.
     */
    private fun showDateDialog() {
        if (dateDialog == null) {
            val currentTimeStamp = System.currentTimeMillis()
            dateDialog = SingleDateChooseDialog.newBuilder(hostActivity)
                .setTitle3("")
                .setInitialDate(currentTimeStamp)
                .setStartDate(currentTimeStamp)
                .setDateType(1)
                .setListener { dateStore ->
                    binding.tvTime.text = DateUtils.formatTime(dateStore, "yyyy-MM-dd")
                }
                // No future dates: the picker's range ends at the initial date.
                .build()
        }
        dateDialog?.show()
    }

    /**
     * The current remark text and images are sent to the editor. On RESULT_OK, the text changes
     * only when a non-null remark comes back, but remarkImage is always overwritten, so a missing
     * extra clears it. The image grid is then rebuilt.
     */
    private fun openRemarkEditor() {
        val intent = Intent(this, AddRemarkActivity::class.java)
        intent.putExtra("add_remark_type", 55)
        intent.putExtra("productRemark", binding.tvRemark.text.toString())
        intent.putExtra("remark_image", remarkImage)
        ActivityLauncher.forFragmentActivity(this).launch(intent) { resultCode: Int, data: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                val tempRemark = data?.getStringExtra("productRemark")
                if (tempRemark != null) {
                    binding.tvRemark.text = tempRemark
                }

                this.remarkImage = data?.getStringExtra(
                    "remark_image"
                )

                updateRemarkImages()
            }
        }
    }

    /**
     * The dialog is tied to the current tab's flow type. The tally flag is sent to the presenter
     * as 1 when ticked and 0 when not, and the dialog closes only after a name is accepted.
     */
    private fun showAddTypeDialog() {
        val dialog = AddTypeDialog(
            this,
            null,
            1,
            getFlowType(),
            object : AddTypeDialog.OnAffirmListener {
                override fun onAffirm(b: AddTypeDialog, name: String?, tally: Boolean) {
                    // Empty or blank names and exact duplicates within the current tab's types
                    // are rejected, and the dialog stays open.
                    if (TextUtils.isEmpty(name?.trim()) || flowTypes.firstOrNull { it.flowTypeName == name } != null) {
                        showToastRes(
                            if (TextUtils.isEmpty(name?.trim())) {
                                R.string.plz_input_the_type_name
                            } else {
                                R.string.the_type_already_exists
                            }
                        )
                        return
                    }
                    presenter.addFlowType(getFlowType(), name!!, if (tally) 1 else 0)
                    b.dismiss()
                }

                // The allocation picker appears only when the option is switched on and the
                // presenter still reports the default allocate type.
                override fun onAllocationChanged(after: AddTypeDialog, b: Boolean) {
                    if (b && presenter.isDefaultAllocateType()) {
                        showAllocationDialog(after)
                    }
                }
            })
        dialog.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_arrow, R.id.tv_pay_type -> {
                // The filter is re-run on every opening, so the list reflects the current store
                // and selection.
                val filterPayTypes =
                    PayTypeUtils.filterPayTypesByStore(payTypes, selectStore, selectedPayType)
                BottomListDialog(
                    hostActivity, filterPayTypes, getString(R.string.choose_receive_type), true, true,
                    R.style.BottomDialog
                ).apply {
                    setOnItemSelectListener { _, payType -> setPayType(payType) }
                }.show()
            }

            R.id.iv_remark, R.id.tv_remark -> {
                openRemarkEditor()
            }

            R.id.iv_type -> {
                FlowTypeListActivity.start(this, getFlowType())
            }

            R.id.ll_store -> {
                storeDialog?.show()
            }

            R.id.ll_target -> {
                // The client dialog receives 1 on the expense tab and 0 on the income tab.
                val type = if (getFlowType() == 2) 1 else 0

                clientDialog = SelectClientDialogFragment(type)
                // The dialog reference is kept so setTarget can dismiss it once a client arrives.
                clientDialog?.show(supportFragmentManager, "")
            }

            R.id.tv_save -> {
                saveFlow()
            }

            R.id.tv_time -> {
                showDateDialog()
            }

            else -> {}
        }
    }

    // 支出页为 2，收入页为 1
    private fun getFlowType() =
        if (binding.topBar.currentPosition == 0) {
            2
        } else {
            1
        }

    /**
     * Flow types for the current tab are reloaded on every resume, so changes made in
     * FlowTypeListActivity appear when the user returns.
     */
    override fun onResume() {
        super.onResume()

        mPresenter.selectFlowType(getFlowType())
    }

    /**
     * Without a pay type and a flow type the method returns silently, and nothing is shown to the
     * user.
     */
    private fun saveFlow() {
        if (selectedPayType == null) {
            return
        }
        if (selectedFlowType == null) {
            return
        }
        val addCustomFlow = AddCustomFlow()
        addCustomFlow.type = getFlowType()

        // The counterpart is optional. For a customer, customerId is used, falling back to
        // accountId when it is 0; for a supplier, supplierId is used. Expense entries store the
        // counterpart as receiver and income entries as payer.
        targetViewModel.targetClientLiveData.value?.let { clientWrapper ->
            val targetId: Long
            val supplierWrapper = clientWrapper.supplier
            if (supplierWrapper == null) {
                targetId = clientWrapper.customer.customerEntity.customerId.takeIf { it != 0L }
                    ?: clientWrapper.customer.customerEntity.accountId
            } else {
                targetId = supplierWrapper.supplier.supplierId
            }

            val targetName = getTargetName(clientWrapper)

            if (addCustomFlow.type == 2) {
                addCustomFlow.receiver = targetName
                addCustomFlow.receiverId = targetId
            } else {
                addCustomFlow.payerId = targetId
                addCustomFlow.payer = targetName
            }
        }
        addCustomFlow.imageUri = remarkImage
        addCustomFlow.flowType = selectedFlowType!!.flowType
        addCustomFlow.payTypeId = selectedPayType!!.payTypeId
        addCustomFlow.payTypeName = selectedPayType!!.payTypeName
        addCustomFlow.remark = binding.tvRemark.text.toString()

        // 选择的店铺
        addCustomFlow.storeId = selectStore.storeId.toLong()
        addCustomFlow.storeName = selectStore.storeName

        // The amount was already checked above zero by the watcher that enables tvSave.
        addCustomFlow.amount = NumberParser.parseDouble(binding.etAmount.text.toString())
        val timeText = binding.tvTime.text.toString()
        // If the chosen date is today, the current instant is stored. Any other date is parsed
        // from the yyyy-MM-dd text alone, so it carries no time of day from the clock.
        val timeStamp = if (DateUtils.formatTime(
                System.currentTimeMillis(),
                "yyyy-MM-dd"
            ) == timeText
        ) {
            System.currentTimeMillis()
        } else {
            DateUtils.parseDate("yyyy-MM-dd", timeText).time
        }
        addCustomFlow.createTime = timeStamp
        presenter.saveCustomFlow(addCustomFlow)
    }

    /**
     * Receives null when no pay type applies; the label then becomes empty and saveFlow will
     * refuse to save.
     */
    private fun setPayType(payType: PayType?) {
        selectedPayType = payType
        binding.tvPayType.text = payType?.title
    }

    private fun setTarget(targetClient: TargetClient) {
        binding.tvTarget.text = getTargetName(targetClient)
        clientDialog?.dismiss()
    }

    /**
     * A supplier label is companyName alone when supplierName is empty, otherwise
     * "company.supplier". A customer label is customerName alone when companyName is empty,
     * otherwise "customer.company". Example: customerName "Li" with companyName "Acme" gives
     * "Li.Acme".
     */
    private fun getTargetName(targetClient: TargetClient): String {
        val targetName: String
        val customerWrapper = targetClient.customer
        if (customerWrapper == null) {
            targetName =
                if (TextUtils.isEmpty(targetClient.supplier.supplier.supplierName)) {
                    targetClient.supplier.supplier.companyName
                } else {
                    val supplier = targetClient.supplier.supplier
                    String.format(
                        "%s.%s",
                        supplier.companyName,
                        supplier.supplierName
                    )
                }
        } else {
            targetName =
                if (TextUtils.isEmpty(customerWrapper.customerEntity.companyName)) {
                    targetClient.customer.customerEntity.customerName
                } else {
                    val customerInfo = customerWrapper.customerEntity
                    String.format(
                        "%s.%s",
                        customerInfo.customerName,
                        customerInfo.companyName
                    )
                }
        }
        return targetName
    }

    /**
     * This dereferences allocationDialog with !!, so it relies on showAllocationDialog having
     * created the dialog first.
     */
    override fun dismissLoading() {
        allocationDialog!!.dismiss()
    }

    /**
     * This hides the keyboard and also closes the screen.
     */
    override fun hideLoading() {
        this.hideKeyboard()
        finish()
    }

    /**
     * Switching tabs clears the type selection, because types belong to one direction. It also
     * swaps the amount hint and the counterpart wording (payee for expense, payer for income),
     * then asks the presenter for that tab's types.
     */
    private fun refreshHints() {
        selectedFlowType = null
        binding.etAmount.hint = getString(
            if (getFlowType() == 2) {
                R.string.plz_input_expenditure_type
            } else {
                R.string.plz_input_income_type
            }
        )

        binding.tvTargetText.text =
            getString(if (getFlowType() == 2) R.string.payee else R.string.payer)
        binding.tvTarget.hint =
            getString(if (getFlowType() == 2) R.string.select_payee else R.string.select_payer)
        mPresenter.selectFlowType(getFlowType())
    }

    private fun updateRemarkImages() {
        // The grid (4 columns with spacing) and its adapter are created on the first call only;
        // later calls just replace the data.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
            binding.rvRemarkImage.layoutManager = GridLayoutManager(hostActivity, 4)
            remarkImageAdapter = OrderDetailRemarkImageAdapter()
            binding.rvRemarkImage.adapter = remarkImageAdapter
            // Tapping an image opens the preview with every current image and the tapped position
            // preselected.
            remarkImageAdapter!!.setOnItemClickListener { adapter, view, position ->
                val imageList = ArrayList<MediaBean>()
                for (s in remarkImageAdapter!!.data) {
                    imageList.add(MediaBean(s, false))
                }
                val previewIntent =
                    Intent(hostActivity, ProductImagePreviewActivity::class.java)
                previewIntent.putExtra("isProduct", false)
                previewIntent.putExtra("product_photo_look", true)
                previewIntent.putExtra("imagePath", imageList)
                previewIntent.putExtra("selected_image", position)
                startActivity(previewIntent)
            }
        }
        // An empty or null remarkImage gives an empty list, which clears the grid; otherwise the
        // paths are split on commas.
        val splitImages = ArrayList<String>()
        if (!TextUtils.isEmpty(remarkImage)) {
            val imagePaths = remarkImage!!.split(",")
            splitImages.addAll(imagePaths)
        }
        remarkImageAdapter!!.setNewData(splitImages)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return newIntent(context)
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, AddFlowActivity::class.java)
        }
    }
}
