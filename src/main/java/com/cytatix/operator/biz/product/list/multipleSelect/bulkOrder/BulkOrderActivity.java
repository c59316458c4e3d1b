/*
 * Lets the user set one batch price (a discount on a chosen price type, or a fixed price) and a
 * quantity rule (an entered number or the stock mode) for several products at once, then sends the
 * result through the presenter. initData reads the intent extras written by one of the static
 * start methods and settles on one of four modes: sale groups (batchMode), shopping-cart quantity
 * update, shopping-cart price update, or plain batch order. initViews, which relies on the fields
 * initData sets, shows or hides sections for that mode, and the Save click sends the form to the
 * matching submit method. The selected state of the ivOffer/ivPrice and ivNum/ivStock icons is the
 * shared state that decides which inputs are enabled and which fields go into each request. In
 * sale-group mode each group gets a tab, and groups with specs are edited in specView through a
 * per-group ProductExtend cached in groupExtends, which the quantity check and the submit step
 * read back later.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityBulkOrderBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.BatchAddGroupResp;
import com.cytatix.operator.pojo.BatchAddGroupSubmitReq;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.request.OfflineModifySaleProductPriceReq;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class BulkOrderActivity extends BulkOrderBaseActivity<ActivityBulkOrderBinding, BulkOrderPresenter> implements View.OnClickListener {

    /**
     * Extra keys shared by the start methods and initData; the same KEY_BATCH_DATA extra carries a
     * different type depending on the cart and offline flags.
     */
    private static final String KEY_OFFLINE = "offline";
    private static final String KEY_SHOPPING_CART_MULTIPLE_SELECT = "ShoppingCartMultipleSelect";
    private static final String KEY_BATCH_DATA = "batchData";

    /**
     * Injected instance handed to the base class through createPresenter.
     */
    @Inject
    BulkOrderPresenter presenter;
    @Inject
    StockFlagChecker loginHelper;
    /**
     * Starts as the first loaded price type and changes when an item is picked in priceTypeDialog;
     * its id is sent in discount mode.
     */
    private ProductSetting.PriceType selectedPriceType;
    private BottomListDialog<ProductSetting.PriceType> priceTypeDialog;
    /**
     * Set only in online shopping-cart mode; null in every other mode.
     */
    private BatchUpdateSaleProductListReq batchUpdateReq;
    private boolean batchUpdateQty;
    private boolean offline;
    private boolean shoppingCartMultipleSelect;
    /**
     * Set only in offline shopping-cart mode, from the same extra that holds batchUpdateReq
     * online.
     */
    private List<String> selectedIds;
    /**
     * Set only outside batch mode when the shopping-cart flag is false.
     */
    private BatchOrderReq batchOrderReq;
    /**
     * True only when the "saleGroups" extra deserializes to a non-empty list; it then takes
     * priority over every other mode.
     */
    private boolean batchMode = false;
    private List<BatchAddGroupResp> batchGroups;
    private long cartId;
    private long corpId;
    /**
     * Index into batchGroups of the tab on screen, and also the key bindSpecView uses in
     * groupExtends.
     */
    private int currentGroupIndex = 0;
    /**
     * One ProductExtend per group index, created lazily the first time a spec group is shown.
     * Entries survive tab switches, so quantities typed in one tab are still there at submit. A
     * group that was never opened has no entry.
     */
    private final Map<Integer, ProductExtend> groupExtends = new HashMap<>();
    /**
     * Stays null when the device flag disables the soft input, so every use checks for null.
     */
    private NumberKeyboardHelper keyboardHelper;

    /**
     * Builds one tab title per sale group and wires tab clicks. Example: groups [no-spec, specA,
     * specB] give "no spec", group 1, group 2, while [specA, specB] give group 1, group 2. Because
     * hasNoSpec only turns on once it is seen, [specA, no-spec, specB] gives group 1, no spec,
     * group 2.
     */
    private void buildTabTitles() {
        String[] titles = new String[batchGroups.size()];
        boolean hasNoSpec = false;
        for (int i = 0; i < batchGroups.size(); i++) {
            List<BatchAddGroupResp.SpecInfo> specs = batchGroups.get(i).specs;
            if (specs == null || specs.isEmpty()) {
                titles[i] = getString(R.string.no_spec);
                hasNoSpec = true;
            } else {
                // Spec groups are numbered from 1, not counting an earlier no-spec group
                int index = hasNoSpec ? i : i + 1;
                titles[i] = getString(R.string.spec_group, index);
            }
        }
        binding.kpSlidingTabLayout.setTitles(titles);
        // The titles array is passed along so onTabSelected can pick its delay from the tab count.
        binding.kpSlidingTabLayout.setListener(position -> onTabSelected(titles, position));
    }

    /**
     * Creates, on first use, a ProductExtend that looks like a product with specs copied from the
     * group and an empty SaleOrderData tagged with cartId and corpId. It then binds that object to
     * the spec view. The same object is later read at submit through extend.saleProduct.details.
     */
    private void bindSpecView(BatchAddGroupResp batchAddGroupResp) {
        // Reusing the cached entry keeps quantities already entered for this group when its tab is
        // shown again.
        ProductExtend extend = groupExtends.get(currentGroupIndex);
        if (extend == null) {
            Product product = new Product();
            product.hiddenStock = true;
            List<Spec> specs = new ArrayList<>();

            if (batchAddGroupResp.specs != null) {
                for (BatchAddGroupResp.SpecInfo specInfo : batchAddGroupResp.specs) {
                    // A SpecDetail instance is stored as a Spec so it can go into
                    // product.specDetailList.
                    Spec spec = new SpecDetail();
                    spec.specId = specInfo.specId;
                    spec.specName = specInfo.specName;
                    spec.specElements = new ArrayList<>();

                    if (specInfo.elements != null) {
                        for (BatchAddGroupResp.ElementInfo elementInfo : specInfo.elements) {
                            SpecElement element = new SpecElement();
                            element.elementId = elementInfo.elementId;
                            element.elementName = elementInfo.elementName;

                            spec.specElements.add(element);
                        }
                    }

                    specs.add(spec);
                }
            }

            product.specDetailList = specs;

            SaleOrderData saleProduct = new SaleOrderData();
            saleProduct.cartId = cartId;
            saleProduct.corpId = corpId;
            // There is no single real product behind a group, so the id is 0 and the totals start
            // at zero.
            saleProduct.productId = 0L;
            saleProduct.details = new ArrayList<>();
            saleProduct.totalQty = 0;
            saleProduct.totalAuxQty = 0;

            extend = new ProductExtend();
            extend.product = product;
            extend.saleProduct = saleProduct;

            groupExtends.put(currentGroupIndex, extend);
        }

        // The spec view is bound again on every call, even for a cached extend, and the listener
        // is replaced each time.
        binding.specView.setForceNormalMode(true);
        binding.specView.bindDefault(extend,
                getScreenWidth(), getScreenHeight(), null, null, this.keyboardHelper, 0);
        binding.specView.setOrderSettingBean(CorporationManager.getScanSettings());
        binding.specView.setOnOrderPlacingSpecClickListener(new SpecViewCallback());
    }

    /**
     * Out-of-range indexes are ignored and leave currentGroupIndex unchanged.
     */
    private void showGroup(int index) {
        if (index < 0 || index >= batchGroups.size()) return;

        currentGroupIndex = index;
        BatchAddGroupResp group = batchGroups.get(index);

        // The product-detail link is offered only when there is more than one group to tell apart.
        boolean hasMultipleGroups = batchGroups.size() > 1;
        binding.tvProductDetail.setVisibility(hasMultipleGroups ? View.VISIBLE : View.GONE);

        // A group with specs is edited in the spec grid; a group without specs uses the single
        // etQty field.
        if (group.specs != null && !group.specs.isEmpty()) {
            binding.etQty.setVisibility(View.GONE);
            binding.specView.setVisibility(View.VISIBLE);
            bindSpecView(group);
        } else {
            binding.etQty.setVisibility(View.VISIBLE);
            binding.specView.setVisibility(View.GONE);
        }
    }

    @Override
    protected ActivityBulkOrderBinding createBinding() {
        return ActivityBulkOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BulkOrderPresenter createPresenter() {
        return presenter;
    }

    /**
     * Shows a title-only dialog that cannot be dismissed by Back or by touching outside it.
     */
    private void showOneButtonDialog(Context context, String title) {
        OneButtonDialog orderRuleDialog = new OneButtonDialog.Builder().setTitle(title).build(context);
        orderRuleDialog.setCancelable(false);
        orderRuleDialog.setCanceledOnTouchOutside(false);
        orderRuleDialog.show();
    }

    /**
     * Lists the products of the current tab's group. It does nothing outside batch mode and shows
     * a toast when the group has no products.
     */
    private void showProductList() {
        if (!batchMode || currentGroupIndex >= batchGroups.size()) return;

        BatchAddGroupResp group = batchGroups.get(currentGroupIndex);
        if (group.productList == null || group.productList.isEmpty()) {
            showToastRes(R.string.no_product_data);
            return;
        }

        new ProductDetailDialog(hostActivity, group.productList).show();
    }

    @Override
    protected void afterInit() {
        // Every view below sends its clicks to onClick; the view id there picks the action.
        setClickListeners(this,
                binding.ivOffer,
                binding.tvOfferText,
                binding.ivPrice,
                binding.tvPriceText,
                binding.tvNumText,
                binding.ivNum,
                binding.tvNumTip,
                binding.ivStock,
                binding.tvStockTip,
                binding.tvSave,
                binding.viewOffer,
                binding.tvProductDetail,
                binding.ivUpdateQtyHint);
    }

    @Override
    protected void initViews() {
        immersionBar.keyboardEnable(true).init();
        // Must run first: initInputs selects the discount and number icons, and updateInputEnabled
        // below reads those selections.
        initInputs();

        if (batchMode) {
            setupSpecOrSingleQty();

            // When AuthorityUtils.isOrderAllowed(512L) is false, the price section is hidden and
            // the quantity input gets focus instead.
            if (!AuthorityUtils.isOrderAllowed(512L)) {
                binding.groupPrice.setVisibility(View.GONE);
                binding.groupPriceTitle.setVisibility(View.GONE);
                updateInputEnabled(false);
            } else {
                updateInputEnabled(true);
            }
        } else {
            // Shopping-cart mode edits only one thing: quantity when batchUpdateQty is set,
            // otherwise price, and the action bar title shows which.
            if (shoppingCartMultipleSelect) {
                binding.groupQtyTitle.setVisibility(View.GONE);
                binding.groupPriceTitle.setVisibility(View.GONE);
                if (batchUpdateQty) {
                    binding.groupPrice.setVisibility(View.GONE);
                    binding.groupQty.setVisibility(View.VISIBLE);
                    binding.tvTitleHint.setVisibility(View.VISIBLE);
                    binding.actionBar.setTitle(R.string.change_number);
                    updateInputEnabled(false);
                } else {
                    binding.groupQty.setVisibility(View.GONE);
                    binding.groupStock.setVisibility(View.GONE);
                    binding.actionBar.setTitle(R.string.update_price1);
                    updateInputEnabled(true);
                }
            } else {
                if (!AuthorityUtils.isOrderAllowed(512L)) {
                    binding.groupPrice.setVisibility(View.GONE);
                    binding.groupPriceTitle.setVisibility(View.GONE);
                    updateInputEnabled(false);
                } else {
                    updateInputEnabled(true);
                }
            }

            // Outside batch mode the stock option is hidden when offline or when the checker's
            // module flag is off.
            if (offline || !loginHelper.isModuleFlag1Enabled()) {
                binding.groupStock.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        // Reads the flags written by startForBatch; they stay false when the activity was started
        // by startForSaleGroups.
        offline = getIntent().getBooleanExtra(KEY_OFFLINE, false);
        batchUpdateQty = getIntent().getBooleanExtra("batch_update_qty", false);
        shoppingCartMultipleSelect = getIntent().getBooleanExtra(KEY_SHOPPING_CART_MULTIPLE_SELECT, false);

        // Unchecked cast; startForSaleGroups writes this extra as a serialized
        // List<BatchAddGroupResp>.
        batchGroups = (List<BatchAddGroupResp>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("saleGroups"));
        if (batchGroups != null && !batchGroups.isEmpty()) {
            batchMode = true;
            cartId = getIntent().getLongExtra("cartId", 0);
            corpId = getIntent().getLongExtra("corpId", 0);
        } else {
            // Without sale groups, the cart and offline flags decide which object type the
            // KEY_BATCH_DATA bytes hold.
            if (shoppingCartMultipleSelect) {
                if (!offline) {
                    batchUpdateReq = (BatchUpdateSaleProductListReq) SerializeUtils.deserialize(getIntent().getByteArrayExtra(KEY_BATCH_DATA));
                } else {
                    selectedIds = (List<String>) SerializeUtils.deserialize(getIntent().getByteArrayExtra(KEY_BATCH_DATA));
                }
            } else {
                batchOrderReq = (BatchOrderReq) SerializeUtils.deserialize(getIntent().getByteArrayExtra(KEY_BATCH_DATA));
            }
        }
    }

    /**
     * data must match what initData will cast it to: a BatchUpdateSaleProductListReq for an online
     * cart, a List<String> of ids for an offline cart, and a BatchOrderReq otherwise. It starts
     * with request code 0, so the caller gets RESULT_OK from onSaveSucceed.
     */
    public static <T> void startForBatch(Fragment fragment, T data, boolean shoppingCart, boolean batchUpdateQty, boolean offline) {
        Intent intent = new Intent(fragment.getContext(), BulkOrderActivity.class);
        intent.putExtra("batch_update_qty", batchUpdateQty);
        intent.putExtra(KEY_SHOPPING_CART_MULTIPLE_SELECT, shoppingCart);
        intent.putExtra(KEY_BATCH_DATA, SerializeUtils.serialize(data));
        intent.putExtra(KEY_OFFLINE, offline);
        fragment.startActivityForResult(intent, 0);
    }

    /**
     * Starts the sale-group mode; the list is serialized into the intent, and cartId and corpId
     * are copied onto the request at submit.
     */
    public static void startForSaleGroups(Fragment fragment, List<BatchAddGroupResp> saleGroups, long cartId, long corpId) {
        Intent intent = new Intent(fragment.getContext(), BulkOrderActivity.class);
        intent.putExtra("saleGroups", SerializeUtils.serialize(saleGroups));
        intent.putExtra("cartId", cartId);
        intent.putExtra("corpId", corpId);
        fragment.startActivityForResult(intent, 0);
    }

    /**
     * Toggles between the entered-quantity mode (num true) and the stock mode. Outside batch mode
     * only the two icons change.
     */
    private void switchQtyMode(boolean num) {
        binding.ivNum.setSelected(num);
        binding.ivStock.setSelected(!num);

        if (batchMode) {
            // Returning to number mode resets to the first tab. The visibilities set just above
            // are provisional, because showGroup(0) then hides specView or etQty and the detail
            // link to suit group 0.
            if (num) {
                binding.etQty.setVisibility(View.VISIBLE);
                binding.specView.setVisibility(View.VISIBLE);
                binding.tvProductDetail.setVisibility(View.VISIBLE);
                // The tab strip is shown when there are several groups or the only group has
                // specs. Example: one group with no specs hides it.
                binding.kpSlidingTabLayout.setVisibility(batchGroups.size() > 1 || (batchGroups.get(0).specs != null && !batchGroups.get(0).specs.isEmpty()) ? View.VISIBLE : View.GONE);
                binding.kpSlidingTabLayout.setCurrentTab(0);
                showGroup(0);
            } else {
                binding.etQty.setVisibility(View.GONE);
                binding.specView.setVisibility(View.GONE);
                binding.tvProductDetail.setVisibility(View.GONE);
                binding.kpSlidingTabLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one SaleGroup per sale group with the same price rule and quantity type. Groups that
     * end with no details are left out, yet the request is still sent if all of them are dropped.
     */
    private void submitBatchGroups() {
        // Validation runs first; both checks show their own toast.
        if (hasInvalidQty() || hasEmptyPriceOrDiscount()) return;

        BatchAddGroupSubmitReq req = new BatchAddGroupSubmitReq();
        req.cartId = cartId;
        req.corpId = corpId;
        req.saleGroups = new ArrayList<>();

        for (int i = 0; i < batchGroups.size(); i++) {
            BatchAddGroupResp group = batchGroups.get(i);
            BatchAddGroupSubmitReq.SaleGroup sg = new BatchAddGroupSubmitReq.SaleGroup();

            // Fixed-price mode takes the price type id from the presenter; discount mode takes it
            // from selectedPriceType and sends the percentage divided by 100. Example: 85 typed
            // gives 85 / 100.
            if (binding.ivPrice.isSelected()) {
                sg.priceTypeId = mPresenter.getSelectedPriceTypeId();
                sg.priceType = 2;
                sg.price = NumberParser.parseDouble(Objects.requireNonNull(binding.etPrice.getText()).toString());
            } else {
                sg.priceTypeId = selectedPriceType.priceTypeId;
                sg.percent = DoubleUtil.divide2(NumberParser.parseDouble(Objects.requireNonNull(binding.etDiscount.getText()).toString()), 100.0D);
                sg.priceType = 1;
            }

            // quantityType follows the stock icon: 2 when stock is selected, 1 for entered
            // numbers.
            if (binding.ivStock.isSelected()) {
                sg.quantityType = 2;
            } else {
                sg.quantityType = 1;
            }

            sg.productIds = new ArrayList<>();
            if (group.productList != null) {
                for (BatchAddGroupResp.ProductInfo product : group.productList) {
                    sg.productIds.add(product.productId);
                }
            }

            sg.details = new ArrayList<>();
            // Stock mode sends no quantities. A group without specs gets one empty detail, and a
            // group with specs gets one detail per element combination.
            if (binding.ivStock.isSelected()) {
                if (group.specs == null || group.specs.isEmpty()) {
                    BatchAddGroupSubmitReq.Detail detail = new BatchAddGroupSubmitReq.Detail();
                    sg.details.add(detail);
                } else {
                    // One detail per combination of elements across all specs of the group
                    List<List<BatchAddGroupSubmitReq.Element>> combos = new ArrayList<>();
                    // Seeding with one empty combination lets the first spec expand it. Example:
                    // Color{Red,Blue} then Size{S,M,L} gives 1 → 2 → 6 combos of two elements
                    // each.
                    combos.add(new ArrayList<BatchAddGroupSubmitReq.Element>());

                    for (BatchAddGroupResp.SpecInfo spec : group.specs) {
                        List<List<BatchAddGroupSubmitReq.Element>> newCombos = new ArrayList<>();
                        if (spec.elements == null || spec.elements.isEmpty()) {
                            // A spec with no elements passes the combinations through unchanged
                            // instead of multiplying them by zero.
                            newCombos.addAll(combos);
                        } else {
                            for (List<BatchAddGroupSubmitReq.Element> oldCombo : combos) {
                                for (BatchAddGroupResp.ElementInfo ei : spec.elements) {
                                    // Each branch copies its prefix so combinations never share a
                                    // list.
                                    List<BatchAddGroupSubmitReq.Element> newCombo = new ArrayList<>(oldCombo);

                                    BatchAddGroupSubmitReq.Element e = new BatchAddGroupSubmitReq.Element();
                                    e.specId = spec.specId;
                                    e.specName = spec.specName;
                                    e.elementId = ei.elementId;
                                    e.elementName = ei.elementName;

                                    newCombo.add(e);
                                    newCombos.add(newCombo);
                                }
                            }
                        }
                        combos = newCombos;
                    }

                    for (List<BatchAddGroupSubmitReq.Element> comboList : combos) {
                        BatchAddGroupSubmitReq.Detail detail = new BatchAddGroupSubmitReq.Detail();
                        detail.element = comboList;
                        sg.details.add(detail);
                    }
                }
            } else {
                // In number mode, spec groups use the quantities entered in the spec view and skip
                // zero rows. A group whose tab was never opened has no extend and adds no details.
                if (group.specs != null && !group.specs.isEmpty()) {
                    ProductExtend extend = groupExtends.get(i);
                    if (extend != null && extend.saleProduct.details != null) {
                        for (SaleOrderData.Detail skuDetail : extend.saleProduct.details) {
                            if (skuDetail.quantity == 0) continue;

                            BatchAddGroupSubmitReq.Detail detail = new BatchAddGroupSubmitReq.Detail();
                            detail.quantity = skuDetail.quantity;
                            detail.element = new ArrayList<>();

                            if (skuDetail.elements != null) {
                                for (Element e : skuDetail.elements) {
                                    BatchAddGroupSubmitReq.Element eg = new BatchAddGroupSubmitReq.Element();
                                    eg.elementId = e.elementId;
                                    eg.elementName = e.elementName;
                                    eg.specId = e.specId;
                                    eg.specName = e.specName;
                                    detail.element.add(eg);
                                }
                            }

                            sg.details.add(detail);
                        }
                    }
                } else {
                    // Every group without specs reads the same etQty value, and a zero quantity
                    // adds no detail.
                    double qty = NumberParser.parseDouble(Objects.requireNonNull(binding.etQty.getText()).toString());
                    if (qty != 0) {
                        BatchAddGroupSubmitReq.Detail detail = new BatchAddGroupSubmitReq.Detail();
                        detail.quantity = qty;
                        detail.element = new ArrayList<>();
                        sg.details.add(detail);
                    }
                }
            }

            if (sg.details != null && !sg.details.isEmpty()) {
                req.saleGroups.add(sg);
            }
        }

        mPresenter.submitBatchAddGroup(req);
    }

    /**
     * Fills the shared BatchOrderReq from the form and sends it through the online or offline
     * presenter call.
     */
    private void submitBatchOrder() {
        if (hasInvalidQty() || hasEmptyPriceOrDiscount()) return;

        if (binding.ivStock.isSelected()) {
            batchOrderReq.quantityType = 2;
        } else {
            batchOrderReq.quantityType = 1;
            // A quantity is sent only in number mode; stock mode leaves the field as it was
            // deserialized.
            batchOrderReq.quantity = NumberParser.parseDouble(Objects.requireNonNull(binding.etQty.getText()).toString());
        }

        // The later assignments override this one, so order matters: the selected type comes
        // first, then the presenter's current id (online) or default id (offline) when the 512L
        // check fails and the id is not -1, and finally, in fixed-price mode, the presenter's
        // selected id.
        batchOrderReq.priceTypeId = selectedPriceType.priceTypeId;
        if (!AuthorityUtils.isOrderAllowed(512L)) {
            long priceTypeId = !offline ? mPresenter.getCurrentPriceTypeId() : mPresenter.getDefaultPriceTypeId();
            if (priceTypeId != -1) {
                batchOrderReq.priceTypeId = priceTypeId;
            }
        }

        if (binding.ivPrice.isSelected()) {
            batchOrderReq.priceTypeId = mPresenter.getSelectedPriceTypeId();
            batchOrderReq.priceType = 2;
            batchOrderReq.price = NumberParser.parseDouble(Objects.requireNonNull(binding.etPrice.getText()).toString());
        } else {
            batchOrderReq.percent = DoubleUtil.divide2(NumberParser.parseDouble(Objects.requireNonNull(binding.etDiscount.getText()).toString()), 100.0D);
            batchOrderReq.priceType = 1;
        }

        if (!offline) {
            mPresenter.submitBatchOrderCommon(batchOrderReq);
        } else {
            mPresenter.submitBatchOrder(batchOrderReq);
        }
    }

    /**
     * Checks only the price inputs, since this mode edits nothing else.
     */
    private void submitPriceUpdate() {
        if (hasEmptyPriceOrDiscount()) return;

        if (!offline) {
            // Online it sets type 4 with a price, or type 5 with a price type and percentage, on
            // the request from the intent.
            if (binding.ivPrice.isSelected()) {
                batchUpdateReq.type = 4;
                batchUpdateReq.price = NumberParser.parseDouble(Objects.requireNonNull(binding.etPrice.getText()).toString());
            } else {
                batchUpdateReq.priceTypeId = selectedPriceType.priceTypeId;
                batchUpdateReq.percent = DoubleUtil.divide2(NumberParser.parseDouble(Objects.requireNonNull(binding.etDiscount.getText()).toString()), 100.0D);
                batchUpdateReq.type = 5;
            }
            mPresenter.updateSaleProductList(batchUpdateReq);
        } else {
            // Offline it builds a separate request over the selected ids: type 1 with a price, or
            // type 2 with the price type id, its name and the percentage.
            OfflineModifySaleProductPriceReq req = new OfflineModifySaleProductPriceReq();
            req.ids = selectedIds;
            if (binding.ivPrice.isSelected()) {
                req.type = 1;
                req.price = NumberParser.parseDouble(Objects.requireNonNull(binding.etPrice.getText()).toString());
            } else {
                req.priceTypeId = selectedPriceType.priceTypeId;
                req.priceName = selectedPriceType.priceTypeName;
                req.percent = DoubleUtil.divide2(NumberParser.parseDouble(Objects.requireNonNull(binding.etDiscount.getText()).toString()), 100.0D);
                req.type = 2;
            }
            mPresenter.updateSalePrice(req);
        }
    }

    /**
     * Checks the quantity only in number mode; hasInvalidQty passes straight through in stock
     * mode.
     */
    private void submitQtyUpdate() {
        if (hasInvalidQty()) return;

        // Parsed before the branch, so it is computed in stock mode too.
        double quantity = NumberParser.parseDouble(Objects.requireNonNull(binding.etQty.getText()).toString());
        if (!offline) {
            // Online, stock mode sets type 3 without a quantity; number mode sets type 2 with the
            // parsed quantity.
            if (binding.ivStock.isSelected()) {
                batchUpdateReq.type = 3;
            } else {
                batchUpdateReq.type = 2;
                batchUpdateReq.quantity = quantity;
            }
            mPresenter.updateSaleProductList(batchUpdateReq);
        } else {
            // Offline, the parsed quantity is passed whichever quantity mode is selected.
            mPresenter.batchUpdatePrice(selectedIds, quantity);
        }
    }

    /**
     * Returns true after a toast when the input of the selected price mode is empty. It checks
     * emptiness only, so "0" passes.
     */
    private boolean hasEmptyPriceOrDiscount() {
        if (binding.ivPrice.isSelected() && TextUtils.isEmpty(binding.etPrice.getText().toString())) {
            showToastRes(R.string.input_order_price_hint);
            return true;
        }
        if (binding.ivOffer.isSelected() && TextUtils.isEmpty(binding.etDiscount.getText().toString())) {
            showToastRes(R.string.input_order_discount_hint);
            return true;
        }
        return false;
    }

    /**
     * Returns true after a toast when number mode has nothing worth saving; stock mode always
     * passes.
     */
    private boolean hasInvalidQty() {
        if (binding.ivNum.isSelected()) {

            if (batchMode && batchGroups != null && !batchGroups.isEmpty()) {
                // Mirrors the tab-strip rule in switchQtyMode; a single group without specs falls
                // through to the plain etQty check at the end.
                boolean hasSpecGroups = batchGroups.size() > 1 ||
                        (batchGroups.get(0).specs != null && !batchGroups.get(0).specs.isEmpty());

                if (hasSpecGroups) {
                    // When group 0 has no specs, a non-zero etQty is enough. Otherwise at least
                    // one cached spec row must be non-zero. Example: [no-spec, spec] with etQty 0
                    // and no spec quantities shows the toast.
                    if (batchGroups.get(0).specs == null || batchGroups.get(0).specs.isEmpty()) {
                        double qty = NumberParser.parseDouble(binding.etQty.getText().toString());
                        if (qty != 0) return false;
                    }

                    boolean allZero = true;
                    for (ProductExtend extend : groupExtends.values()) {
                        if (extend.saleProduct.details == null || extend.saleProduct.details.isEmpty()) continue;
                        for (SaleOrderData.Detail detail : extend.saleProduct.details) {
                            if (detail.quantity != 0) {
                                allZero = false;
                                break;
                            }
                        }
                        if (!allZero) break;
                    }

                    if (allZero) {
                        showToastRes(R.string.input_order_qty_hint);
                        return true;
                    }
                    return false;
                }
            }

            // An empty field or one that parses to zero counts as missing.
            if (TextUtils.isEmpty(binding.etQty.getText().toString()) || NumberParser.parseDouble(binding.etQty.getText().toString()) == 0) {
                showToastRes(R.string.input_order_qty_hint);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the app number keyboard unless the device flag disables soft input. It then limits
     * decimal input, selects discount and number mode as defaults, and loads the price types.
     */
    private void initInputs() {
        if (DeviceUtils.FeatureFlags.shouldDisableSoftInput()) {
            TextInputHelper.disableSoftInput(binding.etQty);
            TextInputHelper.disableSoftInput(binding.etPrice);
            TextInputHelper.disableSoftInput(binding.etDiscount);
        } else {
            this.keyboardHelper = new NumberKeyboardHelper(this);
            this.keyboardHelper.attach(binding.etPrice, binding.etDiscount, binding.etQty);
        }

        TextInputHelper.setDecimalInputFilter(binding.etQty, 8, getScreenHeight());
        TextInputHelper.setDecimalInputFilter(binding.etPrice, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(binding.etDiscount, 3, 2);
        // Defaults set before initViews so updateInputEnabled finds a price mode and a quantity
        // mode already chosen.
        binding.ivOffer.setSelected(true);
        switchQtyMode(true);
        binding.etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        initPriceTypes();
    }

    /**
     * Requires at least one price type, because the first one becomes the default and its name is
     * shown in tvOffer.
     */
    private void initPriceTypes() {
        List<ProductSetting.PriceType> priceTypes = mPresenter.loadPriceTypes();
        selectedPriceType = priceTypes.get(0);
        binding.tvOffer.setText(selectedPriceType.priceTypeName);
        priceTypeDialog = new BottomListDialog<>(this, priceTypes, getString(R.string.according_quotation), R.style.BottomDialog);
        priceTypeDialog.setOnItemSelectListener((position, priceType) -> onPriceTypeChosen(position, priceType));
    }

    /**
     * A single group without specs shows only the plain quantity field; anything else gets tabs,
     * the help icon and group 0.
     */
    private void setupSpecOrSingleQty() {
        if (batchGroups.size() == 1 && (batchGroups.get(0).specs == null || batchGroups.get(0).specs.isEmpty())) {
            binding.etQty.setVisibility(View.VISIBLE);
            binding.specView.setVisibility(View.GONE);
            binding.tvProductDetail.setVisibility(View.GONE);
            binding.kpSlidingTabLayout.setVisibility(View.GONE);
            binding.ivUpdateQtyHint.setVisibility(View.GONE);
        } else {
            binding.kpSlidingTabLayout.setVisibility(View.VISIBLE);
            binding.ivUpdateQtyHint.setVisibility(View.VISIBLE);
            buildTabTitles();
            showGroup(0);
        }

        // Also runs in both branches, so showGroup(0) is called a second time in the tab case,
        // which does no harm.
        switchQtyMode(true);
    }

    public static void forwardAmount(double amount) {
        handleAmount(amount);
    }

    private static void handleAmount(double amount) {
    }

    /**
     * Updates the price type used in discount-mode submissions and its label.
     */
    private void onPriceTypeChosen(int position, ProductSetting.PriceType priceType) {
        selectedPriceType = priceType;
        binding.tvOffer.setText(priceType.priceTypeName);
    }

    /**
     * Hides the number keyboard, then shows the tapped group after 150 ms when there are more than
     * three tabs and after 50 ms otherwise.
     */
    private void onTabSelected(String[] tabTitles, int position) {
        if (keyboardHelper != null) {
            keyboardHelper.hideKeyboard();
        }
        binding.kpSlidingTabLayout.postDelayed(() -> showGroupDelayed(position), tabTitles.length > 3 ? 150 : 50);
    }

    /**
     * Enables each input from its own icon's selected state. price picks which pair gets focus:
     * the discount or price field, or else the quantity field.
     */
    private void updateInputEnabled(boolean price) {
        binding.viewOffer.setEnabled(binding.ivOffer.isSelected());
        binding.etDiscount.setEnabled(binding.ivOffer.isSelected());
        binding.etPrice.setEnabled(binding.ivPrice.isSelected());
        binding.etQty.setEnabled(binding.ivNum.isSelected());

        if (price) {
            if (binding.ivOffer.isSelected()) {
                binding.etDiscount.requestFocus();
                binding.etDiscount.setSelectAllOnFocus(true);
            }
            if (binding.ivPrice.isSelected()) {
                binding.etPrice.requestFocus();
                binding.etPrice.setSelectAllOnFocus(true);
            }
        } else {
            if (binding.ivNum.isSelected()) {
                binding.etQty.requestFocus();
                binding.etQty.setSelectAllOnFocus(true);
            }
            // In stock mode the keyboard is hidden, unless a price field still has focus and is
            // using it.
            if (binding.ivStock.isSelected() && keyboardHelper != null && !binding.etDiscount.hasFocus() && !binding.etPrice.hasFocus()) {
                keyboardHelper.hideKeyboard();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Discount and fixed price are mutually exclusive; selecting one clears the other and
            // moves focus to its input.
            case R.id.iv_offer:
            case R.id.tv_offer_text:
                binding.ivOffer.setSelected(true);
                binding.ivPrice.setSelected(false);
                updateInputEnabled(true);
                break;
            case R.id.iv_price:
            case R.id.tv_price_text:
                binding.ivOffer.setSelected(false);
                binding.ivPrice.setSelected(true);
                updateInputEnabled(true);
                break;
            // Quantity mode switches also re-run updateInputEnabled so etQty is enabled or
            // disabled to match.
            case R.id.iv_num:
            case R.id.tv_num_tip:
                switchQtyMode(true);
                updateInputEnabled(false);
                break;
            case R.id.iv_stock:
            case R.id.tv_stock_tip:
                switchQtyMode(false);
                updateInputEnabled(false);
                break;
            case R.id.tv_save:
                // The branch order matches initData: sale groups first, then the cart mode split
                // by batchUpdateQty, then the plain batch order.
                if (batchMode) {
                    submitBatchGroups();
                } else if (shoppingCartMultipleSelect) {
                    if (batchUpdateQty) {
                        submitQtyUpdate();
                    } else {
                        submitPriceUpdate();
                    }
                } else {
                    submitBatchOrder();
                }
                break;
            case R.id.view_offer:
                // Built in initPriceTypes; its selection goes to onPriceTypeChosen.
                priceTypeDialog.show();
                break;
            case R.id.tv_product_detail:
                showProductList();
                break;
            case R.id.iv_update_qty_hint:
                showOneButtonDialog(BulkOrderActivity.this, getString(R.string.spec_group_hint));
                break;
            default:
                break;
        }
    }

    /**
     * When the device flag is on, keys reported by KeyCodeUtils are consumed here and never reach
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (DeviceUtils.FeatureFlags.shouldInterceptKeys()) {
            if (KeyCodeUtils.isInterceptedKey(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports RESULT_OK to the starting fragment before closing, so it can refresh.
     */
    public void onSaveSucceed() {
        setResult(RESULT_OK);
        showToastRes(R.string.save_succeed);
        onBackPressed();
    }

    /**
     * An empty message shows nothing. The page closes on the button only when isClosePage is true.
     */
    public void showConfirmDialog(String msg, boolean isClosePage) {
        if (TextUtils.isEmpty(msg)) return;
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(msg)
                .setButtonText(getString(R.string.sure))
                .build(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(v -> onConfirmClicked(isClosePage, v));
        dialog.show();
    }

    /**
     * Plain batch order, online.
     */
    public static <T> void startForBatchDefault(Fragment fragment, T data) {
        startForBatch(fragment, data, false, false, false);
    }

    /**
     * Plain batch order with the offline flag as given.
     */
    public static <T> void startForBatchOffline(Fragment fragment, T data, boolean offline) {
        startForBatch(fragment, data, false, false, offline);
    }

    /**
     * Online shopping-cart variant; batchUpdateQty picks quantity editing over price editing.
     */
    public static <T> void startForBatchWithFlags(Fragment fragment, T data, boolean shoppingCart, boolean batchUpdateQty) {
        startForBatch(fragment, data, shoppingCart, batchUpdateQty, false);
    }

    /**
     * The dialog itself is dismissed by OneButtonDialog; this only decides whether the activity
     * finishes too.
     */
    private void onConfirmClicked(boolean isClosePage, View v) {
        if (isClosePage) finish();
    }

    /**
     * Runs after the delay set in onTabSelected.
     */
    private void showGroupDelayed(int position) {
        showGroup(position);
    }
}
