/*
 * Shows one supplier's detail page and routes its actions. initData reads the supplier id from the
 * intent, and initViews asks the presenter for the supplier extend. The result arrives in
 * bindSupplierDetail, which stores supplier and tradeCollect and fills the views; most click
 * handlers and menus read those two fields, so they expect a bind to have happened. For status 3
 * suppliers the supply setting is fetched separately, cached in settingSupplier, and shown or
 * edited through refreshSettingItems. Child screens report back either through ActivityLauncher
 * callbacks, which reload the supplier extend, or through onActivityResult with request code 0,
 * which sends a setting save to the presenter.
 */
package com.cytatix.operator.biz.supplier.detail;

import app.callback.TaskDispatcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.supplier.balance.MyBalanceActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.supplier.edit.SupplierStaffInfoAdapter;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity;
import com.cytatix.operator.databinding.ActivitySupplierDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.pojo.SupplierStaff;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.utils.SupplierFlagUtils;
import com.cytatix.operator.utils.BitFlagUtil;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import menu.MenuItem2;

/**
 * 供应商详情
 */
public class SupplierDetailActivity extends HiltBindingActivity<ActivitySupplierDetailBinding, SupplierDetailPresenter> implements View.OnClickListener {
    /**
     * Decimal places for every money amount formatted on this page; set to 2 in initData.
     */
    private int amountScale;
    /**
     * Supplier from the last bindSupplierDetail; showMoreMenu returns early while it is still
     * null.
     */
    private Supplier supplier;
    /**
     * Trade totals from the last bind; the clear-debt branch of onClick reads them without a null
     * check, so it relies on a prior bind.
     */
    private SupplierTradeCollect tradeCollect;
    /**
     * Read from the 'supplier_id' extra, 0 if absent; used for the extend load, debt flow, near
     * deal, the clear request and the delayed reload, while other paths use supplier.supplierId.
     */
    private long supplierId;
    /**
     * Supply setting of a status 3 supplier, null until onSettingUpdated stores it; the category
     * and offer rows load it on their first tap and reuse it afterwards.
     */
    private SettingSupplier settingSupplier;
    /**
     * Injected corporation manager; updateWorkOrderInfo reads it to learn whether the corporation
     * has minor work orders enabled.
     */
    @Inject
    CorporationManager workOrderManager;

    /**
     * Routes the top bar's right area to the popup menu and every listed row to onClick, where
     * each row is told apart by its view id.
     */
    @Override
    protected void afterInit() {
        mBinding.topBar.getRightRelativeLayout().setOnClickListener(this::onMoreClick);
        setClickListeners(this, mBinding.tvSupplierPhone, mBinding.lyMyBalance, mBinding.lyOrderDebt,
                mBinding.tvFinanceFlow, mBinding.tvClearDebt, mBinding.lyNearDeal, mBinding.lyClosingCost,
                mBinding.sjiSupplierCategorySet, mBinding.sjiSupplierOfferSet, mBinding.sjiUniProductNum);
    }


    /**
     * Needs supplierId already set by initData, because the supplier extend load starts here with
     * it; the category and offer arrows show only with product permission bits 2 and 64, the same
     * bits refreshSettingItems checks before opening those editors.
     */
    @Override
    protected void initViews() {
        mBinding.topBar.setRightIcon(R.mipmap.more_gray);
        presenter.loadSupplierExtend(supplierId);
        mBinding.sjiSupplierCategorySet.getRightIcon().setVisibility(AuthorityUtils.hasProductPermission(2L) ? View.VISIBLE : View.GONE);
        mBinding.sjiSupplierOfferSet.getRightIcon().setVisibility(AuthorityUtils.hasProductPermission(64L) ? View.VISIBLE : View.GONE);
        //配置views的隐藏与显示
        AuthorityUtils.applyVisibility(View.INVISIBLE, 32L, mBinding.llTurnover, mBinding.viewLine, mBinding.lyMoney, mBinding.llBottom);
        // The only-boss row is hidden for staff who are not the boss.
        mBinding.sjiOnlyBossView.setVisibility(SessionManager.getInstance().getStaffRead().notBoss() ? View.GONE : View.VISIBLE);

    }

    /**
     * A missing 'supplier_id' extra gives 0, and that 0 is passed on to the load unchanged.
     */
    @Override
    protected void initData() {
        amountScale = 2;
        supplierId = getIntent().getLongExtra("supplier_id", 0);
    }

    @Override
    protected ActivitySupplierDetailBinding createBinding() {
        return ActivitySupplierDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SupplierDetailPresenter createPresenter() {
        return new SupplierDetailPresenter();
    }

    /**
     * Closes the host activity; bindSupplierDetail calls it when the supplier does not exist.
     */
    public void finishPage() {
        hostActivity.finish();
    }

    private void onMoreClick(View view) {
        showMoreMenu();
    }

    /**
     * Builds a two-item menu: Edit first, then cancel supply for status 3 suppliers or Delete for
     * all others. Before a supplier is bound it does nothing, so a tap during loading opens no
     * menu.
     */
    private void showMoreMenu() {
        if (supplier == null) {
            return;
        }

        List<MenuItem2> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem2(getString(R.string.edit)));
        if (supplier.supplierStatus == 3) {
            menuItems.add(new MenuItem2(getString(R.string.disqualification_union_store)));
        } else {
            menuItems.add(new MenuItem2(getString(R.string.delete)));
        }

        // The menu is anchored to the top bar's right area, and item clicks are resolved against
        // this same list.
        ConfigBuilder.create(this)
                .toMenuBuilder(menuItems)
                .setItemClickListener((positon, item) -> onPopMenuItemClick(menuItems, positon, item))
                .setDismissListener(SupplierDetailActivity::doNothing)
                .show(mBinding.topBar.getRightRelativeLayout());
    }

    /**
     * Matches the chosen item by its title string against the resources showMoreMenu used, not by
     * position, so the three titles must stay distinct. Edit opens the editor with the serialized
     * supplier and reloads on a RESULT_OK callback; cancel supply and delete are handed to the
     * presenter.
     */
    private void onPopMenuItemClick(List<MenuItem2> items, int options1, MenuItem2 content) {
        String itemText = items.get(options1).getTitle();
        if (getString(R.string.edit).equals(itemText)) {
            Intent intent = new Intent(hostActivity, EditSupplierActivity.class);
            intent.putExtra("supplier", SerializeUtils.serialize(supplier));
            ActivityLauncher.forFragmentActivity(hostActivity).launch(intent,
                    (requestCode, data) -> onEditResult(requestCode, data));
        } else if (getString(R.string.disqualification_union_store).equals(itemText)) {
            //取消供货
            presenter.cancelSupplyProduct(supplier);
        } else if (getString(R.string.delete).equals(itemText)) {
            //删除供应商
            presenter.deleteSupplierWithConfirm(supplier.supplierId);
        }
    }

    /**
     * 清款
     */
    private void showClearDebtDialog() {
        // Reached only when purchaseDebt is negative, so the hint shows its absolute value with
        // the currency symbol; for example, -35.5 appears as 35.5 at two decimals.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setContent(getString(R.string.clear_supplier_debt_hint, LanguageUtils.getCurrencySymbol(), NumberFormatUtils.format(Math.abs(tradeCollect.purchaseDebt), amountScale))).build(hostActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View v) {
                // Builds a clear request that records no payment: amount 0, no pay type, no
                // balance deduction, no discount and no warehouse. It is stamped with the current
                // time from LocaleManager and a fresh finance sequence id, and attributed to the
                // session's staff.
                ClearDebtOrderRequest request = new ClearDebtOrderRequest();
                request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
                request.followId = DIProvider.getStaffManager().getSession().getStaffId();
                request.followName = DIProvider.getStaffManager().getStaffCopy().staffName;
                request.payTypeId = 0;
                request.payTypeName = null;
                request.payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
                request.payment = 0;
                request.balanceDeduct = false;
                request.totalDiscountAmount = 0d;
                request.sequence = DataManager.getInstance().nextSequenceId(ModelType.FINANCE);
                request.warehouseId = null;
                request.warehouseName = null;
                request.supplierId = supplierId;
                request.clearAccountReMark = "";
                request.arrearsSaleOrder = null;

                // The request and the bound supplier both go to the presenter; the negative button
                // does nothing here.
                presenter.clearDebt(request, supplier);
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The balance screen gets the serialized supplier, and a RESULT_OK callback reloads the
        // supplier extend so the balance shown here is redrawn.
        if (viewId == R.id.ly_my_balance) {
            Intent intent = new Intent(hostActivity, MyBalanceActivity.class);
            intent.putExtra("supplier", SerializeUtils.serialize(supplier));
            ActivityLauncher.forFragmentActivity(hostActivity).launch(intent,
                    (requestCode, data) -> onMyBalanceResult(requestCode, data));
        } else if (viewId == R.id.ly_order_debt) {
            Intent intent = new Intent(hostActivity, DebtFlowActivity.class);
            intent.putExtra("supplier_id", supplierId);
            startActivity(intent);
        } else if (viewId == R.id.tv_supplier_phone) {
            //拨打电话
            try {
                // ACTION_DIAL only opens the dialer prefilled with 'tel:' plus the phone and
                // places no call. A device with no dialer raises ActivityNotFoundException, which
                // becomes a toast. The phone view is hidden when the number is empty.
                String uri = "tel:" + supplier.supplierPhone;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showShortToast(R.string.current_not_dial);
            }
        } else if (viewId == R.id.tv_finance_flow) {
            Intent intent = new Intent(hostActivity, SupplierFinanceFlowActivity.class);
            intent.putExtra("supplier", SerializeUtils.serialize(supplier));
            startActivity(intent);
        } else if (viewId == R.id.tv_clear_debt) {
            // There is nothing to clear only when the debt order count is 0 or less and arrearDebt
            // is exactly 0. For example, count 0 with arrearDebt 0 shows the no-debt message,
            // while count 0 with arrearDebt 10 goes on.
            if (tradeCollect.purchaseDebtOrderCount <= 0 && tradeCollect.arrearDebt == 0) {
                showMessage(getString(R.string.no_order_debt));
                return;
            }

            // Zero or positive purchaseDebt, shown under the order debt title, opens the clearing
            // screen, whose RESULT_OK triggers a delayed reload. A negative value, shown as
            // waiting refund, is settled in one step through the dialog.
            if (tradeCollect.purchaseDebt >= 0) { // 欠款
                Intent intent = new Intent(hostActivity, ClearSupplierDebtActivity.class);
                intent.putExtra("supplier", SerializeUtils.serialize(supplier));
                ActivityLauncher.forFragmentActivity(hostActivity).launch(intent,
                        (requestCode, data) -> onClearDebtResult(requestCode, data));
            } else { // 待退货
                showClearDebtDialog();
            }
        } else if (viewId == R.id.ly_near_deal) {
            Intent intent = new Intent(hostActivity, ProductRecordActivity.class);
            intent.putExtra("module", 2);
            intent.putExtra("productRecordId", supplierId);
            startActivity(intent);
        } else if (viewId == R.id.sji_supplier_category_set || viewId == R.id.sji_supplier_offer_set) {
            // On the first tap the tapped view id is passed with the setting load request; later
            // taps reuse the cached setting and act on it directly.
            if (settingSupplier == null) {
                presenter.loadSettingSupplier(supplier.supCorpId, viewId);
            } else {
                refreshSettingItems(viewId);
            }
        } else if (viewId == R.id.ly_closing_cost) {
            // Opens the settle record list for this supplier; a RESULT_OK callback reloads the
            // supplier extend.
            ActivityLauncher.forFragmentActivity(hostActivity).launch(SettleRecordActivity.newIntent(hostActivity, supplier.supplierId, -1),
                    (requestCode, data) -> onSettleRecordResult(requestCode, data));
        } else if (viewId == R.id.sji_uni_product_num) {
            ProductListActivity.startWithId(hostActivity, 2, supplier.supCorpId);
        }
    }

    /**
     * Acts on its argument. The category or offer row id opens that row's editor under request
     * code 0 when the matching product permission bit is set; any other value, such as 0, fills in
     * the summary rows. Every branch reads settingSupplier, so it must be non-null.
     */
    private void refreshSettingItems(int viewId) {
        //查看、修改供货价格配置
        if (viewId == R.id.sji_supplier_category_set) {
            if (AuthorityUtils.hasProductPermission(2L)) {
                Intent intent = new Intent(this, ChooseCategoryActivity.class);
                intent.putExtra("entrance_type", 2);
                intent.putExtra("changeCategory", false);
                intent.putExtra("choose_category", SerializeUtils.serialize(settingSupplier.categoryEntities));
                // Both editors share request code 0, and onActivityResult tells their replies
                // apart by result code.
                startActivityForResult(intent, 0);
            }
        } else if (viewId == R.id.sji_supplier_offer_set) {
            if (AuthorityUtils.hasProductPermission(64L)) {
                Intent intent = new Intent(this, SupplierDefaultPriceSetActivity.class);
                intent.putExtra("setting_supplier_data", SerializeUtils.serialize(settingSupplier));
                startActivityForResult(intent, 0);
            }
        } else { //展示供货配置

            // bindSupplierDetail hides these rows on every bind, and only this branch makes them
            // visible again.
            mBinding.tvSupplierFlag.setVisibility(View.VISIBLE);

            //供货品类的设置
            StringBuilder categoryStr = new StringBuilder();
            mBinding.sjiSupplierCategorySet.setVisibility(View.VISIBLE);
            if (null != settingSupplier.categoryEntities && settingSupplier.categoryEntities.size() > 0) {
                // Keeps at most the first two category names, each followed by a comma; for [A, B,
                // C] the builder holds 'A,B,' after the loop.
                for (int i = 0; i < settingSupplier.categoryEntities.size(); i++) {
                    if (i <= 1) {
                        categoryStr.append(settingSupplier.categoryEntities.get(i).categoryName);
                        categoryStr.append(",");
                    }
                }

                // Strips the trailing comma, so 'A,B,' becomes 'A,B'. The list is non-empty here,
                // so at least one comma exists and lastIndex is never -1.
                int lastIndex = categoryStr.lastIndexOf(",");
                if (lastIndex + 1 == categoryStr.length()) {
                    categoryStr.delete(lastIndex, categoryStr.length());
                }
            }

            // An empty or missing category list leaves the builder empty, and the not-set text is
            // shown.
            mBinding.sjiSupplierCategorySet.setSettingText(TextUtils.isEmpty(categoryStr) ?
                    getString(R.string.no_setting) : categoryStr.toString());

            //供货单价设置flag 0为未设置, 1为已设置
            mBinding.sjiSupplierOfferSet.setVisibility(View.VISIBLE);
            // Any settingPrice other than 1 is shown as not set.
            mBinding.sjiSupplierOfferSet.setSettingText(settingSupplier.settingPrice == 1 ?
                    R.string.have_set : R.string.no_setting);
        }
    }

    /**
     * Handles only request code 0 from the two setting editors: result code 2008 carries a
     * category choice and 10017 a price setting. Any other result code, or a null intent, saves
     * nothing. Both paths take settingId from the cached settingSupplier and supCorpId from the
     * bound supplier, so both must still be present.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            //修改供货品类的配置
            if (resultCode == 2008) {
                if (null != data) {
                    //供货品类
                    List<Category> categoryEntities = (List<Category>) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category"));
                    // An empty or missing choice is sent as an empty id list rather than null, and
                    // the save is marked with operation type 0.
                    List<Long> categoryIds = new ArrayList<>();
                    if (null != categoryEntities && !categoryEntities.isEmpty()) {
                        for (Category category : categoryEntities) {
                            categoryIds.add(category.categoryId);
                        }
                    }

                    SettingSupplier settingSupplierRequest = new SettingSupplier();
                    settingSupplierRequest.settingId = settingSupplier.settingId;
                    settingSupplierRequest.supplierCorpId = supplier.supCorpId;
                    settingSupplierRequest.operationType = 0;
                    settingSupplierRequest.categoryIds = categoryIds;
                    //保存供货品类设置
                    presenter.saveSettingSupplier(settingSupplierRequest);
                }
            } else if (resultCode == 10017) {
                if (null != data) {
                    //修改供货价格配置
                    SettingSupplier newSettingSupplier = (SettingSupplier) SerializeUtils.deserialize(data.getByteArrayExtra("setting_supplier_data"));
                    if (null != newSettingSupplier) {
                        newSettingSupplier.settingId = settingSupplier.settingId;
                        newSettingSupplier.supplierCorpId = supplier.supCorpId;
                        newSettingSupplier.operationType = 1;
                        newSettingSupplier.categoryIds = null;
                        presenter.saveSettingSupplier(newSettingSupplier);
                    }
                }
            }
        }
    }

    /**
     * 供应商设置成功回调
     */
    public void onSettingUpdated(SettingSupplier settingSupplier, int operationType) {
        // Replaces the cached setting, then passes operationType to refreshSettingItems, where it
        // is compared with the two row view ids. A row id opens that row's editor; any other value
        // redraws the summary.
        this.settingSupplier = settingSupplier;

        refreshSettingItems(operationType);
    }

    /**
     * 停用供应商的确认对话框
     */
    public void showStopConfirmDialog(String content) {
        // Confirming calls presenter.deleteSupplier with the bound supplier's id; cancelling does
        // nothing.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(content).build(hostActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View v) {
                presenter.deleteSupplier(supplier.supplierId);
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        dialog.show();
    }

    public void showOneButtonDialog(String title) {
        // Shows the given title with a single confirm button and no listener.
        new OneButtonDialog.Builder().setTitle(title).setButtonText(getString(R.string.confirm)).build(hostActivity).show();
    }

    /**
     * Reports the cancellation, then leaves the page through onBackPressed.
     */
    public void onCancelSuccess() {
        showMessage(getString(R.string.canceled));
        onBackPressed();
    }

    /**
     * 删除供应商的确认对话框
     */
    public void showDeleteConfirmDialog(String content) {
        // Confirming calls presenter.disableSupplier for the bound supplier; cancelling does
        // nothing.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(content).build(hostActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View v) {
                presenter.disableSupplier(supplier.supplierId);
            }

            @Override
            public void onNegativeClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Reports success, then leaves the page through onBackPressed.
     */
    public void onDeleteSuccess() {
        showMessage(getString(R.string.delete_success));
        onBackPressed();
    }

    /**
     * A null extend means the supplier does not exist, so an error is shown and the page closes.
     * Otherwise both cached fields are replaced and every view is redrawn from them, which lets
     * each reload refresh the whole page.
     */
    public void bindSupplierDetail(SupplierExtend supplierExtend) {
        if (supplierExtend == null) {
            showErrorCode(R.string.supplier_inexistence);
            finishPage();
            return;
        }

        this.tradeCollect = supplierExtend.tradeCollect;
        this.supplier = supplierExtend.supplier;

        // The supply setting rows start hidden on each bind. For status 3, the setting load below
        // passes 0, the value refreshSettingItems treats as showing the summary.
        mBinding.tvSupplierFlag.setVisibility(View.GONE);
        mBinding.sjiSupplierCategorySet.setVisibility(View.GONE);
        mBinding.sjiSupplierOfferSet.setVisibility(View.GONE);

        if (supplier.supplierStatus == 3) {
            //拉取供货配置/供货品类
            presenter.loadSettingSupplier(supplier.supCorpId, 0);
            mBinding.sjiUniProductNum.setSettingText("" + tradeCollect.uniProductNum);
            mBinding.sjiUniProductNum.setVisibility(View.VISIBLE);
        } else {
            mBinding.sjiUniProductNum.setVisibility(View.GONE);
        }

        mBinding.tvSupplierStop.setVisibility(this.supplier.stopStatus == 1 ? View.VISIBLE : View.GONE);
        //联系人名称显示
        mBinding.tvSupplierName.setText(TextUtils.isEmpty(supplier.supplierName) ?
                supplier.companyName : String.format(getString(R.string.customer_name_format), supplier.companyName, supplier.supplierName));

        //联系人手机号
        mBinding.tvSupplierPhone.setVisibility(TextUtils.isEmpty(supplier.supplierPhone) ? View.GONE : View.VISIBLE);
        mBinding.tvSupplierPhone.setText(supplier.supplierPhone);

        // Shows yes or no depending on the supplier bit in flag, as checked by SupplierFlagUtils.
        mBinding.sjiOnlyBossView.setSettingText(
                SupplierFlagUtils.hasSupplierBit(supplier.flag) ? R.string.yes : R.string.deny);

        //联系地址
        mBinding.lyAddress.setVisibility(TextUtils.isEmpty(supplier.getAddress()) ? View.GONE : View.VISIBLE);
        mBinding.tvAddress.setText(supplier.getAddress());

        //备注
        mBinding.lyRemark.setVisibility(TextUtils.isEmpty(supplier.remark) ? View.GONE : View.VISIBLE);
        mBinding.tvRemark.setText(supplier.remark);

        // The user info block is hidden only when both address and remark are empty.
        if (mBinding.lyAddress.getVisibility() == View.GONE && mBinding.lyRemark.getVisibility() == View.GONE) {
            mBinding.llUserInfo.setVisibility(View.GONE);
        } else {
            mBinding.llUserInfo.setVisibility(View.VISIBLE);
        }

        mBinding.tvTurnover.setText(NumberFormatUtils.format(tradeCollect.purchaseAmount, amountScale));  // 累计采购
        mBinding.tvOrderCount.setText(String.valueOf(tradeCollect.purchaseOrderCount));          // 订货单数
        mBinding.tvMyBalance.setText(NumberFormatUtils.format(tradeCollect.supplierBalance, amountScale));    // 我的余额<=供应商预付款余额
        mBinding.tvOrderDebt.setText(NumberFormatUtils.format(tradeCollect.purchaseDebt, amountScale));    // 订单欠款
        // The label depends on the sign, and the value is shown unsigned, so -120 reads as 120
        // under the wait-refund title; the next setText replaces the signed text set just above.
        mBinding.tvOrderDebtTitle.setText(getString(tradeCollect.purchaseDebt >= 0 ? R.string.order_debt : R.string.order_wait_refund));
        mBinding.tvOrderDebt.setText(NumberFormatUtils.format(Math.abs(tradeCollect.purchaseDebt), amountScale));    // 订单欠款
        mBinding.tvTotalDebt.setText(NumberFormatUtils.format(tradeCollect.totalDebt, amountScale));    // 欠款总额

        mBinding.recordLine.setVisibility(View.GONE);
        // A time of zero or less means no record, and the row is hidden.
        if (tradeCollect.latestPurchaseTime <= 0) {
            mBinding.lyNearDeal.setVisibility(View.GONE);
        } else {
            mBinding.lyNearDeal.setVisibility(View.VISIBLE);
            mBinding.tvNearDeal.setText(String.format(getString(R.string.near_deal), DateUtils.formatTime(tradeCollect.latestPurchaseTime, "yyyy-MM-dd")));
        }
        // The settle row also needs order permission bit 4096.
        if (tradeCollect.latestSettleTime <= 0 || !AuthorityUtils.isOrderAllowed(4096L)) {
            mBinding.lyClosingCost.setVisibility(View.GONE);
        } else {
            mBinding.lyClosingCost.setVisibility(View.VISIBLE);
            mBinding.tvClosingCost.setText(String.format(getString(R.string.closing_time_format), DateUtils.formatTime(tradeCollect.latestSettleTime, "yyyy-MM-dd")));
        }
        // The shared container hides when both rows are hidden, and the divider between them shows
        // only when both are visible.
        mBinding.lyNearDealAndClosingCost.setVisibility(mBinding.lyNearDeal.getVisibility() == View.GONE
                && mBinding.lyClosingCost.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        mBinding.recordLine.setVisibility(mBinding.lyNearDeal.getVisibility() == View.VISIBLE
                && mBinding.lyClosingCost.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        //和工单有关的信息
        updateWorkOrderInfo();
    }

    /**
     * Reads supplier, so it runs only after bindSupplierDetail has set it. The report code row is
     * filled whether or not work orders are on; the remaining rows are filled only when they are
     * on.
     */
    private void updateWorkOrderInfo() {
        boolean isOpenWorkOrder = workOrderManager.getCorpRead().isHasMinorWorkOrder(); //是否开启了加工

        //总开关
        mBinding.llWorkOrderInfo.setVisibility(isOpenWorkOrder ? View.VISIBLE : View.GONE);

        //供方编号
        mBinding.sjiReportCode.setSettingText(supplier.workOrderCode);
        mBinding.sjiReportCode.setVisibility(TextUtils.isEmpty(supplier.workOrderCode) ? View.GONE : View.VISIBLE);

        if (isOpenWorkOrder) {
            //是否实际产量大于计划产量
            mBinding.sjiActualQtyGreater.setSettingText(BitFlagUtil.hasFlagBit2(supplier.flag) ? R.string.yes : R.string.deny);

            //显示加工类型
            String processes = supplier.getProcessesStr();
            mBinding.sjiProcess.setSettingText(processes);
            mBinding.sjiProcess.setVisibility(TextUtils.isEmpty(processes) ? View.GONE : View.VISIBLE);

            //员工信息
            if (!CorpSettingUtils.getCorpSettingRead().isOpenSupplierStaff()) {
                mBinding.llStaffInfo.setVisibility(View.GONE);
            } else {
                mBinding.llStaffInfo.setVisibility(View.VISIBLE);
                List<SupplierStaff> relations = supplier.relations;
                if (relations == null || relations.isEmpty()) {
                    mBinding.tvStaffTitle.setVisibility(View.GONE);
                    mBinding.rvStaffRecycler.setVisibility(View.GONE);
                } else {
                    mBinding.tvStaffTitle.setVisibility(View.VISIBLE);
                    mBinding.rvStaffRecycler.setVisibility(View.VISIBLE);

                    // A new adapter and layout manager are attached on every bind, so the list
                    // shows the latest relations.
                    SupplierStaffInfoAdapter adapter = new SupplierStaffInfoAdapter(R.layout.item_supplier_staff, supplier.relations);
                    mBinding.rvStaffRecycler.setLayoutManager(new LinearLayoutManager(hostActivity));
                    mBinding.rvStaffRecycler.setHasFixedSize(true);
                    mBinding.rvStaffRecycler.setAdapter(adapter);
                    mBinding.rvStaffRecycler.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
                }
            }
        }
    }

    /**
     * Empty dismiss listener for the popup menu.
     */
    private static void doNothing() {
    }

    /**
     * 清款列表返回
     */
    private void onClearDebtResult(int requestCode, Intent result) {
        // The first callback argument is compared with RESULT_OK. On a match the reload runs on
        // the main thread after 2000 ms, and the returned disposable is registered through
        // addDisposable.
        if (requestCode == Activity.RESULT_OK) {
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::reloadSupplier, 2000));
        }
    }

    private void reloadSupplier() {
        // Uses the intent's supplierId, while the other result handlers use the bound supplier's
        // id.
        presenter.loadSupplierExtend(supplierId);
    }

    /**
     * 我的余额返回
     */
    private void onMyBalanceResult(int requestCode, Intent result) {
        // Reloads the supplier extend on RESULT_OK so the balance figures are redrawn.
        if (requestCode == Activity.RESULT_OK) {
            presenter.loadSupplierExtend(supplier.supplierId);
        }
    }

    /**
     * 查看结算记录返回
     */
    private void onSettleRecordResult(int requestCode, Intent result) {
        // Reloads the supplier extend on RESULT_OK so the settle time row is redrawn.
        if (requestCode == Activity.RESULT_OK) {
            presenter.loadSupplierExtend(supplier.supplierId);
        }
    }

    /**
     * 编辑供应商返回
     */
    private void onEditResult(int requestCode, Intent result) {
        // 刷新供应商详情
        if (requestCode == Activity.RESULT_OK) {
            // Reloads the supplier extend on RESULT_OK so the edited fields are shown.
            presenter.loadSupplierExtend(supplier.supplierId);
        }
    }

    public void reloadTradeCollect() {
        // Reloads only the supply setting, passing 0 as bindSupplierDetail does, and needs a bound
        // supplier for its supCorpId.
        presenter.loadSettingSupplier(supplier.supCorpId, 0);
    }
}
