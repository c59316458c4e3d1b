/*
 * Provides the form for creating or editing a point rule: spend amount, points awarded, which
 * customers and products it covers, and, for included new customers, which price types. initData
 * reads the intent extras, and initViews then asks the presenter for the stored rule when editing;
 * the presenter answers through showRule and, after saving, onSaveSuccess. Each side (customers,
 * products) has three modes (all, selected only, all except selected); picker screens return
 * serialized id lists that are written straight into mPointRule. savePointRule reads the form back
 * into mPointRule, maps the modes to type codes 1/0/2 and hands the rule to the presenter.
 */
package com.cytatix.operator.biz.point.addPointRule

import android.app.Activity
import app.core.view.show
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.biz.customer.CustomerMultipleChoiceActivity
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceNewActivity
import com.cytatix.operator.databinding.ActivityAddPointRuleBinding
import com.cytatix.operator.pojo.PointRule
import com.cytatix.operator.pojo.SimpleSelectBean
import com.cytatix.operator.utils.LanguageUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint
import app.core.view.hide
import app.core.view.makeInvisible
import app.core.view.setVisibleOrGone
import app.core.view.setVisibleOrInvisible
import javax.inject.Inject

@AndroidEntryPoint
class AddPointRuleActivity : Hilt_AddPointRuleActivity<ActivityAddPointRuleBinding, AddPointRulePresenter>(), AddPointRuleView,
    View.OnClickListener {
    @Inject
    lateinit var addPointRulePresenter: AddPointRulePresenterImpl
    /**
     * Working rule that the pickers and savePointRule mutate in place; showRule replaces it with
     * the presenter's copy.
     */
    private lateinit var mPointRule: PointRule
    private var isAdd = true
    /**
     * Price type options from the presenter; their selected flags drive the label and, at save
     * time, priceList. The dialog result replaces this list.
     */
    private var priceTypes: MutableList<SimpleSelectBean> = ArrayList()
    override fun createBinding(): ActivityAddPointRuleBinding {
        return ActivityAddPointRuleBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AddPointRulePresenterImpl {
        return addPointRulePresenter
    }

    /**
     * Every view in this array is routed to onClick, where it is told apart by its id.
     */
    override fun afterInit() {
        val clickViews = arrayOf(
            binding!!.tvSave,
            binding!!.tvSelectCustomer,
            binding!!.tvSelectProduct,
            binding!!.tvSelectProductExclude,
            binding!!.tvSelectCustomerExclude,
            binding!!.llAllCustomer,
            binding!!.llAllProduct,
            binding!!.llPartCustomer,
            binding!!.llPartProduct,
            binding!!.llPartProductExclude,
            binding!!.llPartCustomerExclude,
            binding!!.llPriceType
        )
        setClickListeners(this, *clickViews)
        binding!!.etPrice.addTextChangedListener(binding!!.etPrice.textWatcher)
        binding!!.etPoint.addTextChangedListener(binding!!.etPoint.textWatcher)
        // The switch only changes whether the price type row is shown; its value is read at save
        // time.
        binding!!.scNewCustomer.setOnCheckedChangeListener { _, isChecked -> onNewCustomerChecked(isChecked) }
    }

    /**
     * Reads isAdd and mPointRule, so it relies on initData having run first.
     */
    override fun initViews() {
        setStatusBarColorRes(true, R.color.activity_background)
        // Rule names are capped at 40 characters.
        TextInputHelper.limitInputLength(binding!!.etRuleName, 40)
        TextInputHelper.setDecimalInputFilter(binding!!.etPrice, 5, 0)
        TextInputHelper.setDecimalInputFilter(binding!!.etPoint, 5, 0)
        // Title is "add new" or "edit" followed by "point rule".
        binding!!.topBar.setTitle((if (isAdd) getString(R.string.add_new) else getString(R.string.edit)) + getString(
            R.string.point_rule
        ))
        binding!!.tvPriceSymbol.text = LanguageUtils.getCurrencySymbol()
        if (!isAdd) {
            // The full rule is loaded by id, and the form is filled when the presenter calls
            // showRule.
            presenter!!.loadRule(mPointRule.id)
        }
    }

    override fun initData() {
        // A missing "add" extra is treated as add mode.
        isAdd = intent.getBooleanExtra("add", true)
        if (isAdd) {
            mPointRule = PointRule()
        } else {
            // In edit mode a missing or undeserializable "PointRule" extra throws through the !!
            // here.
            mPointRule = SerializeUtils.deserialize<PointRule>(
                intent.getByteArrayExtra(
                    "PointRule"
                )
            )!! as PointRule
        }
        // Loaded before showRule can run, so showRule can mark the saved price types as selected.
        priceTypes = presenter!!.getSelectableItems()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // "All customers" hides the new-customer row and both picker labels (invisible keeps
            // their space), then drops any picked ids and price types.
            R.id.ll_all_customer -> {
                binding!!.cbAllCustomer.isChecked = true
                binding!!.cbPartCustomer.isChecked = false
                binding!!.cbPartCustomerExclude.isChecked = false
                binding!!.llNewCustomer.hide()
                binding!!.tvSelectCustomer.makeInvisible()
                binding!!.tvSelectCustomerExclude.makeInvisible()
                resetCustomerSelection()
                updatePriceTypeVisibility()
            }
            R.id.ll_all_product -> {
                binding!!.cbAllProduct.isChecked = true
                binding!!.cbPartProduct.isChecked = false
                binding!!.cbPartProductExclude.isChecked = false
                binding!!.llNewProduct.hide()
                binding!!.tvSelectProduct.makeInvisible()
                binding!!.tvSelectProductExclude.makeInvisible()
                resetProductSelection()
            }
            // Switching mode always clears the picked ids, even when the same mode is clicked
            // again.
            R.id.ll_part_customer -> {
                setCustomerMode(true)
                resetCustomerSelection()
            }
            R.id.ll_part_customer_exclude -> {
                setCustomerMode(false)
                resetCustomerSelection()
            }
            R.id.ll_part_product -> {
                setProductMode(true)
                resetProductSelection()
            }
            R.id.ll_part_product_exclude -> {
                setProductMode(false)
                resetProductSelection()
            }
            R.id.ll_price_type -> showPriceTypeDialog()
            R.id.tv_save -> savePointRule()
            // Both labels open the same picker with the current ids preselected; the result goes
            // to whichever label matches the current mode.
            R.id.tv_select_customer, R.id.tv_select_customer_exclude -> {
                val pickerIntent = Intent(hostActivity, CustomerMultipleChoiceActivity::class.java)
                pickerIntent.putExtra("isSelected", true)
                if (mPointRule.customerIdList.size > 0) {
                    pickerIntent.putExtra(
                        "selectedCustomers",
                        SerializeUtils.serialize(mPointRule.customerIdList)
                    )
                }
                ActivityLauncher.forFragmentActivity(hostActivity)
                    .launch(
                        pickerIntent
                    ) { resultCode, data ->
                        handleCustomerResult(
                            resultCode,
                            data
                        )
                    }
            }
            // Same flow as the customer picker, using the product id list.
            R.id.tv_select_product, R.id.tv_select_product_exclude -> {
                val pickerIntent = Intent(hostActivity, ProductMultipleChoiceNewActivity::class.java)
                pickerIntent.putExtra("isSelected", true)
                pickerIntent.putExtra("select_Product", true)
                pickerIntent.putExtra("module", 8)
                if (mPointRule.productIdList.size > 0) {
                    pickerIntent.putExtra(
                        "selectedProducts",
                        SerializeUtils.serialize(mPointRule.productIdList)
                    )
                }
                ActivityLauncher.forFragmentActivity(hostActivity)
                    .launch(
                        pickerIntent
                    ) { resultCode, data ->
                        handleProductResult(
                            resultCode,
                            data
                        )
                    }
            }
        }
    }

    /**
     * Type 1 (all) leaves the form untouched, 0 selects include mode, and any other value selects
     * exclude mode. For example, type 2 checks the exclude box, and the exclude label then shows
     * the count.
     */
    override fun showRule(pointRule: PointRule) {
        this.mPointRule = pointRule
        binding!!.etRuleName.setText(pointRule.ruleName)
        // Amount and points are shown with zero decimals; points are widened from Long to Double
        // for formatting.
        binding!!.etPrice.setText(NumberFormatUtils.format(pointRule.amount, 0))
        binding!!.etPoint.setText(NumberFormatUtils.format(pointRule.point.toDouble(), 0))
        if (pointRule.suitableCustomerType != 1) {
            // Must precede updateCustomerText, which picks the label to fill from the include
            // checkbox.
            setCustomerMode(pointRule.suitableCustomerType == 0)
            binding!!.scNewCustomer.isChecked = pointRule.defaultNewCustomer
            updateCustomerText()
            for (item in priceTypes) {
                // A price type is marked selected when its id appears in the saved priceList.
                item.selected = pointRule.priceList.contains(item.id)
            }
            updatePriceTypeText()
            updatePriceTypeVisibility()
        }
        if (pointRule.suitableProductType != 1) {
            setProductMode(pointRule.suitableProductType == 0)
            binding!!.scNewProduct.isChecked = pointRule.defaultNewProduct
            updateProductText()
        }
    }

    override fun onSaveSuccess() {
        // A successful save closes the screen.
        onBackPressed()
    }

    /**
     * Only toggles checkboxes and visibility; callers clear any previous selection themselves. The
     * new-customer row is gone in exclude mode.
     */
    private fun setCustomerMode(include: Boolean) {
        binding!!.cbAllCustomer.isChecked = false
        binding!!.cbPartCustomer.isChecked = include
        binding!!.cbPartCustomerExclude.isChecked = !include
        binding!!.llNewCustomer.setVisibleOrGone(include)
        binding!!.tvSelectCustomer.setVisibleOrInvisible(include)
        binding!!.tvSelectCustomer.setVisibleOrInvisible(include)
        binding!!.tvSelectCustomerExclude.setVisibleOrInvisible(!include)
        updatePriceTypeVisibility()
    }

    /**
     * Product counterpart of setCustomerMode; it has no price type row to refresh.
     */
    private fun setProductMode(include: Boolean) {
        binding!!.cbAllProduct.isChecked = false
        binding!!.cbPartProduct.isChecked = include
        binding!!.cbPartProductExclude.isChecked = !include
        binding!!.llNewProduct.setVisibleOrGone(include)
        binding!!.tvSelectProduct.setVisibleOrInvisible(include)
        binding!!.tvSelectProductExclude.setVisibleOrInvisible(!include)
    }

    /** 清空价格类型选择状态和文字 */
    private fun resetPriceTypeSelection() {
        priceTypes.forEach { it.selected = false }
        mPointRule.priceList.clear()
        updatePriceTypeText()
    }

    /**
     * Price types belong to the customer selection, so they are cleared along with it.
     */
    private fun resetCustomerSelection() {
        val noCustomer = getString(R.string.select_customer)
        binding!!.tvSelectCustomer.text = noCustomer
        binding!!.tvSelectCustomerExclude.text = noCustomer
        mPointRule.customerIdList.clear()
        resetPriceTypeSelection()
    }

    private fun resetProductSelection() {
        val noSelect = getString(R.string.select_product)
        binding!!.tvSelectProduct.text = noSelect
        binding!!.tvSelectProductExclude.text = noSelect
        mPointRule.productIdList.clear()
    }

    /**
     * resultCode is ignored: any returned intent with a deserializable list replaces the ids, and
     * a null intent or list keeps the old selection.
     */
    private fun handleCustomerResult(resultCode: Int, data: Intent?) {
        if (data != null) {
            val selectedCustomers = SerializeUtils.deserialize(
                data.getByteArrayExtra(
                    "selectedCustomers"
                )
            ) as List<Long>?
            if (selectedCustomers != null) {
                mPointRule.customerIdList.clear()
                mPointRule.customerIdList.addAll(selectedCustomers)
                updateCustomerText()
            }
        }
    }

    /**
     * Same handling as handleCustomerResult for product ids.
     */
    private fun handleProductResult(resultCode: Int, data: Intent?) {
        if (data != null) {
            val selectedProducts = SerializeUtils.deserialize(
                data.getByteArrayExtra(
                    "selectedProducts"
                )
            ) as List<Long>?
            if (selectedProducts != null) {
                mPointRule.productIdList.clear()
                mPointRule.productIdList.addAll(selectedProducts)
                updateProductText()
            }
        }
    }

    /**
     * A blank or whitespace-only name shows a toast and aborts without saving.
     */
    private fun savePointRule() {
        val name = binding!!.etRuleName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            showToastRes(R.string.rule_name_hint)
            return
        }
        mPointRule.ruleName = name
        mPointRule.point = NumberParser.parseLong(binding!!.etPoint.text.toString().trim())
        mPointRule.amount = NumberParser.parseDouble(binding!!.etPrice.text.toString().trim())
        // Flags and priceList are reset first, so only values that belong to the checked mode
        // survive.
        mPointRule.defaultNewCustomer = false
        mPointRule.defaultNewProduct = false
        mPointRule.priceList.clear()
        if (binding!!.cbAllCustomer.isChecked) {
            mPointRule.suitableCustomerType = 1
            mPointRule.customerIdList.clear()
        } else if (binding!!.cbPartCustomer.isChecked) {
            mPointRule.suitableCustomerType = 0
            mPointRule.defaultNewCustomer = binding!!.scNewCustomer.isChecked
            if (mPointRule.defaultNewCustomer) {
                // 收集勾选的价格类型ID
                priceTypes.filter { it.selected }.forEach { mPointRule.priceList.add(it.id) }
            }
        } else {
            // Exclude mode (type 2) keeps the customer ids but stores no price types.
            mPointRule.suitableCustomerType = 2
        }
        // Products use the same mapping: all is 1 with ids cleared, include is 0, exclude is 2.
        if (binding!!.cbAllProduct.isChecked) {
            mPointRule.suitableProductType = 1
            mPointRule.productIdList.clear()
        } else if (binding!!.cbPartProduct.isChecked) {
            mPointRule.suitableProductType = 0
            mPointRule.defaultNewProduct = binding!!.scNewProduct.isChecked
        } else {
            mPointRule.suitableProductType = 2
        }
        presenter!!.saveRule(mPointRule)
    }

    private fun showPriceTypeDialog() {
        // The dialog receives the current options with their selected flags.
        val dialog = MultipleChoiceDialog(hostActivity, getString(R.string.select_price_type), priceTypes)
        dialog.setOnResultCallback{ result -> handlePriceTypeResult(result) }
        dialog.show()
    }

    /**
     * A null result throws through the !!. Only the flags change here; priceList is rebuilt from
     * them in savePointRule.
     */
    private fun handlePriceTypeResult(result: List<SimpleSelectBean>?) {
        priceTypes = result!!.toMutableList()
        updatePriceTypeText()
    }

    /**
     * The row needs all three conditions: at least one option, include-customer mode, and the
     * new-customer switch on.
     */
    private fun updatePriceTypeVisibility() {
        binding!!.llPriceType.setVisibleOrGone(
            priceTypes.isNotEmpty() && binding!!.cbPartCustomer.isChecked && binding!!.scNewCustomer.isChecked
        )
    }

    private fun updatePriceTypeText() {
        val selectedTitles = priceTypes.filter { it.selected }
        // With nothing selected a placeholder is shown; otherwise the titles are joined with "、",
        // e.g. "A、B".
        binding!!.tvPriceType.text = if (selectedTitles.isEmpty()) getString(R.string.select_price_type1)
        else selectedTitles.joinToString("、") { it.title }
    }

    /**
     * Example: three ids give the "selected" prefix plus customer_format1 filled with "3". Outside
     * include mode the text goes to the exclude label.
     */
    private fun updateCustomerText() {
        val customerText: String
        if (mPointRule.customerIdList.size == 0) {
            customerText = getString(R.string.select_customer)
        } else {
            val selectedStr = getString(R.string.selected_)
            val customerFormat = getString(R.string.customer_format1)
            customerText = selectedStr + String.format(customerFormat, mPointRule.customerIdList.size.toString())
        }
        if (binding!!.cbPartCustomer.isChecked) {
            binding!!.tvSelectCustomer.text = customerText
        } else {
            binding!!.tvSelectCustomerExclude.text = customerText
        }
    }

    /**
     * Same as updateCustomerText, using product_format and the product labels.
     */
    private fun updateProductText() {
        val productText: String
        if (mPointRule.productIdList.size == 0) {
            productText = getString(R.string.select_product)
        } else {
            val selectedStr = getString(R.string.selected_)
            val productFormat = getString(R.string.product_format)
            productText = selectedStr + String.format(productFormat, mPointRule.productIdList.size.toString())
        }
        if (binding!!.cbPartProduct.isChecked) {
            binding!!.tvSelectProduct.text = productText
        } else {
            binding!!.tvSelectProductExclude.text = productText
        }
    }

    /**
     * isChecked is unused; only the visibility is recomputed.
     */
    private fun onNewCustomerChecked(isChecked: Boolean) {
        updatePriceTypeVisibility()
    }

    companion object {
        /**
         * A null rule starts add mode; otherwise the rule is serialized under "PointRule", which
         * initData reads back.
         */
        fun start(activity: Activity, pointRule: PointRule? = null) {
            val intent = Intent(activity, AddPointRuleActivity::class.java)
            intent.putExtra("add", pointRule == null)
            if (pointRule != null) {
                intent.putExtra("PointRule", SerializeUtils.serialize(pointRule))
            }
            activity.startActivity(intent)
        }
    }
}
