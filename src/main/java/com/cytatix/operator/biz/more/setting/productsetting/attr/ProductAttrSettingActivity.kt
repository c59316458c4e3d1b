/*
 * Edits a product's attribute settings: built-in and editable attributes from the corporation's
 * product setting, plus up to ten custom extension attributes kept as CorpAttr. initViews builds
 * the list and starts a load through the presenter, and save and add stay blocked until
 * onAttrsLoaded. Saving is a chain: updateProductAttrs, then onProductAttrsSaved, then
 * upsertCorpAttrs when custom attributes exist, then onCorpAttrsSaved closes the screen with
 * RESULT_OK. The saving flag blocks both save and add while a request runs, and hideKeyboard
 * clears it when a save fails or an add ends.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityProductAttrSettingBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.AttrItemBean
import com.cytatix.operator.pojo.CorpAttr
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.utils.AttrUtils
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.NewInputDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductAttrSettingActivity : Hilt_ProductAttrSettingActivity<ActivityProductAttrSettingBinding, ProductAttrSettingPresenter>(), ProductAttrSettingView {
    @Inject
    lateinit var productAttrSettingPresenter: ProductAttrSettingPresenterImpl

    @Inject
    lateinit var corporationManager: CorporationManager

    private lateinit var adapter: EditAttrAdapter

    /**
     * Only onAttrsLoaded sets this, after a successful reload. Until then save does nothing and
     * the add row retries the load.
     */
    private var loaded = false
    /**
     * True while a reload is in flight. It stops a second reload until onAttrsLoaded or
     * onLoadAttrsFailed clears it.
     */
    private var fetching = false
    /**
     * True from the moment an update or add request is sent until it ends. While set, save and add
     * return at once.
     */
    private var saving = false

    private val items = mutableListOf<AttrItemBean>()
    /**
     * Holds the custom attributes of type 1, kept sorted by AttrUtils.sortAttrsByIndex. It feeds
     * the extension rows, the duplicate-name check and the next key.
     */
    private var corpAttrs: List<CorpAttr> = emptyList()

    /**
     * These rows are shown before the load finishes: the extension hint and the add row, with no
     * extension rows yet.
     */
    private fun addPlaceholderItems() {
        items.add(AttrItemBean(null as ProductSetting.Attr?, AttrItemBean.Type.EXTENSION_HINT))
        items.add(AttrItemBean(null as ProductSetting.Attr?, AttrItemBean.Type.ADD_EXTENSION))
    }

    private fun finishSaved() {
        saving = false
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun saveAttrs(view: View?) {
        if (saving) return
        if (!loaded) return
        val attrs = ArrayList<ProductSetting.Attr>()
        // Values and names are trimmed in place, so the trimmed text is what gets sent. The return
        // exits saveAttrs itself, so one blank entry stops the whole save.
        adapter.data.forEach { item ->
            item.attr?.let { attr ->
                val value = attr.attrKeyValue.trim()
                attr.attrKeyValue = value
                if (value.isEmpty()) {
                    showToastRes(R.string.attr_is_null)
                    return
                }
            }
            item.corpAttr?.let { corp ->
                val name = corp.attrName?.trim()
                corp.attrName = name
                if (name.isNullOrEmpty()) {
                    showToastRes(R.string.attr_is_null)
                    return
                }
            }
        }
        // Names are compared across both kinds. An editable attribute valued "Color" and a custom
        // attribute named "Color" give 2 entries but a set of 1, so the save is refused.
        val names = adapter.data.mapNotNull { it.attr?.attrKeyValue } + corpAttrs.map { it.attrName }
        if (names.size != names.toSet().size) {
            showToastRes(R.string.same_name_attr_warning)
            return
        }
        // Only the editable attributes go in this request. The custom ones are sent afterwards by
        // onProductAttrsSaved.
        adapter.data.forEach { item -> item.attr?.let { attrs.add(it) } }
        saving = true
        // With saving already true, the showToast override also disables the save button.
        showToast("")
        productAttrSettingPresenter.updateProductAttrs(attrs)
    }

    private fun loadAttrs() {
        if (fetching) return
        fetching = true
        binding.topBar.setRightTextEnabled(false)
        presenter.reload()
    }

    /**
     * Example: keys productAttr9 and productAttr12 give 12, so the new key is productAttr13. With
     * no matching key, the default 8 gives productAttr9.
     */
    private fun nextAttrKey(): String {
        // custom attribute keys continue after the highest "productAttrN" in use, starting at 9
        val maxBuiltin = corpAttrs.mapNotNull { presenter.getAttrIdByName(it.attrKey) }.maxOrNull() ?: 8
        return "productAttr${maxBuiltin + 1}"
    }

    /**
     * Keeps the same row objects for the fixed, hint and editable rows and rebuilds only the
     * extension section from corpAttrs.
     */
    private fun refreshAdapterData() {
        val newList = mutableListOf<AttrItemBean>()
        newList.addAll(adapter.data.filter { it.type != AttrItemBean.Type.EXTENSION && it.type != AttrItemBean.Type.EXTENSION_HINT && it.type != AttrItemBean.Type.ADD_EXTENSION })
        newList.add(AttrItemBean(null as ProductSetting.Attr?, AttrItemBean.Type.EXTENSION_HINT))
        corpAttrs.forEach { attr -> newList.add(AttrItemBean(attr, AttrItemBean.Type.EXTENSION)) }
        // At the limit the add row is dropped, so with 10 custom attributes the list ends at the
        // last extension row.
        if (corpAttrs.size < 10) {
            newList.add(AttrItemBean(null as ProductSetting.Attr?, AttrItemBean.Type.ADD_EXTENSION))
        }
        adapter.setNewData(newList)
    }

    private fun showAddAttrDialog() {
        if (saving) return
        // A tap before the load has succeeded retries the load instead of opening the dialog.
        if (!loaded) {
            loadAttrs()
            return
        }
        if (corpAttrs.size >= 10) {
            showToastRes(R.string.product_extension_attr_limit)
            return
        }
        NewInputDialog.createBuilder(this)
            .setTitleRes(R.string.add_product_extension_attr)
            .setHintRes(R.string.input_product_extension_attr_name)
            .setContent("")
            .setMaxLength(40)
            .setValidator { isInvalidAttrName(it) }
            .setInputListener { showAttrNameError(it) }
            .setConfirmListener { dialog, attrName -> addCorpAttr(dialog, attrName) }
            .build().apply { setCancelable(true) }
            .show()
    }

    /**
     * Matches exactly, without trimming, against every row's value and every custom attribute's
     * name. The dialog rejects the input when this is true.
     */
    private fun isInvalidAttrName(attrName: String): Boolean {
        return attrName.isEmpty() || adapter.data.any { it.attr?.attrKeyValue == attrName || it.corpAttr?.attrName == attrName }
    }

    /**
     * The attribute is shown before the server confirms it. On failure onAddCorpAttrFailed removes
     * this same instance.
     */
    private fun addCorpAttr(dialog: Dialog, attrName: String) {
        dialog.dismiss()
        val attr = CorpAttr()
        attr.attrKey = nextAttrKey()
        attr.attrName = attrName
        attr.status = 1
        attr.type = 1
        corpAttrs = AttrUtils.sortAttrsByIndex(corpAttrs + attr)
        refreshAdapterData()
        // Marks a request as in flight, so save and a second add are blocked until onCorpAttrAdded
        // or onAddCorpAttrFailed.
        saving = true
        showToast("")
        productAttrSettingPresenter.addCorpAttr(attr)
        // Posted so the scroll runs after the current call returns, once the refreshed rows are in
        // the list.
        binding.scrollView.post { scrollToBottom() }
    }

    private fun showAttrNameError(attrName: String) {
        if (attrName.isEmpty()) {
            showToastRes(R.string.input_product_extension_attr_name)
        } else {
            showToastRes(R.string.same_name_attr_warning)
        }
    }

    private fun scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Any toast shown while saving also keeps the save button disabled. Other toasts leave it as
     * it is.
     */
    override fun showToast(msg: String) {
        super.showToast(msg)
        if (saving) {
            binding.topBar.setRightTextEnabled(false)
        }
    }

    override fun showAttrList(list: List<CorpAttr>) {
        corpAttrs = AttrUtils.sortAttrsByIndex(list)
        refreshAdapterData()
    }

    override fun afterInit() {
        binding.topBar.setRightTextEnabled(false)
        binding.topBar.setRightOnClickListener { saveAttrs(null) }
    }

    override fun initViews() {
        // Fixed and editable rows come from the presenter first, then the placeholder extension
        // rows. The real extension rows arrive through showAttrList.
        items.addAll(productAttrSettingPresenter.buildAttrItems())
        addPlaceholderItems()
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        adapter = EditAttrAdapter(items, corporationManager) { showAddAttrDialog() }
        adapter.bindToRecyclerView(binding.listView)
        loadAttrs()
    }

    override fun onAttrsLoaded() {
        fetching = false
        loaded = true
        binding.topBar.setRightTextEnabled(true)
    }

    /**
     * The first step is done. If custom attributes exist they are upserted as well, and only that
     * success closes the screen.
     */
    override fun onProductAttrsSaved() {
        if (corpAttrs.isEmpty()) {
            finishSaved()
        } else {
            productAttrSettingPresenter.upsertCorpAttrs(corpAttrs)
        }
    }

    override fun onCorpAttrAdded(attr: CorpAttr) {
        saving = false
        hideKeyboard()
    }

    /**
     * This is the shared end point for failed saves and for finished or failed adds: it clears
     * saving and re-enables save.
     */
    override fun hideKeyboard() {
        saving = false
        binding.topBar.setRightTextEnabled(true)
        super.hideKeyboard()
    }

    override fun onAddCorpAttrFailed(attr: CorpAttr) {
        // Removal is by identity, so only the optimistically added instance goes, even if another
        // attribute has the same name.
        corpAttrs = corpAttrs.filterNot { it === attr }
        adapter.data.indexOfFirst { it.corpAttr === attr }.takeIf { it >= 0 }?.let { adapter.remove(it) }
        refreshAdapterData()
        hideKeyboard()
    }

    override fun onCorpAttrsSaved() {
        finishSaved()
    }

    /**
     * Leaves loaded false, so save stays blocked and the add row triggers a new load.
     */
    override fun onLoadAttrsFailed() {
        fetching = false
    }

    override fun createPresenter(): ProductAttrSettingPresenterImpl = productAttrSettingPresenter

    override fun createBinding(): ActivityProductAttrSettingBinding = ActivityProductAttrSettingBinding.inflate(layoutInflater)

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, ProductAttrSettingActivity::class.java)
    }
}
