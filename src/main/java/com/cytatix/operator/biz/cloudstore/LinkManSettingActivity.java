/*
 * Screen for choosing the online store contact: the admin, a staff member, or a custom name and
 * phone. The setting arrives serialized in the intent extra "corporation". initViews mirrors its
 * contact type onto three mutually exclusive rows, and onClick moves the selection. The save
 * button writes the choice back into the same object and then sends it to the sale manager. On a
 * successful save the screen returns RESULT_OK and closes.
 */
package com.cytatix.operator.biz.cloudstore;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import app.callback.Callback;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityLinkManSettingBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;

public class LinkManSettingActivity extends BaseBindingActivity<ActivityLinkManSettingBinding>
    implements View.OnClickListener {

  /**
   * Deserialized in initData and edited in place; initViews and onSaveClick dereference it without
   * a null check.
   */
  private CorporationSetting corporationSetting;

  /**
   * Contact type is 1 for admin, 0 for staff and 2 for custom. The first two clear the person and
   * phone fields so no custom values are sent with them. If neither the admin nor the staff row is
   * selected, the custom branch runs.
   */
  private void onSaveClick(View v) {
    if (binding.ivLinkmanAdmin.isSelected()) {// 主管 admin
      corporationSetting.cloudStoreContactType = 1;
      corporationSetting.cloudStoreContactPerson = "";
      corporationSetting.cloudStoreContactPhone = "";
    } else if (binding.ivLinkmanStaff.isSelected()) {// 员工 staff
      corporationSetting.cloudStoreContactType = 0;
      corporationSetting.cloudStoreContactPerson = "";
      corporationSetting.cloudStoreContactPhone = "";
    } else {// 自定义
      String personName = binding.seiName.getText();
      String Phone = binding.seiPhone.getText();
      // An empty name or phone shows a prompt and returns before anything is written to the
      // setting.
      if (TextUtils.isEmpty(personName)) {
        showToastRes(R.string.input_linkman_name);
        return;
      }
      if (TextUtils.isEmpty(Phone)) {
        showToastRes(R.string.input_linkman_phone);
        return;
      }
      corporationSetting.cloudStoreContactType = 2;
      corporationSetting.cloudStoreContactPerson = personName;
      corporationSetting.cloudStoreContactPhone = Phone;
    }
    saveSetting();
  }

  @Override
  protected void afterInit() {
    setClickListeners(
        this, binding.rlLinkmanAdmin, binding.rlLinkmanStaff, binding.rlLinkmanDefine);
    binding.topBar.getRightRelativeLayout().setOnClickListener(this::onSaveClick);
  }

  @Override
  protected void initData() {
    corporationSetting =
        (CorporationSetting) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
  }

  @Override
  protected void initViews() {
    // The admin label prefers the staff phone and falls back to the email. For example, with an
    // empty phone the email is passed to linkman_format together with staffName; if both are
    // empty, only staffName is shown.
    String contactInfo =
        TextUtils.isEmpty(corporationSetting.staffPhone) ? corporationSetting.staffEmail :
            corporationSetting.staffPhone;
    if (!TextUtils.isEmpty(contactInfo)) {
      contactInfo =
          String.format(getString(R.string.linkman_format), contactInfo, corporationSetting.staffName);
    } else {
      contactInfo = corporationSetting.staffName;
    }
    binding.tvLinkmanAdmin.setText(contactInfo);
    // Caps typed input at 40 characters for the name and 20 for the phone.
    binding.seiName.addInputFilter(new InputFilter.LengthFilter(40));
    binding.seiPhone.addInputFilter(new InputFilter.LengthFilter(20));

    // A contact type outside 0 to 2 selects no row and leaves the layout's initial visibility for
    // the custom fields.
    switch (corporationSetting.cloudStoreContactType) {
      case 0:
        binding.ivLinkmanAdmin.setSelected(false);
        binding.ivLinkmanStaff.setSelected(true);
        binding.ivLinkmanDefine.setSelected(false);
        binding.seiName.setVisibility(View.GONE);
        binding.seiPhone.setVisibility(View.GONE);
        break;
      case 1:
        binding.ivLinkmanAdmin.setSelected(true);
        binding.ivLinkmanStaff.setSelected(false);
        binding.ivLinkmanDefine.setSelected(false);
        binding.seiName.setVisibility(View.GONE);
        binding.seiPhone.setVisibility(View.GONE);
        break;
      case 2:
        binding.ivLinkmanAdmin.setSelected(false);
        binding.ivLinkmanStaff.setSelected(false);
        binding.ivLinkmanDefine.setSelected(true);
        binding.seiName.setVisibility(View.VISIBLE);
        binding.seiPhone.setVisibility(View.VISIBLE);
        binding.seiName.setText(corporationSetting.cloudStoreContactPerson);
        binding.seiPhone.setText(corporationSetting.cloudStoreContactPhone);
        break;
      default:
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_linkman_admin:
        binding.ivLinkmanAdmin.setSelected(true);
        binding.ivLinkmanStaff.setSelected(false);
        binding.ivLinkmanDefine.setSelected(false);
        binding.seiName.setVisibility(View.GONE);
        binding.seiPhone.setVisibility(View.GONE);
        break;
      case R.id.rl_linkman_staff:
        binding.ivLinkmanAdmin.setSelected(false);
        binding.ivLinkmanStaff.setSelected(true);
        binding.ivLinkmanDefine.setSelected(false);
        binding.seiName.setVisibility(View.GONE);
        binding.seiPhone.setVisibility(View.GONE);
        break;
      // Only the custom row reveals the name and phone inputs. They keep any text typed earlier,
      // because switching rows only hides them.
      case R.id.rl_linkman_define:
        binding.ivLinkmanAdmin.setSelected(false);
        binding.ivLinkmanStaff.setSelected(false);
        binding.ivLinkmanDefine.setSelected(true);
        binding.seiName.setVisibility(View.VISIBLE);
        binding.seiPhone.setVisibility(View.VISIBLE);
        break;
      default:
    }
  }

  /**
   * The error callback is empty, so a failed save leaves the screen open with the edits still in
   * corporationSetting. On success the tracking page is ended, RESULT_OK is set and the screen
   * closes.
   */
  private void saveSetting() {
    addDisposable(
        DIProvider.getShopManager().getSaleManager().updateCorporationSetting(corporationSetting,
            new Callback<CorporationSetting>() {
              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onSuccess(CorporationSetting corporationSetting) {
                NoOpHelper.trackPageEnd("Set_OnlineStore_ContactsMod");
                setResult(RESULT_OK);
                onBackPressed();
              }
            }));
  }

  @Override
  protected ActivityLinkManSettingBinding createBinding() {
    return ActivityLinkManSettingBinding.inflate(getLayoutInflater());
  }
}
