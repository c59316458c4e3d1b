/*
 * Lets the user pick print templates for one or more print modes, where true is the cloud mode and
 * false the local one. The modes are grouped by the template size each one loads, and the template
 * list is fetched once behind a loading dialog. One bottom dialog per group is then shown in turn,
 * and each choice is saved before the next dialog is posted to the main looper. onSelected
 * receives every chosen mode once all groups are done, while onCancel fires on a finished
 * activity, an empty or failed fetch, an empty group, or a dismissal without a choice. The loading
 * flag and the current dialog reference stop pickers from overlapping.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder

import android.app.Activity
import app.core.view.show
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.pojo.PrintTemplate
import com.cytatix.operator.pojo.TemplateSetting
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.ToastUtil
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.LoadingDialogFactory
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

object RepairOrderPrintTemplatePicker {
    /**
     * Used to post the next group's dialog onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set just before the fetch and cleared in both callbacks, so a second call during the fetch
     * returns without calling either callback.
     */
    private var loading = false
    /**
     * Held weakly so that a dialog from a finished activity is not kept alive by this object.
     */
    private var currentDialog: WeakReference<BottomListDialog<PrintTemplate>>? = null

    /**
     * The modes that share one template size id, together with the templates filtered for that id.
     */
    private class TemplateGroup(
        val type: Int,
        val modes: List<Boolean>,
        val templateList: List<PrintTemplate>,
    )

    private fun getPrintManager(): PrintManager {
        return DIProvider.getShopManager().getCashManager()
    }

    private fun getCurrentDialog(): BottomListDialog<PrintTemplate>? {
        return currentDialog?.get()
    }

    private fun setCurrentDialog(dialog: BottomListDialog<PrintTemplate>?) {
        currentDialog = dialog?.let { WeakReference(it) }
    }

    /**
     * Saves the manager's cloud-size flag, switches it to the asked mode to load the size, then
     * restores it. For example, with the flag false and useCloud true, the flag reads true only
     * during loadTemplateSize.
     */
    fun getModeTemplateId(useCloud: Boolean): Int {
        // 临时切换到指定模式读取模板尺寸，再恢复原设置
        val isUseCloudSize = getPrintManager().isUseCloudSize
        getPrintManager().setUseCloudSize(useCloud)
        val templateSize = getPrintManager().loadTemplateSize()
        getPrintManager().setUseCloudSize(isUseCloudSize)
        return templateSize
    }

    fun showTemplatePicker(
        context: Context,
        modes: List<Boolean>,
        onSelected: (List<Boolean>) -> Unit,
        onCancel: () -> Unit,
    ) {
        // A showing dialog blocks a new picker. Otherwise a stale reference is cleared before the
        // loading check.
        if (getCurrentDialog()?.isShowing == true) return
        setCurrentDialog(null)
        if (loading) return

        val activity = KpActivityManager.unwrapActivity(context) as? Activity
        // A missing, finishing or destroyed activity cancels at once, so no dialog is attached to
        // a dead window.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            onCancel()
            return
        }

        // The linked map keeps the first-seen order of size ids, and distinct drops repeated
        // modes. For example, [true,false,true] becomes one group if both modes map to the same
        // id, or two groups with cloud first if they do not.
        val groupedModes = linkedMapOf<Int, MutableList<Boolean>>()
        modes.distinct().forEach { mode ->
            groupedModes.getOrPut(getModeTemplateId(mode)) { mutableListOf() }.add(mode)
        }
        val loadingDialog = LoadingDialogFactory.createLoadingDialog(
            activity,
            activity.getString(R.string.loading),
            false
        ).also { it.show() }
        loading = true

        getPrintManager().getTemplateList(object : Callback<List<PrintTemplate>> {
            override fun onSuccess(templatePage: List<PrintTemplate>?) {
                loading = false
                dismissDialog(loadingDialog)
                val allTemplates = templatePage
                // A null or empty result shows a toast and cancels, so no groups are built.
                if (allTemplates.isNullOrEmpty()) {
                    ToastUtil.showShortToast(R.string.config_template_first)
                    onCancel()
                    return
                }

                getPrintManager().distributeTemplates(allTemplates)
                // Each group's templates are filtered from the full list by the fixed key 24 and
                // the group's size id.
                val groups = groupedModes.map { (type, groupModes) ->
                    TemplateGroup(
                        type = type,
                        modes = groupModes.toList(),
                        templateList = getPrintManager()
                            .filterTemplates(allTemplates, 24, type)
                    )
                }
                // Starts the chain at the first group with an empty list of chosen modes.
                showNextDialog(activity, groups, 0, mutableListOf(), onSelected, onCancel)
            }

            override fun onError(e: Throwable?) {
                loading = false
                dismissDialog(loadingDialog)
                onCancel()
            }
        })
    }

    private fun showNextDialog(
        context: Context,
        groups: List<TemplateGroup>,
        index: Int,
        selectedModes: MutableList<Boolean>,
        onSelected: (List<Boolean>) -> Unit,
        onCancel: () -> Unit,
    ) {
        // All groups have been chosen, so the caller gets a copy of the accumulated modes.
        if (index >= groups.size) {
            onSelected(selectedModes.toList())
            return
        }

        val group = groups[index]
        // One group without templates ends the whole chain, even if earlier groups' choices were
        // already saved. Size ids 7 and 8 get their own message.
        if (group.templateList.isEmpty()) {
            if (group.type == 8 || group.type == 7) {
                ToastUtil.showShortToast(R.string.print_size_not_support9)
            } else {
                ToastUtil.showShortToast(R.string.config_template_first)
            }
            onCancel()
            return
        }

        showGroupDialog(context, group, groups.size > 1, {
            selectedModes.addAll(group.modes)
            // Posting defers the next dialog until the current selection callback has returned.
            mainHandler.post {
                showNextDialog(context, groups, index + 1, selectedModes, onSelected, onCancel)
            }
        }, onCancel)
    }

    private fun showGroupDialog(
        context: Context,
        group: TemplateGroup,
        multipleGroups: Boolean,
        onSelected: () -> Unit,
        onCancel: () -> Unit,
    ) {
        // Marks the previously saved template for this size as selected; 0L is used when nothing
        // is saved.
        val selectedId = getPrintManager().loadTemplateByType(24, group.type)?.templateId ?: 0L
        group.templateList.forEach { it.selected = it.templateId == selectedId }

        val title = buildTitle(context, group, multipleGroups)
        // Set on selection before onSelected runs, so a dismissal that follows does not also call
        // onCancel.
        val handled = Ref.BooleanRef()
        val dialog = BottomListDialog(
            context,
            group.templateList,
            title,
            true,
            false,
            R.style.BottomDialog
        )
        // Clears the reference only if it still points at this dialog, so a newer dialog is not
        // forgotten.
        dialog.setOnItemSelectListener { _, item ->
            if (getCurrentDialog() === dialog) setCurrentDialog(null)
            handled.element = true
            saveTemplateSelection(group.type, item)
            onSelected()
        }
        dialog.setOnDismissListener {
            if (getCurrentDialog() === dialog) setCurrentDialog(null)
            // A dismissal without a selection, such as a back press or an outside tap, cancels the
            // whole chain.
            if (!handled.element) onCancel()
        }
        // Stored before show, so a reentrant showTemplatePicker sees the dialog.
        setCurrentDialog(dialog)
        dialog.show()
    }

    /**
     * A single group gets a generic title. With several groups, the title comes from the group's
     * first mode, so a mixed group is titled by whichever mode came first.
     */
    private fun buildTitle(context: Context, group: TemplateGroup, multipleGroups: Boolean): String {
        if (!multipleGroups) {
            return String.format(
                "%s%s",
                context.getString(R.string.select),
                context.getString(R.string.repair_order_template)
            )
        }
        return if (group.modes.first()) {
            context.getString(R.string.select_cloud_repair_order_template)
        } else {
            context.getString(R.string.select_local_repair_order_template)
        }
    }

    /**
     * The choice is stored twice: by key for this size id, and as the template id in the setting
     * loaded and saved back under 24.
     */
    private fun saveTemplateSelection(mode: Int, item: PrintTemplate) {
        getPrintManager().saveTemplateByKey(24, mode, item)
        val setting: TemplateSetting = getPrintManager().loadTemplateSetting(24)
        setting.setTemplateId(mode, item.templateId)
        getPrintManager().saveTemplateSetting(24, setting)
    }

    /**
     * Any exception from dismissing is swallowed, so a dialog whose window is already gone cannot
     * break the callback.
     */
    private fun dismissDialog(dialog: Dialog?) {
        try {
            if (dialog?.isShowing == true) dialog.dismiss()
        } catch (_: Exception) {
        }
    }
}
