/*
 * Screen that collects a customer phone number and shares an invite built from a code the
 * presenter fetches. initViews reads the customer from the serialized "customer" intent extra.
 * When the corporation has custom cloud enabled, it loads cloud info through the presenter;
 * otherwise it shows a fixed name and logo. A share tap validates the phone, makes sure cloud info
 * is present in that mode, and submits a request body. The presenter's reply calls
 * shareInviteCode, which shares a capture of ivInvalid through WeChatApi.
 */
package com.cytatix.operator.biz.customer.detail;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityInvalidBindWeChatBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.RegexUtils;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import image.ImageLoadManager;

import wechat.WeChatApi;

public class InvalidBindWeChatActivity extends InvalidBindWeChatBaseActivity<ActivityInvalidBindWeChatBinding, InvalidBindWeChatPresenter>
  implements InvalidBindWeChatView {

  @Inject CorporationManager corpManager;

  /**
   * Set once in initViews from the intent extra; onShareClicked reads its corpId and customerId.
   */
  private Customer customer;
  /**
   * Null until showCloudInfo runs, and onShareClicked checks it before submitting in custom cloud
   * mode.
   */
  private CustomCloudInfo customCloudInfo;

  @Override
  protected void afterInit() {
    super.afterInit();
    binding.tvShare.setOnClickListener(this::onShareClicked);
  }

  @Override
  protected void initViews() {
    immersionBar.keyboardEnable(true).init();
    byte[] bytes = getIntent().getByteArrayExtra("customer");
    // The deserialized object is cast to Customer, so the extra must hold one.
    customer = (Customer) SerializeUtils.deserialize(bytes);
    binding.tvCorpName
      .setText(getString(R.string.invalid_bind_wechat_format1, corpManager.getCorpRead().getCorpName()) + getString(
        R.string.invalid_bind_wechat_format2));
    // A null or empty stored phone becomes an empty field.
    binding.etPhone.setText(
      TextUtils.isEmpty(customer.customerEntity.customerPhone) ? "" : customer.customerEntity.customerPhone);
    // In custom cloud mode the name and logo arrive later through showCloudInfo. A failed load
    // closes the page via finishPage.
    if (corpManager.getCorpRead().isOpenCustomCloud()) {
      presenter.loadCloudInfo();
    } else {
      binding.tvMiniName.setText(R.string.super_buy);
      binding.ivMiniLogo.setImageResource(R.mipmap.kp_logo_invalid_bind);
    }
  }

  private void onShareClicked(View view) {
    String phone = binding.etPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      showToastRes(R.string.please_replenish_customer_phone);
      return;
    }
    // The phone must be exactly 11 digits with a leading 1: "13800000000" passes, while
    // "23800000000" or a 10-digit entry fails.
    if (!RegexUtils.matchesRegex(phone, "^1[0-9]{10}$")) {
      showToastRes(R.string.please_input_right_phone2);
      return;
    }
    // Here the tap restarts the cloud info load instead of submitting, so the user must tap again
    // after it arrives.
    if (corpManager.getCorpRead().isOpenCustomCloud() && customCloudInfo == null) {
      presenter.loadCloudInfo();
      return;
    }
    Map<String, Object> body = new HashMap<>();
    // type is 3 with custom cloud enabled and 1 otherwise. The trimmed phone from the field is
    // sent, not the stored customer phone.
    body.put("type", corpManager.getCorpRead().isOpenCustomCloud() ? 3 : 1);
    body.put("corpId", customer.customerEntity.corpId);
    body.put("customerId", customer.customerEntity.customerId);
    body.put("customerPhone", phone);
    body.put("corpName", corpManager.getCorpRead().getCorpName());
    presenter.submitBindRequest(body);
  }

  @Override
  public void finishPage() {
    finish();
  }

  @Override
  protected ActivityInvalidBindWeChatBinding createBinding() {
    return ActivityInvalidBindWeChatBinding.inflate(getLayoutInflater());
  }

  @Override
  protected InvalidBindWeChatPresenter createPresenter() {
    // Returns the field set by InvalidBindWeChatActivityMembersInjector, so it is null if called
    // before injection.
    return injectedPresenter;
  }

  @Inject InvalidBindWeChatPresenterImpl injectedPresenter;

  @Override
  public void shareInviteCode(String codeId) {
    // The shared image is a capture of ivInvalid as it is currently drawn.
    Bitmap bitmap = BitmapUtils.captureView(binding.ivInvalid);
    if (corpManager.getCorpRead().isOpenCustomCloud()) {
      // onShareClicked submits in this mode only after customCloudInfo is set, so miniOriginalId
      // can be read.
      WeChatApi.getInstance()
        .shareMiniProgramCard(codeId, customCloudInfo.miniOriginalId,
          getString(R.string.invalid_bind_wechat_format3, corpManager.getCorpRead().getCorpName()), "", bitmap);
    } else {
      // Without custom cloud, the code id goes to shareMiniProgramWithStaff with the fixed last
      // argument 6.
      WeChatApi.getInstance()
        .shareMiniProgramWithStaff(codeId,
          getString(R.string.invalid_bind_wechat_format3, corpManager.getCorpRead().getCorpName()), "", bitmap, 6);
    }
  }

  @Override
  public void showCloudInfo(CustomCloudInfo cloudInfo) {
    // Stored so that a later share tap can submit and shareInviteCode can read miniOriginalId.
    this.customCloudInfo = cloudInfo;
    binding.tvMiniName.setText(cloudInfo.miniName);
    ImageLoadManager.getInstance()
      .loadWithPlaceholder("user_header_img", cloudInfo.miniLogo, binding.ivMiniLogo, R.mipmap.kp_logo_invalid_bind,
        R.mipmap.kp_logo_invalid_bind, true);
  }
}
