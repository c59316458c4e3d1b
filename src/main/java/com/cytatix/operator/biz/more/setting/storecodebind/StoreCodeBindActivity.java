/*
 * Lets the user bind a store code, or save changes to one, by choosing a handler staff member and
 * an entry page. initData decodes the StoreCode from the store_code byte-array extra and creates
 * the lists. initViews then fills the labels, draws the QR bitmap, starts the staff fetch and
 * builds the page dialog, so it needs initData to have run first. Picks in either dialog update
 * handlerStaffId and pageId, which the bind button sends, and success returns RESULT_OK and
 * finishes.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import android.graphics.Bitmap;
import android.view.View;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityStoreCodeBindBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;

import java.util.ArrayList;
import java.util.List;

public class StoreCodeBindActivity extends BaseBindingActivity<ActivityStoreCodeBindBinding> implements View.OnClickListener {
    private StoreCode storeCode;
    private Bitmap qrBitmap;
    private List<Staff> staffList;
    private BottomListDialog<Staff> staffDialog;
    private List<SimpleSelectBean> pageOptions;
    private BottomListDialog<SimpleSelectBean> pageDialog;
    /**
     * Staff sent as handler. initViews seeds it from the staff manager when status is 0 and from
     * the code's default handler otherwise, and a pick in the staff dialog overwrites it.
     */
    private long handlerStaffId = 0;
    /**
     * Entry page id sent with the request: 0 for the home page option and 1 for the introduction
     * option built in setupEnterPageDialog.
     */
    private long pageId = 0;

    /**
     * Used when status is 0: sends the code with the chosen handler and page. On success it shows
     * a message with the bundle count, sets RESULT_OK and finishes.
     */
    private void bindStoreCode() {
        showToast("");
        addDisposable(DIProvider.getShopManager()
                .getSaleManager()
                .bindStoreCode(storeCode.code, handlerStaffId, pageId, new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                    }

                    @Override
                    public void onSuccess(VoidResp result) {
                        hideKeyboard();
                        NoOpHelper.trackPageEnd("Set_EnterpriseManagement_QrcodebindSubmit");
                        showToastMessage(String.format(getString(R.string.store_code_bind_success), storeCode.bundleNum));
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
    }

    /**
     * Used for any nonzero status. It identifies the binding by bundleId rather than by code, then
     * reports success the same way but with a fixed message.
     */
    private void rebindStoreCode() {
        showToast("");
        addDisposable(DIProvider.getShopManager()
                .getSaleManager()
                .changeBindHandPerson2(storeCode.bundleId, handlerStaffId, pageId, new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                    }

                    @Override
                    public void onSuccess(VoidResp result) {
                        hideKeyboard();
                        NoOpHelper.trackPageEnd("Set_EnterpriseManagement_QrcodebindSubmit");
                        showToastRes(R.string.save_success);
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
    }

    /**
     * Appends the fetched staff to staffList and only then builds the handler dialog. staffDialog
     * therefore stays null until a fetch succeeds, and onClick fetches again in that case.
     */
    private void loadStaffList() {
        showToast("");
        addDisposable(DIProvider.getShopManager()
                .getSaleManager()
                .fetchStaffs(true, new Callback<List<Staff>>() {
                    @Override
                    public void onSuccess(List<Staff> staffList) {
                        hideKeyboard();
                        StoreCodeBindActivity.this.staffList.addAll(staffList);
                        buildHandlerDialog();
                    }

                    @Override
                    public void onError(Throwable error) {
                        hideKeyboard();
                    }
                }));
    }

    private void setupEnterPageDialog() {
        pageOptions.add(new SimpleSelectBean(getString(R.string.home_page), 0L, false));
        pageOptions.add(new SimpleSelectBean(getString(R.string.corpration_introduce), 1L, false));
        // The label and preselected option follow showPage: 1 picks the introduction, and any
        // other value picks the home page.
        if (storeCode.showPage == 1) {
            binding.tvEnterPage.setText(R.string.corpration_introduce);
            pageOptions.get(1).setSelected(true);
        } else {
            binding.tvEnterPage.setText(R.string.home_page);
            pageOptions.get(0).setSelected(true);
        }
        pageDialog = new BottomListDialog<>(this, pageOptions, getString(R.string.choose_enter_page), R.style.BottomDialog);
        pageDialog.setOnItemSelectListener((selectPosition, item) -> onEnterPageSelected(selectPosition, item));
    }

    private void buildHandlerDialog() {
        // Marks only the staff whose id equals handlerStaffId and shows that name. With no match,
        // every entry is unmarked and the label keeps its current text.
        for (Staff staff : staffList) {
            if (staff.staffId == handlerStaffId) {
                staff.choose = true;
                binding.tvHandlerPerson.setText(staff.staffName);
            } else {
                staff.choose = false;
            }
        }
        staffDialog = new BottomListDialog<>(this, staffList, getString(R.string.choose_handler_person), R.style.BottomDialog);
        staffDialog.setOnItemSelectListener((selectPosition, item) -> onHandlerSelected(selectPosition, item));
    }

    private void onEnterPageSelected(int selectPosition, SimpleSelectBean item) {
        pageId = item.id;
        binding.tvEnterPage.setText(item.title);
    }

    private void onHandlerSelected(int selectPosition, Staff item) {
        handlerStaffId = item.staffId;
        binding.tvHandlerPerson.setText(item.staffName);
    }


    @Override
    protected void initViews() {
        // Status 0 selects the bind flow, with the button labeled bind and the handler taken from
        // the staff manager. Any other status selects the save flow with the code's default
        // handler.
        if (storeCode.status == 0) {
            binding.tvBind.setText(R.string.bind);
            handlerStaffId = DIProvider.getStaffManager().getStaffId();
        } else {
            binding.tvBind.setText(R.string.save);
            handlerStaffId = storeCode.defaultHandleStaff;
        }
        binding.tvStoreCodeSpec.setText(String.format(getString(R.string.store_code_spec_format), storeCode.formatter));
        binding.tvStoreCodeNumberUnit.setText(String.format(getString(R.string.store_code_number_unit_format), storeCode.bundleNum, storeCode.unit));
        binding.tvStoreCodeNumberHint.setText(String.format(getString(R.string.store_code_bind_hint1), storeCode.bundleNum));
        // The QR image encodes the store prefix followed by the code; StoreCodeListActivity strips
        // that same prefix from scanned content.
        qrBitmap = QrCodeUtils.createQrCode("https://api.stock.example/wxa/store/" + storeCode.code);
        binding.ivCode.setImageBitmap(qrBitmap);
        // Runs after handlerStaffId is set, so the dialog built from its result can mark the
        // current handler.
        loadStaffList();
        setupEnterPageDialog();
    }

    @Override
    protected void initData() {
        staffList = new ArrayList<>();
        pageOptions = new ArrayList<>();
        // Decodes the bytes that StoreCodeListActivity serialized under the same key.
        storeCode = (StoreCode) SerializeUtils.deserialize(getIntent().getByteArrayExtra("store_code"));
    }

    @Override
    protected void onReleaseResources() {
        // qrBitmap stays null if initViews never drew it, hence the check before recycling.
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        super.onReleaseResources();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_enter_page:
                pageDialog.show();
                break;
            case R.id.rl_handler_person:
                // A null dialog means no staff fetch has succeeded yet, so fetch again instead of
                // showing it.
                if (staffDialog == null) {
                    loadStaffList();
                } else {
                    staffDialog.show();
                }
                break;
            case R.id.tv_bind:
                // Same status test as initViews, so the action matches the button label.
                if (storeCode.status == 0) {
                    bindStoreCode();
                } else {
                    rebindStoreCode();
                }
                break;
        }
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.tvBind, binding.rlHandlerPerson, binding.rlEnterPage);
    }

    @Override
    protected ActivityStoreCodeBindBinding createBinding() {
        return ActivityStoreCodeBindBinding.inflate(getLayoutInflater());
    }
}
