/*
 * Lists storage locations page by page, with pull-to-refresh, load-more, text search and a
 * warehouse filter, and lets the user create, delete or open a location. The "multiple_choice"
 * intent extra picks the mode: browse mode acts on the tapped row, while choice mode collects rows
 * into selectedLocations and returns them serialized on save. Every load goes through the
 * presenter with the one shared pageRequest, whose searchText and warehouseId are changed in place
 * before each reload. The presenter answers through the view callbacks at the bottom. The adapter
 * is built from multipleChoice and selectedLocations, so initData has to have filled them before
 * initViews runs.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.util.LongSparseArray
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity
import com.cytatix.operator.databinding.ActivityStorageLocationManagerBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.pojo.StorageLocation
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.remote.model.request.StorageLocationPageRequest
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.NewInputDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.popwindow.SelectListPopup
import dagger.hilt.android.AndroidEntryPoint
import app.core.view.setVisibleOrGone
import app.core.view.show
import javax.inject.Inject
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

@AndroidEntryPoint
class StorageLocationManagerActivity : Hilt_StorageLocationManagerActivity<ActivityStorageLocationManagerBinding, StorageLocationManagerPresenterContract>(), StorageLocationManagerView {


    @Inject
    lateinit var storageLocationManagerPresenter: StorageLocationPresenter
    @Inject
    lateinit var corporationManager: CorporationManager

    /**
     * Set from each showStorageLocations result and read by onLoadMore to decide whether another
     * page is requested.
     */
    private var hasMore: Boolean = false
    private var multipleChoice: Boolean = false
    /**
     * One request object reused for every load, so a later load keeps the search text and
     * warehouse set by earlier ones.
     */
    private lateinit var pageRequest: StorageLocationPageRequest
    private lateinit var adapter: StorageLocationManagerAdapter
    private var warehouseFilter: SelectListPopup<Warehouse>? = null
    private var addDialog: AddStorageLocationDialog? = null
    /**
     * Keyed by locationId, so putting the same location twice keeps one entry; the same instance
     * is handed to the adapter.
     */
    private val selectedLocations = LongSparseArray<StorageLocation>()

    override fun createPresenter(): StorageLocationManagerPresenterContract = storageLocationManagerPresenter

    /**
     * Copies the map values in key order; toSet().toList() also drops values that are equal to
     * each other.
     */
    private fun getSelectedLocations(): List<StorageLocation> {
        val locations = arrayListOf<StorageLocation>()
        for (i in 0 until selectedLocations.size()) {
            val value = selectedLocations.valueAt(i)
            locations.add(value)
        }
        // The result goes out under the same extra key that startForResult uses for input, so a
        // caller can pass it back in unchanged next time.
        return locations.toSet().toList()
    }

    private fun confirmSelection() {
        val data = Intent()
        data.putExtra("selected_storage_location", SerializeUtils.serialize(getSelectedLocations()))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun showAddStorageLocationDialog() {
        // Without at least one warehouse a location cannot be created, so the method stops with a
        // toast.
        val warehouses = corporationManager.getWarehouses(true)

        if (warehouses.isEmpty()) {
            showToastMessage(getString(R.string.please_choose_storage_location_warehouse))
            return
        }

        // The last warehouse picked in the dialog is stored under this key. A missing or
        // non-numeric value becomes 0L. For example, a stored "abc" gives null, then 0L, and if no
        // warehouse has id 0 the first warehouse becomes the default.
        val localKey = "local.storage.location.create.warehouse"
        val warehouseId = DataManager.getInstance().loadCurrentUserString(localKey, false, "0").toLongOrNull()
                ?: 0L

        val defaultWarehouse = warehouses.firstOrNull { it.warehouseId == warehouseId }
                ?: warehouses[0]

        // Marks only the default warehouse as selected, so the list the dialog receives agrees
        // with defaultWarehouse.
        warehouses.forEach { it.selected = it.warehouseId == defaultWarehouse.warehouseId }
        addDialog = AddStorageLocationDialog(this, warehouses, defaultWarehouse).apply {
            setWarehouseSelectedListener {
                DataManager.getInstance().saveString(localKey, "${it.warehouseId}", false)
            }
            // A null warehouse is sent as id 0 with an empty name. The dialog stays open while the
            // create runs; onLocationCreated or showMessage ends it.
            setConfirmListener { warehouse, locationCode ->
                val locationDto = StorageLocation()
                locationDto.corpId = corporationManager.corporation2.corpId
                locationDto.warehouseId = warehouse?.warehouseId ?: 0L
                locationDto.warehouseName = warehouse?.warehouseName ?: ""
                locationDto.locationCode = locationCode
                presenter.createStorageLocation(locationDto)
            }
            setOnDismissListener {
                // Dropped on dismiss so showMessage and onLocationCreated skip a dialog that is
                // gone.
                addDialog = null
            }
            show()
        }
    }

    private fun showExportQrcodeDialog() {
        // The validator result reads as "invalid". "" gives null, and null != false is true, so it
        // is invalid; "0" gives 0, which is outside 1..1000, so it is invalid; "25" gives false,
        // so it is valid.
        NewInputDialog.createBuilder(this)
                .setTitleRes(R.string.export_storage_location_qrcode_title)
                .setHintRes(R.string.export_storage_location_qrcode_hint)
                .setContent("")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setMaxLength(4)
                .setShowKeyboardOnShow(true)
                // true marks the input as invalid (not a number in 1..1000)
                .setValidator { input ->
                    input.toIntOrNull()?.let { it !in 1..1000 } != false
                }
                .setInputListener {
                    showToastMessage(getString(R.string.export_storage_location_qrcode_range_error))
                }
                .setConfirmListener { dialog, input ->
                    presenter.exportQrCodes(input.toInt())
                    dialog.dismiss()
                }
                .buildAndShow()
    }

    /**
     * In choice mode, the locations the caller passed in are put into selectedLocations, so they
     * stay in the result even if they are never tapped here.
     */
    override fun initData() {
        multipleChoice = intent.getBooleanExtra("multiple_choice", false)
        if (multipleChoice) {
            val bytes = intent.getByteArrayExtra("selected_storage_location")
            val locations = SerializeUtils.deserialize(bytes) as List<StorageLocation>?
            locations?.forEach { selectedLocations.put(it.locationId, it) }
        }
        pageRequest = StorageLocationPageRequest()
    }

    override fun afterInit() {
        binding.topBar.setOnClickListener { finish() }
        binding.topBar.setRightOnClickListener {
            showAddStorageLocationDialog()
        }
        // The long press on the right button is not consumed (false) when the special flag is set,
        // so export is offered only without it.
        binding.topBar.rightRelativeLayout.setOnLongClickListener {
            if (CorpSettingUtils.hasSpecialFlag80K()) return@setOnLongClickListener false
            showExportQrcodeDialog()
            true
        }
        binding.llWarehouse.setOnClickListener {
            showWarehouseFilter()
        }

        // A refresh asks for the first page (true). Load-more asks for the next page only while
        // hasMore is true; otherwise it ends the footer as having no more data.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.loadStorageLocations(pageRequest, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    presenter.loadStorageLocations(pageRequest, false)
                } else {
                    // 没有更多了
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })

        // Each text change stores the text in pageRequest and reloads from the first page with it.
        binding.cetSearch.addNetTextWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                pageRequest.searchText = s.toString()
                presenter.loadStorageLocations(pageRequest, true)
            }
        }, false)

        binding.tvSave.setOnClickListener {
            confirmSelection()
        }
    }

    override fun initViews() {
        adapter = StorageLocationManagerAdapter(
                multipleChoice,
                corporationManager.isBranchEnabled,
                selectedLocations
        )
        binding.rvRecycler.layoutManager = LinearLayoutManager(mActivity)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        binding.rvRecycler.adapter = adapter
        // In choice mode every child tap is handed to the adapter's selection. In browse mode the
        // delete view asks for confirmation and any other child opens the detail screen. The
        // position travels with the delete so that onLocationDeleted can remove that row.
        adapter.setOnItemChildClickListener { _, view, position ->
            val location = adapter.getItem(position) as? StorageLocation ?: return@setOnItemChildClickListener
            if (multipleChoice)
                adapter.addSelectedLocation(location)
            else {
                if (view.id == R.id.tv_delete) {
                    ChooseDialog.builder(this)
                            .setContent(getString(R.string.confirm_delete_storage_location, location.locationCode))
                            .setRightListener { presenter.deleteStorageLocation(location.locationId, position) }.buildAndShow()
                } else {
                    StorageLocationDetailActivity.start(mActivity, location.locationId)
                }
            }
        }
        if (multipleChoice) {
            binding.topBar.setTitle(R.string.select_storage_location_hint)
            binding.llBottomMultipleChoice.show()
        }
        // First load, with the empty search text and the default warehouse of a fresh pageRequest.
        presenter.loadStorageLocations(pageRequest, true)
    }

    override fun onQrCodesExported(url: String?) {
        DownloadTaskActivity.start(mActivity, true)
    }

    override fun onLocationDeleted(position: Int) {
        // Skips positions past the end of the list, for example when a reload replaced the list
        // with a shorter one before the delete answered.
        if (position >= adapter.data.size) return
        adapter.data.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    override fun hideLoading() {
        // A zero delay ends both the refresh and the load-more indicators at once;
        // showStorageLocations also calls this.
        binding.refreshLayout.finishRefresh(0)
        binding.refreshLayout.finishLoadMore(0)
    }

    override fun showMessage(msg: String?) {
        if (msg != null) showToastMessage(msg)
        // Any presenter message also ends the pending submit of the add dialog, if one is open, so
        // a failed create does not leave it waiting.
        addDialog?.onSubmitFinished()
    }

    override fun onLocationCreated(locationId: Long) {
        // Dismissing the dialog fires its dismiss listener, which clears addDialog. The first-page
        // reload then brings in the new location.
        addDialog?.dismiss()
        presenter.loadStorageLocations(pageRequest, true)
    }

    override fun showStorageLocations(list: List<StorageLocation>, hasMore: Boolean) {
        this.hasMore = hasMore
        hideLoading()
        // Load-more is switched off once the presenter reports that no page is left; the given
        // list replaces the adapter data and shows the empty view when it has no items.
        binding.refreshLayout.setEnableLoadMore(hasMore)
        binding.llEmpty.setVisibleOrGone(list.isEmpty())
        adapter.setNewData(list)
    }

    override fun createBinding(): ActivityStorageLocationManagerBinding {
        return ActivityStorageLocationManagerBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, StorageLocationManagerActivity::class.java))
        }

        /**
         * The selection extra is added only when it is non-null. The callback gets the result that
         * confirmSelection sets.
         */
        fun startForResult(activity: Activity, multipleChoice: Boolean, selectedLocations: List<StorageLocation>?, callback: ActivityLauncher.ResultCallback?) {
            val launcher = ActivityLauncher.forActivity(activity)
            val intent = Intent(activity, StorageLocationManagerActivity::class.java)
            intent.putExtra("multiple_choice", multipleChoice)
            if (selectedLocations != null)
                intent.putExtra("selected_storage_location", SerializeUtils.serialize(selectedLocations))
            launcher.launch(intent, callback)
        }
    }

    /**
     * The popup is built once and then reused, so it keeps the warehouse list, plus its
     * all-warehouses option, from the first opening. A pick sets pageRequest.warehouseId, updates
     * the label and reloads the first page. The arrow icon stays selected while the popup is open.
     */
    private fun showWarehouseFilter() {
        if (warehouseFilter == null) {
            val warehouses = CorporationManager.addAllWarehouseOption(corporationManager.getWarehouses(true))
            warehouses.forEach { it.selected = it.warehouseId == pageRequest.warehouseId }
            warehouseFilter = SelectListPopup(this, warehouses).apply {
                setSelectListener(SelectListPopup.OnItemSelectListener<Warehouse> { _, selected ->
                    pageRequest.warehouseId = selected.warehouseId
                    binding.tvWarehouse.text = selected.warehouseName
                    presenter.loadStorageLocations(pageRequest, true)
                })
                setDismissListener {
                    binding.ivWarehouse.isSelected = false
                }
            }
        }
        binding.ivWarehouse.isSelected = true
        warehouseFilter?.show(this, binding.llFilter)
    }
}
