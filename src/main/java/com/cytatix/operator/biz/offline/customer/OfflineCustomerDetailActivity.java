/*
 * Shows one customer deserialized from the launching intent's customer byte array. initData
 * restores it and, when it or its entity is missing, shows a toast and goes back. initViews
 * repeats that check and stops early; otherwise it picks one of three layouts from the id and
 * status bits and fills in name, phone, address, handler and remark. setDefaultPriceText then
 * labels the default price from either the price type list or the customer tags, depending on a
 * corp setting bit.
 */
package com.cytatix.operator.biz.offline.customer;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityOfflineCustomerDetailBinding;
import com.cytatix.operator.manager.offline.OfflineManager;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.ChineseTextUtil;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.SerializeUtils;

import image.ImageLoadManager;

import java.util.List;

public class OfflineCustomerDetailActivity extends BaseBindingActivity<ActivityOfflineCustomerDetailBinding> {

    /**
     * Null until initData runs; initViews checks it again before use.
     */
    protected Customer customer;

    @Override
    protected void initData() {
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        if (customer == null || customer.customerEntity == null) { //传入数据被检处为已被删除，则终止显示
            // Enter type 31 picks customer_inexistence1; any other value, including the default 0,
            // picks customer_inexistence2.
            showToastRes(getIntent().getIntExtra("customer_enter_type",0) == 31 ? R.string.customer_inexistence1 : R.string.customer_inexistence2);
            // Execution goes on after onBackPressed, so later steps must not assume customer is
            // set.
            onBackPressed();
        }
    }

    @Override
    protected ActivityOfflineCustomerDetailBinding createBinding() {
        return ActivityOfflineCustomerDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (customer == null || customer.customerEntity == null) {
            return;
        }
        // A customer id of 0 gets a visit-count layout, for example visitNum 3 formatted into
        // n_times, and never shows the cloud icon.
        if (customer.customerEntity.customerId == 0L) {
            binding.llCustomerDetail.setVisibility(View.GONE);
            binding.tvDefaultCustomer.setVisibility(View.GONE);
            binding.llVisitNum.setVisibility(View.VISIBLE);
            String string = getString(R.string.n_times);
            binding.tvVisitNum.setText(String.format(string, customer.customerEntity.visitNum));

            binding.ivCloudChecked.setVisibility(View.GONE);
        } else if ((customer.customerEntity.customerStatus & 4L) != 0) {
            // Status bit 4, checked only for non-zero ids, hides the customer block and shows the
            // default-customer label.
            binding.llCustomer.setVisibility(View.GONE);
            binding.tvDefaultCustomer.setVisibility(View.VISIBLE);

        } else {
            binding.llCustomerDetail.setVisibility(View.VISIBLE);
            binding.tvDefaultCustomer.setVisibility(View.GONE);

            // The cloud icon shows when bit 0x10 or 0x20 is set; for example, status 0x21 shows it
            // and status 0x01 hides it.
            binding.ivCloudChecked.setVisibility(((customer.customerEntity.customerStatus & 0x10L) != 0 || (customer.customerEntity.customerStatus & 0x20L) != 0) ? View.VISIBLE : View.GONE);
        }

        // Avatar, name, phone and the rows below are filled in for all three layouts.
        ImageLoadManager.getInstance().loadAvatarDefault(customer.customerEntity.customerAvatar,
                binding.ivUserHead, ChineseTextUtil.getShortName(customer.customerEntity.customerName));

        String userName = customer.customerEntity.customerName;
        if (!TextUtils.isEmpty(customer.customerEntity.companyName)) {
            // With company B, name A becomes A and B joined by string_space_string_format.
            userName = String.format(getString(R.string.string_space_string_format),
                    userName, customer.customerEntity.companyName);
        }
        binding.tvUserName.setText(userName);

        // Four cases: when both phone and number are present, vertical_line shows them with the
        // phone first; either one alone is shown by itself; when neither is present, the view is
        // hidden.
        if (!TextUtils.isEmpty(customer.customerEntity.customerPhone) && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            binding.tvUserPhone.setVisibility(View.VISIBLE);
            binding.tvUserPhone.setText(String.format(getString(R.string.vertical_line), customer.customerEntity.customerPhone, customer.customerEntity.customerNo));
        } else if (TextUtils.isEmpty(customer.customerEntity.customerPhone) && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            binding.tvUserPhone.setVisibility(View.VISIBLE);
            binding.tvUserPhone.setText(customer.customerEntity.customerNo);
        } else if (!TextUtils.isEmpty(customer.customerEntity.customerPhone) && TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            binding.tvUserPhone.setVisibility(View.VISIBLE);
            binding.tvUserPhone.setText(customer.customerEntity.customerPhone);
        } else {
            binding.tvUserPhone.setVisibility(View.GONE);
        }

        //地址信息
        binding.tvAddress.setVisibility(TextUtils.isEmpty(customer.getAddress()) ? View.GONE : View.VISIBLE);
        binding.tvAddress.setText(customer.getAddress());
        binding.llHandlerPerson.setVisibility(TextUtils.isEmpty(customer.customerEntity.handlerStaffName) ? View.GONE : View.VISIBLE);
        // String.valueOf turns a null name into the text null, but the row above is hidden in that
        // case.
        binding.tvHandlerPerson.setText(String.valueOf(customer.customerEntity.handlerStaffName));
        binding.llRemark.setVisibility(TextUtils.isEmpty(customer.customerEntity.remark) ? View.GONE : View.VISIBLE);
        binding.tvRemark.setText(TextUtils.isEmpty(customer.customerEntity.remark) ? "" : customer.customerEntity.remark);
        // Reads the visibility set just above, so it must stay after those lines; llUserInfo is
        // hidden only when both rows are hidden.
        if (binding.llHandlerPerson.getVisibility() == View.GONE && binding.llRemark.getVisibility() == View.GONE) {
            binding.llUserInfo.setVisibility(View.GONE);
        } else {
            binding.llUserInfo.setVisibility(View.VISIBLE);
        }
        setDefaultPriceText();
    }

    private void setDefaultPriceText() {
        // Both lists come from the OfflineManager singleton's profile component.
        CorpSettingRead corpSetting = OfflineManager.getInstance().getProfileComponent().getCorpSettingRead();
        List<CustomerTag> customerTags = OfflineManager.getInstance().getProfileComponent().getCustomerTags();
        List<ProductSetting.PriceType> priceTypes = CorpSettingUtils.getProductSetting().priceTypeList;
        // Tags are used only when customerFlag bit 8 is set and the customer has a non-zero tag
        // id; for example, flag 8 with tag 0 falls back to price types.
        if ((corpSetting.getCustomerFlag() & 8L) == 0L || ((corpSetting.getCustomerFlag() & 8L) != 0L && (customer.customerEntity.customerTagId == 0))) {
            // The loop index is matched against defaultPriceTpye, so that field holds a position
            // in priceTypeList; for example, 2 picks the third entry, and an out-of-range value
            // leaves the label unset.
            for (int i = 0; i < priceTypes.size(); i++) {
                ProductSetting.PriceType priceType = priceTypes.get(i);
                // A priceTypeStatus of false uses getTitle(); true uses priceTypeName.
                if (!priceType.priceTypeStatus) {
                    if (customer != null) {
                        if (i == customer.customerEntity.defaultPriceTpye) {
                            binding.sjiDefaultPrice.setSettingText(priceType.getTitle());
                        }
                    }
                } else {
                    if (customer != null) {
                        if (i == customer.customerEntity.defaultPriceTpye) {
                            binding.sjiDefaultPrice.setSettingText(priceType.priceTypeName);
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < customerTags.size(); i++) {
                CustomerTag customerTag = customerTags.get(i);

                // No match leaves the label unchanged; when several tags share the id, the last
                // one wins.
                if (customerTag.tagId == customer.customerEntity.customerTagId) {
                    binding.sjiDefaultPrice.setSettingText(customerTag.tagName);
                }
            }
        }
    }
}
