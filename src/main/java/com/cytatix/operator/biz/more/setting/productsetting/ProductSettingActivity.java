/*
 * Shows the product settings screen and keeps its switches in step with a ProductSetting whose
 * productFlag and productFlagExtend bit masks hold most of the options. bindSetting copies the
 * current setting into the views. When a switch changes, buildUpdatedSetting makes a deep copy
 * with one bit changed and hands it to the presenter. Depending on the option, the presenter
 * either saves it at once, asks for confirmation before closing a feature, or first needs a
 * verification code from a dialog. The presenter reports back through the public methods, and each
 * of them binds a setting again, so a failed save puts the switches back from productSetting.
 * Which rows are visible depends on permissions, corporation and industry flags, the fast version
 * and the staff role. Two switches only write local preferences.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.setting.category.ProductCategoryActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingPresenterImpl;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.search.SettingScrollHelper;
import com.cytatix.operator.biz.more.setting.specification.SpecificationListActivity;
import com.cytatix.operator.databinding.ActivityProductSettingBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.AttrItemBean;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.IndustryFlagUtil;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.MultiSpecStorageLocationDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.List;

import javax.inject.Inject;

public class ProductSettingActivity extends Hilt_ProductSettingActivity<ActivityProductSettingBinding, ProductSettingPresenter> implements View.OnClickListener {
    /**
     * Returned from createPresenter; elsewhere the activity talks to the presenter through the
     * inherited mPresenter.
     */
    @Inject
    ProductSettingPresenter presenter;
    @Inject
    CorporationManager dataManager;
    /**
     * Used only to build the attribute list that decides whether the user-defined attribute row
     * shows in the old fast version.
     */
    @Inject
    ProductAttrSettingPresenterImpl attrItemManager;
    /**
     * Last setting bound to the views; every toggle copies it, and failures and cancellations bind
     * it again to undo the switch change.
     */
    private ProductSetting productSetting;
    /**
     * Created the first time it is needed and then reused, so every call that uses it checks for
     * null first.
     */
    private MultiSpecStorageLocationDialog storageLocationDialog;
    /**
     * Copy waiting for a verification code; it is replaced each time the dialog opens, so
     * confirming always sends the latest request.
     */
    private ProductSetting pendingSetting;
    /**
     * Set in initData; initViews and bindSetting read it, so initData has to run before them for
     * fast-version rows to hide.
     */
    private boolean fastVersion;
    private boolean oldFastVersion;

    @Override
    protected ActivityProductSettingBinding createBinding() {
        return ActivityProductSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ProductSettingPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void afterInit() {
        // Routes these rows and icons to onClick, which switches on the view id.
        setClickListeners(this, binding.sjiUserDefinedAttribute, binding.sjiProductCategory,
                binding.sjiProductSpec, binding.sjiDefaultUnitRule, binding.ivQuestion,
                binding.llBatchDate, binding.llBatchNumber, binding.ivSpecialOfferQuestion,
                binding.sjiAuxiliaryCategory);

        binding.scGoodsNumber.setOnCheckedChangeListener((buttonView, isChecked) -> onGoodsNumberChecked(buttonView, isChecked));
        binding.topBar.setOnClickListener(v -> onTopBarBack(v));
        binding.scMultipleUnit.setOnCheckedChangeListener((buttonView, isChecked) -> onMultipleUnitChecked(buttonView, isChecked));
        binding.scMultiSpecStorageLocation.setOnCheckedChangeListener((buttonView, isChecked) -> onStorageLocationChecked(buttonView, isChecked));
        binding.scCheckProductName.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckProductNameChecked(buttonView, isChecked));
        // Listens for clicks rather than check changes, so only a user tap saves; setChecked from
        // bindSetting does not fire a click listener.
        binding.scAutoSync.setOnClickListener(v -> onAutoSyncClick(v));
        binding.scCombo.setOnCheckedChangeListener((buttonView, isChecked) -> onComboChecked(buttonView, isChecked));
        binding.scAuxiliaryUnit.setOnCheckedChangeListener((buttonView, isChecked) -> onAuxiliaryUnitChecked(buttonView, isChecked));
        binding.scSpecialOffer.setOnCheckedChangeListener((buttonView, isChecked) -> onSpecialOfferChecked(buttonView, isChecked));
        binding.scExpirationDate.setOnCheckedChangeListener((buttonView, isChecked) -> onExpirationDateChecked(buttonView, isChecked));
        binding.scAuxiliaryMainUnitRatio.setOnCheckedChangeListener((buttonView, isChecked) -> onAuxiliaryMainUnitRatioChecked(buttonView, isChecked));
        binding.scBatchManagement.setOnCheckedChangeListener((buttonView, isChecked) -> onBatchManagementChecked(buttonView, isChecked));
        binding.scSameNo.setOnCheckedChangeListener((buttonView, isChecked) -> onSameNoChecked(buttonView, isChecked));
        binding.scSameBarcode.setOnCheckedChangeListener((buttonView, isChecked) -> onSameBarcodeChecked(buttonView, isChecked));
        binding.scSearchShowHistory.setOnCheckedChangeListener((buttonView, isChecked) -> onSearchShowHistoryChecked(buttonView, isChecked));
        binding.scRememberLastProductInfo.setOnCheckedChangeListener((buttonView, isChecked) -> onRememberLastProductInfoChecked(buttonView, isChecked));
        binding.scSalesCommissions.setOnCheckedChangeListener((buttonView, isChecked) -> onSalesCommissionsChecked(buttonView, isChecked));

        // Batch number and batch date are checkboxes; tapping their surrounding rows also toggles
        // them through onClick.
        binding.cbBatchNumber.setOnCheckedChangeListener((buttonView, isChecked) -> onBatchNumberChecked(buttonView, isChecked));
        binding.cbBatchDate.setOnCheckedChangeListener((buttonView, isChecked) -> onBatchDateChecked(buttonView, isChecked));
        binding.rgOperation.setOnCheckedChangeListener((group, checkedId) -> onOperationChecked(group, checkedId));
    }

    @Override
    protected void initViews() {
        PermissionUtils.applyVisibility(4, 2L, binding.sjiProductCategory);
        // The spec row needs both product permission 2 and bit 4 of the department flag; bit 4 is
        // also one of the conditions for the storage location switch in bindSetting.
        if (PermissionUtils.hasProductPermission(2L) && (dataManager.getCorporationSetting().departmentFlag & 4L) != 0L) {
            binding.sjiProductSpec.setVisibility(View.VISIBLE);
        } else {
            binding.sjiProductSpec.setVisibility(View.GONE);
        }
        binding.sjiAuxiliaryCategory.setVisibility(CorpSettingUtils.isDepartmentFlag2000KEnabled() && PermissionUtils.hasOtherCommon() ? View.VISIBLE : View.GONE);
        // These visibilities are set before bindSetting and can be overridden further down by the
        // fast-version block and hideBossOnlyItems.
        binding.scCombo.setVisibility((dataManager.getCorpSettingRead().getDepartmentFlag() & 0x4000L) != 0L ? View.VISIBLE : View.GONE);
        binding.llAutoSync.setVisibility(dataManager.getCorporation().corpTag == 2 ? View.VISIBLE : View.GONE);
        binding.llBatchManager.setVisibility(IndustryFlagUtil.isProductSettingEnabled(524288) ? View.VISIBLE : View.GONE);
        binding.llSalesCommissions.setVisibility(IndustryFlagUtil.isProductSettingEnabled(8388608) ? View.VISIBLE : View.GONE);
        binding.scExpirationDate.setVisibility(IndustryFlagUtil.isProductSettingEnabled(262144) ? View.VISIBLE : View.GONE);
        binding.llAuxiliaryUnit.setVisibility(IndustryFlagUtil.isProductSettingEnabled(8) ? View.VISIBLE : View.GONE);
        // When the preference has never been written, history display defaults to on.
        binding.scSearchShowHistory.setChecked(SpUtil.getDefaultPreferences().getBoolean("product_search_show_history", true));
        binding.scRememberLastProductInfo.setChecked(SpUtil.isRememberLastProduct());

        // Binds the cached setting right away so the screen has values at once; loadSetting can
        // later deliver a newer one through onSettingLoaded.
        bindSetting(dataManager.getProductSetting());
        mPresenter.loadSetting();

        // Runs after the flag-based visibilities so the fast version always hides these rows,
        // whatever the industry flags allow.
        if (fastVersion) {
            binding.llAuxiliaryUnit.setVisibility(View.GONE);
            binding.llBatchManager.setVisibility(View.GONE);
            binding.scExpirationDate.setVisibility(View.GONE);
            binding.scCombo.setVisibility(View.GONE);
            binding.llSalesCommissions.setVisibility(View.GONE);
            binding.llSpecialOffer.setVisibility(View.GONE);
            binding.tvBusiness.setVisibility(View.GONE);
            binding.sjiDefaultUnitRule.setVisibility(View.GONE);
        }
        hideBossOnlyItems();
        // Runs last so the target view's final visibility is known before scrolling.
        scrollToSearchTarget();
    }

    private void bindSetting(ProductSetting setting) {
        // A missing setting or one without attributes cannot be shown, because attrList.get(0) is
        // read below, so the page shows a toast and closes.
        if (setting == null || setting.attrList.isEmpty()) {
            showToastRes(R.string.product_config_loid_failed);
            exitPage();
            return;
        }

        // Stored before any setChecked call, because the isProductFlagSet checks and the switch
        // listeners fired by setChecked read productSetting.
        productSetting = setting;
        // The first attribute in attrList is the one the goods number switch controls;
        // onGoodsNumberChecked edits the same index.
        binding.scGoodsNumber.setChecked(setting.attrList.get(0).attrStatus);
        binding.scMultipleUnit.setChecked(isProductFlagSet(4));
        // Requires all four conditions: staff role 1, an ultimate department, bit 4 of the
        // department flag, and product flag 8.
        boolean isShowStorageLocation = DIProvider.getStaffManager().getCurrentStaff().role == 1 && CorpSettingUtils.isUltimateDepartment() && (dataManager.getCorporationSetting().departmentFlag & 4L) != 0L && isProductFlagSet(8);
        binding.scMultiSpecStorageLocation.setVisibility(isShowStorageLocation ? View.VISIBLE : View.GONE);
        binding.scMultiSpecStorageLocation.setChecked(isProductFlagSet(2097152));
        binding.scCheckProductName.setChecked(isProductFlagSet(512));
        // The default unit rule row follows the multiple unit flag 4 but stays hidden in the fast
        // version.
        binding.sjiDefaultUnitRule.setVisibility(!fastVersion && isProductFlagSet(4) ? View.VISIBLE : View.GONE);
        binding.scAutoSync.setChecked(isProductFlagSet(1024));
        binding.scCombo.setChecked(isProductFlagSet(4096));
        binding.scAuxiliaryUnit.setChecked(isProductFlagSet(8192));
        updateAuxiliaryMainUnitRatio();
        binding.scExpirationDate.setChecked(isProductFlagSet(16384));
        binding.scBatchManagement.setChecked(isProductFlagSet(32768));
        binding.scSameNo.setChecked(isProductFlagSet(262144));
        binding.scSameBarcode.setChecked(isExtendFlagSet(1));
        binding.cbBatchNumber.setChecked(isProductFlagSet(65536));
        binding.cbBatchDate.setChecked(isProductFlagSet(131072));
        // The batch number and date options appear only while batch management (flag 32768) is on,
        // and each also needs its own industry flag.
        binding.llBatchDetail.setVisibility(isProductFlagSet(32768) ? View.VISIBLE : View.GONE);
        binding.llBatchNumber.setVisibility(IndustryFlagUtil.isProductSettingEnabled(1048576) ? View.VISIBLE : View.GONE);
        binding.llBatchDate.setVisibility(IndustryFlagUtil.isProductSettingEnabled(2097152) ? View.VISIBLE : View.GONE);
        binding.scSalesCommissions.setChecked(isProductFlagSet(524288));
        binding.scSpecialOffer.setChecked(isProductFlagSet(1048576));

        // A sameProductRule of 0 selects tip mode, and any other value selects intercept mode;
        // onOperationChecked writes 0 or 1 back.
        boolean isOperationTipChecked = CorpSettingUtils.getCorpSettingRead().getSameProductRule() == 0;
        setCheckTipTexts(isOperationTipChecked);
        binding.rgOperation.check(isOperationTipChecked ? R.id.rb_operation_tip : R.id.rb_operation_intercept);
        // Called last because in the old fast version it reads the multiple unit switch's checked
        // state, which is set above.
        updateUserDefinedAttributeVisibility();
    }

    private void updateAuxiliaryMainUnitRatio() {
        // The ratio switch shows only outside the fast version, with industry flag 8 on and the
        // auxiliary unit flag 8192 set, so it updates each time a new setting is bound.
        boolean isRowVisible = !fastVersion && IndustryFlagUtil.isProductSettingEnabled(8) && isProductFlagSet(8192);
        binding.scAuxiliaryMainUnitRatio.setVisibility(isRowVisible ? View.VISIBLE : View.GONE);
        binding.scAuxiliaryMainUnitRatio.setChecked(isProductFlagSet(4194304));
    }

    /**
     * Switches the wording of the three duplicate checks between reminder text and intercept text,
     * so they match the radio choice.
     */
    private void setCheckTipTexts(boolean isOperationTipChecked) {
        if (isOperationTipChecked) {
            binding.scCheckProductName.setText(R.string.check_product_name);
            binding.scSameNo.setText(R.string.save_the_same_article_number_to_remind);
            binding.scSameBarcode.setText(R.string.save_same_barcode_to_remind);
        } else {
            binding.scCheckProductName.setText(R.string.check_product_name_intercept);
            binding.scSameNo.setText(R.string.save_the_same_article_number_to_remind_intercept);
            binding.scSameBarcode.setText(R.string.save_same_barcode_to_remind_intercept);
        }
    }

    /**
     * A null or empty setting here closes the page, through the check in bindSetting.
     */
    public void onSettingLoaded(ProductSetting setting) {
        bindSetting(setting);
    }

    public void exitPage() {
        onBackPressed();
    }

    public void onSettingSaveFailed(int requestCode, int errorCode, String errorMsg) {
        // Binds the last good setting again so the switch the user changed goes back to its saved
        // state before the message appears.
        bindSetting(productSetting);
        // Error codes 160039 and 160038 get fixed local hints; any other code only brings the
        // switches back.
        if (errorCode == 160039) {
            showTip(getString(R.string.have_batch_date_product_hint));
        } else if (errorCode == 160038) {
            showTip(getString(R.string.have_batch_product_hint));
        }

        // For these two codes the server's own message is shown instead of a local string.
        if (errorCode == 160041 || errorCode == 160042) {
            showErrorAndRefresh(errorMsg);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        fastVersion = dataManager.getCorporation().isFastVersion();
        oldFastVersion = dataManager.getCorporation().isOldFastVersion();
    }

    private void showErrorAndRefresh(String errorMsg) {
        // Binds productSetting again, then shows the given text in a dialog with only the right
        // button.
        bindSetting(productSetting);
        showTip(errorMsg);
    }

    private void showTip(String tip) {
        ChooseDialog.builder(this).setTitle2(tip).setLeftHidden().buildAndShow();
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // Stops the dialog's countdown so it does not keep running after the screen releases its
        // resources.
        if (storageLocationDialog != null) {
            storageLocationDialog.cancelCountDown();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sji_user_defined_attribute:
                // When the attribute screen returns, the setting is loaded again whatever the
                // result code is.
                ActivityResultHelper.with(this).startForResult(ProductAttrSettingActivity.newIntent(this),
                        (resultCode, data) -> onAttrSettingResult(resultCode, data));
                break;
            case R.id.sji_product_category:
                NoOpHelper.trackPageEnd("Set_ProductManagement_ClassifyClick");
                ProductCategoryActivity.start(hostActivity);
                break;
            case R.id.sji_product_spec:
                NoOpHelper.trackPageEnd("Set_ProductManagement_MultiSpeClick");
                Intent intent = new Intent(this, SpecificationListActivity.class);
                // Passes a fixed spec value of 30 to the specification list.
                intent.putExtra("spec", 30);
                startActivity(intent);
                break;
            case R.id.iv_question://辅助单位
                showAuxiliaryUnitTip();
                break;
            case R.id.iv_special_offer_question:
                showSpecialOfferTip();
                break;
            case R.id.sji_default_unit_rule:
                UnitRuleActivity.launch(this);
                break;
            case R.id.ll_batch_number:
                // Flipping the checkbox fires onBatchNumberChecked, so a row tap and a checkbox
                // tap follow the same save path.
                binding.cbBatchNumber.setChecked(!binding.cbBatchNumber.isChecked());
                break;
            case R.id.ll_batch_date:
                binding.cbBatchDate.setChecked(!binding.cbBatchDate.isChecked());
                break;
            case R.id.sji_auxiliary_category:
                ProductCategoryActivity.startWithAuxiliary(hostActivity, true);
                break;
            default:
                break;
        }
    }

    public void refreshSettings() {
        bindSetting(productSetting);
    }

    /**
     * This and the next two methods do nothing until showStorageLocationDialog has created the
     * dialog.
     */
    public void refreshStorageLocationDialog() {
        if (storageLocationDialog != null) {
            storageLocationDialog.startCountDown();
        }
    }

    public void hideStorageLocationLoading() {
        if (storageLocationDialog != null) {
            storageLocationDialog.refreshSendButton();
        }
    }

    public void dismissStorageDialog() {
        if (storageLocationDialog != null) {
            storageLocationDialog.dismiss();
        }
    }

    /**
     * Flag 1 refers to batch management (bit 32768) and flag 2 to the auxiliary unit (bit 8192);
     * when the saved setting has that bit cleared, the app has to reload its data.
     */
    public void onFlagUpdated(int flag, ProductSetting setting) {
        if (flag == 1) {
            if (!IndustryFlagUtil.hasFlag(setting.productFlag, 32768)) {//关闭
                showReloadDialog(getString(R.string.close_batch_hint));
            }
        } else if (flag == 2) {
            if (!IndustryFlagUtil.hasFlag(setting.productFlag, 8192)) {
                showReloadDialog(getString(R.string.close_assist_hint));
            }
        }
        bindSetting(setting);
    }

    private void showReloadDialog(String reloadDialogTip) {
        // The dialog cannot be cancelled and only its right button shows, so the user's only way
        // on is through DataLoadingActivity.
        ChooseDialog.builder(this).setCancelable(false).setLeftHidden().setRightListener(this::goToDataLoading).setTitle2(reloadDialogTip).buildAndShow();
    }


    /**
     * The request codes match the ones this activity passes: 2 from the auxiliary unit switch, 1
     * from batch management, 3 and 4 from batch number and batch date. Turning 1 or 2 off needs a
     * confirmation, turning them on saves at once, and any other code is ignored.
     */
    public void onFlagChangeRequest(ProductSetting setting, int requestCode) {
        if (requestCode == 2) {
            if (!IndustryFlagUtil.hasFlag(setting.productFlag, 8192)) {
                showCloseFlagConfirm(2, setting);
            } else {
                mPresenter.saveProduct(setting, null, requestCode);
            }
        } else if (requestCode == 1) {
            if (!IndustryFlagUtil.hasFlag(setting.productFlag, 32768)) {
                showCloseFlagConfirm(1, setting);
            } else {
                mPresenter.saveProduct(setting, null, requestCode);
            }
        } else if (requestCode == 3 || requestCode == 4) {
            mPresenter.saveProduct(setting, null, requestCode);
        }
    }

    private void onAttrSettingResult(int resultCode, Intent data) {
        mPresenter.loadSetting();
    }

    private void onAuxiliaryUnitChecked(CompoundButton buttonView, boolean isChecked) {
        // Returns null when the switch already matches the stored flag, so setChecked calls from
        // bindSetting do not start a new request.
        ProductSetting updatedSetting = buildUpdatedSetting(8192, isChecked, false);
        if (updatedSetting != null) {
            mPresenter.checkProductFlag(updatedSetting, 2);
        }
    }

    private void onAuxiliaryMainUnitRatioChecked(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 4194304, null);
    }

    private void showAuxiliaryUnitTip() {
        ChooseDialog.builder(this)
                .setLeftHidden()
                .setTitleRes(R.string.auxiliary_unit_tip_title)
                .setMessageRes(R.string.auxiliary_unit_tip_content)
                .buildAndShow();
    }

    private void showCloseFlagConfirm(int requestCode, ProductSetting setting) {
        // Request code 1 puts the batch wording into the title format; any other code uses the
        // auxiliary unit wording.
        String title = String.format(
                getString(R.string.close_product_flag_hint_format),
                getString(requestCode == 1 ? R.string.batch_info : R.string.auxiliary_unit_info));
        ChooseDialog.builder(this)
                .setTitle2(title)
                .setMessage2(getString(requestCode == 1 ?
                        R.string.close_batch_info_hint_content : R.string.close_auxiliary_unit_info_hint_content))
                .setRightListener(dialog -> onCloseFlagConfirmed(setting, requestCode, dialog))
                .setLeftListener(dialog -> onCloseFlagCancelled(dialog))
                .buildAndShow();
    }

    private void onComboChecked(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 4096, null);
    }

    private void onGoodsNumberChecked(CompoundButton buttonView, boolean isChecked) {
        // Saves only when the state differs from the stored attribute, so binding again does not
        // save again. Working on a deep copy keeps productSetting unchanged for a revert.
        if (isChecked != productSetting.attrList.get(0).attrStatus) {
            ProductSetting setting = SerializeUtils.deepCopy(productSetting);
            setting.attrList.get(0).attrStatus = isChecked;
            mPresenter.saveAttrs(setting, "Set_ProductManagement_ID");
        }
    }

    private void onTopBarBack(View view) {
        this.finish();
        NoOpHelper.trackPageEnd("Set_ProductManagement_Return");
    }

    private boolean isProductFlagSet(int flag) {
        // Every flag check reads productSetting, so these methods need bindSetting to have run
        // with a valid setting first.
        return IndustryFlagUtil.hasFlag(productSetting.productFlag, flag);
    }

    private boolean isExtendFlagSet(int flag) {
        return IndustryFlagUtil.hasFlag(productSetting.productFlagExtend, flag);
    }

    // Returns a copy of the setting with the flag bit changed, or null when the bit already matches.
    private ProductSetting buildUpdatedSetting(int flag, boolean isChecked, boolean isExtendFlag) {
        // Example: clearing flag 8192 on an extend or product mask of 8196 gives ~8192 & 8196 = 4,
        // and setting it again gives 8192 | 4 = 8196. Only the chosen mask changes in the copy.
        if (isExtendFlag) {
            if (isChecked != isExtendFlagSet(flag)) {
                ProductSetting setting = SerializeUtils.deepCopy(productSetting);
                if (isChecked) {
                    setting.productFlagExtend = flag | setting.productFlagExtend;
                } else {
                    setting.productFlagExtend = ~flag & setting.productFlagExtend;
                }
                return setting;
            }
        } else if (isChecked != isProductFlagSet(flag)) {
            ProductSetting setting = SerializeUtils.deepCopy(productSetting);
            if (isChecked) {
                setting.productFlag = flag | setting.productFlag;
            } else {
                setting.productFlag = ~flag & setting.productFlag;
            }
            return setting;
        }

        return null;
    }

    private void updateUserDefinedAttributeVisibility() {
        // Only the fast version changes these rows. In the old fast version, multiple unit shows
        // only while it is on, and user-defined attributes show when at least one attribute is
        // selected. The newer fast version hides both rows.
        if (fastVersion) {
            if (oldFastVersion) {
                binding.scMultipleUnit.setVisibility(binding.scMultipleUnit.isChecked() ? View.VISIBLE : View.GONE);
                List<AttrItemBean> attrItemBeans = attrItemManager.buildAttrItems();
                boolean isUserDefinedAttributeVisible = false;
                // A null or empty attribute list leaves the row hidden.
                if (attrItemBeans != null && !attrItemBeans.isEmpty()) {
                    for (AttrItemBean itemBean : attrItemBeans) {
                        if (itemBean.attr != null && itemBean.attr.getSelected()) {
                            isUserDefinedAttributeVisible = true;
                            break;
                        }
                    }
                }
                binding.sjiUserDefinedAttribute.setVisibility(isUserDefinedAttributeVisible ? View.VISIBLE : View.GONE);
            } else {
                binding.scMultipleUnit.setVisibility(View.GONE);
                binding.sjiUserDefinedAttribute.setVisibility(View.GONE);
            }
        }
    }

    private void hideBossOnlyItems() {
        // Staff for whom notBoss is false keep every row; everyone else loses these groups.
        if (!DIProvider.getStaffManager().getCurrentStaff().notBoss()) return;
        binding.llProductSettingExtra.setVisibility(View.GONE);
        binding.tvBusiness.setVisibility(View.GONE);
        binding.llBusinessGroup.setVisibility(View.GONE);
        binding.llOperationGroup.setVisibility(View.GONE);
        binding.llCheckGroup.setVisibility(View.GONE);
        binding.llAutoSync.setVisibility(View.GONE);
    }

    private void scrollToSearchTarget() {
        int targetViewId = SettingScrollHelper.getTargetViewId(this);
        // -1 means no search target was passed to this screen.
        if (targetViewId == -1) return;
        SettingScrollHelper.scrollToViewIfVisible(binding.scrollView, findViewById(targetViewId));
    }

    private void refreshStorageLocations() {
        mPresenter.sendVerifyCode(getAdminContact());
    }

    private void onStorageLocationChecked(CompoundButton buttonView, boolean isChecked) {
        // A change to the storage location does not save at once; it opens the verification dialog
        // with the changed copy.
        ProductSetting updatedSetting = buildUpdatedSetting(2097152, isChecked, false);
        if (updatedSetting != null) {
            showStorageLocationDialog(updatedSetting);
        }
    }

    private void showStorageLocationDialog(ProductSetting setting) {
        // Puts the switch back to the stored state until a code is confirmed. The listener this
        // fires sees a matching bit and does nothing, so there is no loop.
        binding.scMultiSpecStorageLocation.setChecked(isProductFlagSet(2097152));

        if (storageLocationDialog == null) {
            storageLocationDialog = new MultiSpecStorageLocationDialog(this);
            // Listeners are attached only when the dialog is created, because the same instance is
            // reused for later requests.
            storageLocationDialog.setSendCodeListener(this::refreshStorageLocations);
            storageLocationDialog.setConfirmListener(this::saveStorageLocation);
        }

        pendingSetting = setting;
        storageLocationDialog.show();
    }

    private void showSpecialOfferTip() {
        ChooseDialog.builder(this)
                .setLeftHidden()
                .setTitleRes(R.string.special_offer_tip_title)
                .buildAndShow();
    }

    private void onSpecialOfferChecked(CompoundButton buttonView, boolean isChecked) {
        // Turning special offers on saves flag 1048576 at once. Turning them off opens a dialog
        // whose listener either sets the switch back on or saves the cleared flag through
        // saveFlagFromListener.
        if (!binding.scSpecialOffer.isChecked()) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setContent(getString(R.string.special_offer_close_tips))
                    .setLeftText(getString(R.string.cancel))
                    .setRightText(getString(R.string.confirm))
                    .build(this);
            dialog.setButtonClickListener(new SpecialOfferDialogListener(this));
            dialog.show();
        } else {
            saveProductFlag(true, 1048576, null);
        }
    }

    /**
     * Package-private so SpecialOfferDialogListener, which is in the same package, can reach the
     * private saveProductFlag.
     */
    void saveFlagFromListener(boolean isChecked, int flag, String eventId) {
        saveProductFlag(isChecked, flag, eventId);
    }

    private void onBatchNumberChecked(CompoundButton buttonView, boolean isChecked) {
        ProductSetting updatedSetting = buildUpdatedSetting(65536, isChecked, false);
        if (updatedSetting != null) {
            // Batch number uses request code 3 and batch date uses 4; onFlagChangeRequest saves
            // both directly.
            mPresenter.updateProductFlag(updatedSetting, 3, isChecked);
        }
    }

    private void onBatchDateChecked(CompoundButton buttonView, boolean isChecked) {
        ProductSetting updatedSetting = buildUpdatedSetting(131072, isChecked, false);
        if (updatedSetting != null) {
            mPresenter.updateProductFlag(updatedSetting, 4, isChecked);
        }
    }

    private void saveStorageLocation(String code) {
        // The code typed in the dialog is sent together with the same admin contact that received
        // it.
        if (pendingSetting != null) {
            mPresenter.saveProductInfo(pendingSetting, getAdminContact(), code);
        }
    }

    private void onOperationChecked(RadioGroup group, int checkedId) {
        boolean isTipChecked = checkedId == R.id.rb_operation_tip;
        setCheckTipTexts(isTipChecked);
        // Stores 0 for tip and 1 for intercept, the values bindSetting reads back through
        // sameProductRule.
        mPresenter.updateField("sameProductRule", isTipChecked ? 0 : 1);
    }

    private String getAdminContact() {
        Corporation corporation = dataManager.getCorporation();
        String phone = corporation.adminPhone;
        // Uses the admin phone, and falls back to the admin email when the phone is null or empty.
        return TextUtils.isEmpty(phone) ? corporation.adminEmail : phone;
    }

    /**
     * Shared path for flags that need no confirmation. Nothing is sent when the bit already
     * matches, and the event id (null for most callers) is passed on to the presenter.
     */
    private void saveProductFlag(boolean isChecked, int flag, String eventId) {
        ProductSetting setting = buildUpdatedSetting(flag, isChecked, false);
        if (setting != null) {
            mPresenter.saveProductDefault(setting, eventId);
        }
    }

    /**
     * Changes a bit in productFlagExtend rather than productFlag, and passes only the resulting
     * extend mask to the presenter.
     */
    private void saveProductFlagExtend(boolean isChecked, int flag) {
        ProductSetting setting = buildUpdatedSetting(flag, isChecked, true);
        if (setting != null) {
            mPresenter.deleteProduct(setting.productFlagExtend);
        }
    }

    private void onAutoSyncClick(View view) {
        saveProductFlag(binding.scAutoSync.isChecked(), 1024, null);
    }

    private void onSameNoChecked(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 262144, null);
    }

    private void onSameBarcodeChecked(CompoundButton buttonView, boolean isChecked) {
        saveProductFlagExtend(isChecked, 1);
    }

    /**
     * Static because it only touches shared preferences and never the activity's state.
     */
    private static void onSearchShowHistoryChecked(CompoundButton buttonView, boolean isChecked) {
        SpUtil.getDefaultPreferences().edit().putBoolean("product_search_show_history", isChecked).apply();
    }

    private static void onRememberLastProductInfoChecked(CompoundButton buttonView, boolean isChecked) {
        SpUtil.getDefaultPreferences().edit().putBoolean("remember_last_product_info", isChecked).apply();
    }

    private void onSalesCommissionsChecked(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 524288, null);
    }

    private void onBatchManagementChecked(CompoundButton buttonView, boolean isChecked) {
        ProductSetting updatedSetting = buildUpdatedSetting(32768, isChecked, false);
        if (updatedSetting != null) {
            mPresenter.updateProductFlag(updatedSetting, 1, isChecked);
        }
    }

    private void onExpirationDateChecked(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 16384, null);
    }

    private void onCheckProductNameChecked(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 512, "Set_ProductManagement_UnitSubmit");
    }

    private void onMultipleUnitChecked(CompoundButton buttonView, boolean isChecked) {
        saveProductFlag(isChecked, 4, "Set_ProductManagement_UnitSubmit");
    }

    private void onCloseFlagConfirmed(ProductSetting setting, int requestCodeForConfirm, Dialog dialog) {
        // Any code other than 1 is sent as 2; for example, 1 stays 1 and 2 stays 2.
        int requestCode = requestCodeForConfirm == 1
                ? 1
                : 2;
        mPresenter.saveProduct(setting, null, requestCode);
    }

    private void onCloseFlagCancelled(Dialog dialog) {
        // The switch already shows the declined change, so binding the stored setting again moves
        // it back.
        bindSetting(productSetting);
    }

    private void goToDataLoading(Dialog dialog) {
        DataLoadingActivity.startMainActivity(this);
    }

}
