/*
 * Shows one order's operation log as a list. beforeInitViews reads the order id and creates the
 * backing list, then initViews attaches the adapter to that same list and asks the presenter to
 * load. showOperations later appends the results and switches between the list and the empty
 * message. The steps must run in this order because the adapter and showOperations use lateinit
 * fields set by the earlier ones.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail.operate

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.base.BaseFragment
import com.cytatix.operator.databinding.FragmentMaterialOrderOperateBinding
import com.cytatix.operator.pojo.AccessoryOperationEntity
import dagger.hilt.android.AndroidEntryPoint
import app.core.view.hide
import app.core.view.makeInvisible
import app.core.view.show
import javax.inject.Inject

@AndroidEntryPoint
class MaterialOrderOperateFragment : Hilt_MaterialOrderOperateFragment<FragmentMaterialOrderOperateBinding, MaterialOrderOperatePresenter>() {

    companion object {
        /**
         * Keeping the id in arguments lets it survive fragment recreation, where beforeInitViews
         * reads it back.
         */
        fun newInstance(orderId: Long) = MaterialOrderOperateFragment().apply {
            arguments = Bundle().apply {
                putLong("order_id", orderId)
            }
        }
    }

    @Inject
    lateinit var materialOrderOperatePresenter: MaterialOrderOperatePresenter
    private var orderId: Long = 0
    /**
     * The adapter is given this same list, so appending here is what the list displays after
     * notifyDataSetChanged.
     */
    private lateinit var mOrderOperateList: MutableList<AccessoryOperationEntity>
    private lateinit var mAdapter: MaterialOrderOperateAdapter

    override fun createPresenter() = materialOrderOperatePresenter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentMaterialOrderOperateBinding {
        return FragmentMaterialOrderOperateBinding.inflate(inflater, container, false)
    }


    override fun beforeInitViews() {
        mOrderOperateList = mutableListOf()
        // requireArguments throws if the fragment was created without arguments, so instances
        // should come from newInstance.
        orderId = requireArguments().getLong("order_id")
    }

    override fun initViews() {
        mAdapter = MaterialOrderOperateAdapter(mOrderOperateList)
        binding.rvOperate.layoutManager = LinearLayoutManager(hostActivity)
        binding.rvOperate.itemAnimator = DefaultItemAnimator()
        binding.rvOperate.setHasFixedSize(true)
        binding.rvOperate.adapter = mAdapter

        presenter.loadOperations(orderId)

    }

    @SuppressLint("NotifyDataSetChanged")
    fun showOperations(list: List<AccessoryOperationEntity>?) {
        // A null list adds nothing, but the empty-state check below still runs; results are
        // appended to the entries already held.
        list?.let {
            mOrderOperateList.addAll(it)
        }
        mAdapter.notifyDataSetChanged()

        // The empty message is decided by the accumulated list, not by the size of the last
        // response.
        if (mOrderOperateList.isEmpty()) {
            binding.tvNoData.show()
            binding.rvOperate.makeInvisible()
        } else {
            binding.tvNoData.hide()
            binding.rvOperate.show()
        }
    }
}
