/*
 * Edits one distribution record for an order, which arrives as a serialized DistributionInfo byte
 * array and is either created new or updated. initData deserializes the record and copies its
 * address fields. initViews draws the address row, the mode label and the remark images from it,
 * and afterInit wires the click handlers. The address dialog, the mode dialog and the remark
 * editor all write straight into the shared distributionInfo and then refresh the matching view.
 * Complete and delete hand the record to the presenter, which calls onSaveSuccess to return
 * RESULT_OK and close the screen.
 */
package com.cytatix.operator.biz.delivery.express.distribution

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.databinding.ActivityAddDistributionBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.entity.MediaBean
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.DistributionInfo
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.AddressDetailsDialog
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class AddDistributionActivity : Hilt_AddDistributionActivity<ActivityAddDistributionBinding,
        AddDistributionPresenter>(), AddDistributionView, AddressDetailsDialog.OnAddressConfirmListener {

    companion object {

        @JvmStatic
        fun newIntent(context: Context, distributionInfo: DistributionInfo): Intent {
            return Intent(context, AddDistributionActivity::class.java).also {
                it.putExtra("distribution", SerializeUtils.serialize(distributionInfo))
            }
        }
    }

    @Inject
    lateinit var addDistributionPresenter: DistributionPresenter

    /**
     * Working copy of the record. The dialogs and the remark editor change it in place, and it is
     * what gets sent on complete or delete. It is lateinit, so initData must set it before any
     * other method reads it.
     */
    lateinit var distributionInfo: DistributionInfo

    private var addressDialog: AddressDetailsDialog? = null
    private var remarkImageAdapter: OrderDetailRemarkImageAdapter? = null
    /**
     * True when the record has extendId 0, meaning it has not been saved yet; in that case the
     * delete button is hidden.
     */
    private var isNew = false

    /**
     * Address snapshot taken once in initData and given to the address dialog when the dialog is
     * first built. Later, applyAddress updates distributionInfo, not this object.
     */
    private lateinit var address: Customer.Address


    override fun initData() {
        val byteArray = intent.getByteArrayExtra("distribution")
        val info = SerializeUtils.parseFrom<DistributionInfo>(byteArray)
        distributionInfo = info
        // The presenter also checks for extendId 0 to choose add over update, so the screen and
        // the presenter agree on what counts as new.
        if (info.extendId == 0L) {
            isNew = true
        }
        address = copyAddressFromInfo()
    }

    override fun initViews() {
        refreshAddressText()
        refreshDistributionMode()
        refreshRemarkImages()
        if (isNew) {
            binding.tvDelete.visibility = View.GONE
        }
    }

    override fun afterInit() {
        binding.sjiAddress.setOnClickListener {
            onAddressClick(it)
        }

        binding.sjiDistributionMode.setOnClickListener {
            onDistributionModeClick(it)
        }

        binding.tvRemark.setOnClickListener {
            onRemarkClick(it)
        }

        binding.ivRemark.setOnClickListener {
            onRemarkIconClick(it)
        }

        binding.tvDelete.setOnClickListener {
            onDeleteClick(it)
        }

        binding.tvComplete.setOnClickListener {
            onCompleteClick(it)
        }
    }

    /**
     * Any type other than 2 skips the address check and goes straight to the presenter. For a
     * saved type 1 record, the presenter sends the address cleared.
     */
    private fun onCompleteClick(view: View) {
        // Type 2 (deliver to a location) needs an address
        if (distributionInfo.distributeType == 2 && TextUtils.isEmpty(
                distributionInfo.distributeAddress
            )
        ) {
            showToastRes(R.string.distribution_address_can_not_null)
            return
        }
        mPresenter.onDistributionLoaded(distributionInfo)
    }

    /**
     * Delete goes through onDistributionUpdated, which sends a delete request with the record's
     * extendId and orderId. Success ends the screen the same way a save does.
     */
    private fun onDeleteClick(view: View) {
        mPresenter.onDistributionUpdated(distributionInfo)
    }

    private fun refreshAddressText() {
        binding.sjiAddress.setSettingText(distributionInfo.getDetailAddress())
    }

    private fun onAddressClick(view: View) {
        showAddressDialog()
    }

    private fun onDistributionModeClick(view: View) {
        showDistributionModeDialog()
    }

    private fun onRemarkClick(view: View) {
        openRemarkEditor()
    }

    private fun onRemarkIconClick(view: View) {
        openRemarkEditor()
    }

    /**
     * An address with no detail line is rejected with a toast, and the dialog stays open.
     * Otherwise the fields are copied into the record.
     */
    override fun onAddressConfirmed(address: Customer.Address) {
        if (TextUtils.isEmpty(address.address)) {
            showToastRes(R.string.please_input_detail_address)
        } else {
            applyAddress(address)
            addressDialog!!.dismiss()
        }
    }

    /**
     * Shared success path for add, update and delete, so the caller gets RESULT_OK whichever
     * request it was.
     */
    override fun onSaveSuccess() {
        hideKeyboard()
        setResult(Activity.RESULT_OK)
        showToastRes(R.string.save_succeed)
        finish()
    }

    /**
     * Copies all four region levels, both ids and names, plus the detail line. It then closes the
     * dialog and redraws the address row from the updated record.
     */
    private fun applyAddress(address: Customer.Address) {
        distributionInfo.distributeCountryId = address.countryId
        distributionInfo.distributeCountry = address.country
        distributionInfo.distributeProvinceId = address.provinceId
        distributionInfo.distributeProvince = address.province
        distributionInfo.distributeCityId = address.cityId
        distributionInfo.distributeCity = address.city
        distributionInfo.distributeDistrictId = address.districtId
        distributionInfo.distributeDistrict = address.district
        distributionInfo.distributeAddress = address.address
        addressDialog!!.dismiss()
        refreshAddressText()
    }

    /**
     * Built once, with the address snapshot and this activity as the confirm listener, then reused
     * on every later click.
     */
    private fun showAddressDialog() {
        if (addressDialog == null) {
            addressDialog = AddressDetailsDialog(this, address, this)
        }
        addressDialog!!.show()
    }

    private fun showDistributionModeDialog() {
        // Two entries in a fixed order, with the one matching the current type pre-selected.
        // onDistributionModeSelected turns these positions back into types.
        var listSelectBeans = ArrayList<ListSelectBean>()
        listSelectBeans.add(
            ListSelectBean(
                getString(R.string.noutoasiakas),
                distributionInfo.distributeType == 1
            )
        )
        listSelectBeans.add(
            ListSelectBean(
                getString(R.string.deliver_to_the_specified_location),
                distributionInfo.distributeType == 2
            )
        )

        val dialog = BottomListDialog(
            this,
            listSelectBeans,
            getString(R.string.select_distribution_mode),
            R.style.BottomDialog
        )
        dialog.setOnItemSelectListener(BottomListDialog.OnItemSelectListener<ListSelectBean> { i, bean ->
            onDistributionModeSelected(
                i,
                bean
            )
        })
        dialog.show()
    }

    private fun onDistributionModeSelected(position: Int, bean: ListSelectBean) {
        // List positions 0/1 map to distribution types 1/2
        distributionInfo.distributeType = position + 1
        // The redraw hides or shows the address row for the new type; the address fields on the
        // record are kept either way.
        refreshDistributionMode()
    }

    private fun openRemarkEditor() {
        val intent = Intent(this, AddRemarkActivity::class.java)
        intent.putExtra("add_remark_type", 63)
        // If the label still shows the add_remark placeholder text, an empty remark is sent, so
        // the editor does not open with the placeholder as its content.
        var remark = binding.tvRemark.text.toString()
        remark = if (remark == getString(R.string.add_remark)) "" else remark
        intent.putExtra("productRemark", remark)
        // Images go to the editor as the same comma-separated string kept on the record.
        intent.putExtra("remark_image", distributionInfo.distributeImage)
        // The editor's result comes back through this lambda and is handled in onRemarkResult.
        ActivityLauncher.forFragmentActivity(this)
            .launch(intent) { resultCode, data ->
                onRemarkResult(
                    resultCode,
                    data
                )
            }
    }

    private fun onRemarkResult(resultCode: Int, data: Intent?) {
        // A cancel or a missing result intent leaves the record untouched. On success, both remark
        // and images are overwritten. An extra missing from the result becomes null, which
        // refreshRemarkImages shows as an empty label and no images.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val remarkText = data.getStringExtra("productRemark")
            distributionInfo.distributeImage = data.getStringExtra("remark_image")
            distributionInfo.distributeRemark = remarkText
            refreshRemarkImages()
        }
    }

    /**
     * Reverse of applyAddress, field for field, producing a new Address object built from the
     * record's values.
     */
    private fun copyAddressFromInfo(): Customer.Address {
        val address = Customer.Address()
        address.countryId = distributionInfo.distributeCountryId
        address.country = distributionInfo.distributeCountry
        address.provinceId = distributionInfo.distributeProvinceId
        address.province = distributionInfo.distributeProvince
        address.cityId = distributionInfo.distributeCityId
        address.city = distributionInfo.distributeCity
        address.districtId = distributionInfo.distributeDistrictId
        address.district = distributionInfo.distributeDistrict
        address.address = distributionInfo.distributeAddress
        return address
    }

    private fun refreshDistributionMode() {
        // Type 1 hides the address row. Any other value, not only 2, shows it along with the
        // specified-location label.
        binding.sjiAddress.visibility =
            if (distributionInfo.distributeType == 1) View.GONE else View.VISIBLE
        binding.sjiDistributionMode.setSettingText(
            if (distributionInfo.distributeType == 1) R.string.noutoasiakas else R.string.deliver_to_the_specified_location
        )
    }

    private fun refreshRemarkImages() {
        // Setup runs only on the first call, because repeating it would add another spacing
        // decoration on every refresh. The grid shows 4 images per row.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
            val gridLayoutManager = GridLayoutManager(hostActivity, 4)
            binding.rvRemarkImage.layoutManager = gridLayoutManager
            remarkImageAdapter =
                OrderDetailRemarkImageAdapter()
            binding.rvRemarkImage.adapter = remarkImageAdapter
            remarkImageAdapter!!.setOnItemClickListener() { adapter, view, position ->
                onRemarkImageClick(
                    adapter,
                    view,
                    position
                )
            }
        }

        // Images are stored as a comma-separated string
        var list: MutableList<String> = ArrayList()
        // For example, "a.jpg,b.jpg" becomes two entries, while null or an empty string gives an
        // empty list and clears the grid.
        if (!TextUtils.isEmpty(distributionInfo.distributeImage)) {
            val distributeImage = distributionInfo.distributeImage
            list = distributeImage.split(",").toMutableList()
        }
        remarkImageAdapter!!.setNewData(list)
        // A null remark shows as an empty label.
        binding.tvRemark.text = if (distributionInfo.distributeRemark == null) "" else distributionInfo.distributeRemark
    }

    /**
     * Every current image is passed to the preview, and position sets which one opens first.
     */
    private fun onRemarkImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the adapter's current list, so the preview matches what refreshRemarkImages last
        // set.
        val data = remarkImageAdapter!!.data
        val medias = ArrayList<MediaBean>(data.size)
        for (imagePath in data) {
            medias.add(MediaBean(imagePath, false))
        }
        val path = medias.toList()

        val intent = Intent(hostActivity, ProductImagePreviewActivity::class.java)
        intent.putExtra("isProduct", false)
        intent.putExtra("product_photo_look", true)
        intent.putExtra("imagePath", path as Serializable)
        intent.putExtra("selected_image", position)
        startActivity(intent)
    }

    override fun createBinding(): ActivityAddDistributionBinding {
        return ActivityAddDistributionBinding.inflate(layoutInflater)
    }

    /**
     * Returns the Hilt-injected field, which throws if read before injection because it is
     * lateinit.
     */
    override fun createPresenter(): DistributionPresenter {
        return addDistributionPresenter
    }
}
