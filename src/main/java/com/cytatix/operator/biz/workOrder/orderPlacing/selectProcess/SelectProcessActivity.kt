/*
 * Lets the user build an ordered list of work-order processes, either by toggling processes one at
 * a time or by picking a route that fills the list from its loaded detail, and then assign a
 * supplier to each chosen process. The caller passes the current selection and a
 * process-to-supplier map through intent extras, which initData reads. Tapping save returns the
 * selection under the same key. Adapter flags and selectedProcesses are kept in step by the click
 * handlers. selectedRouteId marks the active route and is used to drop route-detail responses that
 * arrive too late.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess

import android.annotation.SuppressLint
import android.content.Intent
import android.app.Activity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.Callback
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivitySelectProcessBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.ProcessRoute
import com.cytatix.operator.pojo.ProcessRouteDetail
import com.cytatix.operator.pojo.ProcessSupplier
import com.cytatix.operator.pojo.ProcessSupplierDetail
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.pojo.WorkOrderProcess
import com.cytatix.operator.utils.ProcessSupplierHelper
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.SupplierFlagUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import javax.inject.Inject

class SelectProcessActivity : Hilt_SelectProcessActivity<ActivitySelectProcessBinding, SelectProcessPresenter>(), SelectProcessView {

    companion object Navigator {
        /**
         * Both lists are optional and are serialized into extras. Their keys match the ones
         * initData reads, and the result comes back under the same "selected_process" key.
         */
        fun start(activity: Activity, workOrderProcessList: List<WorkOrderProcess>?, processSupplierDict: MutableMap<Long, ProcessSupplier>?, callback: ActivityLauncher.ResultCallback?) {
            val navigator = ActivityLauncher.forActivity(activity)
            val intent = Intent(activity, SelectProcessActivity::class.java)
            workOrderProcessList?.let {
                intent.putExtra("selected_process", SerializeUtils.serialize(it))
            }
            processSupplierDict?.let {
                intent.putExtra("process_supplier_dict", SerializeUtils.serialize(it))
            }
            navigator.launch(intent, callback)
        }
    }

    @Inject
    lateinit var selectProcessPresenter: SelectProcessPresenterImpl

    @Inject
    lateinit var corporationManager: CorporationManager

    /**
     * Assigned only in initData, so it must have run before any click handler or showSuppliers
     * uses it.
     */
    private lateinit var mProcessSupplierDict: MutableMap<Long, ProcessSupplier>
    private var allProcesses: List<ProdProcess>? = null
    private var allSuppliers: List<ProcessSupplier>? = null
    /**
     * Zero means no route is active. Any other value is the route whose detail is being loaded or
     * has been applied.
     */
    private var selectedRouteId: Long = 0L

    private lateinit var mProcessAdapter: ProcessAdapter
    private lateinit var mSelectedProcessAdapter: SelectedProcessAdapter
    private lateinit var mRouteAdapter: RouteAdapter
    /**
     * Used both as the item count passed to the adapters and as the size above which a show-more
     * toggle appears. For example, 13 processes show the toggle and 12 do not.
     */
    private val collapsedItemCount = 12

    /**
     * The working selection. It is rebuilt by route picks, changed by process toggles, and
     * serialized back to the caller on save.
     */
    private val selectedProcesses = mutableListOf<WorkOrderProcess>()

    /**
     * Picking an entry writes its supplier id and name straight onto the selected item and
     * refreshes only that row. Nothing else is recomputed.
     */
    private fun showSupplierDialog(position: Int, item: WorkOrderProcess, suppliers: List<ProcessSupplierDetail>) {
        val dialog = BottomListDialog(hostActivity, suppliers, getString(R.string.please_select_factoryr), true, true, R.style.BottomDialog)
        dialog.setOnItemSelectListener(BottomListDialog.OnItemSelectListener { dialog, s ->
            item.supplierId = s.supplierId
            item.supplierName = s.supplierName
            mSelectedProcessAdapter.notifyItemChanged(position)
        })
        dialog.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearProcessSelection() {
        // Only the adapter flags are cleared here. selectedProcesses itself is left for the caller
        // to clear or replace.
        allProcesses?.let { processes ->
            processes.forEach { it.selected = false }
        }
        mProcessAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyRouteDetail(routeDetail: ProcessRouteDetail) {
        // Going through a set collapses repeated process ids in the route. A route with null
        // details yields an empty selection.
        val targetProcessIds = routeDetail.details?.map { it.processId }?.toSet() ?: emptySet()
        val processes = allProcesses ?: emptyList()

        // The route replaces the whole selection, and any supplier choices made on the previous
        // entries are discarded.
        selectedProcesses.clear()
        targetProcessIds.forEach { processId ->
            selectedProcesses.add(WorkOrderProcess(processId = processId, processName = processes.find { it.processId == processId }?.processName ?: ""))
        }

        // Keep the selected processes in the order of the process list
        selectedProcesses.sortBy { process -> processes.indexOfFirst { it.processId == process.processId } }
        // The grid highlights are recomputed from the same id set, so they match the rebuilt list
        // exactly.
        processes.forEach { it.selected = it.processId in targetProcessIds }
        mProcessAdapter.notifyDataSetChanged()

        mSelectedProcessAdapter.notifyDataSetChanged()
        presenter.showProcesses(selectedProcesses)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadRouteDetail(routeId: Long) {
        showToast("")
        val t = corporationManager.loadProcessRoute(routeId, object : Callback<ProcessRouteDetail> {
            override fun onSuccess(routeDetail: ProcessRouteDetail) {
                hideKeyboard()
                // If the user picked another route or deselected this one while the request was in
                // flight, the response is ignored so it cannot overwrite the newer choice.
                if (selectedRouteId != routeId) return
                applyRouteDetail(routeDetail)
            }

            override fun onError(throwable: Throwable?) {
                hideKeyboard()
                if (selectedRouteId != routeId) return
                // A failed load drops the route selection entirely, leaving no route and no
                // highlighted processes.
                selectedRouteId = 0L
                mRouteAdapter.data.forEach { it.selected = false }
                mRouteAdapter.notifyDataSetChanged()
            }
        })
        // Tying the request to the activity's disposables lets it be cleared together with the
        // activity's other subscriptions.
        addDisposable(t)
    }

    override fun showProdProcesses(processes: List<ProdProcess>?) {
        binding.tvShowMore.hide()
        this.allProcesses = processes
        processes?.let {
            binding.tvShowMore.setVisibleOrGone(it.size > collapsedItemCount)
            // Restores highlight flags from the incoming selection so processes passed in by the
            // caller appear selected in the grid.
            it.forEach { process ->
                process.selected = process.processId in selectedProcesses.map { it.processId }
            }
            mProcessAdapter.setNewData(it)
        }
    }

    override fun afterInit() {
        binding.tvShowMore.setOnClickListener {
            // The toggle flips the adapter's expanded state, and the label names the action that
            // the next tap performs.
            mProcessAdapter.isShowMore = !mProcessAdapter.isShowMore
            binding.tvShowMore.text = if (mProcessAdapter.isShowMore) {
                getString(R.string.pack_up)
            } else {
                getString(R.string.expand)
            }
        }

        binding.tvRouteShowMore.setOnClickListener {
            mRouteAdapter.isShowMore = !mRouteAdapter.isShowMore
            binding.tvRouteShowMore.text = if (mRouteAdapter.isShowMore) {
                getString(R.string.pack_up)
            } else {
                getString(R.string.expand)
            }
        }

        binding.tvSave.setOnClickListener {
            val data = Intent()
            // Any supplier ids and names set through the dialog travel back with the list, because
            // they were written onto these same objects.
            data.putExtra("selected_process", SerializeUtils.serialize(selectedProcesses))
            setResult(RESULT_OK, data)
            onBackPressed()
        }

        mRouteAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_process_type) {
                val route = adapter.getItem(position) as ProcessRoute
                // The state is read before everything is cleared, so tapping the active route
                // deselects it and tapping any other route selects that one.
                val wasSelected = route.selected
                // Clear all route selections
                mRouteAdapter.data.forEach { it.selected = false }
                if (wasSelected) {
                    // Deselect: clear route, clear processes
                    selectedRouteId = 0L
                    clearProcessSelection()
                    mRouteAdapter.notifyDataSetChanged()
                    selectedProcesses.clear()
                    mSelectedProcessAdapter.notifyDataSetChanged()
                    presenter.showProcesses(selectedProcesses)
                } else {
                    // Select this route
                    route.selected = true
                    selectedRouteId = route.routeId
                    mRouteAdapter.notifyDataSetChanged()
                    // Old process highlights are cleared right away. selectedProcesses is replaced
                    // only once the route detail arrives in applyRouteDetail.
                    clearProcessSelection()
                    loadRouteDetail(route.routeId)
                }
            }
        }

        mProcessAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_process_type) {
                val item = adapter.getItem(position) as ProdProcess

                // If process is clicked and a route is active, deselect route
                if (selectedRouteId != 0L) {
                    selectedRouteId = 0L
                    mRouteAdapter.data.forEach { it.selected = false }
                    mRouteAdapter.notifyDataSetChanged()
                }

                item.selected = !item.selected
                adapter.notifyItemChanged(position)
                addOrUpdateSelectedProcess(item)
                presenter.showProcesses(selectedProcesses)
            }
        }

        mSelectedProcessAdapter.setOnItemClickListener { adapter, view, position ->
            if (position >= 0 && position < mSelectedProcessAdapter.data.size) {
                val item = mSelectedProcessAdapter.getItem(position)
                if (item != null) {
                    // For items that isProcessSupplier accepts, the current supplier is cleared
                    // before the dialog opens. This also skips the preselection below, because
                    // supplierId is then zero.
                    if (SupplierFlagUtils.isProcessSupplier(item)) {
                        item.supplierId = 0
                        item.supplierName = null
                        mSelectedProcessAdapter.notifyItemChanged(position)
                    }

                    val suppliers = mProcessSupplierDict[item.processId]?.suppliers
                    // Candidates are this process's suppliers minus those that isDetailSupplier
                    // accepts. A process missing from the map gets an empty list.
                    val hintSuppliers = ArrayList(suppliers?.filterNot { supplier -> SupplierFlagUtils.isDetailSupplier(supplier) }
                        ?: emptyList())
                    if (item.supplierId != 0L && hintSuppliers.isNotEmpty()) {
                        // Marks the item's current supplier in the list so the dialog can show it
                        // as chosen. If the supplier isn't among the candidates, nothing is
                        // marked.
                        val s = hintSuppliers.firstOrNull { it.supplierId == item.supplierId }
                        s?.selected = true
                    }
                    showSupplierDialog(position, item, hintSuppliers)
                }
            }
        }
    }

    override fun initViews() {
        // Empty here means the caller passed no processes. In that case the process grid's label
        // starts as pack_up, and the same flag is passed to ProcessAdapter.
        val selectedEmpty = selectedProcesses.isEmpty()
        binding.tvShowMore.text =
            if (selectedEmpty) getString(R.string.pack_up) else getString(R.string.expand)
        binding.tvRouteShowMore.text = getString(R.string.expand)

        // Route recycler: 4 columns grid
        binding.rvRouteRecycler.layoutManager = LinearLayoutManager(hostActivity)
        binding.rvRouteRecycler.setHasFixedSize(true)
        binding.rvRouteRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRouteRecycler.addItemDecoration(SpaceItemDecoration(
            resources.getDimensionPixelOffset(R.dimen.dp_9), 0, 4
        ))
        // The grid layout replaces the linear manager set above, so the routes lay out in four
        // columns.
        binding.rvRouteRecycler.layoutManager = GridLayoutManager(hostActivity, 4)
        mRouteAdapter = RouteAdapter(collapsedItemCount, false)
        binding.rvRouteRecycler.adapter = mRouteAdapter

        // Process recycler
        binding.rvRecycler.layoutManager = LinearLayoutManager(hostActivity)
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.addItemDecoration(SpaceItemDecoration(
            resources.getDimensionPixelOffset(R.dimen.dp_9), 0, 4
        ))
        // Same as for routes, the process grid ends up with four columns.
        binding.rvRecycler.layoutManager = GridLayoutManager(hostActivity, 4)

        binding.rvRecyclerSelected.layoutManager = LinearLayoutManager(hostActivity)
        binding.rvRecyclerSelected.setHasFixedSize(true)
        binding.rvRecyclerSelected.itemAnimator = DefaultItemAnimator()
        binding.rvRecyclerSelected.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))

        mProcessAdapter = ProcessAdapter(collapsedItemCount, selectedEmpty)
        mSelectedProcessAdapter = SelectedProcessAdapter()
        binding.rvRecycler.adapter = mProcessAdapter
        binding.rvRecyclerSelected.adapter = mSelectedProcessAdapter
        // The selected-list adapter is given selectedProcesses itself, and later code refreshes it
        // with notify calls after changing that list.
        mSelectedProcessAdapter.setNewData(selectedProcesses)

        presenter.loadProcesses()
        presenter.loadRoutes()
    }

    override fun showRoutes(routes: MutableList<ProcessRoute>?) {
        // When there are no routes, the whole route section is hidden and the show-more handling
        // is skipped.
        if (routes.isNullOrEmpty()) {
            binding.clRouteSection.hide()
            return
        }
        binding.clRouteSection.show()
        binding.tvRouteShowMore.hide()
        binding.tvRouteShowMore.setVisibleOrGone(routes.size > collapsedItemCount)
        routes.forEach {
            // Keeps the highlight on the active route when the route list is delivered after a
            // route was picked.
            it.selected = it.routeId == selectedRouteId
        }
        mRouteAdapter.setNewData(routes)
    }

    override fun initData() {
        // The unchecked casts rely on start having put these types under these keys. A null result
        // leaves the selection empty and the map new and empty.
        val resultData = SerializeUtils.deserialize(intent.getByteArrayExtra("selected_process")) as List<WorkOrderProcess>?
        resultData?.let { selectedProcesses.addAll(it) }

        val dictData = SerializeUtils.deserialize(intent.getByteArrayExtra("process_supplier_dict")) as MutableMap<Long, ProcessSupplier>?
        mProcessSupplierDict = dictData
            ?: mutableMapOf()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addOrUpdateSelectedProcess(prodProcess: ProdProcess) {
        if (prodProcess.selected) {
            selectedProcesses.add(WorkOrderProcess(processId = prodProcess.processId, processName = prodProcess.processName))
            // Keeps the list in the process grid's order. An id missing from the grid sorts first
            // with index -1. If the grid hasn't loaded, every key is null and the stable sort
            // keeps the current order.
            selectedProcesses.sortBy { process -> allProcesses?.indexOfFirst { it.processId == process.processId } }
        } else {
            // This removes every entry with this id, so a duplicate left by an earlier add is
            // cleared too.
            selectedProcesses.removeAll { it.processId == prodProcess.processId }
        }

        mSelectedProcessAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showSuppliers(suppliers: List<ProcessSupplier>?) {
        // The map, including any entries the caller passed in, is rebuilt from scratch from the
        // delivered supplier list and the current selection by ProcessSupplierHelper.
        mProcessSupplierDict.clear()
        this.allSuppliers = suppliers
        ProcessSupplierHelper.assignSuppliers(
            mProcessSupplierDict,
            selectedProcesses,
            allSuppliers
        )
        mSelectedProcessAdapter.notifyDataSetChanged()
    }

    override fun createPresenter(): SelectProcessPresenter {
        // The Hilt-injected instance is handed to the base class as the screen's presenter.
        return selectProcessPresenter
    }

    override fun createBinding(): ActivitySelectProcessBinding {
        return ActivitySelectProcessBinding.inflate(layoutInflater)
    }
}
