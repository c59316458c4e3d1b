/*
 * Lets the user choose what a barcode scan does on the sales order screen, from five types with
 * ids 0–4 shown in the order 0, 3, 1, 2, 4, and whether the choice is kept only on this device.
 * The activity holds the picked id in scanType and the last persisted id in savedScanType. Back
 * navigation compares the two and, if they differ, saves before leaving. In device-only mode
 * values go to the default shared preferences; otherwise the corporation setting is updated
 * through the sale manager. The nested adapter draws the rows, keeps its own selected id, and
 * reports taps and toggles back through SaleOrderScanItemListener.
 */
package com.cytatix.operator.biz.more.setting.salesetting

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.edit
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.Callback
import app.core.view.setVisibleOrGone
import app.core.view.setVisibleOrInvisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.databinding.ActivityScanEffectBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NoOpHelper
import com.cytatix.operator.utils.SpUtil
import com.cytatix.operator.widget.OneButtonDialog
import menu.UnitConvItem

class SaleOrderScanTypeActivity : BaseBindingActivity<ActivityScanEffectBinding>() {

    private lateinit var scanTypeAdapter: SaleOrderScanTypeAdapter

    private var scanType: Int = 0
    /**
     * Id last written to storage; onBackPressed compares it with scanType to decide whether a save
     * is still pending.
     */
    private var savedScanType: Int = 0
    /**
     * Loaded from preferences in initData and flipped by the extra switch; it picks local
     * preferences or the remote corporation setting as the save target.
     */
    private var onlyThisDevice: Boolean = false

    override fun createBinding(): ActivityScanEffectBinding {
        return ActivityScanEffectBinding.inflate(layoutInflater)
    }

    override fun initData() {
        onlyThisDevice =
            SpUtil.getDefaultPreferences().getBoolean("sale_order_scan_only_this_device", false)
    }

    override fun initViews() {
        // Both fields start from the same value, so leaving without a change skips saving.
        scanType = CorporationManager.getScanSettings().saleOrderScanType
        savedScanType = scanType

        val list = mutableListOf<UnitConvItem>()
        // The first argument is the type id stored in scanType, not the row position; for example,
        // id 3 is the second row.
        list.add(UnitConvItem(0, getString(R.string.add_shopping_cart), ""))
        list.add(UnitConvItem(3, getString(R.string.add_shopping_cart2), ""))
        list.add(UnitConvItem(1, getString(R.string.open_order_placing), ""))
        list.add(UnitConvItem(2, getString(R.string.add_up), ""))
        list.add(UnitConvItem(4, getString(R.string.add_up1), getString(R.string.add_up_hint)))


        // The adapter needs the starting id to place the check mark, and the flag to set each
        // switch.
        scanTypeAdapter =
            SaleOrderScanTypeAdapter(list, scanType, CorporationManager.getScanSettings().isSearchProductAdd())
        binding.rvRecycler.layoutManager = LinearLayoutManager(hostActivity)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.adapter = scanTypeAdapter

        // isSelected switches the drawable state that shows whether device-only mode is on.
        binding.ivExtraSwitch.isSelected = onlyThisDevice
    }

    override fun onBackPressed() {
        // A successful save sets savedScanType equal to scanType and calls onBackPressed again, so
        // the second call reaches super and closes the screen.
        if (savedScanType != scanType) {
            saveScanType()
        } else {
            super.onBackPressed()
        }
    }

    private fun saveScanType() {
        if (onlyThisDevice) {
            val preferences = SpUtil.getDefaultPreferences()
            preferences.edit {
                putInt("local_sale_order_scan_type", scanType)
            }
            savedScanType = scanType
            CorporationManager.clearSharedHelper()
            setResult(Activity.RESULT_OK)
            onBackPressed()
        } else {
            showErrorCode(R.string.saving)
            // Sets saleOrderScan on the object returned by corporationSetting2, then sends that
            // object.
            val setting = DIProvider.getShopManager().saleManager.corporationSetting2
            setting.saleOrderScan = scanType
            addDisposable(DIProvider.getShopManager().saleManager.updateCorporationSetting(setting, object :
                Callback<CorporationSetting?> {
                override fun onSuccess(setting: CorporationSetting?) {
                    hideKeyboard()
                    NoOpHelper.trackPageEnd("Set_Sale_ScanQRMod")
                    savedScanType = scanType
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }

                // savedScanType is left unchanged, so the screen stays open and the next back
                // press tries the save again.
                override fun onError(e: Throwable) {
                    hideKeyboard()
                }
            }))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectScanType(type: Int) {
        scanType = type
        scanTypeAdapter.notifyDataSetChanged()
        // 0x800 in saleOrderFlag is the "search product add" option
        if (scanType != 4 && CorpSettingUtils.getCorpSettingRead().saleOrderFlag and 0x800L != 0L) {
            saveSearchProductAdd(false)
            if (onlyThisDevice) {
                scanTypeAdapter.notifyItemChanged(scanType)
            }
        }
    }

    override fun afterInit() {
        scanTypeAdapter.onSaleOrderScanItemClickListener =
            object : SaleOrderScanItemListener {
                override fun onTypeClicked(position: Int) {
                    // The adapter passes the row's type id here, not its adapter position.
                    selectScanType(position)
                }

                override fun onSearchProductAddToggled(checked: Boolean) {
                    saveSearchProductAdd(checked)
                }
            }

        binding.llExtraSwitch.setOnClickListener {
            // The choice is written to preferences at once. selectScanType then runs again with
            // the current id, so the search-product-add check applies to the new mode.
            onlyThisDevice = !onlyThisDevice
            binding.ivExtraSwitch.isSelected = onlyThisDevice
            SpUtil.getDefaultPreferences().edit {
                putBoolean("sale_order_scan_only_this_device", onlyThisDevice)
            }
            selectScanType(scanType)
        }
    }

    /**
     * In local mode the preference is written and the adapter field set, with no redraw. In remote
     * mode only bit 0x800 changes: 0x805 unchecked gives 0x805 and inv(0x800) = 0x005, and 0x005
     * checked gives 0x805.
     */
    private fun saveSearchProductAdd(checked: Boolean) {
        if (onlyThisDevice) {
            SpUtil.getDefaultPreferences().edit {
                putBoolean("local_order_scan_search_product_add", checked)
            }
            scanTypeAdapter.isSearchProductAdd = checked
        } else {
            val shopManager = DIProvider.getShopManager()
            val commonComponent = shopManager.saleManager
            val settingFlag = if (checked) {
                commonComponent.corporationSetting2.saleOrderFlag.or(0x800L)
            } else {
                commonComponent.corporationSetting2.saleOrderFlag.and(0x800L.inv())
            }
            val setting = commonComponent.corporationSetting2
            setting.saleOrderFlag = settingFlag
            addDisposable(commonComponent.updateCorporationSetting(
                setting,
                object : Callback<CorporationSetting?> {
                    override fun onSuccess(setting: CorporationSetting?) {
                        // The value is read back from the stored corporation setting rather than
                        // taken from the requested state.
                        scanTypeAdapter.isSearchProductAdd =
                            CorpSettingUtils.getCorpSettingRead().saleOrderFlag and 0x800L != 0L
                        scanTypeAdapter.notifyItemChanged(scanType)
                    }

                    override fun onError(e: Throwable) {
                        // isSearchProductAdd was not changed, so the redraw shows the switch in
                        // its previous state.
                        scanTypeAdapter.notifyItemChanged(scanType)
                    }
                }
            ))
        }
    }

    interface SaleOrderScanItemListener {
        fun onTypeClicked(position: Int)
        fun onSearchProductAddToggled(checked: Boolean)
    }

    /**
     * Shows one row per UnitConvItem. Only the row whose id equals selectedId shows the check
     * mark.
     */
    class SaleOrderScanTypeAdapter(
        data: List<UnitConvItem>,
        private var selectedId: Int,
        var isSearchProductAdd: Boolean = false,
        var onSaleOrderScanItemClickListener: SaleOrderScanItemListener? = null
    ) : BaseQuickAdapter<UnitConvItem, BaseViewHolder>(
        R.layout.item_sale_order_scan_type, data
    ) {

        override fun convert(helper: BaseViewHolder, item: UnitConvItem) {
            helper.getView<LinearLayout>(R.id.ll_type).setOnClickListener {
                // selectedId is updated before the callback, so the full redraw that follows in
                // selectScanType moves the check mark to this row.
                selectedId = item.id
                onSaleOrderScanItemClickListener?.onTypeClicked(selectedId)
            }
            helper.setText(R.id.tv_type, item.title)
            val hintType = helper.getView<TextView>(R.id.tv_type_hint)
            // Only the id 4 item has a non-empty hint, so the hint line is gone on every other
            // row.
            hintType.setVisibleOrGone((item.hint.length > 0))
            hintType.text = item.hint
            val selectView = helper.getView<ImageView>(R.id.iv_selected)
            selectView.setVisibleOrInvisible(selectedId == item.id)


            // Visible only on the id 4 row, and only while id 4 is selected; on every other row it
            // is gone.
            helper.setGone(
                R.id.ll_extra_info,
                selectedId == 4 && item.id == 4
            )

            helper.getView<TextView>(R.id.tv_extra_info).setOnClickListener {
                OneButtonDialog.Builder()
                    .setTitle(mContext.getString(R.string.sale_order_scan_type_hint1))
                    .setButtonText(mContext.getString(R.string.guide_know))
                    .setTitleGravity(Gravity.START)
                    .build(mContext)
                    .show()
            }

            val searchProductAddToggle =
                helper.getView<SwitchCompat>(R.id.tb_search_product_add)
            // Every row's switch takes the same adapter-wide value.
            searchProductAddToggle.isChecked = isSearchProductAdd
            // The toggle is only forwarded; saving and any redraw happen in the activity's
            // saveSearchProductAdd.
            searchProductAddToggle.setOnCheckedChangeListener { _, isChecked ->
                onSaleOrderScanItemClickListener?.onSearchProductAddToggled(
                    isChecked
                )
            }
        }
    }

}
