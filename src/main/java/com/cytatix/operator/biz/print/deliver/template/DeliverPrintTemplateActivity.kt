/*
 * Lists delivery print templates and lets the user pick or clear one, storing the choice through
 * PrintManager. The deliver_template_type extra sets the mode: type 1 shows the bottom bar and
 * reads the stored template type, and any other value reads the cloud template. initViews builds
 * the adapter over filterTemplate and then asks the presenter for templates. The presenter answers
 * through showTemplates, which filters into that same list, or through showEmptyView, which closes
 * the screen.
 */
package com.cytatix.operator.biz.print.deliver.template

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.databinding.ActivityDeliverPrintTemplateBinding
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.pojo.PrintTemplate
import com.cytatix.operator.utils.CustomerServiceUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeliverPrintTemplateActivity : Hilt_DeliverPrintTemplateActivity<ActivityDeliverPrintTemplateBinding, DeliverPrintTemplatePresenterContract>(),
    DeliverPrintTemplateView {

    companion object {
        /**
         * deliverType decides the mode used by initViews, saveSelectedTemplate and
         * filterTemplates.
         */
        fun start(context: Context, deliverType: Int) {
            val intent = Intent(context, DeliverPrintTemplateActivity::class.java)
            intent.putExtra("deliver_template_type", deliverType)
            context.startActivity(intent)
        }
    }

    /**
     * Every template from the last load. filterTemplate holds the subset on screen and is the list
     * the adapter draws from, so it is only ever changed in place.
     */
    private val allTemplate: MutableList<PrintTemplate> = ArrayList()
    private val filterTemplate: MutableList<PrintTemplate> = ArrayList()
    private var deliverType:Int = 0
    private lateinit var mediaTypes76: List<Int>
    private lateinit var mediaTypes60: List<Int>
    /**
     * Media sizes in this list, which holds only 3, split the two modes in filterTemplates.
     */
    private lateinit var template5070: List<Int>

    @Inject
    lateinit var deliverPrintTemplatePresenter: DeliverPrintTemplatePresenter

    @Inject
    lateinit var printManager: PrintManager

    lateinit var adapter: DeliverPrintTemplateAdapter

    override fun createBinding(): ActivityDeliverPrintTemplateBinding =
        ActivityDeliverPrintTemplateBinding.inflate(layoutInflater)

    override fun createPresenter(): DeliverPrintTemplatePresenter = deliverPrintTemplatePresenter

    override fun initData() {
        deliverType = intent.getIntExtra("deliver_template_type", 0)
        mediaTypes76 = listOf(0, 1, 4, 5, 6)
        mediaTypes60 = listOf(2)
        template5070 = listOf(3)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        binding.llBottom.visibility = if (deliverType == 1) View.VISIBLE else View.GONE
        val selectTemplate = if (deliverType == 1) printManager.loadDeliverTemplateType() else printManager.loadDeliverCloudTemplate()
        adapter = DeliverPrintTemplateAdapter(filterTemplate, selectTemplate)
        binding.listView.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(binding.listView)
        // Tapping the selected row clears the choice and saves null; tapping any other row saves
        // and selects it. Matching is by templateId, so a template stored from an earlier load
        // still shows as selected.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.selectPrintTemplate?.templateId == filterTemplate[position].templateId) {
                saveSelectedTemplate(null)
                adapter.selectPrintTemplate = null
            } else {
                saveSelectedTemplate(filterTemplate[position])
                adapter.selectPrintTemplate = filterTemplate[position]
            }
            adapter.notifyDataSetChanged()
        }
        // This has to run after the adapter exists, because the reply reaches filterTemplates,
        // which notifies the adapter.
        presenter.onTemplateRequested()
    }

    override fun afterInit() {
        binding.tvContactCustomerService.setOnClickListener {
            CustomerServiceUtils.openCustomerService(hostActivity)
        }
    }

    override fun showTemplates(list: List<PrintTemplate>) {
        allTemplate.clear()
        allTemplate.addAll(list)
        filterTemplates(allTemplate)
    }

    private fun saveSelectedTemplate(printTemplate: PrintTemplate?) {
        // Type 0 writes the cloud template and every other type writes the template type, while
        // initViews reads the cloud template for every type except 1.
        if (deliverType == 0) {
            printManager.saveDeliverCloudTemplate(printTemplate)
        } else {
            printManager.saveDeliverTemplateType(printTemplate)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun filterTemplates(printTemplates: List<PrintTemplate>) {
        filterTemplate.clear()
        val newList = ArrayList<PrintTemplate>()
        for (printTemplate in printTemplates) {
            var add = false
            if (deliverType == 0) {
                if (printTemplate.mediaSize in template5070) {
                    add = true
                }
            } else {
                if (printTemplate.customType || printTemplate.mediaSize !in template5070) {
                    add = true
                }
            }
            if (add) {
                newList.add(printTemplate)
            }
        }
        filterTemplate.addAll(newList)
        adapter.notifyDataSetChanged()
    }

    /**
     * A failed load closes the screen instead of showing an empty list.
     */
    override fun showEmptyView() {
        finish()
    }
}
