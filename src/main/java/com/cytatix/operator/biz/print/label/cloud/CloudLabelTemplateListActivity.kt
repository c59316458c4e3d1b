/*
 * Shows the label print templates for one print way (read from the "print_way" extra, 1 if
 * absent), marks the saved one and lets the user pick, open, create or delete templates. The
 * presenter loads the list and answers through showTemplates, or through showEmpty, which closes
 * the screen. The `templates` list is handed to the adapter and refilled in place, so every change
 * ends with a notifyDataSetChanged. printWay must reach the presenter before it is asked for the
 * selection or the list, because both branch on it.
 */
package com.cytatix.operator.biz.print.label.cloud

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.cytatix.operator.R
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity
import com.cytatix.operator.databinding.ActivityCloudLabelTemplateBinding
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.utils.CustomerServiceUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.PreviewPictureDialog
import javax.inject.Inject

class CloudLabelTemplateListActivity :
    Hilt_CloudLabelTemplateListActivity<ActivityCloudLabelTemplateBinding, CloudLabelTemplateListPresenter>(),
    CloudLabelTemplateListView {

    @Inject
    lateinit var cloudLabelTemplateListPresenter: CloudLabelTemplateListPresenter

    @Inject
    lateinit var printManager: PrintManager

    /**
     * Given to the adapter as its data; showTemplates clears and refills this same object rather
     * than replacing it.
     */
    private val templates = mutableListOf<LabelPrintTemplate>()
    private lateinit var adapter: CloudLabelTemplateListAdapter
    /**
     * Only 1 gets special treatment here (tip hidden); any other value is passed on unchanged to
     * the presenter and the detail screen.
     */
    private var printWay: Int = 1

    override fun createBinding(): ActivityCloudLabelTemplateBinding = ActivityCloudLabelTemplateBinding.inflate(layoutInflater)

    override fun initData() {
        printWay = intent.getIntExtra("print_way", 1)
    }

    override fun createPresenter(): CloudLabelTemplateListPresenter = cloudLabelTemplateListPresenter

    /**
     * The presenter calls this when loading fails, so a load error closes the list instead of
     * showing an empty one.
     */
    override fun showEmpty() {
        finish()
    }

    override fun initViews() {
        // Must come before getSelectedTemplate and loadTemplates below, which both pick their
        // source by printWay.
        presenter.setPrintWay(printWay)
        if (printWay == 1) {
            binding.tvTip.visibility = View.GONE
        }
        // The adapter starts with the still-empty list and the saved selection; rows appear once
        // showTemplates fills `templates`.
        adapter = CloudLabelTemplateListAdapter(templates, presenter.getSelectedTemplate())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, false))
        // Binding the adapter to the RecyclerView lets it find row views later, as smoothCloseItem
        // does through getViewByPosition.
        adapter.bindToRecyclerView(binding.recyclerView)
        presenter.loadTemplates()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun afterInit() {
        // Passing null opens the detail screen with no template, i.e. for creating a new one.
        binding.topBar.setRightOnClickListener {
            openTemplate(null)
        }
        binding.tvContactCustomerService.setOnClickListener {
            CustomerServiceUtils.openCustomerService(hostActivity)
        }
        // The adapter registers iv_edit, cl_root and tv_del for child clicks, so the else branch
        // handles taps on the row root.
        adapter.onItemChildClickListener = OnItemChildClickListener { _, v, position ->
            val labelPrintTemplate = templates[position]
            when (v.id) {
                R.id.iv_edit -> {
                    openTemplate(labelPrintTemplate)
                }
                R.id.tv_del -> {
                    // The swipe menu is closed at once; the template is only deleted if the user
                    // confirms the dialog.
                    adapter.smoothCloseItem(position)
                    ChooseDialog.builder(this).setContent(R.string.delete_cloud_label_template_hint).setOnConfirmListener {
                        presenter.deleteTemplate(labelPrintTemplate)
                    }.show()
                }
                else -> {
                    // The choice is stored through the presenter, then a full refresh re-runs each
                    // row's checkbox test so the previous row is unchecked.
                    presenter.selectTemplate(labelPrintTemplate)
                    adapter.selectPrintTemplate = labelPrintTemplate
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Templates with customType only get a picture preview; any other template, or null for a new
     * one, opens the detail screen with the current count and print way, and the list reloads only
     * when that screen returns RESULT_OK.
     */
    private fun openTemplate(labelPrintTemplate: LabelPrintTemplate?) {
        if (labelPrintTemplate != null && labelPrintTemplate.customType) {
            val previewPictureDialog = PreviewPictureDialog(hostActivity)
            previewPictureDialog.showPreview(getString(R.string.style_preview), labelPrintTemplate.previewUrl)
            previewPictureDialog.show()
        } else {
            ActivityLauncher.forActivity(this)
                .launch(CloudLabelTemplateDetailActivity.createIntent(this, labelPrintTemplate, templates.size, printWay)) { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        presenter.loadTemplates()
                    }
                }
        }
    }


    override fun showTemplates(templateList: List<LabelPrintTemplate>) {
        // The selection is re-read first so rows bound by the refresh below compare against the
        // current saved template.
        adapter.selectPrintTemplate = presenter.getSelectedTemplate()
        templates.clear()
        templates.addAll(templateList)
        // initPaperSpec runs on every template before the refresh, since the adapter shows
        // paperSpec in each non-custom row's size text.
        templates.forEach {
            it.initPaperSpec()
        }
        adapter.notifyDataSetChanged()
        binding.tvNoData.visibility = if (templates.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun start(context: Context, printWay: Int) {
            val intent = Intent(context, CloudLabelTemplateListActivity::class.java)
            intent.putExtra("print_way", printWay)
            context.startActivity(intent)
        }
    }

}
