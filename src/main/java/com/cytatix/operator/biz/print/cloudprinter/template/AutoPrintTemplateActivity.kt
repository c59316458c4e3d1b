/*
 * Lets the user pick a print template from groups sorted by paper width and hands the choice back
 * to the calling screen. The tab labels and the filtering depend on the corporation flags, so
 * initData must set them before initViews builds the tabs and asks the presenter for templates.
 * The presenter answers through showTemplates, which refills the group list that the adapter
 * shares, or through showEmptyView, which closes the screen. A single printTemplate object holds
 * the current choice. Both adapters write to it when a row is tapped, and onBackPressed serializes
 * it as the result.
 */
package com.cytatix.operator.biz.print.cloudprinter.template

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityAutoPrintTemplateBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.PrintTemplate
import com.cytatix.operator.print.Template.MediaSize
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ListDividerDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.listener.CustomTabEntity
import menu.SimpleTabEntity

@AndroidEntryPoint
class AutoPrintTemplateActivity : Hilt_AutoPrintTemplateActivity<ActivityAutoPrintTemplateBinding, AutoPrintTemplatePresenterContract>(),
    AutoPrintTemplateView {

    @Inject
    lateinit var corporationManager: CorporationManager

    @Inject
    lateinit var autoPrintTemplatePresenter: AutoPrintTemplatePresenter

    /**
     * The reduced three-tab mode applies only when fastVersion is true and oldFastVersion is
     * false; every branch here tests that same pair.
     */
    private var fastVersion = false
    private var oldFastVersion = false

    /**
     * The adapter holds this same list, so showTemplates clears and refills it in place instead of
     * replacing it.
     */
    private val templateGroups = ArrayList<List<PrintTemplate>>()

    /**
     * Holds the current selection. initData and showTemplates set its templateId and name, and the
     * adapters overwrite both when a row is tapped.
     */
    private val printTemplate = PrintTemplate()

    lateinit var adapter: CloudOrderTemplateAdapter

    override fun initViews() {
        //设置Tab标题
        binding.unTabLayout.setTabData(ArrayList<CustomTabEntity>((if (fastVersion && !oldFastVersion) {
            // Positions 0 to 2 must match the first branch of scrollToMediaSize: 120mm, 80mm and
            // 58mm.
            arrayOf(
                getString(R.string.mm3), getString(R.string.mm2), getString(R.string.mm1)
            )
        } else {
            // Positions 0 to 5 map to 150mm, A4, 241mm, 120mm, 80mm and 58mm in scrollToMediaSize,
            // so a reordered tab needs the same change there.
            arrayOf(
                getString(R.string.mm4),
                getString(R.string.mm5),
                getString(R.string.mm6),
                getString(R.string.mm3),
                getString(R.string.mm2),
                getString(R.string.mm1)
            )
        }).map { SimpleTabEntity(it) }))

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true))

        adapter = CloudOrderTemplateAdapter(templateGroups, printTemplate, this)
        binding.rvList.adapter = adapter

        // Starts the load. Results arrive later through showTemplates or showEmptyView.
        presenter.onTemplateRequested()
    }

    override fun initData() {
        // Defaults to 0 when the extra is missing, so no row shows as selected unless a template
        // has id 0.
        printTemplate.templateId = intent.getLongExtra("template_id", 0)

        fastVersion = corporationManager.corporation2.isFastVersion
        oldFastVersion = corporationManager.corporation2.isOldFastVersion
    }

    /**
     * Runs when loading fails. The screen finishes without setResult, so the caller receives
     * RESULT_CANCELED.
     */
    override fun showEmptyView() {
        hideKeyboard()
        finish()
    }

    /**
     * The result is returned on every back press, whether or not the selection changed.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("template", SerializeUtils.serialize(printTemplate))
        setResult(Activity.RESULT_OK, intent)

        super.onBackPressed()
    }

    override fun showTemplates(templateList: MutableList<MutableList<PrintTemplate>>) {
        templateGroups.clear()
        // In three-tab mode, a group is dropped if any of its templates has a size without a tab.
        // For example, a group of 150mm templates is discarded, while an 80mm group is kept.
        if (fastVersion && !oldFastVersion) {
            templateList.forEach {
                var keepGroup = true
                it.forEach { template ->
                    if (template.mediaSize == MediaSize.WA4MM.value || template.mediaSize == MediaSize.W241MM.value
                        || template.mediaSize == MediaSize.W150MM.value
                        || template.mediaSize == MediaSize.WA5MM.value
                    ) {
                        keepGroup = false
                    }
                }

                if (keepGroup) {
                    templateGroups.add(it)
                }
            }
        } else {
            templateGroups.addAll(templateList)
        }
        // Copies the preselected template's name into the result, so going back without tapping
        // still returns a name.
        templateGroups.forEach { list ->
            val template = list.firstOrNull {
                it.templateId == printTemplate.templateId
            }

            template?.let {
                printTemplate.name = it.name
            }
        }

        adapter.notifyDataSetChanged()
    }

    override fun afterInit() {
        // Reselecting the current tab also scrolls, so tapping it again jumps back to that group.
        binding.unTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
                scrollToMediaSize(position)
            }

            override fun onTabSelect(position: Int) {
                scrollToMediaSize(position)
            }
        })
    }

    private fun scrollToMediaSize(position: Int) {
        // Any position outside the listed cases falls back to 58mm.
        val mediaSize = if (fastVersion && !oldFastVersion) {
            when (position) {
                0 -> {
                    MediaSize.W120MM.value
                }

                1 -> {
                    MediaSize.W80MM.value
                }

                else -> {
                    MediaSize.W58MM.value
                }
            }
        } else {
            when (position) {
                0 -> {
                    MediaSize.W150MM.value
                }

                1 -> {
                    MediaSize.WA4MM.value
                }

                2 -> {
                    MediaSize.W241MM.value
                }

                3 -> {
                    MediaSize.W120MM.value
                }

                4 -> {
                    MediaSize.W80MM.value
                }

                5 -> {
                    MediaSize.W58MM.value
                }

                else -> {
                    MediaSize.W58MM.value
                }
            }
        }

        // Only the first template of each group is checked, which works because the presenter
        // groups by mediaSize. If no group matches, the list does not move.
        for ((index, list) in templateGroups.withIndex()) {
            if (list.isNotEmpty() && list[0].mediaSize == mediaSize) {
                (binding.rvList.layoutManager as LinearLayoutManager).let {
                    it.scrollToPositionWithOffset(index, 0)
                    // Each stackFromEnd assignment requests a layout, and the value ends at false,
                    // so the only net effect is that layout pass after the scroll.
                    it.stackFromEnd = true
                    it.stackFromEnd = false
                }
                break
            }
        }
    }

    override fun createBinding() = ActivityAutoPrintTemplateBinding.inflate(layoutInflater)

    override fun createPresenter() = autoPrintTemplatePresenter

    companion object {
        @JvmStatic
        fun createIntent(context: Context, templateId: Long): Intent {
            val result = Intent(context, AutoPrintTemplateActivity::class.java)
            result.putExtra("template_id", templateId)
            return result
        }
    }
}
