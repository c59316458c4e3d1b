/*
 * Lists a product's SKUs so the user can filter them by up to three spec positions, edit or view
 * each SKU number, and save the list. initData reads the intent extras and puts an "all" element
 * at the front of every spec. initViews then builds one header per spec and loads the SKU list. A
 * header tap opens a popup that rebuilds the filtered list. Save goes to the presenter for
 * validation, which calls back onSkuNoChecked to cache the full list and finish with RESULT_OK.
 * The filtered list holds the same SKU objects as the full list, so numbers edited in a filtered
 * view are part of what gets saved.
 */
package com.cytatix.operator.biz.product.add.specification.specificationNo

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivitySpecificationNoBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.ProductSkuModel
import com.cytatix.operator.pojo.Spec
import com.cytatix.operator.pojo.SpecElement
import com.cytatix.operator.remote.model.response.VoidResp
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.popwindow.SelectListPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ActivitySpecificationNo : Hilt_ActivitySpecificationNo<ActivitySpecificationNoBinding, SpecificationNoPresenter>(),
    View.OnClickListener {

    @Inject
    lateinit var specificationNoPresenter: SpecificationNoPresenter

    private lateinit var skuNoAdapter: SkuNoAdapter

    private var productId: Long = 0L
    private var productNo: String? = null
    private lateinit var specDetailList: List<Spec>
    /**
     * Comes from the inverted "disabled" extra. It decides whether the bottom save bar is shown
     * and whether rows are editable.
     */
    private var enabled = true
    /**
     * The full loaded list. Validation and saving always use this list, never the filtered one.
     */
    private var skuModels: List<ProductSkuModel> = ArrayList()
    /**
     * This same instance is handed to the adapter, so clearing or filling it and then calling
     * notifyDataSetChanged is how the list view refreshes.
     */
    private val filteredSkuModels: MutableList<ProductSkuModel> = ArrayList()
    /**
     * Index i matches spec i. The list is filled in initViews only for the specs that exist.
     */
    private val specNameViews: MutableList<TextView> = ArrayList()
    private val specIconViews: MutableList<ImageView> = ArrayList()

    /**
     * 记录筛选的值
     */
    private val selectedElements: MutableList<SpecElement> = ArrayList()

    override fun createPresenter(): SpecificationNoPresenter {
        return specificationNoPresenter
    }

    override fun createBinding(): ActivitySpecificationNoBinding {
        return ActivitySpecificationNoBinding.inflate(layoutInflater)
    }

    /**
     * Registers this activity as the click handler for the three spec headers and the save button.
     */
    override fun afterInit() {
        setClickListeners(
            this, binding.llSpec1, binding.llSpec2, binding.llSpec3, binding.tvSave
        )
    }

    override fun initViews() {
        binding.llBottom.visibility = if (enabled) View.VISIBLE else View.GONE
        // A spec count outside 1 to 3 matches no branch, so the headers keep their inflated
        // visibility and the view lists stay empty.
        when (specDetailList.size) {
            1 -> {
                binding.llSpec1.visibility = View.VISIBLE
                // With one spec, the unused headers are INVISIBLE so they keep their space, and
                // the filter bar dividers are turned off. With two specs, the third header is
                // GONE.
                binding.llSpec2.visibility = View.INVISIBLE
                binding.llSpec3.visibility = View.INVISIBLE
                specIconViews.add(binding.ivSpec1)
                specNameViews.add(binding.tvSpec1)
                specNameViews[0].text = specDetailList[0].specName
                binding.llFilter.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            }
            2 -> {
                binding.llSpec1.visibility = View.VISIBLE
                binding.llSpec2.visibility = View.VISIBLE
                binding.llSpec3.visibility = View.GONE
                specIconViews.add(binding.ivSpec1)
                specIconViews.add(binding.ivSpec2)
                specNameViews.add(binding.tvSpec1)
                specNameViews.add(binding.tvSpec2)
                specNameViews[0].text = specDetailList[0].specName
                specNameViews[1].text = specDetailList[1].specName
            }
            3 -> {
                binding.llSpec1.visibility = View.VISIBLE
                binding.llSpec2.visibility = View.VISIBLE
                binding.llSpec3.visibility = View.VISIBLE
                specIconViews.add(binding.ivSpec1)
                specIconViews.add(binding.ivSpec2)
                specIconViews.add(binding.ivSpec3)
                specNameViews.add(binding.tvSpec1)
                specNameViews.add(binding.tvSpec2)
                specNameViews.add(binding.tvSpec3)
                specNameViews[0].text = specDetailList[0].specName
                specNameViews[1].text = specDetailList[1].specName
                specNameViews[2].text = specDetailList[2].specName
            }
        }

        // The row layout must agree with enabled, because the adapter looks up the edit field or
        // the text view by that flag.
        skuNoAdapter = SkuNoAdapter(
            if (enabled) R.layout.item_of_sku_no else R.layout.item_of_sku_no_text,
            enabled,
            filteredSkuModels
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                R.drawable.h_line_d4d4d4_left_15dp,
                true
            )
        )
        binding.recyclerView.adapter = skuNoAdapter

        // Called last so that skuNoAdapter exists before the load callback notifies it.
        loadSkuModels()
    }

    override fun initData() {
        productNo = intent.getStringExtra("productNo")
        productId = intent.getLongExtra("product_id", 0L)
        // A missing extra counts as not disabled, so editing is on by default.
        enabled = !intent.getBooleanExtra("disabled", false)
        specDetailList =
            SerializeUtils.deserialize(intent.getByteArrayExtra("spec_detail_list")) as List<Spec>
        // Clears every element's choose flag, then inserts a chosen "all" element at index 0 and
        // records it as that spec's current filter. For example, Color[Red,Blue] and Size[S]
        // become Color[All,Red,Blue] and Size[All,S], with selectedElements [All, All].
        for (spec in specDetailList) {
            for (item in spec.specElements) {
                item.choose = false
            }
            spec.specElements.add(0, SpecElement(getString(R.string.all), true))
            selectedElements.add(spec.specElements[0])
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_spec1 -> showSpecPopup(0)
            R.id.ll_spec2 -> {
                showSpecPopup(1)
            }
            R.id.ll_spec3 -> {
                showSpecPopup(2)
            }
            R.id.tv_save -> {
                // Validates the whole list, including rows hidden by the current filter.
                mPresenter.validateSkuNos(skuModels, productId, productNo)
            }
        }
    }

    /**
     * On success, the full list is copied into the filtered list because every filter starts at
     * "all".
     */
    private fun loadSkuModels() {
        showToast("")
        addDisposable(
            DIProvider.getShopManager().customerManager.loadSkuModels(
                "local.big_data.sku_model.to_product_no",
                object : Callback<List<ProductSkuModel>> {
                    override fun onSuccess(response: List<ProductSkuModel>) {
                        hideKeyboard()
                        skuModels = response
                        filteredSkuModels.addAll(skuModels)
                        skuNoAdapter.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        hideKeyboard()
                        // Saving is turned off so an empty list is never cached over stored data.
                        binding.tvSave.isEnabled = false
                    }
                })
        )
    }

    /**
     * Writes the full list back under the same key it was loaded from. Only a successful write
     * sets RESULT_OK and closes the screen; on error the screen stays open.
     */
    private fun submitSkuModels() {
        showToast("")
        addDisposable(
            DIProvider.getShopManager().customerManager.cacheSkuModels(
                "local.big_data.sku_model.to_product_no",
                skuModels,
                object : Callback<VoidResp> {
                    override fun onSuccess(response: VoidResp) {
                        hideKeyboard()
                        setResult(RESULT_OK)
                        finish()
                    }

                    override fun onError(e: Throwable) {
                        hideKeyboard()
                    }
                })
        )
    }

    /**
     * 筛选
     */
    private fun showSpecPopup(index: Int) {
        val filters = specDetailList[index].specElements
        val popup = SelectListPopup(hostActivity, filters)
        popup.setSelectListener { position, _ ->
            if (selectedElements[index].elementId == specDetailList[index].specElements[position].elementId) {
                return@setSelectListener
            }
            selectedElements[index] = specDetailList[index].specElements[position]
            // Position 0 is the inserted "all" element, so the header goes back to the spec name.
            // Any other position shows the chosen element's name.
            if (position == 0) {
                specNameViews[index].text = specDetailList[index].specName
            } else {
                specNameViews[index].text = selectedElements[index].elementName
            }
            // The filtered list is rebuilt from the full list on every change, not narrowed from
            // the previous result.
            filteredSkuModels.clear()
            for (skuModel in skuModels) {
                // The branch depends on how many elements the SKU has. A SKU with a count outside
                // 1 to 3 is never added.
                when (skuModel.elements.size) {
                    1 -> {
                        // A position passes when its selected id is -1 or equals the SKU's element
                        // id at the same position. For example, with selected ids [5, -1], a SKU
                        // with [5, 9] is kept and one with [6, 9] is skipped.
                        if (selectedElements[0].elementId != -1L && selectedElements[0].elementId != skuModel.elements[0].elementId) {
                            continue
                        }
                        filteredSkuModels.add(skuModel)
                    }
                    2 -> {
                        if (selectedElements[0].elementId != -1L && selectedElements[0].elementId != skuModel.elements[0].elementId ||
                            selectedElements[1].elementId != -1L && selectedElements[1].elementId != skuModel.elements[1].elementId
                        ) {
                            continue
                        }
                        filteredSkuModels.add(skuModel)
                    }
                    3 -> {
                        if (selectedElements[0].elementId != -1L && selectedElements[0].elementId != skuModel.elements[0].elementId ||
                            selectedElements[1].elementId != -1L && selectedElements[1].elementId != skuModel.elements[1].elementId ||
                            selectedElements[2].elementId != -1L && selectedElements[2].elementId != skuModel.elements[2].elementId
                        ) {
                            continue
                        }
                        filteredSkuModels.add(skuModel)
                    }
                }
            }
            skuNoAdapter.notifyDataSetChanged()
        }
        // The header arrow stays in the selected state only while its popup is open.
        popup.setDismissListener { specIconViews[index].isSelected = false }
        popup.show(hostActivity, binding.llFilter)
        specIconViews[index].isSelected = true
    }

    /**
     * Called by the presenter once the numbers pass both duplicate checks.
     */
    fun onSkuNoChecked() {
        submitSkuModels()
    }
}
