/*
 * Hosts three tab screens chosen by a radio group, and keeps a cart-count badge in step with the
 * material manager. A checked tab goes through onCheckedChanged and showFragmentByTag to
 * showFragment, which gets the fragment by tag from the FragmentSwitcher, stores it as
 * currentFragment and shows it in the content layout. The badge is set in initContent and again on
 * each cart product or cart change event. Back press opens the drawer from the material tab; from
 * any other tab it returns to the material tab.
 */
package com.cytatix.operator.biz.materialRequisition

import android.os.Bundle
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import app.callback.TaskDispatcher
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseFragment
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.biz.DrawerMenuFragment
import com.cytatix.operator.biz.materialRequisition.material.MaterialFragment
import com.cytatix.operator.databinding.ActivityMaterialRequisitionBinding
import com.cytatix.operator.manager.MaterialManager
import com.cytatix.operator.utils.KpActivityManager
import app.core.view.hide
import app.core.view.show
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import switcher.FragmentSwitcher

class MaterialRequisitionActivity : Hilt_MaterialRequisitionActivity(), RadioGroup.OnCheckedChangeListener {

    /**
     * Set in createContentBinding, so that must run before initContent or any handler reads it.
     */
    private lateinit var childBinding: ActivityMaterialRequisitionBinding
    private lateinit var mainFragmentManager: FragmentSwitcher

    private var currentFragment: BaseFragment? = null

    @Inject
    lateinit var materialManager: MaterialManager

    override fun createContentBinding(): ViewBinding {
        childBinding = ActivityMaterialRequisitionBinding.inflate(layoutInflater)
        return childBinding
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        // Built, and given any saved state, before showFragmentByTag below, because showFragment
        // reads fragments from it.
        mainFragmentManager = FragmentSwitcher(supportFragmentManager)
        mainFragmentManager.restoreState(savedInstanceState)
        // The listener is attached only after this check, so the check does not fire
        // onCheckedChanged. The material fragment is shown directly on the next line instead.
        childBinding.rgMain.check(R.id.material_radio_button)
        showFragmentByTag("MaterialFragment")
        childBinding.rgMain.setOnCheckedChangeListener(this)
        updateShopCount(materialManager.productCount)
    }

    override fun onBackPressed() {
        KpApp.getInstance().onDrawerBackPressed(this, drawerLayout)
        if (currentFragment is MaterialFragment) {
            TaskDispatcher.getInstance()
                .post(
                    DrawerMenuFragment.OpenDrawerEvent(
                        MaterialRequisitionActivity::class.java,
                        true
                    )
                )
        } else {
            // If the button was not already checked, this fires onCheckedChanged, which switches
            // back to MaterialFragment.
            childBinding.materialRadioButton.isChecked = true
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.auxiliary_radio_button -> {
                switchFragment("AuxiliaryFragment")
            }
            R.id.material_order_radio_button -> {
                switchFragment("MaterialOrderFragment")
            }
            R.id.material_radio_button -> {
                switchFragment("MaterialFragment")
            }
        }
    }

    fun showFragment(fragmentTag: String, forcedrefresh: Boolean) {
        // Scanning is off on the material tab and on for every other tag.
        setScanEnabled(fragmentTag != "MaterialFragment")
        // If the switcher returns null, currentFragment becomes null and nothing is shown.
        currentFragment = mainFragmentManager.getFragment(fragmentTag) as BaseFragment?
        currentFragment?.let {
            KpActivityManager.showFragmentAsync(
                supportFragmentManager,
                it,
                R.id.content_layout
            )
        }
    }

    private fun switchFragment(fragmentTag: String) {
        showFragmentByTag(fragmentTag)
    }

    @Subscribe
    fun onProductUpdate(event: MaterialManager.AccessoryCartProductEvent) {
        updateShopCount(materialManager.productCount)
    }

    @Subscribe
    fun onShoppingCartUpdate(event: MaterialManager.AccessoryCartChangeEvent) {
        val cartEntity = event.cart
        // A null cart is treated as count 0, which hides the badge.
        updateShopCount(cartEntity?.productCount ?: 0)
    }

    fun selectMaterialTab() {
        childBinding.materialRadioButton.isChecked = true
    }

    fun showFragmentByTag(tag: String) {
        showFragment(tag, false)
    }

    private fun updateShopCount(count: Int) {
        // A count of zero or less hides the badge. For example, 3 shows the text "3".
        if (count > 0) {
            childBinding.tvShopCount.show()
            childBinding.tvShopCount.text = count.toString()
        } else {
            childBinding.tvShopCount.hide()
        }
    }
}
