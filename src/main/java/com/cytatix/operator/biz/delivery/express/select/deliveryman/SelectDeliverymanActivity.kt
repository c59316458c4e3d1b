/*
 * Shows the company's deliverymen in a list and returns the tapped one to the caller. initViews
 * sets up the RecyclerView and asks the injected presenter to load staff. The presenter answers
 * through showDeliverymen, which appends to staffList, the same list the adapter holds. A row tap
 * serializes that Staff into the result Intent under "select_deliveryman", sets RESULT_OK and
 * finishes.
 */
package com.cytatix.operator.biz.delivery.express.select.deliveryman

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivitySelectDeliverymanBinding
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.widget.ListDividerDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectDeliverymanActivity : Hilt_SelectDeliverymanActivity<ActivitySelectDeliverymanBinding, SelectDeliverymanPresenter>(),
    SelectDeliverymanView {

    @Inject
    lateinit var selectDeliverymanPresenter: SelectDeliverymanPresenter

    /**
     * Shared with the adapter, so indexing it by click position yields the tapped row's Staff.
     */
    private val staffList = mutableListOf<Staff>()
    private val adapter = SelectDeliverymanAdapter(staffList)

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, SelectDeliverymanActivity::class.java)
        }
    }

    override fun createPresenter(): SelectDeliverymanPresenter = selectDeliverymanPresenter

    override fun createBinding(): ActivitySelectDeliverymanBinding =
        ActivitySelectDeliverymanBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        binding.rvList.adapter = adapter
        selectDeliverymanPresenter.loadStaffList()
    }

    override fun afterInit() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = Intent().apply { putExtra("select_deliveryman", SerializeUtils.serialize(staffList[position])) }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun showDeliverymen(deliverymen: List<Staff>) {
        // Appends rather than replaces, so each call adds to whatever rows are already shown.
        staffList.addAll(deliverymen)
        adapter.notifyDataSetChanged()
    }
}
