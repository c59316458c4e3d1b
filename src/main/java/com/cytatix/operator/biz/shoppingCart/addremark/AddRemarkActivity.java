/*
 * Edits a text remark, optionally with up to three images, and its layout and save path depend on
 * the integer remark type read from the launching intent. initViews reads fields that initData
 * fills from intent extras, so initData must run first. onViewsReady then wires the scan, history
 * and submit controls. A submit either hands the remark, images and orderId to the presenter, or
 * puts productRemark and remark_image into the result intent and finishes. Leaving with unsaved
 * changes while the submit button is visible asks whether to save, and scan results are appended
 * to the text.
 */
package com.cytatix.operator.biz.shoppingCart.addremark;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityAddRemarkBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.keycode.KeyHandler;
import com.cytatix.operator.widget.ChooseDialog;

import scanner.ScanGate;
import scanner.ScanHost;

import keyevent.KeyEventHandler;

import app.presenter.AddRemarkPresenter;

import com.cytatix.operator.widget.RemarkDialog;

import app.logger.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AddRemarkActivity extends BaseScanMvpBindingActivity<ActivityAddRemarkBinding, AddRemarkPresenter>
        implements ScanHost.ScanStateListener, View.OnClickListener {
    private String title;
    private boolean disabled = false;
    private String remarkImage;
    private String productRemark;
    /**
     * Matches the default that initData uses when the add_remark_type extra is absent.
     */
    private int addRemarkType = 25;
    /**
     * Stays true unless a mode reads the AddImage extra or sets it. Only saveAndFinish and
     * returnResult read it.
     */
    private boolean addImage = true;
    /**
     * Zero or less keeps the input's own limit. Only a positive value overrides it in initViews.
     */
    private int maxInputLength = 0;
    private String addImageTitle;
    private String backHintTitle;
    /**
     * Only read from the order_id extra in the modes that send the remark through the presenter.
     * Every other mode leaves it at 0.
     */
    private long orderId;
    private KeyEventHandler keyHandler;

    @Override
    protected AddRemarkPresenter createPresenter() {
        return new AddRemarkPresenter();
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        // The activity itself takes scan results, which arrive in onScanResult.
        return this;
    }

    @Override
    protected void onViewsReady() {
        // The scan and history icons go to onClick. The action bar's right layout is the submit
        // button, and its visibility decides both the back-press dialog and handleBackAction.
        setClickListeners(this, mBinding.ivScan, mBinding.ivHistory);
        mBinding.simpleTextActionBar.getRightRelativeLayout().setOnClickListener(this::onSubmitClick);
        initKeyHandler();
    }

    @Override
    public void onScanResult(String result) {
        AppLog.logInfo("kpdev-AddRemark", " 扫码结果处理中");
        // An empty field takes the scan as is. Otherwise the scan is appended after a full-width
        // comma, so "A" plus scan "B" gives "A，B".
        if (TextUtils.isEmpty(mBinding.etRemark.getText())) {
            mBinding.etRemark.setText(result);
        } else {
            mBinding.etRemark.setText(String.format("%s，%s", mBinding.etRemark.getText(), result));
        }
    }

    @Override
    protected ActivityAddRemarkBinding createBinding() {
        return ActivityAddRemarkBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // A type with no case here keeps the layout's default visibility and hint, and only the
        // shared steps after the switch apply.
        switch (addRemarkType) {
            case 25:
                setupRefundRemarkMode();
                break;
            case 46:
            case 54:
            case 83:
            case 85:
            case 86:
                mBinding.ivScan.setVisibility(View.VISIBLE);
                orderId = getIntent().getLongExtra("order_id", 0L);
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                mBinding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
                // All five types in this group show scanning and submit, but only these three also
                // get the image picker. Types 54 and 83 stay text only.
                if (addRemarkType == 46
                        || addRemarkType == 85
                        || addRemarkType == 86) {
                    setupImageAdd(3);
                }
                break;
            case 26:
            case 69:
                // Here the AddImage extra defaults to true, while type 27 below defaults it to
                // false.
                addImage = getIntent().getBooleanExtra("AddImage", true);
                // The history icon appears only when the stored list under this key has at least
                // one entry. onClick opens the same key for these types.
                mBinding.ivHistory.setVisibility(DataManager.getInstance()
                        .loadList("local.order.checkout.productRemark", false).isEmpty() ? View.GONE : View.VISIBLE);
                if (addImage) {
                    setupImageAdd(3);
                }
                mBinding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
                // With submit hidden, the text is saved when the user leaves: onBackPressed calls
                // submitRemark for types 26 and 69.
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                break;
            case 27:
                addImage = getIntent().getBooleanExtra("AddImage", false);
                if (addImage) {
                    setupImageAdd(3);
                }
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                mBinding.etRemark.setEditTextHint(getString(R.string.order_remark_hint));
                break;
            case 28:
            case 40:
            case 47:
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                mBinding.etRemark.setEditTextHint(getString(R.string.order_receipt_remark_hint));
                break;
            case 49:
            case 56:
            case 65:
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                mBinding.etRemark.setEditTextHint(getString(R.string.refund_order_remark_hint));
                break;
            case 38:
                mBinding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                break;
            case 39:
            case 57:
            case 63:
                setupOrderRemarkMode();
                break;
            case 42:
            case 43:
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                mBinding.etRemark.setEditTextHint(getString(R.string.order_pay_remark_hint));
                break;
            case 44:
                setupWorkOrderRemarkMode();
                break;
            case 55:
                setupScanRemarkMode();
                break;
            case 64:
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                mBinding.etRemark.setEditTextHint(getString(R.string.recharge_remark_hint));
                break;
            case 71:
            case 72:
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                mBinding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
                break;
            case 73:
                mBinding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
                setupImageAdd(3);
                break;
            case 77:
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                mBinding.simpleTextActionBar.setTitle(R.string.selling_point);
                mBinding.etRemark.setEditTextHint(getString(R.string.edit_selling_point_hint));
                mBinding.etRemark.setMaxInput(200);
                break;
            case 79:
                addImage = true;
                setupImageAdd(3);
                mBinding.simpleTextActionBar.setTitle(R.string.notice);
                mBinding.etRemark.setMaxInput(200);
                // Without a title extra, the hint is formatted with the notice string instead.
                mBinding.etRemark.setEditTextHint(String.format(getString(R.string.edit_remark_hint_format), title == null ? getString(R.string.notice) : title));
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                break;
            case 78:
            case 80:
                // Types 78 and 80 share this setup except for the notice title. The history key
                // also differs: 78 uses work-order notes and 80 uses process remarks.
                if (addRemarkType == 78) {
                    mBinding.simpleTextActionBar.setTitle(R.string.notice);
                }
                addImage = true;
                setupImageAdd(3);
                mBinding.etRemark.setMaxInput(200);
                mBinding.etRemark.setEditTextHint(String.format(getString(R.string.edit_remark_hint_format), title == null ? getString(R.string.notice) : title));
                mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
                mBinding.ivHistory.setVisibility(DataManager.getInstance()
                        .loadList(addRemarkType == 78 ? "local.work_order.notes"
                                : "local.work_order.process.remark", false).isEmpty() ? View.GONE : View.VISIBLE);
                break;
        }
        // This runs after the switch, so a title extra replaces any title a case set, such as the
        // selling point or notice title.
        if (title != null) {
            mBinding.simpleTextActionBar.setTitle(title);
            // A non-empty add_image_title extra wins over the formatted default.
            mBinding.tvAddImageTitle.setText(TextUtils.isEmpty(addImageTitle) ?
                    String.format(getString(R.string.add_remark_image_format), title)
                    : addImageTitle);
        }
        // 调整最大输入
        if (maxInputLength > 0 && !disabled) {
            // Skipped when disabled, because the read-only block below sets the limit to 0 anyway.
            mBinding.etRemark.setMaxInput(maxInputLength);
        }
        // 填充备注内容
        mBinding.etRemark.setText(productRemark);
        // The text and the original text come from the same extra. The field therefore starts
        // matching its original value before any edit.
        mBinding.etRemark.setOriginalText(productRemark);
        // 只读模式
        if (disabled) {
            // The limit is set to 0 and submit is hidden. onBackPressed then never shows the save
            // dialog and takes its plain path.
            mBinding.etRemark.setMaxInput(0);
            mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) mBinding.etRemark.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 初始化按键处理器
     */
    private void initKeyHandler() {
        // 检查设备功能是否启用
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            // Key codes 197 and 102 both run handleBackAction. When the feature flag is off,
            // keyHandler stays null and the key overrides skip dispatch.
            keyHandler = new KeyHandler(this)
                    .addSingleCallback(197, false, this::handleBackAction)
                    .addSingleCallback(102, false, this::handleBackAction);
        }
    }

    private void setupScanRemarkMode() {
        mBinding.ivScan.setVisibility(View.VISIBLE);
        mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        mBinding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        setupImageAdd(3);
    }

    /**
     * Resets the picker each time, so calling it twice does not duplicate images. A non-empty
     * remarkImage is split on commas, so "a.jpg,b.jpg" becomes two preloaded paths. Otherwise null
     * is passed with no paths.
     */
    private void setupImageAdd(int count) {
        mBinding.addImageView.setupRecyclerView(this);
        mBinding.addImageView.resetImages();
        mBinding.addImageView.setAddVideo(false);
        mBinding.addImageView.setMaxImgCount(count);
        mBinding.addImageView.setVisibility(View.VISIBLE);
        mBinding.tvAddImageTitle.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(remarkImage)) {
            List<String> images = new ArrayList<>();
            Collections.addAll(images, remarkImage.split(","));
            mBinding.addImageView.getImageBeanList().clear();
            mBinding.addImageView.addImagePaths(images, false);
        } else {
            mBinding.addImageView.addImagePaths(null, false);
        }
    }

    private void setupWorkOrderRemarkMode() {
        mBinding.ivScan.setVisibility(View.VISIBLE);
        orderId = getIntent().getLongExtra("order_id", 0L);
        mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        mBinding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        setupImageAdd(3);
    }

    private void setupRefundRemarkMode() {
        mBinding.ivScan.setVisibility(View.VISIBLE);
        orderId = getIntent().getLongExtra("order_id", 0L);
        mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        mBinding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        setupImageAdd(3);
    }

    private void setupOrderRemarkMode() {
        mBinding.ivScan.setVisibility(View.VISIBLE);
        orderId = getIntent().getLongExtra("order_id", 0L);
        mBinding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        mBinding.etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        setupImageAdd(3);
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        // Falls back to 25 when the caller sends no type. This matches the field default.
        addRemarkType = getIntent().getIntExtra("add_remark_type", 25);
        productRemark = getIntent().getStringExtra("productRemark");
        remarkImage = getIntent().getStringExtra("remark_image");
        disabled = getIntent().getBooleanExtra("disabled", false);
        maxInputLength = getIntent().getIntExtra("max_input_length", 0);
        addImageTitle = getIntent().getStringExtra("add_image_title");
        backHintTitle = getIntent().getStringExtra("back_hint_title");
    }

    /**
     * Sets RESULT_OK and closes through onBackPressed. For type 54, returnResult first replaces
     * the result with one carrying the remark text.
     */
    public void finishWithResult() {
        if (addRemarkType == 86) {
            // For type 86, submitRemark leaves these change flags alone, so they are cleared here
            // before onBackPressed reads the change state.
            mBinding.etRemark.setChange(false);
            mBinding.addImageView.setChange(false);
        }
        // The six types below update remote data: their queued images start uploading before the
        // screen closes.
        setResult(RESULT_OK);
        if (addRemarkType == 25
                || addRemarkType == 39
                || addRemarkType == 44
                || addRemarkType == 46
                || addRemarkType == 85
                || addRemarkType == 86) {
            DIProvider.getShopManager().getStockManager().startUploadAsync();
        }
        // Type 54 is excluded from returnResult in onBackPressed's plain path, so the text is put
        // into the result only once.
        if (addRemarkType == 54) {
            returnResult();
        }
        onBackPressed();
    }

    /**
     * Also turns off the loading state that onActivityResult turns on before an upload. The
     * binding is null-checked in case the views are already gone.
     */
    public void showImageError(int msgResInt) {
        showToastRes(msgResInt);
        if (mBinding != null) {
            mBinding.addImageView.setLoading(false);
        }
    }

    /**
     * Adds the paths to the images already shown, without replacing them. The same null guard
     * applies as in showImageError.
     */
    public void setImageList(List<String> images) {
        if (mBinding != null) {
            mBinding.addImageView.addImagePaths(images, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode. The picker branch additionally requires requestCode 1.
        switch (resultCode) {
            case 1004: {
                if (data == null || requestCode != 1) {
                    break;
                }
                ArrayList pickerImages = (ArrayList) data.getSerializableExtra("extra_result_items");
                // An empty or missing selection shows an error instead of starting an upload.
                if (pickerImages == null || pickerImages.isEmpty()) {
                    showImageError(R.string.add_product_image_error3);
                    break;
                }
                // Shows loading until the presenter either supplies paths through setImageList or
                // reports failure through showImageError.
                mBinding.addImageView.setLoading(true);
                presenter.uploadProductImages(pickerImages);
                break;
            }
            case 20003: {
                // This result replaces the whole image list with the returned media beans, unlike
                // the picker path, which adds to it.
                List<MediaBean> mediaBeans = (List<MediaBean>) data.getSerializableExtra("imagePath");
                mBinding.addImageView.setImageBeanList(mediaBeans);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog appears only when submit is visible and the text or images differ. With
        // submit hidden, or with nothing changed, the screen closes directly.
        if (mBinding.simpleTextActionBar.getRightRelativeLayout().getVisibility() == View.VISIBLE
                && (mBinding.etRemark.hasChanged() || mBinding.addImageView.isChanged())) {
            ChooseDialog.builder(hostActivity)
                    .setTitle2(TextUtils.isEmpty(backHintTitle) ? String.format(getString(R.string.whether_save_remarks_format), title == null ? getString(R.string.remark) : title) : backHintTitle)
                    .setLeftText(getString(R.string.deny))
                    .setRightText(getString(R.string.save))
                    .setLeftListener(this::onDiscardDialogConfirm)
                    .setRightListener(dialog -> onSaveDialogConfirm(dialog))
                    .buildAndShow();
        } else {
            // The modes that hide submit and still save on exit submit here. submitRemark ends in
            // saveAndFinish and setResult, then the screen is closed.
            if (addRemarkType == 26
                    || addRemarkType == 69
                    || addRemarkType == 78
                    || addRemarkType == 80) {
                submitRemark();
            } else if (addRemarkType != 25
                    && addRemarkType != 39
                    && addRemarkType != 46
                    && addRemarkType != 54
                    && addRemarkType != 55
                    && addRemarkType != 57
                    && addRemarkType != 63
                    && addRemarkType != 73
                    && addRemarkType != 79
                    && addRemarkType != 83
                    && addRemarkType != 85
                    && addRemarkType != 86) {
                // Types not listed, such as 27, 28 or 77, return the current text and possibly
                // images as the result before closing. The listed types save through their own
                // submit path.
                returnResult();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_history) {
            RemarkDialog remarkDialog = new RemarkDialog(this, getScreenWidth());
            remarkDialog.setOnSelectListener(this::onHistorySelected);
            // The key chosen here is the same one initViews used to decide whether the history
            // icon shows.
            remarkDialog.setDataKey(getString(R.string.remark),
                    addRemarkType == 78 ? "local.work_order.notes" :
                            addRemarkType == 80 ? "local.work_order.process.remark" : "local.order.checkout.productRemark");
            remarkDialog.show();
        } else if (id == R.id.iv_scan) {
            // The scanned text comes back through onScanResult.
            QrCodeManager.startScanForResult(this, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 转发 KeyEvent 给分发器
        if (keyHandler != null) {
            // The handler only observes the event. The return value still comes from super, so
            // default key handling also runs.
            keyHandler.dispatchKeyEvent(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 转发 KeyEvent 给分发器
        if (keyHandler != null) {
            keyHandler.dispatchKeyEvent(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    private void onSaveDialogConfirm(Dialog dialog) {
        submitRemark();
    }

    private void onHistorySelected(String key, String value) {
        // A chosen history entry replaces the whole text, while a scan result is appended.
        mBinding.etRemark.setText(value);
    }

    private void handleBackAction() {
        // Acts like the submit button when it is visible, and like the back key otherwise.
        if (mBinding.simpleTextActionBar.getRightRelativeLayout().getVisibility() == View.VISIBLE) {
            submitRemark();
        } else {
            onBackPressed();
        }
    }

    private void onSubmitClick(View view) {
        submitRemark();
    }

    /**
     * Only sets the result and does not finish. Callers close the screen afterwards.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("productRemark", mBinding.etRemark.getText());
        // Only type 27 with images enabled adds remark_image and starts uploading the queued
        // images. Every other type returns just the text.
        if (addRemarkType == 27 && addImage) {
            String images = collectImagePaths();
            intent.putExtra("remark_image", images);
            DIProvider.getShopManager().getStockManager().startUploadAsync();
        }
        setResult(RESULT_OK, intent);
    }

    private void saveAndFinish() {
        // Uploads start only when images are enabled. remark_image is still returned, and it may
        // be an empty string.
        if (addImage) {
            DIProvider.getShopManager().getStockManager().startUploadAsync();
        }
        returnResultWithImage(collectImagePaths());
        finish();
    }

    private void returnResultWithImage(String images) {
        Intent intent = new Intent();
        intent.putExtra("productRemark", mBinding.etRemark.getText());
        intent.putExtra("remark_image", images);
        setResult(RESULT_OK, intent);
    }

    private String collectImagePaths() {
        // Works on a copy, so removing empty entries does not change the view's own list.
        List<MediaBean> imageBeans = new ArrayList<>(mBinding.addImageView.getImageBeanList());
        // 清除空路径
        Iterator<MediaBean> iterator = imageBeans.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next().path)) {
                iterator.remove();
            }
        }
        // Entries are joined with TextUtils.join, which uses each bean's toString. Beans with
        // paths "x", "" and "y" leave two entries. A list that is all empty yields "" rather than
        // null.
        return !imageBeans.isEmpty() ? TextUtils.join(",", imageBeans) : "";
    }

    private void onDiscardDialogConfirm(Dialog dialog) {
        // Calls the superclass directly, so the dialog check and result handling in this class's
        // onBackPressed are skipped, and no result is set here.
        super.onBackPressed();
    }

    /**
     * 提交内容
     */
    private void submitRemark() {
        // For type 86 the flags are kept here and cleared later in finishWithResult.
        if (addRemarkType != 86) {
            mBinding.etRemark.setChange(false);
            mBinding.addImageView.setChange(false);
        }
        KeyboardUtils.hideKeyboardForActivity(this);
        String remark = mBinding.etRemark.getText();
        // Presenter-backed types send orderId with the text, and most also send the joined image
        // paths. Types 54 and 83 send text only. The types in the last branch set the result
        // locally and finish. Any other type does nothing here beyond hiding the keyboard.
        if (addRemarkType == 25) {
            String images = collectImagePaths();
            presenter.updateRemarkNote(orderId, remark, images);
        } else if (addRemarkType == 44) {
            presenter.updateRemarkDetail(orderId, remark, collectImagePaths());
        } else if (addRemarkType == 46) {
            presenter.updateRemarkValue(orderId, remark, collectImagePaths());
        } else if (addRemarkType == 54) {
            presenter.deleteRemark(orderId, remark);
        } else if (addRemarkType == 39) {
            presenter.updateRemarkInfo(orderId, remark, collectImagePaths());
        } else if (addRemarkType == 83) {
            presenter.saveRemark(orderId, remark);
        } else if (addRemarkType == 85) {
            presenter.updateRemarkStatus(orderId, remark, collectImagePaths());
        } else if (addRemarkType == 86) {
            presenter.saveRemarkOnce(orderId, remark, collectImagePaths());
        } else if (addRemarkType == 57
                || addRemarkType == 63
                || addRemarkType == 55
                || addRemarkType == 73
                || addRemarkType == 26
                || addRemarkType == 69
                || addRemarkType == 78
                || addRemarkType == 79
                || addRemarkType == 80) {
            saveAndFinish();
        }
    }
}
