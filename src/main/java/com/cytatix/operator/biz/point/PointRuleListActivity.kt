/*
 * Lists point rules and lets the user add, edit or delete them. Rules are fetched through the
 * injected PointRuleListPresenter, which calls back into showRules or onDeleteResult. Each row's
 * more button opens a Delete/Edit popup; Delete asks for confirmation before the presenter removes
 * the rule on the server, and Edit opens AddPointRuleActivity with the item.
 */
package com.cytatix.operator.biz.point

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.R
import com.cytatix.operator.biz.point.addPointRule.AddPointRuleActivity
import com.cytatix.operator.databinding.ActivityPointRuleListBinding
import com.cytatix.operator.pojo.PointRule
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.menuPop.MenuPopupWindow
import menu.MenuItem2
import javax.inject.Inject

class PointRuleListActivity : Hilt_PointRuleListActivity<ActivityPointRuleListBinding, PointRulePresenter>(), PointRuleView {

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, PointRuleListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Injected by Hilt and handed to the base class through createPresenter, so it must be
     * injected before the base asks for the presenter.
     */
    @Inject lateinit var pointRuleListPresenter: PointRuleListPresenter

    private lateinit var mAdapter: PointRuleAdapter

    override fun initViews() {
        setStatusBarColorRes(true, R.color.activity_background)

        mAdapter = PointRuleAdapter()
        binding.rvRecycler.layoutManager = LinearLayoutManager(hostActivity)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means rules added or edited in AddPointRuleActivity appear
        // once the user returns to this screen.
        presenter.loadRules()
    }

    override fun afterInit() {
        binding.topBar.setRightOnClickListener {
            AddPointRuleActivity.start(hostActivity)
        }

        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->  }
        mAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            if (position >= 0) {
                showMenu(view, position)
            }
        }
    }

    private fun showMenu(view: View, position: Int) {
        val menuList = ArrayList<MenuItem2>()
        menuList.add(MenuItem2(getString(R.string.delete)))
        menuList.add(MenuItem2(getString(R.string.edit)))
        val pop = MenuPopupWindow(hostActivity, menuList)
        // menuIndex follows the order the items were added: 0 is Delete and any other index is
        // Edit.
        pop.setOnItemClickListener { adapter, view, menuIndex ->
            pop.dismiss()
            // The rule is looked up by the row position captured when the menu opened, so a null
            // result skips both actions.
            val item: PointRule? = mAdapter.getItem(position)
            if (item != null) {
                if (menuIndex == 0) {
                    ChooseDialog.builder(hostActivity).setMessage(getString(R.string.del_point_hint)).setOnConfirmListener {
                        presenter.deleteRule(item.id, position)
                    }.showDialog()
                } else {
                    AddPointRuleActivity.start(hostActivity, item)
                }
            }
        }
        pop.showAsDropDown(view)
    }

    override fun showRules(pointRule: List<PointRule>) {
        mAdapter.setNewData(pointRule)
    }

    override fun onDeleteResult(position: Int) {
        // If removal fails, for example because the position is no longer valid after the list
        // changed, the whole list is reloaded from the server instead.
        try {
            mAdapter.notifyItemRemoved(position)
            mAdapter.data.removeAt(position)
        }catch (e: Exception) {
            presenter.loadRules()
        }
    }

    override fun createBinding(): ActivityPointRuleListBinding {
        return ActivityPointRuleListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PointRuleListPresenter {
        return pointRuleListPresenter
    }
}
