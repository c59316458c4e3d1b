/*
 * Shows one finance flow record and lets the user change its pay type and remark, print it, void
 * it, confirm collection, or open related orders and records. financeId, read from the intent in
 * initData, is passed to presenter.loadFlow in initViews, and showFlow fills the views and decides
 * which actions are open. Pay type picks and remark edits both end in saveFinanceChanges, whose
 * success reloads the flow through onUpdateSuccess. The pay type list is fetched only when its row
 * is first tapped, and the dialog is built when that list arrives.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.printPreview.FlowDetailPrintPreviewActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityFlowDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 类说明：流水账单详情
 */
public class FlowDetailActivity
        extends FlowDetailBaseActivity<ActivityFlowDetailBinding, FlowDetailPresenter>
        implements FlowDetailView, View.OnClickListener {

    /**
     * Supplies the default printer whose mode decides between printing through the presenter and
     * opening the print entry screen.
     */
    @Inject
    PrintManager printManager;
    /**
     * Gates the cloud print button in showFlow through hasFunction(8).
     */
    @Inject
    SessionManager featureManager;
    /**
     * Decides in initViews whether the store row is shown.
     */
    @Inject
    CorporationManager storeManager;
    /**
     * Returned by createPresenter, so it is the same object the activity uses as presenter.
     */
    @Inject
    FlowDetailPresenterImpl flowDetailPresenter;

    /**
     * Passed to load, update, confirm and delete requests; null if the intent has no "finance_id"
     * extra.
     */
    private String financeId; // 流水id
    /**
     * Null until showFlow runs; click handlers and the name helpers read it without a null check.
     */
    private FinanceFlow financeFlow; // 流水对象
    /**
     * Holds the pay type picked in the dialog; saveFinanceChanges compares its id with the loaded
     * flow's to decide whether to send it.
     */
    private PayType payType; // 当前支付类型
    /**
     * Null until the first pay type list arrives, then reused by later taps on the pay type row.
     */
    private BottomListDialog<PayType> payTypeDialog; // 支付类型选择dialog
    private boolean payTypeRowTapped; // the row was tapped before pay types had loaded
    /**
     * Decimal places passed to MoneyFormatter for the amount and the confirmation dialog.
     */
    private int priceDigits; // 价格小数点位数
    /**
     * Comma-separated image paths; set from the loaded flow or from the remark editor result, and
     * sent with every update.
     */
    private String remarkImageUri;
    /**
     * Created once by refreshRemarkImages and reused on later refreshes.
     */
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    @Override
    protected ActivityFlowDetailBinding createBinding() {
        return ActivityFlowDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        // Every view listed here is routed to onClick, which tells them apart by id.
        setClickListeners(this, binding.llPayType, binding.rlRemark,
                binding.tvPrint, binding.tvOrderNumber, binding.tvCopyOrder, binding.tvRelevanceOrder,
                binding.tvCopyOrder2, binding.tvCloudPrint, binding.tvPrintPreview, binding.tvCollectionConfirmation);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::openOperateRecord);
    }

    @Override
    protected void initViews() {
        binding.llStore.setVisibility(storeManager.isDepartmentEnabled() ? View.VISIBLE : View.GONE);
        // The result arrives through showFlow, or onLoadFailed, which closes the screen.
        presenter.loadFlow(financeId);
    }

    @Override
    protected void initData() {
        priceDigits = 2;
        financeId = getIntent().getStringExtra("finance_id");
        payType = DataManager.getInstance().createPayType();
    }

    @Override
    protected FlowDetailPresenterImpl createPresenter() {
        return flowDetailPresenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showFlow(FinanceFlow flow) {
        // Kept for the click handlers, the name helpers and saveFinanceChanges, which all read the
        // loaded flow.
        financeFlow = flow;
        // 图片, 用户在编辑时获取用
        this.remarkImageUri = flow.imageUri;

        binding.tvMoney.setText(MoneyFormatter.format(flow.amount, priceDigits));
        binding.tvTime.setText(DateUtils.formatTime(flow.payTime, "yyyy-MM-dd HH:mm"));
        binding.tvPayType.setText(flow.payTypeName);
        // Any one of these locks the pay type row. An isAllowChangePayType other than 1 also
        // locks it.
        if ("快批支付".equals(flow.payTypeName) || flow.payTypeId == 992
                || !AuthorityUtils.isOrderAllowed(131072L)
                || flow.isAllowChangePayType != 1) {
            binding.llPayType.setClickable(false);
            binding.ivPayType.setVisibility(View.GONE);
        } else {
            binding.llPayType.setClickable(true);
            binding.ivPayType.setVisibility(View.VISIBLE);
        }
        binding.tvHandlerPerson.setText(flow.followName);
        binding.tvStore.setText(flow.storeName);

        // orderMark 2 marks a voided flow; the same value blocks pay type changes in onClick and
        // hides the void action below.
        binding.llInvalid.setVisibility(financeFlow.orderMark == 2 ? View.VISIBLE : View.GONE);

        // The tvPrint label chosen here acts as a switch: onPrintClick compares it with the
        // local_print string to pick printing or voiding.
        if (financeFlow.financeType == 1) {
            binding.tvPrint.setText(R.string.local_print);
            binding.llPrint.setVisibility(View.VISIBLE);
            binding.tvPrintPreview.setVisibility(View.VISIBLE);
            if (featureManager.hasFunction(8)) {
                binding.tvCloudPrint.setVisibility(View.VISIBLE);
            }
        } else if (financeFlow.financeType == 3 && AuthorityUtils.isOrderAllowed(262144L)) {
            // 未作废 并且 financeNo为空的时候 才显示作废选项
            if (financeFlow.orderMark != 2 && TextUtils.isEmpty(financeFlow.financeNo)) {
                // With this label, tapping tvPrint opens the void confirmation instead of
                // printing.
                binding.tvPrint.setText(R.string.invalid);
                binding.llPrint.setVisibility(View.VISIBLE);
            } else {
                binding.tvPrint.setText("");
                binding.llPrint.setVisibility(View.GONE);
            }
        } else {
            binding.tvPrint.setText("");
            binding.llPrint.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(flow.remark)) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(flow.remark);
        }
        // Fills the image grid from the remarkImageUri set at the top of this method.
        refreshRemarkImages();

        if (!AuthorityUtils.isOrderAllowed(131072L)) {
            binding.ivRemark.setVisibility(View.INVISIBLE);
            binding.rlRemark.setClickable(false);
        } else {
            binding.ivRemark.setVisibility(View.VISIBLE);
            binding.rlRemark.setClickable(true);
        }
        setTitleByBizType(financeFlow);
        // A confirmed flow shows who confirmed it and when, and hides the confirm button.
        if (financeFlow.isConfirm()) {
            binding.llConfirmor.setVisibility(View.VISIBLE);
            binding.llConfirmTime.setVisibility(View.VISIBLE);
            binding.tvCollectionConfirmation.setVisibility(View.GONE);

            binding.tvConfirmor.setText(financeFlow.confirmName);
            binding.tvConfirmTime.setText(DateUtils.formatTime(flow.confirmTime, "yyyy-MM-dd HH:mm"));
        } else {
            // For an unconfirmed flow the button stays as the layout set it, except that staff for
            // whom notBoss is true never see it.
            if (SessionManager.getInstance().getStaffRead().notBoss()) {
                binding.tvCollectionConfirmation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True when flowType is 1, when the flow is a custom type with a financeNo, or when orderId is
     * non-zero and starts with "1289"; for example flowType 5 with orderId 1289… gives true. It
     * gates both the order arrow and jumpToRelatedOrder.
     */
    public boolean isRelatedOrderAvailable() {
        return (financeFlow.flowType == 1 || (financeFlow.isCustomFlowType() && financeFlow.financeNo != null))
                || (financeFlow.orderId != 0 && String.valueOf(financeFlow.orderId).startsWith("1289"));
    }

    /**
     * 根据bizType，设置标题和客户
     */
    private void setTitleByBizType(FinanceFlow flow) {
        // bizType 1 and 2 show the customer as payer, 3 and 4 show the supplier as payee, 5 hides
        // the party row, and any other value falls back to setNormalFlowView.
        switch (flow.bizType) {
            case 1:
                showCustomerBalanceView(R.string.customer_receipt);
                break;
            case 2:
                showCustomerBalanceView(R.string.customer_refund);
                break;
            case 3:
                showSupplierBalanceView(R.string.supplier_receipt);
                break;
            case 4:
                showSupplierBalanceView(R.string.supplier_refund);
                break;
            case 5:
                setShareBenefitView();
                break;
            default:
                setNormalFlowView();
        }

        // For flowType 12, orderNum may hold several numbers split by commas: "A,B" swaps the
        // single row for a two-row list, while "A" is shown as plain text.
        if (financeFlow.flowType == 12) {
            List<String> items = Arrays.asList(flow.orderNum.split(","));
            if (items.size() > 1) {
                binding.rvOrderNumber.setVisibility(View.VISIBLE);
                binding.llOrderNumber.setVisibility(View.GONE);

                // A new adapter is built on each showFlow, so a reload after an update replaces
                // the list rather than appending to it.
                OrderNumberAdapter adapter = new OrderNumberAdapter(R.layout.item_of_flow_detail_order_number, items);
                binding.rvOrderNumber.setLayoutManager(new LinearLayoutManager(hostActivity));
                binding.rvOrderNumber.setHasFixedSize(true);
                binding.rvOrderNumber.setItemAnimator(new DefaultItemAnimator());
                binding.rvOrderNumber.setAdapter(adapter);
            } else {
                binding.tvOrderNumber.setText(flow.orderNum);
            }
        }
        // flowType 1 also shows the copy button; types 3 and 4 keep the number text set by the
        // bizType switch; 11 and 13 show financeNo only when it is not empty.
        if (financeFlow.flowType == 1) {
            binding.tvOrderNumber.setText(flow.orderNum);
            binding.tvCopyOrder.setVisibility(View.VISIBLE);
        } else if (financeFlow.flowType == 3 || financeFlow.flowType == 4) {
        } else if (financeFlow.flowType == 11 || financeFlow.flowType == 13) {
            if (!TextUtils.isEmpty(flow.financeNo)) {
                binding.tvOrderNumber.setText(flow.financeNo);
            }
        }
        // The arrow only appears when jumpToRelatedOrder would not return early and flowType is
        // below 100.
        binding.ivOrderArrow.setVisibility(isRelatedOrderAvailable() && financeFlow.flowType < 100 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(flow.balanceFlowNum)) {
            binding.llSerialNumber.setVisibility(View.VISIBLE);
            binding.tvSerialNumber.setText(flow.balanceFlowNum);
        }
    }

    public void showCustomerBalanceView(@StringRes int title) {
        binding.tvType.setText(title);
        setPartyNames(getString(R.string.payer), getCustomerDisplayName());
        // The order number row shows a balance label instead of a number for these flows.
        binding.tvOrderNumber.setText(R.string.customer_balance);
    }

    private void showSupplierBalanceView(@StringRes int title) {
        binding.tvType.setText(title);
        setPartyNames(getString(R.string.payee), getSupplierDisplayName());
        binding.tvOrderNumber.setText(R.string.my_balance);
    }

    /**
     * A non-null financeNo means the flow is tied to an order: the party comes from the orderId
     * prefix, the related order row shows orderNum, and the number row shows financeNo. Otherwise
     * the number row shows orderNum and the party is taken from payer, then receiver, or the row
     * is hidden.
     */
    public void setNormalFlowView() {
        binding.tvType.setText(TextUtils.isEmpty(financeFlow.flowTypeName) ? "" : financeFlow.flowTypeName);
        if (financeFlow.financeNo != null) {
            String orderId = String.valueOf(financeFlow.orderId);
            // Same prefixes as jumpToRelatedOrder; any other prefix leaves the party row as the
            // layout set it.
            if (orderId.startsWith("1043")) {
                // 销售
                setPartyNames(getString(R.string.payer), getCustomerDisplayName());

            } else if (orderId.startsWith("1064")) {
                // 采购
                setPartyNames(getString(R.string.payee), getSupplierDisplayName());
            }
            binding.llRelevanceOrder.setVisibility(View.VISIBLE);
            binding.tvRelevanceOrder.setText(financeFlow.orderNum);

            binding.tvOrderNumber.setText(String.format("%s", financeFlow.financeNo));
            binding.tvOrderNumText.setText(getString(R.string.order_num));
        } else {
            binding.tvOrderNumber.setText(String.format("%s", financeFlow.orderNum));
            // 未关联订单
            if (!TextUtils.isEmpty(financeFlow.payer)) {
                setPartyNames(getString(R.string.payer), financeFlow.payer);
            } else if (!TextUtils.isEmpty(financeFlow.receiver)) {
                setPartyNames(getString(R.string.payee), financeFlow.receiver);
            } else {
                binding.llCustomer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the customer name alone when the company is empty, otherwise both joined through the
     * dot2 format with the name first.
     */
    private String getCustomerDisplayName() {
        String customerName;
        if (TextUtils.isEmpty(financeFlow.customerCompany)) {
            customerName = financeFlow.customerName;
        } else {
            customerName = String.format(getString(R.string.dot2), financeFlow.customerName, financeFlow.customerCompany);
        }
        return customerName;
    }

    /**
     * If either part is empty, the non-null parts are joined directly (name "Li" and company null
     * give "Li"); when both exist the dot2 format puts the company first, the reverse of the
     * customer order.
     */
    private String getSupplierDisplayName() {
        String supplierName;
        if (TextUtils.isEmpty(financeFlow.supplierName) || TextUtils.isEmpty(financeFlow.supplierCompany)) {
            supplierName = String.format("%s%s", financeFlow.supplierName == null ? "" : financeFlow.supplierName,
                    financeFlow.supplierCompany == null ? "" : financeFlow.supplierCompany);
        } else {
            supplierName = String.format(getString(R.string.dot2), financeFlow.supplierCompany, financeFlow.supplierName);
        }
        return supplierName;
    }

    private void setPartyNames(String partyName, String displayName) {
        binding.tvCustomerOrSupplierName.setText(partyName);
        binding.tvCustomerName.setText(displayName);
    }

    public void setShareBenefitView() {
        binding.tvType.setText(R.string.share_benefit);
        binding.llCustomer.setVisibility(View.GONE);
    }

    @Override
    public void showPayTypes(List<PayType> types) {
        showPayTypeDialog(types);
    }

    /**
     * Copies each item into a new list, marking only the one whose id equals the flow's. It also
     * copies the flow's id and name into payType, so reopening the dialog without a real change
     * sends no pay type.
     */
    private void showPayTypeDialog(List<PayType> dataList) {
        List<PayType> types = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            PayType item = dataList.get(i);
            if (financeFlow != null && item.payTypeId == financeFlow.payTypeId) {
                item.setSelected(true);
                binding.tvPayType.setText(item.getTitle());
                payType.payTypeId = financeFlow.payTypeId;
                payType.payTypeName = financeFlow.payTypeName;
            } else {
                item.setSelected(false);
            }
            types.add(item);
        }

        // Each call replaces the previous dialog; picking an item saves at once, with no separate
        // confirm step.
        payTypeDialog = new BottomListDialog<>(hostActivity, types, getString(R.string.choose_receive_type),
                R.style.BottomDialog);
        payTypeDialog.setOnItemSelectListener((position, value) -> {
            binding.tvPayType.setText(value.getTitle());
            payType.payTypeName = value.payTypeName;
            payType.payTypeId = value.payTypeId;
            saveFinanceChanges();
        });
        // The dialog opens here only when a tap on the row requested the load.
        if (payTypeRowTapped) {
            payTypeRowTapped = false;
            payTypeDialog.show();
        }
    }

    private void refreshRemarkImages() {
        // Set up only once, since adding the decoration on every refresh would stack the spacing.
        if (this.remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this.hostActivity, 4));
            this.remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(this.remarkImageAdapter);
            this.remarkImageAdapter.setOnItemClickListener(this::previewRemarkImage);
        }

        List<String> dataList = new ArrayList<>();
        // This reads remarkImageUri. A null or empty value gives an empty list, which clears
        // the grid; "a,b" gives two thumbnails.
        if (!TextUtils.isEmpty(remarkImageUri)) {
            Collections.addAll(dataList, remarkImageUri.split(","));
        }
        this.remarkImageAdapter.setNewData(dataList);
    }

    /**
     * Remark text and images are sent on every save. The pay type is sent only when it differs
     * from the loaded one: if the flow has pay type 3, picking 3 sends null fields, while picking
     * 5 sends 5. A payTypeId of 0 is treated as no choice.
     */
    private void saveFinanceChanges() {
        UpdateFinanceReq req = new UpdateFinanceReq();
        req.financeId = this.financeId;
        req.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        // 支付方式未变化时不提交
        if (payType.payTypeId == 0 || payType.payTypeId == financeFlow.payTypeId) {
            req.payTypeId = null;
            req.payTypeName = null;
        } else {
            req.payTypeId = payType.payTypeId;
            req.payTypeName = payType.payTypeName;
        }

        // Read from the view, which holds either the loaded remark or the text returned by the
        // remark editor.
        req.remark = binding.tvRemark.getText().toString().trim();
        req.imageUri = remarkImageUri;
        presenter.updateFinance(req);
    }

    private void openOperateRecord(View view) {
        Intent intent = new Intent(this.hostActivity, FlowOperateRecordActivity.class);
        // The whole loaded flow is serialized into the extra, so the record screen needs no second
        // load.
        intent.putExtra("financeflow", SerializeUtils.serialize(this.financeFlow));
        startActivity(intent);
    }

    /**
     * Passes every path in the grid to the preview screen and opens it at the tapped thumbnail.
     */
    private void previewRemarkImage(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> selectedImages = new ArrayList<>();
        for (String path : this.remarkImageAdapter.getData()) {
            selectedImages.add(new MediaBean(path, false));
        }
        Intent intent = new Intent(this.hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", selectedImages);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pay_type:
                // Voided flows keep their pay type.
                if (this.financeFlow.orderMark == 2) {
                    showToastRes(R.string.flow_invalid_no_change);
                    return;
                }
                // The first tap only requests pay types; showPayTypes builds the dialog when they
                // arrive and shows it for this tap.
                if (payTypeDialog == null) {
                    payTypeRowTapped = true;
                    presenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.rl_remark:
                openRemarkEditor();
                break;
            case R.id.tv_cloud_print:
                PrintEntryActivity.startFlowPrintSimple(this, 3, financeFlow.financeId, true);
                break;
            case R.id.tv_print: {
                onPrintClick();
            }
            break;
            case R.id.tv_order_number:
                // Custom flow types show a number that opens no order, so a tap does nothing.
                if (this.financeFlow.isCustomFlowType()) {
                    break;
                }
                jumpToRelatedOrder();
                break;
            case R.id.tv_copy_order:
            case R.id.tv_copy_order2:
                // Both copy buttons copy orderNum, even when the row shows financeNo.
                copyToClipboard(this.financeFlow.orderNum);
                break;
            case R.id.tv_relevance_order:
                jumpToRelatedOrder();
                break;
            case R.id.tv_print_preview:
                FlowDetailPrintPreviewActivity.Companion.start(hostActivity, financeFlow.financeId);
                break;
            case R.id.tv_collection_confirmation:
                confirmCollection();
                break;
            default:
                break;
        }
    }

    private void copyToClipboard(String text) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", text));
        showToastRes(R.string.copy_success);
    }

    /**
     * Shows the amount for the user to check; the right button calls onCollectionConfirmed.
     */
    private void confirmCollection() {
        ChooseDialog.builder(hostActivity)
                .setTitleRes(R.string.collection_confirmation_hint)
                .setContent(String.format("%s: %s", getString(R.string.print_prod_price),
                        MoneyFormatter.format(financeFlow.amount, priceDigits)))
                .setRightListener(this::onCollectionConfirmed)
                .buildAndShow();
    }

    private void onPrintClick() {
        // The label was set in showFlow: local_print means print, and any other visible text means
        // void.
        if (binding.tvPrint.getText().toString().equals(getString(R.string.local_print))) {
            Printer printer = printManager.loadDefaultPrinter();
            // A default printer in mode 0 prints through the presenter; no printer or any other
            // mode opens the print entry screen.
            if (printer != null && printer.mode == 0) {
                presenter.printFlow(financeFlow.financeId);
            } else {
                PrintEntryActivity.startFlowPrintSimple(this, 3, financeFlow.financeId, false);
            }
        } else {
            ChooseDialog.builder(this).setTitleRes(R.string.flow_invalid_confirm_hint)
                    .setRightText(getString(R.string.sure_obsolete))
                    .setRightListener(this::onInvalidConfirmed)
                    .buildAndShow();
        }
    }

    /**
     * Confirming the collection calls confirmFlow; the delete request goes through
     * onInvalidConfirmed instead.
     */
    private void onCollectionConfirmed(Dialog dialog) {
        presenter.confirmFlow(financeId);
    }

    private void onInvalidConfirmed(Dialog dialog) {
        presenter.deleteFlow(financeId);
    }

    /**
     * The receipt header depends on flowType: 1 includes the order number, 13, 3 and 4 use fixed
     * strings, and other types get an empty header.
     */
    @Override
    public void showPrintInfo(FlowPrintInfo info) {
        String header = "";
        switch (info.financeFlow.flowType) {
            case 1:
                header = String.format(getString(R.string.customer_receipt_format), info.financeFlow.orderNum);
                break;
            case 13:
                header = getString(R.string.clear_order_receipt);
                break;
            case 3:
                header = getString(R.string.customer_receipt1);
                break;
            case 4:
                header = getString(R.string.cutsomer_balance_return);
                break;
            default:
        }
        PrintEntryActivity.startReceiptPrintSimple(this, PrintReceipt.create(info, header));
    }

    /**
     * Opens a screen chosen by the orderId prefix; an available flow whose id has none of the
     * three prefixes opens nothing.
     */
    private void jumpToRelatedOrder() {
        if (!isRelatedOrderAvailable()) {
            return;
        }
        String orderId = String.valueOf(financeFlow.orderId);
        if (orderId.startsWith("1043")) {
            Intent intent = new Intent(this.hostActivity, OrderDetailActivity.class);
            intent.putExtra("from_type", 62);
            intent.putExtra("order_id", financeFlow.orderId);
            startActivity(intent);
        } else if (orderId.startsWith("1064")) {
            Intent intent = new Intent(this.hostActivity, StockOrderDetailNewActivity.class);
            intent.putExtra("from_type", 41);
            intent.putExtra("order_id", financeFlow.orderId);
            startActivity(intent);
        } else if (orderId.startsWith("1289")) {
            startActivity(SettleDetailActivity.createIntent(this, financeFlow.orderId));
        }

    }

    /**
     * Passes the current remark text and the loaded flow's image paths; the edited values come
     * back through onRemarkResult.
     */
    private void openRemarkEditor() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 55);
        intent.putExtra("productRemark", this.binding.tvRemark.getText().toString());
        intent.putExtra("remark_image", this.financeFlow.imageUri);
        ActivityLauncher.forFragmentActivity(this).launch(intent , this::onRemarkResult);
    }

    /**
     * Only an OK result changes anything: a null remark becomes empty text, the grid is refreshed
     * from the returned paths, and both are saved at once.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String remark = data.getStringExtra("productRemark");
            this.binding.tvRemark.setText(remark == null ? "" : remark);
            this.remarkImageUri = data.getStringExtra("remark_image");
            this.refreshRemarkImages();
            this.saveFinanceChanges();
        }
    }

    @Override
    public void onLoadFailed() {
        finish();
    }

    @Override
    public void onUpdateSuccess() {
        // Marks the screen as changed for its caller, then reloads so showFlow repaints from the
        // updated record.
        setResult(RESULT_OK);
        presenter.loadFlow(financeId);
    }

    @Override
    public void onDeleteSuccess() {
        // A void ends the screen after telling the caller the data changed.
        setResult(RESULT_OK);
        finish();
    }

}
