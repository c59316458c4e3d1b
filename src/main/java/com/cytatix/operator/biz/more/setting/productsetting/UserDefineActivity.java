/*
 * Screen for editing a product's attributes or price types. initData reads the type and a
 * serialized ProductSetting from the intent and picks the rows to show. initViews sets the titles
 * and builds the list adapter over those rows. afterInit attaches the listeners. Row edits change
 * the shared SelectableItem objects in place. Bit 32 of productFlag decides whether the
 * default-price item shows the first price's title or the customer default price label. The dialog
 * and the first row's switch change that bit. onSaveClick rebuilds the setting's list from the
 * rows and hands a copy to the presenter. finishWithResult logs events and closes with RESULT_OK.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityUserDefineBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import selection.SelectableItem;

public class UserDefineActivity extends Hilt_UserDefineActivity<ActivityUserDefineBinding, UserDefinePresenter> implements View.OnClickListener {
    private UserDefineAdapter adapter;

    @Inject
    CorporationManager corporationManager;
    /**
     * In attribute mode this is the first attribute: it is removed from items and put back first
     * on save. In price mode it is items.get(0) and stays the first row.
     */
    private SelectableItem defaultItem;
    /**
     * Read from the corporation in initData. Together with isOldFastVersion it decides which price
     * types become rows.
     */
    private boolean isFastVersion;
    private boolean isOldFastVersion;
    private ArrayList<SelectableItem> items;
    private ProductSetting productSetting;
    /**
     * 21 means attribute editing and any other value means price editing. initData overwrites it
     * with the intent extra, which also defaults to 21.
     */
    private int userDefineType = 21;
    /**
     * productFlag as received. finishWithResult compares the saved setting's flag with it to
     * decide whether to log the extra event.
     */
    private long originalFlag = 0;

    @Override
    protected UserDefinePresenter createPresenter() {
        return new UserDefinePresenter();
    }

    @Override
    protected ActivityUserDefineBinding createBinding() {
        return ActivityUserDefineBinding.inflate(getLayoutInflater());
    }

    public void onEmptyAction() {
    }

    /**
     * Uses the adapter created in initViews, so initViews must have run before this.
     */
    @Override
    protected void afterInit() {
        setClickListeners(this, this.binding.sjiCustomerDefaultPrice);
        this.binding.topBar.getRightRelativeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                UserDefineActivity.this.onSaveClick(v);
            }
        });
        this.adapter.setOnItemTextChangedListener(new UserDefineAdapter.OnItemTextChangedListener() {
            @Override
            public final void onTextChanged(String text, int position) {
                UserDefineActivity.this.onItemTextChanged(text, position);
            }
        });
        this.adapter.setOnItemCheckedChangeListener(new UserDefineAdapter.OnItemCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position) {
                UserDefineActivity.this.onItemCheckedChanged(buttonView, isChecked, position);
            }
        });
    }

    /**
     * Reads defaultItem and productSetting, so initData must have run first.
     */
    @Override
    protected void initViews() {
        if (this.userDefineType == 21) {
            this.binding.topBar.setTitle(R.string.user_defined_attribute);
        } else {
            this.binding.topBar.setTitle(R.string.user_defined_price);
            this.binding.sjiCustomerDefaultPrice.setRightIconVisibility(this.defaultItem.getSelected() ? View.VISIBLE : View.GONE);
            // With bit 32 set, for example productFlag 37, the item shows the first price's title.
            // With 5 it shows the customer_default_price text.
            this.binding.sjiCustomerDefaultPrice.setSettingText((this.productSetting.productFlag & 32) == 0 ? getString(R.string.customer_default_price) : this.defaultItem.getTitle());
            this.binding.sjiCustomerDefaultPrice.setRightIconVisibility(this.defaultItem.getSelected() ? View.VISIBLE : View.GONE);
        }
        // The adapter is built over the same items list. Edits in rows therefore change the
        // objects onSaveClick later writes back.
        this.adapter = new UserDefineAdapter(R.layout.item_of_user_define, this.items);
        this.binding.rvUserDefine.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        this.binding.rvUserDefine.setItemAnimator(new DefaultItemAnimator());
        this.binding.rvUserDefine.setHasFixedSize(true);
        this.binding.rvUserDefine.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        this.binding.rvUserDefine.setAdapter(this.adapter);
    }

    @Override
    protected void initData() {
        this.isFastVersion = this.corporationManager.getCorporation().isFastVersion();
        this.isOldFastVersion = this.corporationManager.getCorporation().isOldFastVersion();
        this.userDefineType = getIntent().getIntExtra("user_define_type", 21);
        // The ProductSetting arrives serialized in the intent as a byte array and is rebuilt here.
        this.productSetting = (ProductSetting) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_setting"));
        this.originalFlag = this.productSetting.productFlag;
        this.items = new ArrayList<>();
        // Example: attrList [A, B, C] gives defaultItem A and items [B, C]. attrList must not be
        // empty, because remove(0) throws on an empty list.
        if (this.userDefineType == 21) {
            this.items.addAll(this.productSetting.attrList);
            this.defaultItem = this.items.remove(0);
            return;
        }
        List<ProductSetting.PriceType> list = this.productSetting.priceTypeList;
        ArrayList arrayList = new ArrayList();
        // Not fast: all price types become rows. Old fast: only those with priceTypeStatus true.
        // Other fast: only the first. Example: [P0 on, P1 off, P2 on] gives [P0, P1, P2], [P0, P2]
        // or [P0].
        if (!this.productSetting.priceTypeList.isEmpty()) {
            if (!this.isFastVersion) {
                arrayList.addAll(list);
            } else if (this.isOldFastVersion) {
                for (ProductSetting.PriceType priceType : list) {
                    if (priceType.priceTypeStatus) {
                        arrayList.add(priceType);
                    }
                }
            } else {
                arrayList.add(list.get(0));
            }
        }
        this.items.addAll(arrayList);
        // There must be at least one row, or get(0) throws. An old fast version with no active
        // price type also leaves none.
        this.defaultItem = this.items.get(0);
    }

    @Override
    public void onReleaseResources() {
        // The adapter is null if initViews never ran. Its row subscriptions are cleared before the
        // base class releases its own resources.
        UserDefineAdapter userDefineAdapter = this.adapter;
        if (userDefineAdapter != null) {
            userDefineAdapter.unSubscribe();
        }
        super.onReleaseResources();
    }

    /**
     * In price mode row 0 is defaultItem. Switching it off clears bit 32, since ~32 equals -33: 37
     * becomes 5. The label is also reset to the customer default price text.
     */
    private void onItemCheckedChanged(CompoundButton buttonView, boolean isChecked, int position) {
        if (position == 0) {
            if (!isChecked) {
                ProductSetting productSetting = this.productSetting;
                productSetting.productFlag = (~32) & productSetting.productFlag;
                this.binding.sjiCustomerDefaultPrice.setSettingText(getString(R.string.customer_default_price));
            }
            this.binding.sjiCustomerDefaultPrice.setRightIconVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keeps the default-price item's label in step with the first row's title, but only while that
     * title is the chosen default.
     */
    private void onItemTextChanged(String text, int position) {
        if (position == 0 && (this.productSetting.productFlag & 32) != 0) {
            this.binding.sjiCustomerDefaultPrice.setSettingText(text);
        }
    }

    @Override
    public void onClick(View view) {
        // The chooser opens only while defaultItem is switched on. Its first option is checked
        // when bit 32 is set, the second otherwise.
        if (view.getId() == R.id.sji_customer_default_price && this.defaultItem.getSelected()) {
            ArrayList arrayList = new ArrayList();
            boolean isFirstPriceDefault = true;
            if ((this.productSetting.productFlag & 32) == 0) {
                isFirstPriceDefault = false;
            }
            arrayList.add(new ListSelectBean(this.defaultItem.getTitle(), isFirstPriceDefault));
            arrayList.add(new ListSelectBean(getString(R.string.customer_default_price), !isFirstPriceDefault));
            BottomListDialog bottomListDialog = new BottomListDialog<ListSelectBean>(this.hostActivity, arrayList, getString(R.string.choose_customer_default_price), R.style.BottomDialog);
            bottomListDialog.setOnItemSelectListener(new BottomListDialog.OnItemSelectListener() {
                @Override
                public final void onItemSelected(int position, SelectableItem item) {
                    UserDefineActivity.this.onCustomerPriceSelected(position, (ListSelectBean) item);
                }
            });
            bottomListDialog.show();
            NoOpHelper.trackPageEnd("Set_Sale_Price_DiscountbaseClick");
        }
    }

    /**
     * Attribute mode rebuilds attrList as defaultItem followed by the rows. For example [A, B',
     * C']. Only the rows, not defaultItem, are checked for an empty title.
     */
    private void onSaveClick(View v) {
        if (this.userDefineType == 21) {
            this.productSetting.attrList.clear();
            this.productSetting.attrList.add((ProductSetting.Attr) this.defaultItem);
            Iterator<SelectableItem> iterator = this.items.iterator();
            while (iterator.hasNext()) {
                SelectableItem item = iterator.next();
                if (TextUtils.isEmpty(item.getTitle())) {
                    showMessage(getString(R.string.attr_is_null));
                    return;
                }
                this.productSetting.attrList.add((ProductSetting.Attr) item);
            }
            this.presenter.updateAttrs(SerializeUtils.deepCopy(this.productSetting));
            return;
        }
        // Price mode rebuilds priceTypeList only from the shown rows. In fast versions that can be
        // a subset of the price types received.
        this.productSetting.priceTypeList.clear();
        Iterator<SelectableItem> iterator = this.items.iterator();
        boolean anySelected = false;
        while (iterator.hasNext()) {
            SelectableItem item = iterator.next();
            anySelected = anySelected || item.getSelected();
            if (TextUtils.isEmpty(item.getTitle())) {
                showMessage(getString(R.string.price_is_null));
                return;
            }
            this.productSetting.priceTypeList.add((ProductSetting.PriceType) item);
        }
        // At least one row must be switched on. Otherwise price_hint is shown and nothing is sent.
        if (anySelected) {
            this.presenter.updateProduct(SerializeUtils.deepCopy(this.productSetting));
        } else {
            showMessage(getString(R.string.price_hint));
        }
    }

    /**
     * Option 0 sets bit 32 and option 1 clears it. For example, 5 becomes 37 and 37 becomes 5;
     * other bits are left alone.
     */
    private void onCustomerPriceSelected(int position, ListSelectBean selectBean) {
        this.binding.sjiCustomerDefaultPrice.setSettingText(selectBean.getTitle());
        if (position == 0) {
            this.productSetting.productFlag |= 32;
        } else {
            this.productSetting.productFlag &= -33;
        }
    }

    /**
     * Logs the attribute-submit event, or the price-change event. In price mode it adds a second
     * event when the given setting's productFlag differs from originalFlag. It then returns
     * RESULT_OK to the caller and finishes.
     */
    public void finishWithResult(ProductSetting productSetting) {
        if (this.userDefineType == 21) {
            NoOpHelper.trackPageEnd("Set_ProductManagement_AttriSubmit");
        } else {
            NoOpHelper.trackPageEnd("Set_Sale_PriceMod");
            if (this.originalFlag != productSetting.productFlag) {
                NoOpHelper.trackPageEnd("Set_Sale_Price_DiscountbaseMod");
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
