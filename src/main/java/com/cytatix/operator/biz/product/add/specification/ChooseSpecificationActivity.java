/*
 * Lets the user tick which elements of one spec apply, then returns the whole spec, serialized, as
 * the activity result. initData unpacks the spec and SKUs from the intent, and loadElements fills
 * elements with the very objects in spec.specElements. It also fills savedElements with a deep
 * copy that serves as a snapshot of the flags. initViews binds the adapter to elements and
 * afterInit wires the listeners. Taps flip flags in place, the search box swaps the adapter's
 * list, new elements go to the server and come back through reloadSpecFromServer, and saving
 * compares the snapshot with the current flags.
 */
package com.cytatix.operator.biz.product.add.specification;

import app.callback.Callback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityChooseSpecificationBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.PinyinUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public class ChooseSpecificationActivity extends BaseBindingActivity<ActivityChooseSpecificationBinding> implements View.OnClickListener {
    /**
     * Read from the add_product extra; when true, even the last chosen element may be unticked.
     */
    private boolean addProduct = false;
    private ChooseSpecificationAdapter adapter;
    /**
     * When false, taps are ignored and both the add button and the save bar are hidden.
     */
    private boolean canEdit = true;
    private Context context;
    private EditDialog editDialog;
    /**
     * Same SpecElement objects as spec.specElements in the same order; it is also the adapter's
     * own data whenever the search key is empty.
     */
    private List<SpecElement> elements;
    /**
     * Never null after initData, because a missing extra becomes an empty list before the stock
     * check in saveSpecification uses it.
     */
    private List<ProductSkuModel> productSkus;
    /**
     * Snapshot retaken by each loadElements call; saveSpecification and its cancel path match it
     * against elements by index, so both lists must keep the same length and order.
     */
    private List<SpecElement> savedElements;
    private Spec spec;

    /**
     * The serialized spec carries the choose flags because elements
     * holds the same objects as spec.specElements.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("spec", SerializeUtils.serialize(this.spec));
        setResult(RESULT_OK, intent);
    }

    /**
     * position indexes the adapter's current list, which may be a filtered subset, so the element
     * is read from the adapter data and not from elements.
     */
    private void toggleElement(BaseQuickAdapter adapter2, View view, int position) {
        if (this.canEdit) {
            // Counts over the full list, including rows that an active search currently hides.
            int count = 0;
            for (SpecElement element : this.elements) {
                if (element.choose) {
                    count++;
                }
            }
            SpecElement element2 = this.adapter.getData().get(position);
            // Unless a product is being added, the last chosen element cannot be unticked: with
            // count 1 and a tap on that chosen row, only a toast appears.
            if (!this.addProduct && this.canEdit && count == 1 && element2.choose) {
                showToastRes(R.string.must_choose_one);
                return;
            }
            element2.choose = !element2.choose;
            // the payload makes the adapter refresh only the selection state
            this.adapter.notifyItemChanged(position, "kp");
        }
    }

    /**
     * Empties the input on every opening so text from an earlier attempt does not show again.
     */
    private void showAddDialog(Object event) throws Exception {
        this.editDialog.show();
        this.editDialog.setInputText("");
    }

    /**
     * Validates the typed name, then saves a copy of the spec with the new element appended; the
     * on-screen spec stays as it is until SaveSpecCallback triggers a reload from the server.
     */
    private void addElement(String name) {
        // Blank or whitespace-only names are rejected; the trimmed name is what gets checked and
        // stored.
        if (TextUtils.isEmpty(name.trim())) {
            showToastRes(R.string.spec_attr_name_tips);
            return;
        }
        // The duplicate check is an exact, case-sensitive comparison of each existing name with
        // the trimmed input.
        for (SpecElement element : this.elements) {
            if (element.elementName.equals(name.trim())) {
                showToastRes(R.string.this_spec_have);
                return;
            }
        }
        // Working on a deep copy keeps the appended element and the renumbered levels out of spec,
        // so a failed save leaves the screen's data untouched.
        Spec specCopy = SerializeUtils.deepCopy(this.spec);
        Element newElement = DataManager.getInstance().createSpecElement();
        newElement.elementName = name.trim();
        ((List) specCopy.specElements).add(newElement);
        // Renumbers elementLevel from 1 in list order, so with three existing elements the new one
        // gets level 4.
        int i = 0;
        while (i < specCopy.specElements.size()) {
            SpecElement item = specCopy.specElements.get(i);
            i++;
            item.elementLevel = i;
        }
        showToast("");
        DIProvider.getShopManager().getSaleManager().saveSpec(specCopy, new SaveSpecCallback(this));
    }

    /**
     * Must run whenever spec is replaced. Pinyin keys are refreshed first so filtering can use
     * them, then elements is refilled with spec's own objects and the snapshot is retaken. Flag
     * changes made before the call therefore no longer count as changes in saveSpecification.
     */
    private void loadElements() {
        updatePinYin();
        this.elements.clear();
        this.savedElements.clear();
        this.elements.addAll(this.spec.specElements);
        this.savedElements.addAll(SerializeUtils.deepCopy(this.elements));
    }

    /**
     * Stores uppercase full pinyin and initials on each element; filterElements uppercases both
     * sides as well, so matching ignores case.
     */
    private void updatePinYin() {
        for (SpecElement element : this.spec.specElements) {
            element.allPinYin = PinyinUtils.toPinyin(element.elementName).toUpperCase();
            element.firstPinYin = PinyinUtils.getInitials(element.elementName).toUpperCase();
        }
    }

    /**
     * An empty key hands the adapter the elements list itself, not a new list. Otherwise a new
     * list collects every element whose initials, full pinyin or name contains the key, ignoring
     * case; for example, key "rg" matches an element named "Large" through its name.
     */
    private void filterElements(String key) {
        List<SpecElement> searchList = new ArrayList<>();
        if (TextUtils.isEmpty(key)) {
            searchList = this.elements;
        } else {
            for (SpecElement item : this.elements) {
                if (item.firstPinYin.toUpperCase().contains(key.toUpperCase()) || item.allPinYin.toUpperCase().contains(key.toUpperCase()) || item.elementName.toUpperCase().contains(key.toUpperCase())) {
                    searchList.add(item);
                }
            }
        }
        this.adapter.setNewData(searchList);
        // 0 and 8 are View.VISIBLE and View.GONE: the empty hint shows only when a non-empty
        // search found nothing, never for an empty spec with no search.
        this.binding.tvEmpty.setVisibility((searchList.size() == 0 && !TextUtils.isEmpty(key)) ? 0 : 8);
    }

    @Override
    protected void afterInit() {
        // Uses the adapter built in initViews and the dialog built in initData, so both must have
        // run before this.
        setClickListeners(this, this.binding.ivExitSearch, this.binding.tvSave, this.binding.ivSearch);
        this.adapter.setOnItemClickListener((adapter2, view, position) -> toggleElement(adapter2, view, position));
        this.binding.topBar.setRightOnClickListener(event -> showAddDialog(event));
        this.binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change refilters from the full elements list, including the reset to
                // empty text done when the search bar closes.
                ChooseSpecificationActivity.this.filterElements(s.toString());
            }
        });
        // A name confirmed in the dialog goes to addElement; the dialog is dismissed later by
        // SaveSpecCallback, not here.
        this.editDialog.setTextListener(name -> addElement(name));
    }

    @Override
    protected void initViews() {
        String name = String.format(getString(R.string.choose_specification_hint), new Object[]{this.spec.specName});
        this.binding.tvTitle.setText(name);
        // canEdit decides whether the top bar's add button and the save bar are shown, and sets
        // the search icon's right margin to 55dp or 15dp.
        this.binding.lySaveWrap.setVisibility(this.canEdit ? 0 : 8);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.ivSearch.getLayoutParams();
        if (this.canEdit) {
            this.binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_55);
            this.binding.lySaveWrap.setVisibility(View.VISIBLE);
        } else {
            this.binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
            layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_15);
            this.binding.lySaveWrap.setVisibility(View.GONE);
        }
        this.binding.ivSearch.setLayoutParams(layoutParams);
        // The adapter receives elements itself, so in-place flag changes show on it after a notify
        // call.
        this.adapter = new ChooseSpecificationAdapter(R.layout.item_of_receive_way, this.elements);
        this.binding.rvSpecification.setLayoutManager(new LinearLayoutManager(this.context));
        this.binding.rvSpecification.setItemAnimator(new DefaultItemAnimator());
        this.binding.rvSpecification.setHasFixedSize(true);
        this.binding.rvSpecification.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        this.binding.rvSpecification.setAdapter(this.adapter);
        // Applies whatever text the search box already holds, which also sets the empty hint's
        // visibility.
        filterElements(this.binding.cetSearch.getText().toString());
    }

    @Override
    protected void initData() {
        // Intent extras set the mode: add_product defaults to false and product_can_edit to true.
        this.context = this;
        this.elements = new ArrayList();
        this.savedElements = new ArrayList();
        this.addProduct = getIntent().getBooleanExtra("add_product", false);
        this.canEdit = getIntent().getBooleanExtra("product_can_edit", true);
        this.editDialog = new EditDialog(this.context, getString(R.string.add_new_spec), getString(R.string.input_spec_attr_name), "");
        // The spec arrives as a serialized byte array under "spec", the same key and form
        // returnResult uses for the reply.
        this.spec = (Spec) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec"));
        this.productSkus = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_product_skus"));
        if (this.productSkus == null) {
            this.productSkus = new ArrayList();
        }
        // Needs spec set and both element lists created, so it stays last.
        loadElements();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Closing the search clears its text, which through the text listener restores the full
        // list, and hides the keyboard.
        if (id == R.id.iv_exit_search) {
            this.binding.llSearch.setVisibility(View.GONE);
            this.binding.cetSearch.setText("");
            KeyboardUtils.hideSoftInput(this.binding.cetSearch);
        } else if (id == R.id.iv_search) {
            this.binding.llSearch.setVisibility(View.VISIBLE);
            KeyboardUtils.showSoftKeyboard(this.binding.cetSearch);
        } else if (id == R.id.tv_save) {
            saveSpecification();
        }
    }

    /**
     * Shows msg as the title of a single-button dialog whose button only closes it;
     * SaveSpecCallback uses it to report a save error.
     */
    private void showMessageDialog(String msg) {
        OneButtonDialog twoButtonDialog = new OneButtonDialog.Builder().setTitle(msg).setButtonText(getString(R.string.sure)).build(this.context);
        twoButtonDialog.setClickListener(view -> dismissDialog(twoButtonDialog, view));
        twoButtonDialog.show();
    }

    private static void dismissDialog(OneButtonDialog twoButtonDialog, View view) {
        twoButtonDialog.dismiss();
    }

    // Accessors for SaveSpecCallback, which lives outside this class.
    static EditDialog getEditDialog(ChooseSpecificationActivity activity) {
        return activity.editDialog;
    }

    static void showErrorDialog(ChooseSpecificationActivity activity, String msg) {
        activity.showMessageDialog(msg);
    }

    @Override
    protected ActivityChooseSpecificationBinding createBinding() {
        return ActivityChooseSpecificationBinding.inflate(getLayoutInflater());
    }

    /**
     * Fetches all corp specs and picks the one whose specId matches. Before adopting it, each
     * local element's choose flag is copied onto the server element with the same elementId.
     * Server elements with no local match keep the flag as received; if no spec matches, nothing
     * changes.
     */
    public void reloadSpecFromServer() {
        showToast("");
        addDisposable(DIProvider.getShopManager().getCustomerManager().loadCorpSpecs(new Callback<List<Spec>>() {
            @Override
            public void onSuccess(List<Spec> result) {
                ChooseSpecificationActivity.this.hideLoading();
                Iterator it = result.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Spec spec = (Spec) it.next();
                        if (spec.specId == ChooseSpecificationActivity.this.spec.specId) {
                            Iterator localIt = ChooseSpecificationActivity.this.elements.iterator();
                            while (localIt.hasNext()) {
                                SpecElement localElement = (SpecElement) localIt.next();
                                Iterator<SpecElement> serverIt = spec.specElements.iterator();
                                while (true) {
                                    if (!serverIt.hasNext()) {
                                        break;
                                    }
                                    SpecElement serverElement = serverIt.next();
                                    if (localElement.elementId == serverElement.elementId) {
                                        serverElement.choose = localElement.choose;
                                        break;
                                    }
                                }
                            }
                            // Replacing spec and calling loadElements retakes the snapshot, so the
                            // merged flags become the new baseline for saveSpecification.
                            ChooseSpecificationActivity.this.spec = spec;
                            ChooseSpecificationActivity.this.loadElements();
                            ChooseSpecificationActivity.this.adapter.notifyDataSetChanged();
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // On failure only the loading indicator is hidden; spec and the selection stay as
                // they were.
                ChooseSpecificationActivity.this.hideLoading();
            }
        }));
    }

    /**
     * Compares the snapshot with the current flags position by position and counts elements that
     * were chosen and now are not; newly ticked elements are not counted. Example: a snapshot with
     * A, B and C chosen and now only A gives cancelSize 2 and hasCheck "【B】【C】".
     */
    public void saveSpecification() {
        StringBuilder hasCheckedBuilder = new StringBuilder();
        StringBuilder stockCheckedBuilderCanBeClosed = new StringBuilder();
        int cancelSize = 0;
        for (int i = 0; i < this.savedElements.size(); i++) {
            SpecElement oldElement = this.savedElements.get(i);
            SpecElement newElement = this.elements.get(i);
            if (oldElement.choose && !newElement.choose) {
                cancelSize++;
                hasCheckedBuilder.append("【");
                hasCheckedBuilder.append(oldElement.elementName);
                hasCheckedBuilder.append("】");
                // Names for which ProductSkuModel.checkForStock reports stock in productSkus also
                // go into a second list used for an extra warning.
                if (ProductSkuModel.checkForStock(this.productSkus, oldElement)) {
                    stockCheckedBuilderCanBeClosed.append("【");
                    stockCheckedBuilderCanBeClosed.append(oldElement.elementName);
                    stockCheckedBuilderCanBeClosed.append("】");
                }
            }
        }
        String stockCheck = stockCheckedBuilderCanBeClosed.toString();
        String hasCheck = hasCheckedBuilder.toString();
        // With nothing unticked, the spec is returned and the screen closes at once, with no
        // prompt.
        if (TextUtils.isEmpty(hasCheck)) {
            returnResult();
            super.onBackPressed();
            return;
        }
        // stockCheck stays empty when no unticked element has stock, so the message's second
        // argument is then an empty string.
        if (!TextUtils.isEmpty(stockCheck)) {
            stockCheck = String.format(getString(R.string.new_close_spec_stock_hint), new Object[]{stockCheck});
        }
        // The message shows the count; hasCheck only decides whether to prompt at all.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder().setMessage(getString(R.string.new_close_spec_hint, new Object[]{Integer.valueOf(cancelSize), stockCheck})).build(this.context);
        twoButtonDialog.show();
        twoButtonDialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {
                // Confirming returns the spec with the unticked flags and closes the screen.
                ChooseSpecificationActivity.this.returnResult();
                ChooseSpecificationActivity.this.finish();
            }

            @Override
            public void onCancelClick(View view) {
                // Cancelling rolls the selection back to the snapshot and reapplies the current
                // search.
                // Only the flags are copied, so elements keeps sharing objects with spec and later
                // toggles do not change the snapshot.
                for (int i = 0; i < ChooseSpecificationActivity.this.savedElements.size(); i++) {
                    ChooseSpecificationActivity.this.elements.get(i).choose = ChooseSpecificationActivity.this.savedElements.get(i).choose;
                }
                ChooseSpecificationActivity.this.filterElements(((ActivityChooseSpecificationBinding) ChooseSpecificationActivity.this.binding).cetSearch.getText().toString());
            }
        });
    }
}
