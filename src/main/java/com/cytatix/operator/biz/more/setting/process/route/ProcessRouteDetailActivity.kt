/*
 * Screen for creating or editing a process route: a name, a remark and an ordered list of
 * processes. initViews reads routeId to pick the title and, for an existing route, asks the
 * presenter for its detail, so it relies on initData having filled the fields first.
 * showProcessRouteDetail then replaces the local fields and the process list. Each edit changes
 * these fields or selectedProcesses and then redraws the affected views. Saving sends the process
 * IDs in list order to add or save, depending on whether routeId is zero.
 */
package com.cytatix.operator.biz.more.setting.process.route

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivity
import com.cytatix.operator.databinding.ActivityProcessRouteDetailBinding
import com.cytatix.operator.pojo.ProcessRoute
import com.cytatix.operator.pojo.ProcessRouteDetail
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.EditDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.MultiLineEditDialog
import com.yanzhenjie.recyclerview.SwipeMenuItem
import dagger.hilt.android.AndroidEntryPoint
import app.core.view.setVisibleOrGone
import javax.inject.Inject

@AndroidEntryPoint
class ProcessRouteDetailActivity : Hilt_ProcessRouteDetailActivity<ActivityProcessRouteDetailBinding, ProcessRouteDetailPresenter>(), ProcessRouteDetailView {

    /**
     * createPresenter returns this instance, so every mPresenter call in the activity reaches it.
     */
    @Inject
    lateinit var detailPresenter: ProcessRouteEditPresenter

    private lateinit var adapter: ProcessRouteProcessAdapter
    /**
     * Zero marks a new route. Any other value makes saveRoute update rather than add, and sets the
     * update title.
     */
    private var routeId: Long = 0
    private var routeName: String = ""
    private var routeRemark: String = ""
    /**
     * The list of processes for the route; the adapter only ever receives copies, so every change
     * is made here and then pushed through refreshProcessList.
     */
    private val selectedProcesses = mutableListOf<ProdProcess>()

    override fun createPresenter(): ProcessRouteDetailPresenter {
        return detailPresenter
    }

    override fun createBinding(): ActivityProcessRouteDetailBinding {
        return ActivityProcessRouteDetailBinding.inflate(layoutInflater)
    }

    override fun afterInit() {
        binding.topBar.setRightOnClickListener { saveRoute() }
        binding.sjiRouteName.setOnClickListener { showRouteNameDialog() }
        binding.sjiRouteRemark.setOnClickListener { showRemarkDialog() }
        binding.tvChooseProcess.setOnClickListener { openProcessPicker() }
    }

    override fun initViews() {
        adapter = ProcessRouteProcessAdapter()
        binding.rvRecycler.layoutManager = LinearLayoutManager(mActivity)
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        // Each row gets a single red delete item, 60dp wide and full row height.
        binding.rvRecycler.setSwipeMenuCreator { _, rightMenu, _ ->
            val width = resources.getDimensionPixelSize(R.dimen.dp_60)
            val deleteItem = SwipeMenuItem(mActivity)
                    .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.kpRed))
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(17)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu?.addMenuItem(deleteItem)
        }
        binding.rvRecycler.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge?.closeMenu()
            // A position outside the adapter's data is ignored rather than opening the dialog.
            val item = adapter.data.getOrNull(adapterPosition) ?: return@setOnItemMenuClickListener
            ChooseDialog.builder(this)
                    .setTitle(R.string.sure_del)
                    .setContent(item.processName)
                    .setOnConfirmListener {
                        // Removes by the position captured when the menu was tapped. That position
                        // matches selectedProcesses because the adapter's data is a copy of this
                        // list in the same order.
                        selectedProcesses.removeAt(adapterPosition)
                        refreshProcessList()
                    }
                    .show()
        }
        binding.rvRecycler.adapter = adapter
        refreshSettingViews()
        refreshProcessList()
        binding.topBar.setTitle(if (routeId == 0L) R.string.add_process_route else R.string.update_process_route)
        // Only an existing route is loaded from the server; a new one starts with an empty process
        // list.
        if (routeId != 0L) {
            mPresenter.loadDetail(routeId)
        }
    }

    override fun finishWithResult() {
        // The result intent carries no data, so the caller only learns that the route was saved.
        setResult(Activity.RESULT_OK, Intent())
        onBackPressed()
    }

    override fun initData() {
        // If the extra deserializes to null, routeId stays 0 and the name and remark stay empty,
        // so the screen treats it as a new route.
        val route = SerializeUtils.deserialize(intent.getByteArrayExtra("process_route")) as ProcessRoute?
        routeId = route?.routeId ?: 0
        routeName = route?.routeName.orEmpty()
        routeRemark = route?.remark.orEmpty()
    }

    override fun showProcessRouteDetail(detail: ProcessRouteDetail) {
        routeId = detail.routeId
        routeName = detail.routeName
        routeRemark = detail.remark.orEmpty()
        selectedProcesses.clear()
        // Detail entries become ProdProcess objects carrying only the ID and name. If details is
        // null, the list is left empty.
        detail.details?.forEach { process ->
            selectedProcesses.add(ProdProcess().apply {
                processId = process.processId
                processName = process.processName.orEmpty()
            })
        }
        refreshSettingViews()
        refreshProcessList()
    }

    private fun saveRoute() {
        // Only the name is required; the remark and process list may be empty.
        if (routeName.isBlank()) {
            showToastMessage(getString(R.string.process_route_name_hint))
            return
        }
        // IDs keep the on-screen order, so the route's process order is the list order.
        val processIds = selectedProcesses.map { it.processId }
        if (routeId == 0L) {
            mPresenter.addProcessRoute(routeName, processIds, routeRemark)
        } else {
            mPresenter.saveProcessRoute(routeId, routeName, processIds, routeRemark)
        }
    }

    private fun refreshSettingViews() {
        binding.sjiRouteName.setSettingText(routeName)
        binding.sjiRouteRemark.setSettingText(routeRemark)
    }

    private fun refreshProcessList() {
        // The copy keeps the adapter's list separate from selectedProcesses, so later edits to the
        // field do not change the adapter behind its back.
        adapter.setNewData(selectedProcesses.toList())
        binding.tvNoData.setVisibleOrGone(selectedProcesses.isEmpty())
    }

    private fun openProcessPicker() {
        // The current selection goes to the picker. A non-OK result or a null intent leaves the
        // list untouched, and an OK result replaces it completely.
        ProcessManagerActivity.start(mActivity, true, selectedProcesses, false) { resultCode, intent ->
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // A null result becomes an empty list, which clears every selected process.
                val list = SerializeUtils.deserialize(intent.getByteArrayExtra("selected_process")) as List<ProdProcess>? ?: emptyList()
                selectedProcesses.clear()
                selectedProcesses.addAll(list)
                refreshProcessList()
            }
        }
    }

    private fun showRouteNameDialog() {
        val dialog = EditDialog(
                mActivity,
                0,
                getString(R.string.process_route_name),
                getString(R.string.process_route_name_hint),
                routeName,
                true,
                false,
                true
        )
        dialog.setTextListener {
            // A blank name keeps the dialog open and shows the hint as a toast.
            if (it.isBlank()) {
                showToastMessage(getString(R.string.process_route_name_hint))
            } else {
                routeName = it
                binding.sjiRouteName.setSettingText(it)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun showRemarkDialog() {
        val dialog = MultiLineEditDialog(
                mActivity,
                0,
                getString(R.string.process_route_remark),
                getString(R.string.remark_hint),
                routeRemark,
                200,
                true,
                true
        )
        dialog.setOnConfirmListener {
            // A null remark is stored as empty text.
            routeRemark = it.orEmpty()
            refreshSettingViews()
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        fun start(activity: Activity, processRoute: ProcessRoute? = null, callback: ActivityLauncher.ResultCallback? = null) {
            val launcher = ActivityLauncher.forActivity(activity)
            val intent = Intent(activity, ProcessRouteDetailActivity::class.java).apply {
                // Without a route no extra is added, so the screen opens in create mode.
                if (processRoute != null) {
                    putExtra("process_route", SerializeUtils.serialize(processRoute))
                }
            }
            launcher.launch(intent, callback)
        }
    }
}
