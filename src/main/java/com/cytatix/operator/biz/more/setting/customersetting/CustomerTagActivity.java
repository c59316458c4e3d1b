/*
 * Screen for turning the customer tag feature on or off, and for listing, adding, editing and
 * deleting customer tags. Taps on the switch, on the top bar button and on each row's edit or
 * delete button go to the presenter. The presenter answers through the CustomerTagView methods
 * here, which show the list, the confirmations and the updated corporation setting. The stored
 * corporationSetting decides the switch state: changes are made on a deep copy and kept only when
 * the server returns a new setting. refreshSwitch puts the screen back to the stored state. The
 * tags list is handed to the adapter once and is then refilled in place.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityCustomerTagBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddOrUpdateCustomerTagDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerTagActivity extends HiltCustomerTagMvpActivity<ActivityCustomerTagBinding, CustomerTagPresenter>
        implements CustomerTagView {
    private CustomerTagAdapter tagAdapter;
    /**
     * Passed to the adapter in initViews and refilled in place by showTags; row positions from the
     * adapter index into it.
     */
    private List<CustomerTag> tags;
    /**
     * Last setting confirmed by the server; the bit with value 8 in customerFlag decides whether
     * tags are on and whether rows can be edited.
     */
    private CorporationSetting corporationSetting;
    /**
     * The add or edit dialog that is currently open, kept so that a chosen price type and showTags
     * can reach it.
     */
    private AddOrUpdateCustomerTagDialog tagDialog;

    @Inject
    CustomerTagPresenterImpl tagPresenter;
    @Inject
    CorporationManager manager;
    private Handler handler;
    /**
     * Shows the soft keyboard on the open dialog's name field. It is posted 200 ms after a dialog
     * opens and does nothing if the dialog or the field is gone.
     */
    private final Runnable hideInputTask = new Runnable() {
        @Override
        public void run() {
            if (tagDialog != null && tagDialog.getTagNameEditText() != null) {
                KeyboardUtils.showSoftKeyboard(tagDialog.getTagNameEditText());
            }
        }
    };

    @Override
    protected CustomerTagPresenter createPresenter() {
        return tagPresenter;
    }

    @Override
    protected ActivityCustomerTagBinding createBinding() {
        return ActivityCustomerTagBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // tagAdapter is created in initViews, so initViews must run before this method or the next
        // lines throw a NullPointerException.
        binding.scCustomerTag.setOnCheckedChangeListener((buttonView, isChecked) -> onCustomerFlagChanged(buttonView, isChecked));
        binding.topBar.getRightRelativeLayout().setOnClickListener(v -> onAddTagClick(v));
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller may pass the setting serialized under the "corporation" extra; if that gives
        // null, the manager's setting is used instead.
        corporationSetting = (CorporationSetting) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
        if (corporationSetting == null) {
            corporationSetting = manager.getCorporationSetting2();
        }
        tags = new ArrayList<>();
        // Uses the main looper so the keyboard task runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void initViews() {
        // Bit test, e.g. customerFlag 13 (binary 1101) & 8 = 8, so tags are on; with 5 (0101) the
        // result is 0, the add button is hidden and the rows are locked.
        boolean isCustomerTagOn = (corporationSetting.customerFlag & 8L) != 0;
        binding.scCustomerTag.setChecked(isCustomerTagOn);
        binding.topBar.getRightRelativeLayout().setVisibility(isCustomerTagOn ? View.VISIBLE : View.GONE);
        tagAdapter = new CustomerTagAdapter(R.layout.item_of_customer_tag, tags, isCustomerTagOn);
        binding.rvCustomerTag.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvCustomerTag.setHasFixedSize(true);
        binding.rvCustomerTag.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvCustomerTag.setItemAnimator(new DefaultItemAnimator());
        binding.rvCustomerTag.setAdapter(tagAdapter);
        // Requests the tags from the server; the reply arrives through showTags.
        presenter.loadTags();
    }

    @Override
    protected void onReleaseResources() {
        if (handler != null) {
            // Removes a pending keyboard task so it cannot run against a dialog after the screen
            // is released.
            handler.removeCallbacks(hideInputTask);
        }
        super.onReleaseResources();
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK with an empty Intent every time, whether or not anything
        // changed.
        setResult(Activity.RESULT_OK, new Intent());
        super.onBackPressed();
    }

    /**
     * The guard also makes this a no-op when refreshSwitch sets the switch back to the stored
     * state, so that reset does not start another request.
     */
    private void onCustomerFlagChanged(CompoundButton buttonView, boolean isChecked) {
        // Only act when the switch differs from the stored customer tag flag
        if ((isChecked && (corporationSetting.customerFlag & 8L) == 0) ||
                (!isChecked && (corporationSetting.customerFlag & 8L) != 0)) {
            // Works on a deep copy, so the stored setting keeps the old flag until the server
            // confirms the change and refreshSwitch can restore the switch from it.
            CorporationSetting corporationSetting = SerializeUtils.deepCopy(this.corporationSetting);
            if (isChecked) {
                // Turning the feature on goes straight to the update, e.g. 5 | 8 = 13.
                corporationSetting.customerFlag |= 8L;
                presenter.updateCorporationSetting(corporationSetting);
            } else {
                // Turning it off first asks whether closing is allowed, e.g. 13 & ~8 = 5. This
                // copy is what later reaches showCloseConfirm.
                corporationSetting.customerFlag &= ~8L;
                presenter.checkCloseTag(corporationSetting);
            }
        }
    }

    private void onAddTagClick(View view) {
        presenter.checkBeforeAdd();
    }

    /**
     * position comes from the adapter and indexes tags, the list the adapter was given.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // The dialog is built on the tag object held in the list; saving sends it to the
                // presenter, which reloads the list when the save succeeds.
                tagDialog = new AddOrUpdateCustomerTagDialog(hostActivity, tags.get(position));
                tagDialog.setListener(new AddOrUpdateCustomerTagDialog.OnCustomerTagActionListener() {
                    @Override
                    public void onPriceTypeClick(long priceTypeId) {
                        showPriceTypeDialog(priceTypeId);
                    }

                    @Override
                    public void onSaveTag(CustomerTag customerTag) {
                        presenter.saveTag(customerTag);
                    }
                });
                tagDialog.show();
                handler.postDelayed(hideInputTask, 200);
                break;
            case R.id.tv_delete:
                // Deleting first asks how the tag is used; the answer opens showDeleteConfirm.
                presenter.checkDeleteTag(tags.get(position));
                break;
        }
    }

    /**
     * Lists only the enabled price types and marks as selected the one whose id equals
     * priceTypeId; onPriceTypeChosen hands the user's choice to the open tag dialog.
     */
    private void showPriceTypeDialog(long priceTypeId) {
        List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
        List<ProductSetting.PriceType> allPriceTypes = DIProvider.getShopManager()
                .getSaleManager().getProductSetting2().priceTypeList;
        for (int i = 0; i < allPriceTypes.size(); i++) {
            ProductSetting.PriceType priceType = allPriceTypes.get(i);
            if (priceType.priceTypeStatus) {
                // Every enabled type gets its flag set, so a type that was selected earlier is
                // cleared when it no longer matches.
                priceType.setSelected(priceType.priceTypeId == priceTypeId);
                priceTypes.add(priceType);
            }
        }
        BottomListDialog<ProductSetting.PriceType> priceTypeDialog = new BottomListDialog<>(hostActivity,
                priceTypes, getString(R.string.choose_quote_price), R.style.BottomDialog);
        priceTypeDialog.setOnItemSelectListener((index, type) -> onPriceTypeChosen(priceTypes, index, type));
        priceTypeDialog.show();
    }

    private void onPriceTypeChosen(List priceTypes, int index, ProductSetting.PriceType model) {
        if (tagDialog != null) {
            // The type is read from the filtered list by index, so index must be a position in
            // priceTypes, not in the full list.
            tagDialog.applyPriceType((ProductSetting.PriceType) priceTypes.get(index));
        }
    }

    @Override
    public void showDeleteConfirm(CustomerTag tag, CustomerTagUseRes res) {
        StringBuilder message = new StringBuilder();
        String title;
        // When the tag has no customers, no customer-tag uses and no guest-tag uses, the title
        // names the tag and nothing is added to the message. Otherwise the title asks for
        // confirmation and an HTML message lists each use that is non-zero.
        if (res.tagCustomerCount == 0 && res.customerTagIdUsed == 0 && res.guestTagIdUsed == 0) {
            title = getString(R.string.delete_customer_tag_hint, tag.tagName);
        } else {
            title = getString(R.string.sure_delete_customer_tag);
            // The tag name goes into HTML, so it is escaped
            String tagName = tag.tagName == null ? null : TextUtils.htmlEncode(tag.tagName);
            message.append("<font color=\"#7f7f7f\">");
            message.append(getString(R.string.customer_tag_using_hint, tagName));
            message.append("</font>");

            message.append("<font color=\"#506083\">");
            // Each use clause ends with a full-width comma. This branch is reached only when at
            // least one count is non-zero, so at least one comma is added and deleteCharAt removes
            // the last one. E.g. tagCustomerCount 3 with the other two 0 gives hint1 for 3, and
            // its trailing comma is removed before the closing font tag.
            if (res.tagCustomerCount != 0) {
                message.append(getString(R.string.customer_tag_using_hint1, res.tagCustomerCount)).append("，");
            }
            if (res.customerTagIdUsed != 0) {
                message.append(getString(R.string.customer_tag_using_hint2)).append("，");
            }
            if (res.guestTagIdUsed != 0) {
                message.append(getString(R.string.customer_tag_using_hint3)).append("，");
            }
            message.deleteCharAt(message.length() - 1);
            message.append("</font>");
            message.append("<font color=\"#7f7f7f\">");
            message.append(getString(R.string.customer_tag_using_hint4));
            message.append("</font>");
        }

        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                .setTitle(title)
                .setMessage(Html.fromHtml(message.toString()))
                .setConfirmText(getString(R.string.confirm_delete1))
                .build(hostActivity);
        twoButtonDialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onConfirmClick(View view) {
                // Confirming deletes by id, and the presenter reloads the list on success;
                // cancelling does nothing.
                presenter.deleteTag(tag.tagId);
            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        twoButtonDialog.show();
    }

    @Override
    public void showCloseConfirm(CorporationSetting corporationSetting) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.confirm_close_customer_tag_hint))
                .setConfirmText(getString(R.string.confirm_close))
                .build(hostActivity);
        twoButtonDialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {

            @Override
            public void onCancelClick(View view) {
                refreshSwitch();
            }

            @Override
            public void onConfirmClick(View view) {
                presenter.updateCorporationSetting(corporationSetting);
            }
        });
        twoButtonDialog.show();
    }

    @Override
    public void showTags(List<CustomerTag> tags) {
        // showTags also runs after a successful save, so an open add or edit dialog is closed
        // here.
        if (tagDialog != null && tagDialog.isShowing()) {
            tagDialog.dismiss();
        }
        this.tags.clear();
        this.tags.addAll(tags);
        // The empty-state text shows only when the server returned no tags.
        binding.tvNoData.setVisibility(this.tags.isEmpty() ? View.VISIBLE : View.GONE);
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCorporationSetting(CorporationSetting corporationSetting) {
        // The server's setting becomes the stored state. The switch is not set here because the
        // user has already moved it.
        this.corporationSetting = corporationSetting;
        boolean isCustomerTagOn = (corporationSetting.customerFlag & 8L) != 0;
        // setCanEdit only changes a flag, so notifyDataSetChanged is needed for rows to redraw
        // with or without the edit and delete buttons.
        tagAdapter.setCanEdit(isCustomerTagOn);
        tagAdapter.notifyDataSetChanged();
        binding.topBar.getRightRelativeLayout().setVisibility(isCustomerTagOn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddDialog() {
        CustomerTag tag = new CustomerTag();
        List<ProductSetting.PriceType> allPriceTypes = DIProvider.getShopManager()
                .getSaleManager().getProductSetting2().priceTypeList;
        // A new tag takes the first enabled price type in list order. If no type is enabled, its
        // price fields keep CustomerTag's defaults.
        for (int i = 0; i < allPriceTypes.size(); i++) {
            ProductSetting.PriceType priceType = allPriceTypes.get(i);
            if (priceType.priceTypeStatus) {
                tag.priceTypeName = priceType.priceTypeName;
                tag.priceIndex = priceType.index;
                tag.priceTypeId = priceType.priceTypeId;
                break;
            }
        }
        tagDialog = new AddOrUpdateCustomerTagDialog(hostActivity, tag);
        tagDialog.setListener(new AddOrUpdateCustomerTagDialog.OnCustomerTagActionListener() {
            @Override
            public void onPriceTypeClick(long priceTypeId) {
                showPriceTypeDialog(priceTypeId);
            }

            @Override
            public void onSaveTag(CustomerTag customerTag) {
                presenter.saveTag(customerTag);
            }
        });
        tagDialog.show();
        // Same delayed keyboard task as the edit path.
        handler.postDelayed(hideInputTask, 200);
    }

    @Override
    public void refreshSwitch() {
        // Resets the switch, row editing and the add button from the stored setting, which undoes
        // a toggle the server refused or the user cancelled.
        boolean isCustomerTagOn = (corporationSetting.customerFlag & 8L) != 0;
        binding.scCustomerTag.setChecked(isCustomerTagOn);
        tagAdapter.setCanEdit(isCustomerTagOn);
        tagAdapter.notifyDataSetChanged();
        binding.topBar.getRightRelativeLayout().setVisibility(isCustomerTagOn ? View.VISIBLE : View.GONE);
    }
}
