/*
 * Lets the user pick which warehouses the cloud-store setting covers, and saves the choice as a
 * comma-separated id list. initViews fills the shared warehouses list from CorporationManager,
 * binds the adapter and asks the presenter to load the setting. updateSetting then marks the
 * matching rows and keeps the loaded CorporationSetting. Row clicks toggle selection in place. The
 * top bar's right button writes the selected ids back into that same setting object and hands it
 * to the presenter, whose success path closes the screen with RESULT_OK.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.staff.add.ChooseWarehouseAdapter
import com.cytatix.operator.databinding.ActivityCloudWarehouseBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.utils.LanguageUtil
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import javax.inject.Inject

class CloudWarehouseActivity :
    Hilt_CloudWarehouseActivity<ActivityCloudWarehouseBinding, CloudWarehousePresenter>(),
    CloudWarehouseView {

    /**
     * Called by the presenter after a successful save; RESULT_OK tells the launching screen the
     * setting changed.
     */
    override fun onSettingSaved() {
        showToastRes(R.string.save_succeed)
        setResult(Activity.RESULT_OK)
        finish()
    }

    @Inject
    lateinit var cloudWarehousePresenter: CloudWarehousePresenterImpl

    @Inject
    lateinit var corporationManager: CorporationManager
    /**
     * Set only by updateSetting, so until the load succeeds it stays null and the save button
     * sends nothing.
     */
    private var corporationSetting: CorporationSetting? = null

    private var warehouses: MutableList<Warehouse> = mutableListOf()
    /**
     * The adapter holds this same list object, so rows are added and toggled in place; assigning a
     * new list to warehouses would leave the adapter showing the old one.
     */
    private val adapter = ChooseWarehouseAdapter(R.layout.item_of_receive_way, warehouses)


    override fun createBinding(): ActivityCloudWarehouseBinding {
        return ActivityCloudWarehouseBinding.inflate(layoutInflater)
    }

    override fun showMessageDialog(msg: String) {
        ChooseDialog.builder(this)
            .setLeftHidden()
            .setMessage(msg)
            .buildAndShow()
    }

    /**
     * A row is selected when its id text is one of the comma-separated ids in
     * cloudStoreWarehouseIds; a null value counts as nothing selected.
     */
    override fun updateSetting(corporationSetting: CorporationSetting) {
        this.corporationSetting = corporationSetting
        val selectedIds = (corporationSetting.cloudStoreWarehouseIds ?: "").split(",")
        // For example, ids "3,7" split into ["3","7"], so warehouse 7 becomes selected and
        // warehouse 5 is cleared.
        warehouses.forEach {
            it.selected = selectedIds.contains(it.warehouseId.toString())
        }
        adapter.notifyDataSetChanged()
    }

    override fun createPresenter(): CloudWarehousePresenterImpl = cloudWarehousePresenter

    override fun afterInit() {
        adapter.setOnItemClickListener { _, _, pos ->
            warehouses[pos].apply {
                selected = !selected
                adapter.notifyItemChanged(pos, "")
            }
        }

        binding.topBar.setRightOnClickListener {
            if (!warehouses.any { it.selected }) {
                showToastRes(R.string.plz_choose_warehouse)
            } else {
                // If the setting has not loaded yet, apply yields null and no save is sent.
                // Selected warehouses 3 and 7 become "3,7", in list order.
                corporationSetting?.apply {
                    cloudStoreWarehouseIds = warehouses.filter { it.selected }
                        .map { it.warehouseId }
                        .joinToString(",") { it.toString() }
                }?.let {
                    presenter.saveSetting(it)
                }
            }
        }


    }

    override
    fun initViews() {
        // Leave out warehouses whose status has bit 2 or bit 4 set
        warehouses.addAll(
            corporationManager.getWarehouses().filter {
                (it.warehouseStatus and 2L) == 0L && (it.warehouseStatus and 4L) == 0L
            }
        )
        // Smaller title text for language type 5
        if (LanguageUtil.getLanguageType() == 5) {
            binding.topBar.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        binding.rvWarehouse.apply {
            layoutManager = LinearLayoutManager(this@CloudWarehouseActivity)
            addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        }
        adapter.bindToRecyclerView(binding.rvWarehouse)
        // Runs after the list is filled and bound, so that updateSetting can mark rows that
        // already exist.
        presenter.loadSetting()
    }

    override fun goBack() {
        finish()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, CloudWarehouseActivity::class.java)
    }
}
