/*
 * Shows one delivery order and its products. The order id and source type are read from the
 * intent, and the presenter is asked for the order detail and the first product page. It calls
 * back into showDeliveryOrder and setProducts. showDeliveryOrder stores the order, fills the
 * header, picks views by order status, shows both remark sections and rebuilds the bottom action
 * bar, whose filters read the stored order. Event-bus events reload the detail, and load-more asks
 * for further pages only while the last response reported a next page.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.printer.PrinterActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferItemPopMenu;
import com.cytatix.operator.biz.transfer.orderDetail.TransferPopMenuItem;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityDeliveryOrderDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.ComboDetailDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

public class DeliveryOrderDetailActivity extends HiltDeliveryOrderDetailActivity<ActivityDeliveryOrderDetailBinding, DeliveryOrderDetailPresenter> implements View.OnClickListener {
    @Inject
    ManagerRegistry shopManager;

    @Inject
    SessionManager accountManager;

    @Inject
    DeliveryOrderDetailPresenter deliveryOrderDetailPresenter;

    /**
     * Its module flags control the express button, the deliveryman row and whether the
     * complete-distribution action is offered.
     */
    @Inject
    StockFlagChecker roleManager;

    @Inject
    CorporationManager settingManager;

    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    private OrderDetailRemarkImageAdapter saleRemarkImageAdapter;
    private DeliveryOrderDetailAdapter productAdapter;
    /**
     * Null until the presenter delivers the order; onClick bails out while null, and the
     * bottom-bar filters and print actions read it without a check, so they rely on
     * showDeliveryOrder having run.
     */
    private DeliveryOrder deliveryOrder;

    /**
     * Taken from the intent, defaulting to 0; the value 70 hides the express button and bottom bar
     * at the end of showDeliveryOrder.
     */
    private int fromType;
    private long orderId;
    /**
     * Holds the hasNextPage value from the last product page; load-more only issues a request
     * while it is true.
     */
    private boolean refreshing;

    /**
     * Popup for bar options beyond the four visible slots; replaced on every showDeliveryOrder.
     */
    private TransferItemPopMenu bottomMenu;

    @Override
    protected DeliveryOrderDetailPresenter createPresenter() {
        return deliveryOrderDetailPresenter;
    }

    @Override
    protected ActivityDeliveryOrderDetailBinding createBinding() {
        return ActivityDeliveryOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Missing extras fall back to 0, so an intent without order_id loads order 0.
        fromType = getIntent().getIntExtra("from_type", 0);
        orderId = getIntent().getLongExtra("order_id", 0L);
    }

    @Override
    protected void initViews() {
        // Initial visibility only; showDeliveryOrder can hide the button again for invalid orders
        // or source 70.
        binding.tvExpress.setVisibility(roleManager.isModuleFlag4Enabled() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));

        // Starts with no data; setProducts supplies the list once the presenter responds.
        productAdapter = new DeliveryOrderDetailAdapter(R.layout.adapter_merge_picking_item, null, getScreenHeight());
        binding.recyclerView.setAdapter(productAdapter);

        binding.tvDeliveryman.setVisibility(roleManager.isModuleFlag512Enabled() ? View.VISIBLE : View.GONE);

        // The warehouse row is hidden when the sale manager reports branches disabled.
        if (!shopManager.getSaleManager().isBranchEnabled()) {
            binding.llWarehouse.setVisibility(View.GONE);
        }

        // Detail and first page are requested together; the second argument is true here and false
        // for load-more in onRefresh.
        presenter.loadOrderDetail(orderId);
        presenter.loadProductPage(orderId, true);
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.rlRemark, binding.tvExpress);

        productAdapter.setOnItemClickListener((adapter, view, position) -> DeliveryOrderDetailActivity.this.onProductItemClick(adapter, view, position));
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> DeliveryOrderDetailActivity.this.onProductChildClick(adapter, view, position));
        // Only load-more is wired here, and it goes through onRefresh despite the name.
        binding.refreshLayout.setOnLoadMoreListener(DeliveryOrderDetailActivity.this::onRefresh);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps before the order has loaded do nothing, since both branches read the order.
        if (deliveryOrder == null) {
            return;
        }
        if (id == R.id.rl_remark) {
            //跳转添加备注页面
            Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
            intent.putExtra("productRemark", deliveryOrder.remark);
            intent.putExtra("add_remark_type", 44);
            intent.putExtra("order_id", orderId);
            intent.putExtra("remark_image", deliveryOrder.remarkImage);
            startActivity(intent);
        } else if (id == R.id.tv_express) {
            List<OrderExpressInfo> infos = this.deliveryOrder.orderExpressEntities;
            // With existing express records the list opens, editable unless the order status is 2;
            // with none, the entry screen opens instead.
            if (infos != null && !infos.isEmpty()) {
                ExpressListActivity.start(this, 0L, orderId, this.deliveryOrder.orderStatus != 2);
            } else {
                InputExpressActivity.startFromDelivery(hostActivity, 2, orderId, true);
            }
        }
    }

    @Subscribe
    public void onUpdateDeliveryOrderEvent(DeliveryManager.SyncRequest event) {
        // Reacts only to type 2 events for this order; RESULT_OK tells the caller that the order
        // changed.
        if (event.type == 2) {
            if (event.value == orderId) {
                presenter.loadOrderDetail(orderId);
                setResult(RESULT_OK);
            }
        }
    }

    @Subscribe
    public void onUpdateDeliveryOrderExpressEvent(OrderManager.OrderExpressEvent event) {
        // Reloads on any express event, whichever order it concerns.
        presenter.loadOrderDetail(orderId);
    }

    public void showDeliveryOrder(DeliveryOrder deliveryOrder) {
        this.deliveryOrder = deliveryOrder;
        binding.orderDetailTitleRoot.tvQty.setText(String.format("%s  %s", getString(R.string.qty),
                MoneyFormatter.format(deliveryOrder.taskShouldDeliverQuantity, getScreenHeight())));
        binding.orderDetailTitleRoot.tvDeliveryQty.setText(String.format("%s  %s", getString(R.string.qty),
                MoneyFormatter.format(deliveryOrder.deliverQuantity, getScreenHeight())));

        binding.orderDetailTitleRoot.tvDeliveryCount.setText(String.format("%s  %s", getString(R.string.product_count), deliveryOrder.productCount));
        binding.orderDetailTitleRoot.tvProductCount.setText(String.format("%s  %s", getString(R.string.product_count), deliveryOrder.taskProductCount));

        binding.tvDeliveryman.setText(deliveryOrder.distributor == null ? "" : deliveryOrder.distributor);
        binding.tvOrderNumber.setText(deliveryOrder.orderNo);
        binding.tvOrderTime.setText(DateUtils.formatRelativeTime(deliveryOrder.createTime));
        binding.tvHandler.setText(deliveryOrder.followName);
        binding.tvWarehouse.setText(deliveryOrder.warehouseName);

        binding.llDeliveryman.setVisibility(roleManager.isModuleFlag512Enabled() ? View.VISIBLE : View.GONE);

        // The button label follows whether express records exist: view them, or enter new ones.
        if (this.deliveryOrder.orderExpressEntities != null && !deliveryOrder.orderExpressEntities.isEmpty()) {
            binding.tvExpress.setText(R.string.look_express);
        } else {
            binding.tvExpress.setText(R.string.entering_logistics);
        }

        // Statuses 1 and 3 show the bottom bar and hide the invalidator row, and status 2 does the
        // reverse. Any other status leaves these views as they were.
        if (deliveryOrder.orderStatus == 1) {
            binding.llInvalidName.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.orderDetailTitleRoot.deliveryCountTitle.setText(R.string.delivery_qty);
            binding.tvOrderState.setText(R.string.completed);
        } else if (deliveryOrder.orderStatus == 3) {
            binding.llInvalidName.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.orderDetailTitleRoot.deliveryCountTitle.setText(R.string.delivery_qty);
            binding.tvOrderState.setText(R.string.wait_to_distribution);
        } else if (deliveryOrder.orderStatus == 2) {
            // An invalid order keeps the express button only when records already exist, so they
            // can still be viewed.
            if (this.deliveryOrder.orderExpressEntities == null || deliveryOrder.orderExpressEntities.isEmpty()) {
                binding.tvExpress.setVisibility(View.GONE);
            }
            binding.tvOrderState.setText(R.string.invalid_order);
            binding.orderDetailTitleRoot.deliveryCountTitle.setText(R.string.invalid_delivery_qty);
            binding.tvInvalidName.setText(deliveryOrder.obsoleterName);
            binding.llBottom.setVisibility(View.GONE);
            binding.llInvalidName.setVisibility(View.VISIBLE);
        }

        // Must run after the field assignment above, because the invalidate and distribute filters
        // read deliveryOrder.
        buildBottomOptions();

        showSaleRemark();
        showRemarkImages();

        binding.tvAddress.setVisibility(!TextUtils.isEmpty(deliveryOrder.customerAddress) ? View.VISIBLE : View.GONE);
        // The phone is shown only when present and the current staff may view phones for the
        // order's customerFollowId.
        binding.tvCustomerPhone.setVisibility(!TextUtils.isEmpty(deliveryOrder.customerPhone) &&
                SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(deliveryOrder.customerFollowId) ? View.VISIBLE : View.GONE);
        binding.tvCustomerPhone.setText(deliveryOrder.customerPhone);
        binding.tvAddress.setText(deliveryOrder.customerAddress);
        // With a company the name and company are joined by the dot2 format string; without one,
        // only the name is shown.
        binding.tvCustomerName.setText(TextUtils.isEmpty(deliveryOrder.customerCompany) ? deliveryOrder.customerName : String.format(getString(R.string.dot2), deliveryOrder.customerName, deliveryOrder.customerCompany));
        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), deliveryOrder.printCount));

        //该来源不显示物流和底部操作
        if (fromType == 70) {
            binding.tvExpress.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * setNewData replaces the adapter's whole list with productList, and finishRefresh stops both
     * refresh and load-more indicators.
     */
    public void setProducts(List<DvyProductExtend> productList, boolean hasNextPage) {
        this.refreshing = hasNextPage;
        finishRefresh();
        productAdapter.setNewData(productList);
    }

    private void showSaleRemark() {
        // The whole block is hidden only when both the text and the images are empty; text alone
        // still shows it.
        if (TextUtils.isEmpty(deliveryOrder.saleOrderRemark) && TextUtils.isEmpty(deliveryOrder.saleOrderImageRemark)) {
            //如果没有销售备注信息，则隐藏销售备注信息
            binding.rlSaleRemark.setVisibility(View.GONE);
            return;
        }
        binding.tvSaleRemark.setText(TextUtils.isEmpty(deliveryOrder.saleOrderRemark) ? "" : deliveryOrder.saleOrderRemark);

        // Returning here leaves the image grid hidden and skips creating its adapter.
        if (TextUtils.isEmpty(deliveryOrder.saleOrderImageRemark)) {
            //没有销售备注图片
            binding.rvSaleRemarkImage.setVisibility(View.GONE);
            return;
        }
        // Decoration, layout manager and adapter are set up once; adding the decoration on every
        // reload would stack the spacing.
        if (saleRemarkImageAdapter == null) {
            binding.rvSaleRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvSaleRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
            saleRemarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvSaleRemarkImage.setAdapter(saleRemarkImageAdapter);
            saleRemarkImageAdapter.setOnItemClickListener((adapter, view, position) -> DeliveryOrderDetailActivity.this.onSaleRemarkImageClick(adapter, view, position));
        }
        List<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(deliveryOrder.saleOrderImageRemark)) {
            // Image remarks are comma-separated URLs, so "a.jpg,b.jpg" becomes two grid items.
            Collections.addAll(imageList, deliveryOrder.saleOrderImageRemark.split(","));
        }
        saleRemarkImageAdapter.setNewData(imageList);
    }

    private void showRemarkImages() {
        binding.tvRemark.setText(TextUtils.isEmpty(deliveryOrder.remark) ? "" : deliveryOrder.remark);
        // Same one-time setup as the sale remark grid, but this section is never hidden, and an
        // empty image string clears the grid.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> DeliveryOrderDetailActivity.this.onRemarkImageClick(adapter, view, position));
        }

        List<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(deliveryOrder.remarkImage)) {
            Collections.addAll(imageList, deliveryOrder.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(imageList);
    }

    /**
     * Callback from the printer chooser: the cloud choice opens the full cloud print entry, and
     * any other choice starts local print; both open the print page.
     */
    private void onPrinterChosen(boolean isCloudPrint) {
        if (isCloudPrint) {
            openPrintEntry(true);
        } else {
            printOrder(true);
        }
    }

    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        DvyProductExtend productExtend = productAdapter.getItem(position);
        if (productExtend == null) {
            return;
        }
        // Bit flags: a productStatus with bit 4 set (for example 6, since 6 & 4 = 4) marks a
        // serial product, and batchStatus bit 1 marks a batch product. Only these open the spec
        // detail screen; other products ignore the tap.
        boolean isSerialProduct = (productExtend.productDetail.productStatus & 4L) != 0;
        boolean isBatchProduct = (productExtend.productDetail.batchStatus & 1L) != 0;
        if (isSerialProduct || isBatchProduct) {
            Intent intent = new Intent(this, SpecDeliveryOrderDetailActivity.class);
            intent.putExtra("DvyProductExtend", SerializeUtils.serialize(productExtend));
            startActivity(intent);
        }
    }

    private void onProductChildClick(BaseQuickAdapter adapter, View view, int position) {
        DvyProductExtend extend = productAdapter.getItem(position);
        if (extend == null) {
            return;
        }
        // A child view tap opens the combo detail dialog for that product.
        new ComboDetailDialog(hostActivity, extend.productDetail, getScreenHeight(), getScreenWidth()).showDialog();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // When the last page reported no next page, the load-more spinner is stopped without a
        // request.
        if (refreshing) {
            presenter.loadProductPage(orderId, false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        // The preview gets every image currently in the grid, and the tapped position selects the
        // first image shown.
        ArrayList<MediaBean> imageList = new ArrayList<>();
        for (String url : remarkImageAdapter.getData()) {
            imageList.add(new MediaBean(url, false));
        }
        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", imageList);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void onSaleRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> imageList = new ArrayList<>();
        for (String url : saleRemarkImageAdapter.getData()) {
            imageList.add(new MediaBean(url, false));
        }
        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", imageList);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void showObsoleteDialog() {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                .setMessage(getString(R.string.obsolete_delivery_order_hint))
                .setConfirmText(getString(R.string.sure_obsolete))
                .build(this);
        twoButtonDialog.setOnConfirmListener(new TwoButtonDialog.ButtonClickListener2() {
            @Override
            public void onConfirm(View view) {
                // Confirming passes the current order to presenter.saveOrder; cancelling does
                // nothing.
                presenter.saveOrder(deliveryOrder);
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Keeps only visible items. If more than three remain, a More item is inserted at index 3. The
     * first four entries go on the bar and the rest into the popup. For example, five visible
     * actions become six entries: three actions plus More on the bar, and two in the popup. With
     * exactly four, no More is added and the popup is empty.
     */
    private void setupBottomOptions(TransferPopMenuItem... items) {
        List<TransferPopMenuItem> allOptionList = Arrays.stream(items)
                .filter(TransferPopMenuItem::isVisible)
                .collect(Collectors.toList());

        List<TransferPopMenuItem> popMenuItemList = new ArrayList<>();
        List<TransferPopMenuItem> visibleItemList = new ArrayList<>();

        if (allOptionList.size() > 3) {
            allOptionList.add(3, TransferPopMenuItem.create(getString(R.string.more), DeliveryOrderDetailActivity.this::onMoreClick));
        }

        // The bar is cleared first, since this runs on every reload and would otherwise pile up
        // duplicates.
        binding.llBottom.removeAllViews();
        for (TransferPopMenuItem menuItem : allOptionList) {
            if (visibleItemList.size() < 4) {
                // Only the first entry placed on the bar gets the blue layout.
                int layoutRes = visibleItemList.size() == 0 ? R.layout.text_view_order_detail_option_blue : R.layout.text_view_order_detail_option_normal;
                menuItem.addToAt(binding.llBottom, 0, layoutRes);
                visibleItemList.add(menuItem);
            } else {
                popMenuItemList.add(menuItem);
            }
        }

        // The popup is built even when empty; it can only be opened through the More item.
        bottomMenu = new TransferItemPopMenu(this, popMenuItemList);
    }

    private void buildBottomOptions() {
        TransferPopMenuItem printItem = TransferPopMenuItem.create(getString(R.string.cloud_print), DeliveryOrderDetailActivity.this::onCloudPrintClick).setIconRes(R.mipmap.ic_cloud_print);
        // Invalidation is offered only when canInvalidate passes, and electronic billing through a
        // filter that always returns true; the print items are created without a filter.
        TransferPopMenuItem invalidItem = TransferPopMenuItem.createWithFilter(getString(R.string.invalid), DeliveryOrderDetailActivity.this::showObsoleteDialog, DeliveryOrderDetailActivity.this::canInvalidate).setIconRes(R.mipmap.discard_28);
        TransferPopMenuItem eleItem = TransferPopMenuItem.createWithFilter(getString(R.string.electronic_billing), DeliveryOrderDetailActivity.this::startElectronicBilling, DeliveryOrderDetailActivity::isElectronicBillingEnabled).setIconRes(R.mipmap.ic_electronic_billing);
        TransferPopMenuItem newPrintItem = TransferPopMenuItem.create(getString(R.string.local_print), this::onLocalPrintClick).setIconRes(R.mipmap.print);
        TransferPopMenuItem complete = TransferPopMenuItem.create(getString(R.string.print), DeliveryOrderDetailActivity.this::onPrintClick).setIconRes(R.mipmap.ic_printer);
        TransferPopMenuItem completeDistribution = TransferPopMenuItem.createWithFilter(getString(R.string.distribution_to_complete), DeliveryOrderDetailActivity.this::completeDistribution, DeliveryOrderDetailActivity.this::canDistribute);

        // Argument order sets the order in which items fill the bar and the popup.
        setupBottomOptions(printItem, completeDistribution, newPrintItem, invalidItem, eleItem, complete);
    }

    private void completeDistribution() {
        // Completing distribution calls presenter.deleteOrder with this order's id.
        presenter.deleteOrder(orderId);
    }

    private void onPrintClick() {
        // Opens the printer chooser, whose result comes back through onPrinterChosen.
        PrinterActivity.Companion.start(hostActivity, 5, this::onPrinterChosen);
    }

    /**
     * The bar's cloud print opens the cloud entry without the print page, unlike the chooser path.
     */
    private void onCloudPrintClick() {
        openPrintEntry(false);
    }

    private static boolean isElectronicBillingEnabled() {
        return true;
    }

    private void startElectronicBilling() {
        //模板id
        if (settingManager.getCorpSettingRead().getDeliveryElectronicTemplate() == 0L) {
            showToastRes(R.string.to_set_delivery_template_hint);
            return;
        }
        presenter.loadElectronicBill(deliveryOrder.dvyOrderId);
    }

    private void onLocalPrintClick() {
        printOrder(false);
    }

    private void onMoreClick() {
        if (bottomMenu != null) {
            bottomMenu.show();
        }
    }

    private void printOrder(boolean isOpenPrintPage) {
        PrintEntryActivity.startDeliveryPrint(this, deliveryOrder, isOpenPrintPage);
    }

    /**
     * Zero delay ends both the refresh and load-more animations immediately.
     */
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    public void showElectronicBill(ElectronicBillResp electronicBillResp) {
        ElectronicBillActivity.startByOrderId(this, orderId, electronicBillResp.orderPreviewImgUrl, 5);

    }

    /**
     * 展示弹框提示
     */
    public void showMessageDialog(String message) {
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                .setTitle(message)
                .setButtonText(getString(R.string.sure))
                .build(this);
        // The dialog cannot be dismissed by touching outside it or pressing back, only by its
        // button.
        oneButtonDialog.setCanceledOnTouchOutside(false);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.show();
    }

    public void finishPage() {
        finish();
    }

    private boolean canDistribute() {
        // Requires module flag 512 and status 3, the status shown as waiting for distribution.
        return roleManager.isModuleFlag512Enabled() && deliveryOrder.orderStatus == 3;
    }

    private boolean canInvalidate() {
        // && binds tighter than ||, so the order's follower may always invalidate. Anyone else
        // must be the boss or a manager and also hold extend permission 4. For example, a manager
        // without that permission is refused.
        return deliveryOrder.followId == SessionManager.getInstance().getStaffId() || (!accountManager.getStaffRead().notBoss() || accountManager.getStaffRead().isManager()) && AuthorityUtils.hasOrderExtendPermission(4L);
    }

    private void openPrintEntry(boolean isOpenPrintPage) {
        // Cloud print passes only the order id, while local print passes the loaded order object.
        PrintEntryActivity.startCloudDeliveryPrintFull(this, orderId, true, isOpenPrintPage);
    }
}
