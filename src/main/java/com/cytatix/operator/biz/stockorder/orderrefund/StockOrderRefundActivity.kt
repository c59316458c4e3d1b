/*
 * Screen for refunding a stock order. It restores the order from a serialized byte array in the
 * intent and shows the payable amount, the paid amount and the over- or under-payment. The user
 * then enters an amount, picks a pay type and adds a remark. Every edit of the amount is checked
 * against maxRefundAmount, and that check turns the save button and the tip on or off. Pay types
 * come from the presenter's refresh through showPayTypes, which builds the selection dialog and
 * preselects the first entry. Saving passes the order id, amount, pay type, remark and sysVersion
 * to the presenter, whose callbacks end in showProgress, showMessage or showRefundSuccess.
 */
package com.cytatix.operator.biz.stockorder.orderrefund

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseMvpActivity as BaseActivity
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.databinding.ActivityStockOrderRefundBinding
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.pojo.StockOrder
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import dagger.hilt.android.AndroidEntryPoint
import extensions.setClickListeners
import javax.inject.Inject
import app.keyboard.NumberKeyboardHelper
import com.cytatix.operator.widget.RemarkDialog

/**
 * 进货单退款
 */
@AndroidEntryPoint
class StockOrderRefundActivity :
    Hilt_StockOrderRefundActivity<ActivityStockOrderRefundBinding, StockOrderRefundPresenterImpl>(),
    StockOrderRefundView, View.OnClickListener {
    @Inject
    lateinit var stockOrderRefundPresenter: StockOrderRefundPresenterImpl
    /**
     * Set in initData from the intent extra; initViews and every later handler read it, so
     * initData has to run first or access throws UninitializedPropertyAccessException.
     */
    lateinit var order: StockOrder
    private val precision = 2
    /**
     * Upper bound for the entered refund, set in initViews. It is the paid amount when payable is
     * positive and otherwise paid minus payable, so payable -20 with 30 paid allows 50, and
     * payable 0 allows exactly the paid amount.
     */
    private var maxRefundAmount = 0.0
    private var payTypeDialog: BottomListDialog<PayType>? = null
    /**
     * Stays null until showPayTypes runs; tv_save refuses to submit while it is null.
     */
    private var selectedPayType: PayType? = null

    override fun createPresenter(): StockOrderRefundPresenterImpl {
        return stockOrderRefundPresenter
    }

    override fun initData() {
        // The extra must hold the bytes written by createIntent under the same key, and the parsed
        // result must be a StockOrder or the cast throws.
        order = SerializeUtils.parseFrom(intent.getByteArrayExtra("order")) as StockOrder
    }

    override fun createBinding(): ActivityStockOrderRefundBinding {
        return ActivityStockOrderRefundBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val useSystemKeyboard = DeviceUtils.FeatureFlags.isEnabled()
        binding.etMoney.apply {
            // When the feature flag is on, the soft keyboard is disabled and no number keyboard is
            // attached; otherwise the number keyboard helper is attached to this field and
            // refreshed.
            if (useSystemKeyboard) {
                //禁用系统键盘
                TextInputHelper.disableSoftInput(this)
            } else {
                //打开数字键盘
                val mKeyboardHelper = NumberKeyboardHelper(hostActivity)
                mKeyboardHelper.attach(this)
                mKeyboardHelper.refreshKeyboard()
            }

            //限制长度和小数位数
            TextInputHelper.setDecimalInputFilter(this, 8, precision)

            setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        binding.tvNameAndCompany.text =
            String.format(getString(R.string.name_and_company), order.supplierCompany, order.supplierName)
        binding.tvPayableMoney.text = String.format(
            NumberFormatUtils.format(order.payableAmount, precision)
        )
        binding.tvPaidMoney.text = String.format(
            getString(R.string.paid_format), NumberFormatUtils.format(order.realPayAmount, precision)
        )
        // Shows the gap between paid and payable: payable 100 with 120 paid gives 20 to refund,
        // and payable 100 with 80 paid gives 20 owed. Equal amounts fall into the debt branch with
        // a difference of zero.
        binding.tvRefundMoney.text = if (order.payableAmount < order.realPayAmount) {
            String.format(
                getString(R.string.order_wait_refund1),
                NumberFormatUtils.format(
                    DoubleUtil.subtract2(
                        order.realPayAmount,
                        order.payableAmount
                    ), precision
                )
            )
        } else {
            String.format(
                getString(R.string.the_order_debt),
                NumberFormatUtils.format(
                    DoubleUtil.subtract2(
                        order.payableAmount,
                        order.realPayAmount
                    ), precision
                )
            )
        }
        // 最大可退金额  多退少补的时候要特殊处理
        maxRefundAmount =
            if (order.payableAmount > 0.0) order.realPayAmount else DoubleUtil.subtract2(order.realPayAmount, order.payableAmount)
        binding.etMoney.requestFocus()
        // The history-remark icon shows only when remarks are stored under this key; the tv_remark
        // result handler turns it on after a non-empty remark is saved.
        binding.ivRemark.visibility =
            if (DataManager.getInstance().loadList("local.order.stock.refund", false)
                    .isEmpty()
            ) View.GONE else View.VISIBLE
        // Loads pay types at once so showPayTypes can preselect one before the user saves.
        presenter.refresh()
    }

    override fun afterInit() {
        setClickListeners(
            this,
            binding.ivArrow, binding.tvType, binding.tvRemark, binding.ivRemark, binding.tvSave
        )
        // Two watchers run on each edit. The second one disables save without touching the tip
        // when the text is not a valid number, and otherwise ties save and the tip to
        // isRefundAmountValid.
        binding.etMoney.apply {
            addTextChangedListener(textWatcher)
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    val isNonNegativeDecimal = NumberUtils.isValidNumberInput(s.toString())
                    if (!isNonNegativeDecimal) {
                        binding.tvSave.isEnabled = false
                        return
                    }
                    val isEnable = isRefundAmountValid(s.toString())
                    binding.tvSave.isEnabled = isEnable
                    // The tip text always names maxRefundAmount, but it is visible only while the
                    // entered amount fails the check.
                    binding.tvTip.text = String.format(
                        getString(R.string.refund_hint),
                        NumberFormatUtils.format(maxRefundAmount, precision)
                    )
                    binding.tvTip.visibility = if (isEnable) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * Called by the presenter after a successful refund: it returns RESULT_OK to the caller, shows
     * a save-succeeded toast and closes the screen.
     */
    override fun showProgress() {
        setResult(RESULT_OK)
        showToastRes(R.string.save_succeed)
        finish()
    }

    /**
     * Message dialog with the left button hidden, used for the presenter's error codes.
     */
    override fun showMessage(res: Int) {
        ChooseDialog.builder(this).hideLeftButton().setContentRes(res).show()
    }

    override fun showPayTypes(payTypeList: List<PayType>) {
        // Expects a non-empty list. The first entry is marked selected and becomes
        // selectedPayType, so a refund can be saved without opening the dialog.
        val type = payTypeList[0]
        type.selected = true
        selectedPayType = type
        payTypeDialog = BottomListDialog(
            this, payTypeList, getString(R.string.choose_pay_type), true, true, R.style.BottomDialog
        ).apply {
            // Picking an entry in the dialog replaces selectedPayType and the label shown in
            // tvType.
            setOnItemSelectListener { _: Int, item: PayType ->
                selectedPayType = item
                binding.tvType.text = item.title
            }
        }
        binding.tvType.text = selectedPayType?.title
    }

    override fun showRefundSuccess() {
        // The dialog cannot be cancelled, so the only way out is the left button, which returns
        // RESULT_OK and finishes just like a successful save.
        ChooseDialog.builder(this).setContentRes(R.string.order_system_version_expire)
            .setCancelable(false).setLeftListener { dialog1: Dialog? ->
                setResult(RESULT_OK)
                finish()
            }.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Before pay types have loaded the dialog is null, so a tap only asks the presenter to
            // load them again; the dialog opens on a later tap once showPayTypes has built it.
            R.id.iv_arrow, R.id.tv_type -> {
                if (payTypeDialog == null) {
                    presenter.refresh()
                } else {
                    payTypeDialog?.show()
                }
            }
            R.id.iv_remark -> { //历史备注
                RemarkDialog(
                    hostActivity,
                    precision
                ).apply {
                    setOnRemarkSelectedListener { _: String?, remark: String ->
                        binding.tvRemark.text = remark
                    }
                    setTitleAndKey(
                        getString(R.string.remark), "local.order.stock.refund"
                    )
                    setHistoryTitle(getString(R.string.history_remark))
                }.show()
            }
            R.id.tv_remark -> { //写备注
                // Opens the remark editor filled with the current remark. On RESULT_OK the
                // returned remark replaces it, and a non-empty one is pushed to the recent list
                // under the same key that RemarkDialog reads.
                ActivityLauncher.init(this).startActivityForResult(
                    Intent(
                        hostActivity, AddRemarkActivity::class.java
                    ).apply {
                        putExtra("add_remark_type", 56)
                        putExtra("productRemark", binding.tvRemark.text.toString())
                    }) { resultCode: Int, data: Intent? ->
                    if (RESULT_OK == resultCode && data != null) {
                        val remark = data.getStringExtra("productRemark")
                        binding.tvRemark.text = remark
                        if (!TextUtils.isEmpty(remark)) {
                            DataManager.getInstance()
                                .pushRecent("local.order.stock.refund", remark, 10, false)
                            binding.ivRemark.visibility = View.VISIBLE
                        }
                    }
                }
            }
            R.id.tv_save -> {
                // The watcher enables save only for a valid amount, but the pay type is checked
                // here because its loading may have failed.
                if (selectedPayType == null) {
                    showToastRes(R.string.select_received_type)
                    return
                }
                // The amount is parsed again from the trimmed field text instead of being kept
                // from the watcher.
                presenter.submitRefund(
                    order.orderId,
                    NumberUtils.parseDouble(binding.etMoney.text.toString().trim { it <= ' ' }),
                    selectedPayType!!.payTypeId, selectedPayType!!.payTypeName,
                    binding.tvRemark.text.toString(), order.sysVersion
                )
            }
        }
    }

    /**
     * Accepts any amount up to maxRefundAmount inclusive; the first clause rejects only cases the
     * second already rejects. With a max of 50, 50 passes and 50.01 fails.
     */
    private fun isRefundAmountValid(amount: String): Boolean {
        val refundAmount = NumberUtils.parseDouble(amount)
        return !(order.payableAmount >= 0 && refundAmount > maxRefundAmount) && refundAmount <= maxRefundAmount
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, stockOrder: StockOrder): Intent {
            return Intent(context, StockOrderRefundActivity::class.java).apply {
                putExtra("order", SerializeUtils.serialize(stockOrder))
            }
        }
    }
}
