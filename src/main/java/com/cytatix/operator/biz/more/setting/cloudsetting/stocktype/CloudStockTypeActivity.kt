/*
 * Lets the user pick the cloud store stock type, 0 for physical stock or 1 for available stock,
 * and reports a change to the caller as an activity result. initViews asks the presenter to load
 * the corporation setting, and showCorporationSetting stores it and records its starting type.
 * Tapping either row changes cloudStoreStockType on the held setting; nothing is saved here. If
 * the type differs from its starting value, onBackPressed returns it under "stock_type" with
 * RESULT_OK. A load failure closes the screen.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.cytatix.operator.databinding.ActivityCloudStockTypeBinding
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.utils.AppConfig
import extensions.setClickListeners
import javax.inject.Inject

class CloudStockTypeActivity : Hilt_CloudStockTypeActivity<ActivityCloudStockTypeBinding, CloudStockTypePresenter>(),
    CloudStockTypeView, View.OnClickListener {


    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context,CloudStockTypeActivity::class.java)
        }
    }

    @Inject
    lateinit var cloudStockTypePresenter:CloudStockTypePresenterImpl

    @Inject
    lateinit var stockPermissionUtil: AppConfig

    /**
     * Set only by showCorporationSetting, so the click and back handlers check isInitialized
     * before using it.
     */
    lateinit var corporationSetting:CorporationSetting

    /**
     * Type at load time, compared on back to decide whether a change is reported.
     */
    private var initialStockType: Int = 0

    private fun updateStockViews(){
        // Check marks: type 1 shows ivAvailable, and any other value shows ivStock.
        binding.ivAvailable.visibility = if(corporationSetting.cloudStoreStockType == 1)View.VISIBLE else View.GONE
        binding.ivStock.visibility = if(corporationSetting.cloudStoreStockType == 1)View.GONE else View.VISIBLE
        // Without that permission the available stock row is hidden, which leaves only the
        // physical option to tap.
        binding.llAvailableStock.visibility = if(!stockPermissionUtil.hasAvailableStockPermission()){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    override fun showCorporationSetting(corporationSetting:CorporationSetting){
        this.corporationSetting = corporationSetting
        initialStockType = corporationSetting.cloudStoreStockType
        updateStockViews()
    }

    override fun onBackPressed() {
        // With no loaded setting, or with the type back at its start (e.g. 0 to 1 to 0), no result
        // is set and the caller gets the default.
        if (::corporationSetting.isInitialized && initialStockType != corporationSetting.cloudStoreStockType) {
            val intent = Intent()
            intent.putExtra("stock_type", corporationSetting.cloudStoreStockType)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        if (!::corporationSetting.isInitialized) return
        corporationSetting.cloudStoreStockType =
            if(v.id == com.cytatix.operator.R.id.ll_physical_stock) 0 else 1
        updateStockViews()
    }

    override fun afterInit() {
        setClickListeners(this,binding.llPhysicalStock,binding.llAvailableStock)
    }

    override fun initViews() {
        presenter.loadStockTypes()
    }

    override fun createBinding() = ActivityCloudStockTypeBinding.inflate(layoutInflater)

    override fun createPresenter() = cloudStockTypePresenter

    override fun onLoadFailed() {
        finish()
    }
}
