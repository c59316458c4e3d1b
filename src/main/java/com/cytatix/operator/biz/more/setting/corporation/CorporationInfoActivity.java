/*
 * Shows and edits a corporation's profile: name, introduction, street address, area, main and
 * secondary industries, logo, and introduction images or video. initViews starts the corporation
 * load, and showCorporation fills the form and seeds selectedAddress from the loaded Corporation.
 * Industry and area choices are kept in corporation and selectedAddress until saveCorporation
 * copies the text fields, address and media list into corporation and hands it to the presenter;
 * onUpdateSuccess then reloads. The industry list is loaded lazily and kept once in industries.
 * The pickingLogo flag decides whether uploaded media become the logo or go into the image grid.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.common.imagepicker.PhotoActivity;
import com.cytatix.operator.databinding.ActivityCorporationBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CorpRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.remote.model.response.CorpErrorRes;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.IndustryDialog;
import com.cytatix.operator.widget.PhotoSourceDialog;
import com.lzy.imagepicker.bean.MediaItem;

import image.ImageLoadManager;

import permission.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.camera.CameraHelper;

/**
 * 企业信息界面
 */
public class CorporationInfoActivity extends HiltMvpBindingActivity<ActivityCorporationBinding, CorporationInfoPresenter>
        implements View.OnClickListener {

    /**
     * Injected manager whose cached corporation is checked at the end of showCorporation to
     * override the version label for fast-version corporations.
     */
    @Inject
    CorporationManager corpManager;

    /**
     * True only from the moment the logo photo-source sheet is opened until the upload result or
     * an error arrives; onImagesUploaded reads it to decide whether uploaded paths set the logo or
     * are added to the image grid.
     */
    private boolean pickingLogo = false;
    /**
     * Empty means the industries are not loaded yet; the industry click handlers then request a
     * load instead of opening the dialog.
     */
    private List<Industry> industries;
    /**
     * Null until showCorporation runs; industry selection, logo upload and save all change this
     * object in place, and the industry click handlers read it directly, so they depend on a
     * corporation having been shown.
     */
    private Corporation corporation;
    /**
     * Area currently chosen in the form; seeded from the corporation, replaced by the area dialog,
     * and copied back into corporation on save.
     */
    private Customer.Address selectedAddress;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void afterInit() {
        // Both the EditTexts and their surrounding rows are registered, so tapping anywhere in a
        // row moves the cursor to the end and opens the keyboard.
        setClickListeners(this, binding.llCorporationLogo, binding.sjiMainIndustry, binding.sjArea, binding.llCorporationName,
                binding.llLocation, binding.etCorporationName, binding.etLocation, binding.sjiSecondIndustry);
        binding.simpleTextActionBar.setRightOnClickListener(this::onSaveClick);
        //滑动EditText中的滚动条
        binding.etCorporationIntroduce.getEditText().setOnTouchListener(this::onIntroTouch);
    }

    @Override
    protected void initViews() {
        immersionBar.keyboardEnable(true).init();
        binding.addImageView.setupRecyclerView(this);
        binding.addImageView.setOnAddImageViewListener(this::onAddImageClick);
        binding.addImageView.adjustAddLayout();
        // Starts the load only; showCorporation is the method that fills the form from a
        // Corporation, and onLoadCorporationFailed closes the screen.
        presenter.loadCorporation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode: 1004 carries picked media (only honoured for requestCode 1),
        // 20003 returns an edited image list, and RESULT_OK triggers a reload.
        switch (resultCode) {
            case 1004:
                if (data != null && requestCode == 1) {
                    ArrayList<MediaItem> images = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null && images.size() > 0) {
                        String mimeType = images.get(0).mimeType;
                        // Only the first item's MIME type is checked: videos are compressed before
                        // upload with a toast, and anything else is uploaded directly.
                        if (mimeType.contains("video/")) {
                            showToast(getString(R.string.compress));
                            presenter.prepareMediaUpload(images);
                        } else {
                            // The grid's loading state is shown for introduction media only, not
                            // while a logo is being picked.
                            if (!pickingLogo) {
                                binding.addImageView.setLoading(true);
                            }
                            presenter.uploadMediaItems(images);
                        }
                    } else {
                        // An empty or missing selection is reported as an error, which also clears
                        // pickingLogo.
                        onImageError(R.string.add_product_image_error3);
                    }
                }
                break;
            case 20003:
                pickingLogo = false;
                // The returned list replaces the grid's contents wholesale.
                List imageBeanList = (List) data.getSerializableExtra("imagePath");
                binding.addImageView.setImageBeanList(imageBeanList);
                break;
            case RESULT_OK:
                // Reloading makes the form reflect changes made on the screen that returned
                // RESULT_OK.
                presenter.loadCorporation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_corporation_logo:
                onLogoClick();
                break;
            case R.id.et_corporation_name:
            case R.id.ll_corporation_name:
                KeyboardUtils.moveCursorToEnd(binding.etCorporationName);
                KeyboardUtils.showSoftKeyboard(binding.etCorporationName);
                break;
            case R.id.et_location:
            case R.id.ll_location:
                KeyboardUtils.moveCursorToEnd(binding.etLocation);
                KeyboardUtils.showSoftKeyboard(binding.etLocation);
                break;
            case R.id.sj_area:
                SelectAreaDialogFragment addressFragment = new SelectAreaDialogFragment();
                addressFragment.setAddress(selectedAddress);
                addressFragment.setAddressListener(this::onAreaSelected);
                addressFragment.show(getSupportFragmentManager(), "address");
                break;
            case R.id.sji_main_industry:
                // Industry-version corporations cannot change their main industry, so an
                // explanatory single-button dialog is shown instead of the picker.
                if (corporation.isIndustryVersion()) {
                    ChooseDialog.builder(this)
                            .singleButton()
                            .setContent(getString(R.string.major_industries_can_not_change_hint, corporation.mainIndustryName))
                            .setConfirmText(getString(R.string.iknow))
                            .show();
                    return;
                }
                // If industries are not loaded yet, this tap only starts the load;
                // onIndustriesLoaded just stores the list, so the user must tap again to see the
                // dialog.
                if (industries.isEmpty()) {
                    presenter.loadIndustries();
                    return;
                }
                showIndustryDialog(true);
                break;
            case R.id.sji_second_industry:
                // Secondary industries need a main industry first; with an id of 0 or below the
                // tap is ignored.
                if (corporation.mainIndustryId <= 0) {
                    return;
                }
                if (industries.isEmpty()) {
                    presenter.loadIndustries();
                    return;
                }
                showIndustryDialog(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected CorporationInfoPresenter createPresenter() {
        return new CorporationInfoPresenter();
    }

    public void onDataRefresh() {

    }

    @Override
    protected void initData() {
        // Creates the list so the isEmpty checks elsewhere never run against null.
        industries = new ArrayList<>();
    }

    private void onAddImageClick() {
        // Tapping add in the grid marks the next upload as introduction media rather than a logo.
        pickingLogo = false;
    }

    /**
     * The full address is kept for saving, while only the text form is displayed.
     */
    private void onAreaSelected(Customer.Address address, String areaDetail) {
        selectedAddress = address;
        binding.sjArea.setSettingText(areaDetail);
    }

    private void onIndustriesSelected(Industry main, Industry second1, Industry second2) {
        // Ids of 0 and empty names mean "none": a null main clears all three slots, and a null
        // secondary clears only its own slot. For example, main=A, second1=B, second2=null stores
        // A and B and clears slot 2.
        if (main == null) {
            corporation.mainIndustryId = 0;
            corporation.mainIndustryName = "";
            corporation.secondIndustryId1 = 0;
            corporation.secondIndustryName1 = "";
            corporation.secondIndustryId2 = 0;
            corporation.secondIndustryName2 = "";
        } else {
            corporation.mainIndustryId = main.industryId;
            corporation.mainIndustryName = main.getIndustryName();
            if (second1 == null) {
                corporation.secondIndustryId1 = 0;
                corporation.secondIndustryName1 = "";
            } else {
                corporation.secondIndustryId1 = second1.industryId;
                corporation.secondIndustryName1 = second1.getIndustryName();
            }
            if (second2 == null) {
                corporation.secondIndustryId2 = 0;
                corporation.secondIndustryName2 = "";
            } else {
                corporation.secondIndustryId2 = second2.industryId;
                corporation.secondIndustryName2 = second2.getIndustryName();
            }
        }
        refreshIndustryText();
    }

    private void refreshIndustryText() {
        binding.sjiMainIndustry.setSettingText(corporation.mainIndustryName);
        // Shows the first secondary name alone, or "B/C" when both are set; if only the second
        // slot were filled the result would be "/C".
        String text = TextUtils.isEmpty(corporation.secondIndustryName2)
                ? corporation.secondIndustryName1
                : corporation.secondIndustryName1 + "/" + corporation.secondIndustryName2;
        binding.sjiSecondIndustry.setSettingText(text);
    }

    private boolean onIntroTouch(View v, MotionEvent event) {
        // While the introduction can still scroll, the parent is told not to intercept the
        // touches, so a drag scrolls the text instead of the outer scroll view; ACTION_UP releases
        // it, and returning false lets the EditText handle the event itself.
        if (canScrollText(binding.etCorporationIntroduce.getEditText())) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    public void onImageError(int res) {
        pickingLogo = false;
        showToastRes(res);
        // binding is checked because this callback may arrive when the view binding is gone.
        if (binding != null) {
            binding.addImageView.setLoading(false);
        }
        hideKeyboard();
    }

    public void showCompressProgress(int percent) {
        // For example, percent 45 shows the compress text followed by "45%".
        showLoadingTip(String.format("%s%s%s", getString(R.string.compress), percent, "%"));
    }

    private void onLogoClick() {
        // With media permissions already held the request is made straight away; otherwise an
        // explanation dialog comes first, its confirm button makes the request and its cancel
        // button does nothing.
        if (PermissionDialogHelper.hasPermissions(hostActivity, PermissionUtils.PermissionGroup.getMediaPermissions())) {
            requestStoragePermission();
        } else {
            ChooseDialog.builder(hostActivity)
                    .setTitleRes(R.string.apply_for_permission)
                    .setContentRes(R.string.media_permission_hint2)
                    .setOnConfirmListener(this::onPermissionDialogConfirm)
                    .setOnCancelListener(CorporationInfoActivity::onPermissionDialogCancel)
                    .show();
        }
    }

    private void requestStoragePermission() {
        PermissionRequester
                .with(this)
                .permissions(PermissionUtils.PermissionGroup.getMediaPermissions())
                .request(this::onStoragePermissionResult);
    }

    private void onStoragePermissionResult(boolean isAll, List granted, List denied) {
        // Only when every requested permission is granted: with no logo yet, the picker is set to
        // one uncropped image and the photo-source sheet is opened with pickingLogo set; with an
        // existing logo, PhotoActivity opens on it instead.
        if (isAll) {
            if (corporation == null) {
                return;
            }
            if (TextUtils.isEmpty(corporation.corpLogo)) {
                CameraHelper cameraHelper = CameraHelper.getInstance();
                cameraHelper.setCrop(false);
                cameraHelper.setSelectLimit(1);
                cameraHelper.setMultiMode(false);

                pickingLogo = true;
                new PhotoSourceDialog(this).showSheet();
            } else {
                PhotoActivity.start(this, PhotoActivity.TYPE.CORPORATION_LOGO, binding.ivCorporationLogo, corporation.corpLogo);
            }
        } else {
            showToastRes(R.string.external_storage_error);
        }
    }

    private void showIndustryDialog(boolean isFirstClick) {
        IndustryDialog industryDialog = new IndustryDialog(hostActivity, industries, R.style.BottomDialog);
        // The dialog starts from the current three industry ids; isFirstClick is true for the
        // main-industry row and false for the secondary row.
        industryDialog.setSelection(corporation.mainIndustryId, corporation.secondIndustryId1, corporation.secondIndustryId2, isFirstClick);
        industryDialog.setOnIndustrySelectedListener(this::onIndustriesSelected);
        industryDialog.show();
    }

    public void onLoadCorporationFailed() {
        showToastRes(R.string.load_cor_failure);
        finish();
    }

    public void showCorporation(Corporation corporation) {
        // The industry load is requested before the null check, so it is also started when the
        // corporation is missing; a null corporation then closes the screen.
        if (industries.isEmpty()) {
            presenter.loadIndustries();
        } else {
            hideKeyboard();
        }
        if (corporation == null) {
            finish();
            return;
        }
        this.corporation = corporation;
        // 基本信息
        binding.etCorporationName.setText(corporation.corpName);
        binding.etCorporationIntroduce.setText(corporation.corpIntroWord);
        binding.etLocation.setText(corporation.corpAddress);

        // 行业信息
        refreshIndustryText();

        // 地址
        binding.sjArea.setSettingText(CodecUtil.joinAll(corporation.country, corporation.province, corporation.city, corporation.district));
        // Ids and region names are seeded here; the area dialog replaces them.
        selectedAddress = new Customer.Address();
        selectedAddress.countryId = corporation.countryId;
        selectedAddress.provinceId = corporation.provinceId;
        selectedAddress.cityId = corporation.cityId;
        selectedAddress.districtId = corporation.districtId;
        selectedAddress.country = corporation.country;
        selectedAddress.province = corporation.province;
        selectedAddress.city = corporation.city;
        selectedAddress.district = corporation.district;

        // 原图片信息
        binding.addImageView.getImageBeanList().clear();
        binding.addImageView.addImages(corporation, null, false);

        // 聚焦名称
        KeyboardUtils.moveCursorToEnd(binding.etCorporationName);
        //加载logo
        ImageLoadManager.getInstance().loadWithPlaceholder("user_header_img",
                corporation.corpLogo, binding.ivCorporationLogo,
                R.mipmap.enterprise_default_image,
                R.mipmap.enterprise_default_image, true);
        // expireType 0 shows the expiry date as yyyy/MM/dd; any other value shows the free label.
        if (corporation.expireType == 0) {
            binding.tvExpireTime.setText(String.format(getString(R.string.expire_time_format),
                    DateUtils.formatTime(corporation.expireDate, "yyyy/MM/dd")));
        } else {
            binding.tvExpireTime.setText(getString(R.string.is_free));
        }

        // Label precedence: industry version, then corpType 1 as trial, then fast, flagship,
        // ultimate, and cloud as the fallback.
        if (corporation.isIndustryVersion()) {
            binding.tvVersionName.setText(getString(R.string.industry_name, corporation.mainIndustryName));
        } else {
            if (corporation.corpType == 1) {
                binding.tvVersionName.setText(R.string.trial_version);
            } else if (corporation.isFastVersion()) {
                binding.tvVersionName.setText(R.string.fast_version);
            }else if (corporation.isFlagshipEdition()){
                binding.tvVersionName.setText(R.string.version_flagship_edition);
            } else if (corporation.isUltimate()) {
                binding.tvVersionName.setText(R.string.kp_basic_version);
            } else {
                binding.tvVersionName.setText(R.string.cloud_version);
            }
        }
        // The available port count is shown only for ultimate corporations that are neither
        // flagship nor fast.
        if (corporation.isUltimate() && !corporation.isFlagshipEdition() && !corporation.isFastVersion()) {
            binding.tvCreateOrderNumber.setVisibility(View.VISIBLE);
            binding.tvCreateOrderNumber.setText(String.format(getString(R.string.create_order_port_format), corporation.availablePorts));
        } else{
            binding.tvCreateOrderNumber.setVisibility(View.GONE);
        }

        // 延迟滚动到顶部
        binding.scrollView.postDelayed(this::scrollToTop, 200);
        // The manager's cached corporation takes priority: if it is a fast version, the port count
        // is hidden and the fast label replaces whatever was set above.
        if(corpManager.getCorpRead().isFastVersion()){
            binding.tvCreateOrderNumber.setVisibility(View.GONE);
            binding.tvVersionName.setText(R.string.fast_version);
        }
    }

    private void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
    }

    /**
     * 判断文本中是否可以滑动
     */
    private boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        // maxScroll is the text layout height minus the visible content height; e.g. layout 600,
        // view 400, paddings 20+20 leave 360 visible, so maxScroll is 240. Text shorter than the
        // view gives a negative value, and at scrollY 0 both tests below then fail.
        int maxScroll = editText.getLayout().getHeight() - (editText.getHeight()
                - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (maxScroll == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < maxScroll - 1;
    }

    public void onUpdateSuccess(CorpRes res) {
        hideKeyboard();
        NoOpHelper.trackPageEnd("Set_EnterpriseManagement_InfoSubmit");
        // A cache expiry of 0 gives the plain success message; otherwise the seconds are inserted
        // into the formatted message.
        String msg = res.getCacheExpireSeconds() == 0
                ? getString(R.string.update_succeed)
                : String.format(getString(R.string.update_succeed_format), res.getCacheExpireSeconds());

        ToastUtils.showLongToastText(msg);
        //重新获取企业信息
        presenter.loadCorporation();
        DIProvider.getShopManager().dispatchCommand(2);

        // Marks the result as OK so the calling screen can tell the profile was changed.
        setResult(RESULT_OK);
    }

    private void onSaveClick(Object obj) throws Exception {
        saveCorporation();
    }

    private void saveCorporation() {
        // The name is trimmed and required; the introduction is taken untrimmed and the save stops
        // if it is over its length limit.
        String corporationName = binding.etCorporationName.getText().toString().trim();
        if (TextUtils.isEmpty(corporationName)) {
            showToastRes(R.string.input_corporation_name);
            return;
        }

        String introWord = binding.etCorporationIntroduce.getText();
        if (binding.etCorporationIntroduce.checkOverLimit()) {
            return;
        }

        String address = binding.etLocation.getText().toString().trim();

        // 企业信息
        corporation.corpName = corporationName;
        corporation.corpIntroWord = introWord;
        corporation.corpAddress = address;

        // 地址
        corporation.countryId = selectedAddress.countryId;
        corporation.provinceId = selectedAddress.provinceId;
        corporation.cityId = selectedAddress.cityId;
        corporation.districtId = selectedAddress.districtId;

        corporation.country = selectedAddress.country;
        corporation.province = selectedAddress.province;
        corporation.city = selectedAddress.city;
        corporation.district = selectedAddress.district;

        // 企业图片信息
        corporation.corpImgsIntro.clear();
        //企业视频信息为单选
        corporation.corpVideosIntro = "";
        // The media lists are rebuilt from the grid; checked items and items with empty paths are
        // skipped, and because the video field holds one path, the last video in the grid wins.
        for (MediaBean bean : binding.addImageView.getImageBeanList()) {
            if (bean.checked || TextUtils.isEmpty(bean.path)) {
                continue;
            }
            if (bean.video) {
                corporation.corpVideosIntro = bean.path;
            } else {
                corporation.corpImgsIntro.add(bean.path);
            }
        }

        showErrorCode(R.string.saving);
        // The presenter receives the same corporation object that the form has been editing.
        presenter.saveCorporation(corporation);
    }

    private static void onPermissionDialogCancel(Dialog dialog) {
    }

    private void onPermissionDialogConfirm(Dialog dialog) {
        requestStoragePermission();
    }

    public void showCorpError(CorpErrorRes res, String errorMsg) {
        SpannableString sp = new SpannableString(errorMsg);
        // Only the first occurrence of the account and of the corporation name is coloured orange;
        // a missing occurrence is left unstyled.
        int accountStart = errorMsg.indexOf(res.account);
        int corpNameStart = errorMsg.indexOf(res.corpName);
        if (accountStart != -1) {
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.kpOrange)), accountStart, accountStart + res.account.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (corpNameStart != -1) {
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.kpOrange)), corpNameStart, corpNameStart + res.corpName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ChooseDialog.builder(this)
                .setContent(sp)
                .setOnConfirmListener(this::selectCorporationName)
                .singleButton()
                .show();
    }

    private void selectCorporationName(Dialog dialog) {
        binding.etCorporationName.selectAll();
        // The keyboard is opened 300 ms after the text is selected, once the dialog is gone.
        binding.etCorporationName.postDelayed(this::focusCorporationName, 300);
    }

    private void focusCorporationName() {
        KeyboardUtils.showSoftKeyboard(binding.etCorporationName);
    }


    public void onIndustriesLoaded(List<Industry> data) {
        // Only the first delivered list is kept; later calls are ignored while the list is
        // non-empty.
        if (industries.isEmpty()) {
            industries.addAll(data);
        }
    }

    /**
     * 完成媒体文件上传
     *
     * @param paths         上传获取到的服务器文件地址
     * @param isUploadVideo 是否有视频
     */
    public void onImagesUploaded(List<String> paths, boolean isUploadVideo) {
        // Routes by pickingLogo: introduction uploads go to the grid, while a logo upload is
        // applied only when exactly one path came back.
        if (!pickingLogo) {
            if (null != binding) {
                binding.addImageView.addImages(corporation, paths, isUploadVideo);
            }
        } else {
            if (paths != null && paths.size() == 1) {
                corporation.corpLogo = paths.get(0);
                //加载logo
                if (null != binding) {
                    ImageLoadManager.getInstance().loadWithPlaceholder("user_header_img",
                            corporation.corpLogo, binding.ivCorporationLogo,
                            R.mipmap.enterprise_default_image,
                            R.mipmap.enterprise_default_image, true);
                }
            }
        }

        // Cleared in every case so the next upload is treated as introduction media unless a logo
        // pick sets it again.
        pickingLogo = false;
        hideKeyboard();
    }

    @Override
    protected ActivityCorporationBinding createBinding() {
        return ActivityCorporationBinding.inflate(getLayoutInflater());
    }
}
