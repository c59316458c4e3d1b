/*
 * Lets the user complete a company's details (name, contact, industry, region) and submit them
 * through the presenter. The LoginCorpResp arrives as serialized bytes and is deserialized in
 * initData. It then stays the single mutable record: industry choices are written into it, region
 * choices go to mAddress, and the submit button copies names and region ids onto it. The submit
 * button is enabled only while all four text fields are non-empty, which RxBinding tracks. After a
 * successful submit the presenter calls showLoading, which here opens BindCorporationActivity;
 * showCorpCreated simply finishes.
 */
package com.cytatix.operator.biz.login.register

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity
import com.cytatix.operator.databinding.ActivityRegisterCorpBinding
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.Industry
import com.cytatix.operator.remote.model.response.LoginCorpResp
import com.cytatix.operator.utils.CodecUtil
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.IndustryDialog
import extensions.setClickListeners
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 完善企业资料页
 */
class RegisterCorpActivity : Hilt_RegisterCorpActivity<ActivityRegisterCorpBinding, RegisterCorpPresenter>(), RegisterCorpView, View.OnClickListener {

    /**
     * Deserialized from the intent in initData and edited in place until submit.
     */
    private lateinit var mRegisterCorp: LoginCorpResp
    /**
     * Region ids used to preselect the area dialog and copied onto mRegisterCorp at submit. Seeded
     * from mRegisterCorp, then replaced by each area selection.
     */
    private lateinit var mAddress: Customer.Address

    @Inject
    lateinit var registerPresenter: RegisterCorpPresenterImpl // not `presenter`: Kotlin would read the base class's Java field of that name

    override fun createPresenter(): RegisterCorpPresenter {
        return this.registerPresenter
    }

    /**
     * Filled by showIndustries when the presenter's fetch succeeds. It stays empty until then, so
     * an industry dialog opened earlier gets no entries.
     */
    private val industries = mutableListOf<Industry>()

    override fun createBinding(): ActivityRegisterCorpBinding {
        return ActivityRegisterCorpBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // A missing extra, or a payload that is not a LoginCorpResp, makes this cast throw.
        mRegisterCorp = SerializeUtils.parseFrom(getIntent().getByteArrayExtra("corporation")) as LoginCorpResp
        // The industry is reset, so the user has to pick one again and the industry field is not
        // filled from the record.
        mRegisterCorp.industryName = null
        mRegisterCorp.mainIndustryId = 0
        mAddress = Customer.Address()
        mAddress.countryId = mRegisterCorp.countryId
        mAddress.provinceId = mRegisterCorp.provinceId
        mAddress.cityId = mRegisterCorp.cityId
        mAddress.districtId = mRegisterCorp.districtId
    }

    override fun initViews() {
        // 初始化不可点击状态
        binding.tvExperience.setEnabled(false)

        // 设置公司名称
        binding.etCorpName.setText(mRegisterCorp.corpName)
        // 设置联系人姓名清空，一定要清空
        binding.etAdminName.setText("")
        // 限制联系人长度
        TextInputHelper.limitInputLength(binding.etAdminName, 40)
        // 设置公司行业
        if (mRegisterCorp.industryName != null) {
            binding.etIndustryName.setText(mRegisterCorp.industryName)
        }
        // 设置公司地区
        binding.etAreaName.setText(mRegisterCorp.getAddress())
        // 加载行业列表
        mPresenter.loadIndustries()

        // 初始化输入框焦点位置
        TextInputHelper.moveCursorToEnd(binding.etCorpName)
    }

    override fun afterInit() {
        super.afterInit()
        setClickListeners(this, binding.tvExperience, binding.rlIndustry, binding.rlArea)
        val corpName = RxTextView.textChanges(binding.etCorpName)
        val adminName = RxTextView.textChanges(binding.etAdminName)
        val industryName = RxTextView.textChanges(binding.etIndustryName)
        val areaName = RxTextView.textChanges(binding.etAreaName)

        // combineLatest emits only after every field has emitted. RxTextView.textChanges emits the
        // current text on subscribe, so the button state is computed at once and again on each
        // edit; the subscription is registered with addDisposable.
        addDisposable(Observable.combineLatest(corpName, adminName, industryName, areaName) { text1, text2, text3, text4 ->
            isFormValid(
                text1,
                text2,
                text3,
                text4
            )
        }
            .subscribe { enabled ->
                binding.tvExperience.setEnabled(enabled)
            })
    }

    private fun isFormValid(corpName: CharSequence, adminName: CharSequence, industryName: CharSequence, areaName: CharSequence): Boolean {
        // There is no trimming here, so a name of only spaces enables the button, though onClick
        // trims it before submit. For example, corpName "A" with adminName "" gives false.
        return !TextUtils.isEmpty(corpName) && !TextUtils.isEmpty(adminName) && !TextUtils.isEmpty(industryName) && !TextUtils.isEmpty(areaName)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_area -> {
                val selectAreaDialogFragment = SelectAreaDialogFragment()
                selectAreaDialogFragment.setAddress(mAddress)
                selectAreaDialogFragment.setAddressListener { address, areaText -> onAreaSelected(address, areaText) }
                selectAreaDialogFragment.show(supportFragmentManager, "address")
            }

            R.id.rl_industry -> {
                showIndustryDialog()
            }

            R.id.tv_experience -> {
                // The industry id and name are already on mRegisterCorp from onIndustrySelected,
                // so only the names and the region ids from mAddress are copied here.
                mRegisterCorp.corpName = binding.etCorpName.getText().toString().trim()
                mRegisterCorp.corpAdminName = binding.etAdminName.getText().toString().trim()
                mRegisterCorp.countryId = mAddress.countryId
                mRegisterCorp.provinceId = mAddress.provinceId
                mRegisterCorp.cityId = mAddress.cityId
                mRegisterCorp.districtId = mAddress.districtId
                // 提交
                mPresenter.submitCorp(mRegisterCorp)
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun onAreaSelected(address: Customer.Address, areaText: String) {
        mAddress = address
        // Replacing mAddress makes the next area dialog open on this choice and makes submit use
        // its ids. The label joins the four region names with a space through
        // CodecUtil.joinNonEmpty.
        binding.etAreaName.setText(CodecUtil.joinNonEmpty(" ", address.country, address.province, address.city, address.district))
    }


    /**
     * 显示行业选择框
     */
    private fun showIndustryDialog() {
        val dialog = IndustryDialog(hostActivity, industries, R.style.BottomDialog)
        // Preselects the current main industry id, which stays 0 after initData until a choice is
        // made.
        dialog.setSelection(mRegisterCorp.mainIndustryId, 0, 0, true)
        dialog.setOnIndustrySelectedListener { mainIndustry, subIndustry1, subIndustry2 -> onIndustrySelected(mainIndustry, subIndustry1, subIndustry2) }
        dialog.show()
    }


    private fun onIndustrySelected(mainIndustry: Industry?, subIndustry1: Industry?, subIndustry2: Industry?) {
        // A null main industry resets the id to 0 and the name to empty. That empties
        // etIndustryName and so disables the submit button.
        if (mainIndustry == null) {
            mRegisterCorp.mainIndustryId = 0
            mRegisterCorp.industryName = ""
        } else {
            mRegisterCorp.mainIndustryId = mainIndustry.industryId
            mRegisterCorp.industryName = mainIndustry.getIndustryName()
        }
        binding.etIndustryName.setText(mRegisterCorp.industryName)
    }

    override fun showIndustries(response: List<Industry>) {
        // Clearing and refilling keeps the same list instance rather than replacing it.
        industries.clear()
        industries.addAll(response)
    }

    override fun showCorpCreated() {
        finish()
    }

    /**
     * Back presses are swallowed without calling super, so this screen can be left only through
     * finish calls.
     */
    override fun onBackPressed() {
        return
    }

    override fun showLoading() {
        // Called by the presenter after a successful submit; the result comes back through
        // onBindResult.
        val intent = Intent(hostActivity, BindCorporationActivity::class.java)

        ActivityLauncher.forFragmentActivity(hostActivity)
            .launch(intent) { resultCode: Int, data: Intent? -> onBindResult(resultCode, data) }
    }

    private fun onBindResult(resultCode: Int, data: Intent?) {
        // Only this exact result code finishes the screen; any other result, cancel included,
        // leaves it open.
        if (resultCode == 10018) {
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, registerCorp: LoginCorpResp) {
            val intent = Intent(context, RegisterCorpActivity::class.java)
            // The serialized bytes under the corporation key are what initData parses. The calling
            // activity is finished so it does not stay beneath this screen.
            intent.putExtra("corporation", SerializeUtils.serialize(registerCorp))
            context.startActivity(intent)
            context.finish()
        }
    }


}
