/*
 * Shows and edits the company's customer settings: three on/off options held in bits of
 * customerFlag, the debt calculation type, and the price type or customer tag applied to new
 * customers and to guests. On start the setting is loaded from the sale manager, and
 * refreshPriceSection then fetches customer tags when bit 8 is set and rebuilds the switches and
 * both price dialogs. Each edit deep-copies the held setting, changes the copy and sends it
 * through saveCorporationSetting, whose success and error callbacks both run the same refresh, so
 * the screen redraws after each save. A changed guest price may also reprice an empty visitor
 * cart.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.search.SettingScrollHelper;
import com.cytatix.operator.databinding.ActivityCustomerSettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.RemoteStringCache;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//客户设置
public class CustomerSettingActivity extends HiltBindingActivity<ActivityCustomerSettingBinding> implements View.OnClickListener {

    /**
     * Same object as this, kept for listeners and callbacks that need an Activity or Context.
     */
    private Activity activity;

    @Inject
    CorporationManager corporationManager;
    //客户添加价格
    private ChooseQuotePriceDialog customerPriceDialog;
    //默认客户价格
    private ChooseQuotePriceDialog guestPriceDialog;
    /**
     * Last entry picked in the guest price dialog; read after a successful save to reprice a
     * visitor cart, and null until the user picks one.
     */
    private QuotePrice selectedGuestQuotePrice;
    /**
     * Latest setting from the server; replaced only in the load and save callbacks, while edits
     * from the switches and dialogs work on deep copies.
     */
    private CorporationSetting corporationSetting;
    /**
     * Filled by loadCustomerTags; its entries are listed in the price dialogs only when customer
     * tags are enabled by bit 8 of customerFlag.
     */
    private List<CustomerTag> customerTagList;

    @Inject
    OrderManager cartManager;


    /**
     * Price and tag ids as stored when each dialog was last built, captured before any fallback
     * changes them; the save callback compares the server's reply against them to decide which
     * change events to track.
     */
    private long customerTagId;
    private long customerPriceId;
    private long guestTagId;
    private long guestPriceId;

    /**
     * The setting load is asynchronous, so the price dialogs and switch states exist only after it
     * returns, which is why onClick checks the dialogs for null.
     */
    @Override
    protected void initViews() {
        activity = this;
        customerTagList = new ArrayList<>();
        loadCorporationSetting();




        binding.topBar.getLeftRelativeLayout().setOnClickListener(this::onBackClick);
        // These listeners also fire when refreshCustomerSwitches calls setChecked; each handler
        // saves only when the new state differs from the stored bit, so a redraw does not start
        // another save.
        binding.scCustomerBalance.setOnCheckedChangeListener(this::onCustomerBalanceChecked);
        binding.scCustomerFinance.setOnCheckedChangeListener(this::onCustomerFinanceChecked);
        binding.scCustomerClearDebt.setOnCheckedChangeListener(this::onCustomerClearDebtChecked);

        // In the fast version the other settings section and the customer tag row are hidden; the
        // two checks read the version from different sources.
        if (corporationManager.getCorpRead().isFastVersion()) {
            binding.tvOthers.setVisibility(View.GONE);
            binding.llOthers.setVisibility(View.GONE);
        }

        if (CorpSettingUtils.getCorpInfo().isFastVersion()) {
            binding.sjiCustomerTag.setVisibility(View.GONE);
        }
        restoreFocus();
    }

    @Override
    protected ActivityCustomerSettingBinding createBinding() {
        return ActivityCustomerSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        // Registers this activity as the click handler for the four setting rows that onClick
        // dispatches on.
        setClickListeners(this, binding.sjiAddCustomer, binding.sjiDefaultCustomer, binding.sjiCustomerTag, binding.sjiDebtCalculate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sji_debt_calculate: {
                showDebtTypeDialog();
                break;
            }
            case R.id.sji_customer_tag: {
                // Hands the current setting to the tag screen in serialized form; on RESULT_OK the
                // whole setting is reloaded, which also refetches the tag list and rebuilds both
                // dialogs.
                Intent customerTagIntent = new Intent(activity, CustomerTagActivity.class);
                customerTagIntent.putExtra("corporation",
                        SerializeUtils.serialize(corporationSetting));
                ActivityLauncher.forActivity(activity).launch(customerTagIntent, this::onCustomerTagResult);
                break;
            }
            case R.id.sji_add_customer: {
                NoOpHelper.trackPageEnd("Set_Client_ClientPriceClick");
                // The dialog is null until the first refresh after loading finishes, so a tap
                // during loading does nothing.
                if (customerPriceDialog != null) {
                    customerPriceDialog.show();
                }
                break;
            }
            case R.id.sji_default_customer: {
                NoOpHelper.trackPageEnd("Set_Client_TouristPriceClick");
                if (guestPriceDialog != null) {
                    guestPriceDialog.show();
                }
                break;
            }
            default:
                break;
        }
    }

    private void onCustomerTagResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            loadCorporationSetting();
        }

    }

    /**
     * Replaces customerTagList with the server's list, shows its size on the tag row, then
     * rebuilds switches and dialogs; the dialogs come after the list update because both read
     * customerTagList. On error the row shows a count of 0 and only the switches refresh, so any
     * earlier dialogs stay in place.
     */
    private void loadCustomerTags() {
        addDisposable(DIProvider.getShopManager().getSaleManager().queryCustomerTags(new Callback<List<CustomerTag>>() {
            @Override
            public void onSuccess(List<CustomerTag> result) {
                customerTagList.clear();
                customerTagList.addAll(result);

                binding.sjiCustomerTag.setSettingText(getString(R.string.dozon_format, result.size()));

                refreshCustomerSwitches();
                initCustomerPriceDialog();
                initGuestPriceDialog();
            }

            @Override
            public void onError(Throwable e) {
                binding.sjiCustomerTag.setSettingText(getString(R.string.dozon_format, 0));
                refreshCustomerSwitches();
            }
        }));

    }

    /**
     * 新增客户价格弹窗：列出启用的价格类型，启用客户标签时再列出标签。
     * 已选标签时按标签匹配选中项，否则按价格类型匹配；都没有匹配时默认选中第一项。
     */
    private void initCustomerPriceDialog() {
        // Snapshot taken before the fallback below may change the held setting, so the save
        // callback compares against the stored values.
        customerPriceId = corporationSetting.customerPriceId;
        customerTagId = corporationSetting.customerTagId;
        boolean isHas = false;
        List<QuotePrice> quotePriceList = new ArrayList<>();
        // First branch: tags are off, or on with no tag chosen, so the selection is matched by
        // price type id. Otherwise a tag is chosen and matched by tag id. E.g. customerFlag 9 with
        // customerTagId 0 takes the first branch and appends the tags, unselected, after the price
        // types.
        if ((corporationSetting.customerFlag & 8) == 0 || ((corporationSetting.customerFlag & 8) != 0 && corporationSetting.customerTagId == 0)) {
            List<ProductSetting.PriceType> priceTypeList = DIProvider.getShopManager().getSaleManager().getProductSetting().priceTypeList;
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypeList.get(i);
                quotePrice.priceType = priceType;
                // Disabled price types are left out of the list entirely, so they can neither be
                // picked nor become the fallback.
                if (priceType.priceTypeStatus) {
                    if (priceType.priceTypeId == corporationSetting.customerPriceId) {
                        quotePrice.select = true;
                        binding.sjiAddCustomer.setSettingText(priceType.priceTypeName);
                        isHas = true;
                    } else {
                        quotePrice.select = false;
                    }
                    quotePriceList.add(quotePrice);
                }
            }

            // Tags are offered only when the tag bit is on; with it off the list holds price types
            // alone.
            if ((corporationSetting.customerFlag & 8) != 0 && corporationSetting.customerTagId == 0) {
                for (int i = 0; i < customerTagList.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    CustomerTag customerTag = customerTagList.get(i);
                    quotePrice.customerTag = customerTag;
                    quotePrice.select = false;
                    quotePriceList.add(quotePrice);
                }
            }
        } else {
            List<ProductSetting.PriceType> priceTypeList = DIProvider.getShopManager().getSaleManager().getProductSetting().priceTypeList;
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypeList.get(i);
                quotePrice.priceType = priceType;
                if (priceType.priceTypeStatus) {
                    quotePrice.select = false;
                    quotePriceList.add(quotePrice);
                }
            }

            for (int i = 0; i < customerTagList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                CustomerTag customerTag = customerTagList.get(i);
                quotePrice.customerTag = customerTag;
                if (customerTag.tagId == corporationSetting.customerTagId) {
                    quotePrice.select = true;
                    binding.sjiAddCustomer.setSettingText(customerTag.tagName);
                    isHas = true;
                } else {
                    quotePrice.select = false;
                }
                quotePriceList.add(quotePrice);
            }
        }

        // No entry matched the stored id, so the first entry is marked, named on the row, and the
        // held setting switched to its price type with no tag; this changes only the in-memory
        // setting and nothing is saved here. Price types are added ahead of tags, so the first
        // entry is the first enabled price type when one exists.
        if (!isHas) {
            quotePriceList.get(0).select = true;
            binding.sjiAddCustomer.setSettingText(quotePriceList.get(0).priceType.priceTypeName);
            corporationSetting.customerPriceId = quotePriceList.get(0).priceType.priceTypeId;
            corporationSetting.customerTagId = 0;
        }


        // A new dialog replaces the previous one on every refresh, so its list mirrors the setting
        // it was built from.
        customerPriceDialog = new ChooseQuotePriceDialog(activity, quotePriceList, R.style.BottomDialog);
        customerPriceDialog.setSelectListener(this::onCustomerPriceSelected);

    }

    private void onCustomerPriceSelected(int position, QuotePrice item) {
        // Works on a copy so the held setting changes only when the server accepts the save; on
        // failure the refresh redraws the row from the unchanged setting.
        CorporationSetting corporationSetting = SerializeUtils.deepCopy(this.corporationSetting);

        // A row without a tag is a price type: it sets the price id and clears the tag id. Picking
        // a tag keeps the current price id and sets only the tag id.
        if (item.customerTag == null) {
            corporationSetting.customerPriceId = item.priceType.priceTypeId;
            corporationSetting.customerTagId = 0;
            binding.sjiAddCustomer.setSettingText(item.priceType.priceTypeName);
        } else {
            corporationSetting.customerTagId = item.customerTag.tagId;
            binding.sjiAddCustomer.setSettingText(item.customerTag.tagName);
        }
        saveCorporationSetting(corporationSetting);
    }


    /**
     * 默认客户价格弹窗：列出启用的价格类型，启用客户标签时再列出标签。
     * 已选标签时按标签匹配选中项，否则按价格类型匹配；都没有匹配时默认选中第一项。
     */
    private void initGuestPriceDialog() {
        // Same steps as initCustomerPriceDialog, applied to the guest fields and the default
        // customer row.
        guestPriceId = corporationSetting.guestPriceId;
        guestTagId = corporationSetting.guestTagId;
        boolean isHas = false;
        List<QuotePrice> quotePriceList = new ArrayList<>();
        if ((corporationSetting.customerFlag & 8) == 0 || ((corporationSetting.customerFlag & 8) != 0 && corporationSetting.guestTagId == 0)) {
            List<ProductSetting.PriceType> priceTypeList = DIProvider.getShopManager().getSaleManager().getProductSetting().priceTypeList;
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypeList.get(i);
                quotePrice.priceType = priceType;
                if (priceType.priceTypeStatus) {
                    if (priceType.priceTypeId == corporationSetting.guestPriceId) {
                        quotePrice.select = true;
                        isHas = true;
                        binding.sjiDefaultCustomer.setSettingText(priceType.priceTypeName);
                    } else {
                        quotePrice.select = false;
                    }
                    quotePriceList.add(quotePrice);
                }
            }


            if ((corporationSetting.customerFlag & 8) != 0 && corporationSetting.guestTagId == 0) {
                for (int i = 0; i < customerTagList.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    CustomerTag customerTag = customerTagList.get(i);
                    quotePrice.customerTag = customerTag;
                    quotePrice.select = false;
                    quotePriceList.add(quotePrice);
                }
            }
        } else {
            List<ProductSetting.PriceType> priceTypeList = DIProvider.getShopManager().getSaleManager().getProductSetting().priceTypeList;
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypeList.get(i);
                quotePrice.priceType = priceType;
                if (priceType.priceTypeStatus) {
                    quotePrice.select = false;
                    quotePriceList.add(quotePrice);
                }
            }

            for (int i = 0; i < customerTagList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                CustomerTag customerTag = customerTagList.get(i);
                quotePrice.customerTag = customerTag;
                if (customerTag.tagId == corporationSetting.guestTagId) {
                    quotePrice.select = true;
                    binding.sjiDefaultCustomer.setSettingText(customerTag.tagName);
                    isHas = true;
                } else {
                    quotePrice.select = false;
                }
                quotePriceList.add(quotePrice);
            }
        }


        if (!isHas) {
            quotePriceList.get(0).select = true;
            binding.sjiDefaultCustomer.setSettingText(quotePriceList.get(0).priceType.priceTypeName);
            corporationSetting.guestPriceId = quotePriceList.get(0).priceType.priceTypeId;
            corporationSetting.guestTagId = 0;
        }


        // Unlike the customer dialog, this one is given an explicit title.
        guestPriceDialog = new ChooseQuotePriceDialog(activity, quotePriceList, getString(R.string.choose_default_customer_price), R.style.BottomDialog);
        guestPriceDialog.setSelectListener(this::onGuestPriceSelected);
    }

    private void onGuestPriceSelected(int position, QuotePrice item) {
        // Kept so the save callback can copy this choice into a visitor cart.
        selectedGuestQuotePrice = item;
        CorporationSetting corporationSetting = SerializeUtils.deepCopy(this.corporationSetting);

        if (item.customerTag == null) {
            corporationSetting.guestPriceId = item.priceType.priceTypeId;
            corporationSetting.guestTagId = 0;
            binding.sjiDefaultCustomer.setSettingText(item.priceType.priceTypeName);
        } else {
            corporationSetting.guestTagId = item.customerTag.tagId;
            binding.sjiDefaultCustomer.setSettingText(item.customerTag.tagName);
        }
        saveCorporationSetting(corporationSetting);
    }

    private void onBackClick(View view) {
        NoOpHelper.trackPageEnd("Set_Client_Return");
        activity.finish();
    }


    private void onCustomerBalanceChecked(CompoundButton button, boolean checked) {
        // Saves only when the switch and bit 1 disagree. E.g. with customerFlag 5, turning the
        // switch on saves nothing because bit 1 is already set; turning it off saves 5 & ~1 = 4.
        if (checked && ((corporationSetting.customerFlag & 1) == 0)
                || !checked && ((corporationSetting.customerFlag & 1) != 0)) {
            CorporationSetting corporationSetting = SerializeUtils.deepCopy(this.corporationSetting);
            if (checked) {
                corporationSetting.customerFlag |= 1;
            } else {
                // ~(long) 1 has every bit set except the lowest, so only this bit is cleared.
                corporationSetting.customerFlag &= ~(long) 1;
            }
            saveCorporationSetting(corporationSetting);
        }
    }

    private void onCustomerFinanceChecked(CompoundButton button, boolean checked) {
        // Same pattern for bit 2, the finance option: e.g. customerFlag 1 switched on is saved as
        // 1 | 2 = 3.
        if (checked && ((corporationSetting.customerFlag & 2) == 0)
                || !checked && ((corporationSetting.customerFlag & 2) != 0)) {
            CorporationSetting corporationSetting = SerializeUtils.deepCopy(this.corporationSetting);
            if (checked) {
                corporationSetting.customerFlag |= 2;
            } else {
                corporationSetting.customerFlag &= ~(long) 2;
            }
            saveCorporationSetting(corporationSetting);
        }
    }

    private void onCustomerClearDebtChecked(CompoundButton button, boolean checked) {
        // Same pattern for bit 4, the clear debt option.
        if (checked && ((corporationSetting.customerFlag & 4) == 0)
                || !checked && ((corporationSetting.customerFlag & 4) != 0)) {
            CorporationSetting corporationSetting = SerializeUtils.deepCopy(this.corporationSetting);
            if (checked) {
                corporationSetting.customerFlag |= 4;
            } else {
                corporationSetting.customerFlag &= ~(long) 4;
            }
            saveCorporationSetting(corporationSetting);
        }
    }

    private void focusView(int viewId) {
        View targetView = findViewById(viewId);
        // Skipped when the view is absent or not visible, such as a row hidden for the fast
        // version or by the department flag.
        if (targetView == null || targetView.getVisibility() != View.VISIBLE) {
            return;
        }

        targetView.requestFocus();
    }

    private String getDebtTypeText(int totalDebtType) {
        // Any value other than 1, including 0, shows the text for bill arrears minus customer
        // balance.
        if (totalDebtType == 1) {
            return getString(R.string.accumulated_document_arrears);
        } else {
            return getString(R.string.accumulated_bill_arrears_minus_customer_balance);
        }
    }

    private void onDebtTypeSelected(int position, ListSelectBean item) {
        CorporationSetting corporationSetting = SerializeUtils.deepCopy(this.corporationSetting);
        // The list position is stored as the type, so the dialog's row order must match the
        // values: row 0 is arrears minus balance, row 1 is document arrears.
        corporationSetting.totalDebtType = position;
        saveCorporationSetting(corporationSetting);
    }

    private void showDebtTypeDialog() {
        List<ListSelectBean> list = new ArrayList<>();
        list.add(new ListSelectBean(getString(R.string.accumulated_bill_arrears_minus_customer_balance),
                corporationSetting.totalDebtType == 0));
        list.add(new ListSelectBean(getString(R.string.accumulated_document_arrears),
                corporationSetting.totalDebtType == 1));

        BottomListDialog<ListSelectBean> dialog = new BottomListDialog<>(activity, list,
                getString(R.string.select_debtType), R.style.BottomDialog);
        dialog.setOnItemSelectListener(this::onDebtTypeSelected);
        dialog.show();
    }

    private void saveCorporationSetting(CorporationSetting corporationSetting) {
        showToast("");

        addDisposable(DIProvider.getShopManager().getSaleManager().updateCorporationSetting(corporationSetting,
                new Callback<CorporationSetting>() {
                    @Override
                    public void onSuccess(CorporationSetting result) {
                        // Posts a StaffOptions event through the dispatcher once the server has
                        // accepted the change.
                        TaskDispatcher.getInstance().post(new CorporationManager.StaffOptions());
                        hideKeyboard();

                        // The server's reply becomes the held setting; the checks below compare it
                        // with the ids captured when the dialogs were last built.
                        CustomerSettingActivity.this.corporationSetting = result;

                        if (CustomerSettingActivity.this.corporationSetting.customerTagId != customerTagId
                                || CustomerSettingActivity.this.corporationSetting.customerPriceId != customerPriceId
                        ) {
                            NoOpHelper.trackPageEnd("Set_Client_ClientPriceMod");
                        }
                        if (CustomerSettingActivity.this.corporationSetting.guestTagId != guestTagId
                                || CustomerSettingActivity.this.corporationSetting.guestPriceId != guestPriceId
                        ) {
                            NoOpHelper.trackPageEnd("Set_Client_TouristPriceMod");
                            ShoppingCart shoppingCart = cartManager.getCartCopy();
                            // The cart is repriced only when it belongs to a visitor, holds no
                            // products, and a guest price was picked on this screen.
                            if (shoppingCart.isVisitor() && shoppingCart.productCount == 0 && selectedGuestQuotePrice != null) {//如果是游客，就切换游客的客户标签还有客户价格
                                // The cart price cache is cleared before a fresh copy is taken, so
                                // the copy is edited after the clear.
                                cartManager.clearCartPriceCache();
                                ShoppingCart shoppingCartTmp = cartManager.getCartCopy();
                                if (selectedGuestQuotePrice.customerTag == null) {
                                    // A plain price type stores only its price index and resets
                                    // the cart's tag id to 0 and tag ratio to 1.0.
                                    RemoteStringCache.getInstance().store("shoppingCartPriceIndex", selectedGuestQuotePrice.priceType.index + "", false);
                                    shoppingCartTmp.customerTagId = 0L;
                                    shoppingCartTmp.customerTagPriceRatio = 1.0;
                                    shoppingCartTmp.customerDefaultPriceIndex = selectedGuestQuotePrice.priceType.index;
                                } else {
                                    // A tag supplies its own price index, tag id and ratio; each
                                    // is stored as a string under its key and copied onto the
                                    // cart.
                                    RemoteStringCache.getInstance().store("shoppingCartPriceIndex", selectedGuestQuotePrice.customerTag.priceIndex + "", false);
                                    RemoteStringCache.getInstance().store("shoppingCartPriceTagId", selectedGuestQuotePrice.customerTag.tagId + "", false);
                                    RemoteStringCache.getInstance().store("shoppingCartPriceTagRatio", selectedGuestQuotePrice.customerTag.priceRatio + "", false);
                                    shoppingCartTmp.customerDefaultPriceIndex = selectedGuestQuotePrice.customerTag.priceIndex;
                                    shoppingCartTmp.customerTagId = selectedGuestQuotePrice.customerTag.tagId;
                                    shoppingCartTmp.customerTagPriceRatio = selectedGuestQuotePrice.customerTag.priceRatio;
                                }
                                // The edited copy becomes the cart, and a snapshot of it with
                                // isEnabled set to false is posted through the dispatcher.
                                cartManager.setCart(shoppingCartTmp);
                                OrderManager.CartSnapshot cartSnapshot = new OrderManager.CartSnapshot(shoppingCartTmp);
                                cartSnapshot.isEnabled = false;
                                TaskDispatcher.getInstance().post(cartSnapshot);
                            }

                        }
                        // Redraws from the new setting; with tags enabled this refetches tags
                        // before rebuilding the dialogs.
                        refreshPriceSection();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                        ApiException exception = ApiException.wrap(e);
                        // Redraws from the unchanged held setting, returning switches and rows to
                        // their stored values.
                        refreshPriceSection();

                        // Only error code 1500078 shows the server message in a dialog; other
                        // failures just redraw.
                        if (exception.getCode() == 1500078) {
                            new OneButtonDialog.Builder().setTitle(exception.getMsg()).build(activity).show();
                        }

                    }
                }
        ));
    }

    private void refreshPriceSection() {
        // Bit 8 of customerFlag enables customer tags: the tag list is fetched first and its
        // callback rebuilds the rest. With the bit off the tag row shows the not-enabled text and
        // both dialogs list price types only.
        if ((corporationSetting.customerFlag & 8) != 0) {
            loadCustomerTags();
        } else {
            binding.sjiCustomerTag.setSettingText(R.string.no_open);
            refreshCustomerSwitches();
            initCustomerPriceDialog();
            initGuestPriceDialog();
        }
    }

    private void loadCorporationSetting() {
        showToast("");

        addDisposable(DIProvider.getShopManager().getSaleManager().loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting result) {
                hideKeyboard();

                // Replaces the held setting; everything on screen is derived from it in
                // refreshPriceSection.
                corporationSetting = result;
                refreshPriceSection();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();

                // Nothing on this screen can be shown without a setting, so a failed load leaves
                // the screen.
                onBackPressed();
            }
        }));
    }

    /**
     * 根据设置刷新客户账户、财务信息、清欠开关及欠款计算方式
     */
    private void refreshCustomerSwitches() {
        // The balance row is visible only when bit 0x100 of departmentFlag is set; its switch
        // state is still updated while hidden.
        binding.rlCustomerBalance.setVisibility(
                (corporationSetting.departmentFlag & 0x100L) != 0 ? View.VISIBLE : View.GONE);

        // 0: 客户账户
        binding.scCustomerBalance.setChecked((corporationSetting.customerFlag & 1) != 0);
        // 1: 财务信息
        binding.scCustomerFinance.setChecked((corporationSetting.customerFlag & 2) != 0);
        // 2: 清欠
        binding.scCustomerClearDebt.setChecked((corporationSetting.customerFlag & 4) != 0);
        // 欠款计算方式，仅在开启客户账户时显示
        binding.sjiDebtCalculate.setVisibility(binding.scCustomerBalance.isChecked() ? View.VISIBLE : View.GONE);
        binding.sjiDebtCalculate.setSettingText(getDebtTypeText(corporationSetting.totalDebtType));
    }

    private void restoreFocus() {
        int targetViewId = SettingScrollHelper.getTargetViewId(this);
        // -1 means no target row was requested.
        if (targetViewId == -1) {
            return;
        }

        // Posted to the root view's message queue so the focus request runs after initViews has
        // returned and the views have been set up.
        binding.getRoot().post(() -> focusView(targetViewId));
    }

}
