/*
 * A screen that shows one production process (its name, its price and its no-check flag) and the
 * suppliers linked to it. Editing the process, adding suppliers and removing suppliers are all
 * sent to the presenter. The presenter answers through showSuppliers, showProcess and
 * onSupplierRemoved, and these refresh the header and the list. The process comes in serialized
 * under the "process" extra written by launch, and initData decodes it before initViews reads it.
 * showProcess also sets RESULT_OK, so the caller's result callback can tell that the process
 * changed.
 */
package com.cytatix.operator.biz.more.setting.process

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseMvpActivity
import com.cytatix.operator.biz.supplier.SupplierListActivity
import com.cytatix.operator.databinding.ActivityProcessDetailBinding
import com.cytatix.operator.pojo.ProdProcess
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.SupplierFlagUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.ProcessEditorDialog
import dagger.hilt.android.AndroidEntryPoint
import app.core.view.setVisibleOrGone
import javax.inject.Inject

@AndroidEntryPoint
class ProcessDetailActivity :
    Hilt_ProcessDetailActivity<ActivityProcessDetailBinding, ProcessDetailPresenter>(),
    ProcessDetailView,
    View.OnClickListener {
    private var process: ProdProcess? = null
    /**
     * If no process is decoded, this stays 0, and that 0 is the id used for loading, updating and
     * removing suppliers.
     */
    private var processId = 0L
    private lateinit var mAdapter: FactoryAdapter

    @Inject
    lateinit var processDetailPresenter: ProcessSupplierPresenterImpl

    override fun initData() {
        // The cast is to a nullable type, so a null result leaves the header empty and disables
        // editing.
        process = SerializeUtils.deserialize(intent.getByteArrayExtra("process")) as ProdProcess?
    }

    override fun initViews() {
        process?.let {
            showProcessInfo(it)
            processId = it.processId
            binding.tvNoVerificationRequired.setVisibleOrGone(it.isDoWithoutCheck)
        }
        mAdapter = FactoryAdapter()
        binding.rvRecycler.layoutManager = LinearLayoutManager(mActivity)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.setHasFixedSize(true)
        ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true).also { binding.rvRecycler.addItemDecoration(it) }
        binding.rvRecycler.adapter = mAdapter

        // Suppliers load even when process is null, and in that case the id used is 0.
        presenter.loadSuppliers(processId)
    }

    private fun showProcessInfo(processInfo: ProdProcess) {
        // The price is formatted with NumberFormatUtils using the screen width and placed into the
        // name-and-price format string.
        binding.tvProcessName.text = getString(
            R.string.process_price_format,
            processInfo.processName,
            NumberFormatUtils.format(processInfo.price, screenWidth)
        )
    }

    override fun afterInit() {
        setClickListeners(this, binding.ivEdit, binding.llAdd)

        // 注册事件监听
        mAdapter.setOnItemClickListener { _, _, position ->
            val supplier = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // Flagged suppliers cannot be removed from here, which matches the adapter hiding
            // their delete button.
            if (SupplierFlagUtils.isSupplierFlagged(supplier)) return@setOnItemClickListener
            ChooseDialog.builder(this@ProcessDetailActivity)
                .setTitleRes(R.string.sure_del)
                .setMessage(supplier.getSupplierNameStr(getString(R.string.dot2)))
                .setRightListener {
                    // The position is handed back through onSupplierRemoved to remove that row, so
                    // it must still point at the same supplier by then.
                    presenter.removeSupplier(processId, supplier.relationId, position)
                }.show()
        }
    }

    companion object {
        /**
         * The process travels as a serialized byte array under "process", which is the key
         * initData reads back. The callback receives the result set by showProcess.
         */
        fun launch(activity: Activity, process: ProdProcess, callback: ActivityLauncher.ResultCallback?) {
            val launcher = ActivityLauncher.forActivity(activity)
            val intent = Intent(activity, ProcessDetailActivity::class.java)
            intent.putExtra("process", SerializeUtils.serialize(process))
            launcher.launch(intent, callback)
        }
    }

    /**
     * 新增供应商
     */
    private fun pickSuppliers() {
        // The ids of suppliers already listed are passed as a filter to the picker.
        val filter = mutableListOf<Long>()
        mAdapter.data.forEach { supplier ->
            filter.add(supplier.supplierId)
        }
        SupplierListActivity.startMultipleChoice(mActivity, filter) { resultCode, data ->
            if (resultCode == RESULT_OK && data != null) {
                val selectedSuppliers = SerializeUtils.deserialize(
                    data.getByteArrayExtra("selectedSuppliers")
                ) as List<Long>?
                if (selectedSuppliers!!.isNotEmpty()) {
                    presenter.updateSuppliers(processId, selectedSuppliers)
                }
            }
        }
    }

    /**
     * 修改工序信息
     */
    private fun editProcess() {
        process?.let {
            val dialog = ProcessEditorDialog(mActivity)
            dialog.bindData(R.string.update_process, it.processName, it.price, it.isDoWithoutCheck, screenWidth)
            dialog.setSubmitListener { name, price, doWithoutCheck ->
                dialog.dismiss()
                // The edit goes into a deep copy, so the held process changes only when
                // showProcess copies the saved values back. processFlag becomes 1 when the
                // no-check option is chosen and 0 when it is not.
                val newProcess = SerializeUtils.deepCopy(it)
                newProcess.processId = processId
                newProcess.processName = name
                newProcess.price = price
                newProcess.processFlag = if (doWithoutCheck) 1 else 0
                presenter.saveProcess(newProcess)
            }
            dialog.show()
        }
    }

    override fun showSuppliers(factoryList: List<Supplier>) {
        // The whole list is replaced, and the empty-state view is shown only when there are no
        // suppliers.
        mAdapter.setNewData(factoryList)
        binding.tvNoData.setVisibleOrGone(factoryList.isEmpty())
    }

    override fun showProcess(process: ProdProcess) {
        // The saved values are copied into the held process so that a later edit starts from them.
        // When no process is held, the header and the result are left unchanged.
        this.process?.let {
            it.processName = process.processName
            it.price = process.price
            it.processFlag = process.processFlag

            showProcessInfo(process)
            binding.tvNoVerificationRequired.setVisibleOrGone(process.isDoWithoutCheck)
            setResult(RESULT_OK)
        }
    }

    override fun onSupplierRemoved(position: Int) {
        // This removes by index only, so the adapter data must match the position passed to
        // removeSupplier.
        mAdapter.data.removeAt(position)
        mAdapter.notifyItemRemoved(position)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_edit -> {
                // 编辑
                editProcess()
            }

            R.id.ll_add -> {
                pickSuppliers()
            }
        }
    }

    /**
     * The presenter comes from the injected field, so it must already be injected when the base
     * class calls this.
     */
    override fun createPresenter(): ProcessDetailPresenter = processDetailPresenter

    override fun createBinding(): ActivityProcessDetailBinding {
        return ActivityProcessDetailBinding.inflate(layoutInflater)
    }
}
