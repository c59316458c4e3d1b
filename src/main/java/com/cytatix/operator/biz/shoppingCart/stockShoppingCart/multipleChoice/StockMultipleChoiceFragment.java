/*
 * Lets the user tick stock cart products in a nested list, then delete them or give them all one
 * quantity in a single batch request through the presenter. Selection lives in an activity-scoped
 * ViewModel whose observer keeps the selected map and shows the count. With select-all on, the map
 * holds the products the user unticked and is sent as exclusions; otherwise its entries are sent
 * as the chosen ids. Search text and category reset the selection when they change and go along
 * with every request.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.ChoiceCommonViewModel;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.databinding.FragmentStockMultipleChoiceBinding;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.InputDialog;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import selection.ProductFilterListener;

public class StockMultipleChoiceFragment extends BaseMvpBindingFragment<FragmentStockMultipleChoiceBinding, StockMultipleChoicePresenter> implements ProductFilterListener, View.OnClickListener {
    /**
     * Also sent, with whatever it holds, in delete requests; 0 until a valid quantity is entered.
     */
    private double quantity;   //更改的数量
    private ChoiceCommonViewModel choiceViewModel;
    private LongSparseArray<ProductExtend> selectedProducts;
    private String keyword;
    private Category category;
    /**
     * This is read only once in initViews. A later setSelectMode call does not reach a list
     * fragment that already exists.
     */
    private boolean selectable;
    private StockCommonFragment commonFragment;

    @Override
    protected void beforeInitViews() {
        // Scoped to the activity, so every fragment that asks the activity's provider for this
        // class gets the same instance.
        choiceViewModel = new ViewModelProvider(requireActivity()).get(ChoiceCommonViewModel.class);
    }

    @Override
    protected FragmentStockMultipleChoiceBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentStockMultipleChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockMultipleChoicePresenter createPresenter() {
        return new StockMultipleChoicePresenter();
    }

    @Override
    protected void initViews() {
        commonFragment = new StockCommonFragment();
        commonFragment.setMultipleChoice(true);
        commonFragment.setAutoRefreshDisabled(selectable);
        KpActivityManager.showFragmentAsync(getChildFragmentManager(), commonFragment, R.id.fragment_container);
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.llAllSelect, binding.tvDel, binding.tvChangeNum);
        binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChanged);

        choiceViewModel.getSelectedData().observe(this, this::onSelectionChanged);

        commonFragment.setListener(new FragmentCommonCallback(this));
    }

    private void onSelectAllChanged(CompoundButton button, boolean isChecked) {
        // Both a tap and a programmatic setChecked land here, so the ViewModel follows the
        // checkbox.
        choiceViewModel.setAllSelected(isChecked);
    }

    private void onSelectionChanged(Pair<LongSparseArray<ProductExtend>, Integer> selectedPair) {
        if (selectedPair == null) {
            return;
        }

        // Example: with select-all on, second = 50 and 3 entries in the map show 47; with it off,
        // only the map size is shown, so 3 entries show 3.
        int count = binding.cbAllSelect.isChecked() ?
                selectedPair.second - selectedPair.first.size() :
                selectedPair.first.size();

        binding.tvSelectCount.setText(String.valueOf(count));
        selectedProducts = selectedPair.first;
    }

    private void updateEmptyState(List u) {
        if (u != null && u.size() > 0) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
        } else {
            binding.llBottom.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry for the callback class, which holds the fragment but cannot reach the private
     * updateEmptyState.
     */
    public static void refreshEmptyState(StockMultipleChoiceFragment fragment, List list) {
        fragment.updateEmptyState(list);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_all_select) {
            // Toggling fires onSelectAllChanged, so the row and the checkbox share one path into
            // the ViewModel.
            binding.cbAllSelect.toggle();
            return;
        }

        // Delete and change quantity need something to act on: either select-all is on or at least
        // one product is ticked.
        if (!binding.cbAllSelect.isChecked() && (selectedProducts == null || selectedProducts.size() == 0)) {
            return;
        }

        if (v.getId() == R.id.tv_del) {
            // The delete request is sent only from the confirm listener; closing the dialog
            // otherwise sends nothing.
            ChooseDialog.builder(getContext()).setContent(R.string.del_choose_stock_product).setConfirmText(getString(R.string.delete))
                    .setOnConfirmListener(dialog -> onDeleteConfirmed(dialog)).show();
        } else if (v.getId() == R.id.tv_change_num) {
            // First step of a quantity change: a request with no quantity is sent, and the
            // presenter opens the quantity dialog when it succeeds.
            requestBatchUpdate(2, true);
        }
    }

    private void onDeleteConfirmed(Dialog dialog) {
        requestBatchUpdate(1, false);
    }

    /**
     * Going by the callers, type 1 follows the delete dialog and type 2 the quantity change;
     * isNeedMultiUnit true sends a null quantity, which the presenter reads as that first step.
     */
    private void requestBatchUpdate(int type, boolean isNeedMultiUnit) {
        List<Long> excludeIds = new ArrayList<>();
        List<Long> ids = new ArrayList<>();

        int region = 0;
        // region stays 0 when select-all is off; with it on, 1 means neither keyword nor category
        // is set and 2 otherwise, e.g. keyword "bolt" gives 2, while clear() with no category
        // gives 1.
        if (binding.cbAllSelect.isChecked()) {
            // 当搜索和分类是空的时候，就是全选该仓库下的商品
            region = (TextUtils.isEmpty(keyword) && category == null) ? 1 : 2;
        }

        // Each map entry goes to excludeIds under select-all and to ids otherwise, never to both.
        for (int i = 0, size = selectedProducts.size(); i < size; i++) {
            if (binding.cbAllSelect.isChecked()) {
                excludeIds.add(selectedProducts.valueAt(i).stockOrderProduct.stockOrderProductId);
            } else {
                ids.add(selectedProducts.valueAt(i).stockOrderProduct.stockOrderProductId);
            }
        }
        if (isNeedMultiUnit) {
            presenter.submitBatchRequest(type, region, excludeIds, ids, null, keyword, category);
        } else {
            presenter.submitBatchRequest(type, region, excludeIds, ids, quantity, keyword, category);
        }
    }

    public void showChangeQuantityDialog() {
        InputDialog dialog = InputDialog.builder(getContext())
                .setTitleRes(R.string.change_number).setHint(getString(R.string.input_stock_quantity))
                // InputDialog passes text its validator accepts to the confirm listener and all other
                // text to the rejected one. The validator here is the invalid-quantity check, so the
                // confirm listener shows the error and the rejected listener takes a valid quantity.
                .setValidator(StockMultipleChoiceFragment::isValidQuantity).setOnConfirmListener(this::showInvalidQuantityError)
                .setOnRejectedListener(this::onQuantityInputConfirmed)
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .setAutoShowKeyboard(!DeviceUtils.Keyboard.isExternal())
                .build();
        TextInputHelper.setDecimalInputFilter(dialog.getEditText(), 8, screenHeight);

        // 不弹出系统键盘
        if (DeviceUtils.Keyboard.isExternal()) {
            TextInputHelper.disableSoftInput(dialog.getEditText());
        }
        dialog.show();
    }

    private void onQuantityInputConfirmed(Dialog dialog, String input) {
        // Reached only with non-empty input that NumberParser does not read as 0; e.g. "2.5" is
        // stored as 2.5 and sent with type 2.
        quantity = Double.parseDouble(input);
        dialog.dismiss();
        requestBatchUpdate(2, false);
    }

    private void resetSelection() {
        // Only one branch runs, so setAllSelected(false) reaches the ViewModel once: unchecking
        // fires the checkbox listener, while an already unchecked box would not, so the call is
        // made directly.
        if (binding.cbAllSelect.isChecked()) {
            binding.cbAllSelect.setChecked(false);
        } else {
            choiceViewModel.setAllSelected(false);
        }
    }

    private void showInvalidQuantityError(String inputString) {
        showToastRes(R.string.plz_input_stock_num);
    }

    private static boolean isValidQuantity(String name) {
        // Returns true for empty text or text NumberParser reads as 0, e.g. "" and "0" give true
        // and "3" gives false.
        return TextUtils.isEmpty(name) || NumberParser.parseDouble(name) == 0;
    }

    public void reopenChangeQuantityDialog() {
        // Called by the presenter after the quantity-less change request succeeds.
        showChangeQuantityDialog();
    }

    public void onSaveSucceed() {
        showToastRes(R.string.save_succeed);
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().onBackPressed();
    }

    public void showErrorDialog(String message) {
        new OneButtonDialog.Builder().setTitle(message).build(getActivity()).show();
    }

    @Override
    public void clear() {
        // The empty string also resets the selection and lets a later all-select request use
        // region 1 when no category is set.
        search("");
    }

    @Override
    public void search(String v) {
        // The selection is dropped first because the selected map and count belong to the list
        // shown under the old filter.
        resetSelection();
        keyword = v;
        commonFragment.setSearchText(keyword);
    }

    @Override
    public void setSearchKeys(List<SearchKey> keys) {
        // do nothing
    }

    @Override
    public void setCategory(Category category) {
        // Same reset as in search, for the same reason.
        resetSelection();
        this.category = category;
        commonFragment.onCategoryChanged(category);
    }

    @Override
    public Category getCategory() {
        return category;
    }

    public void onProductChanged(ProductExtend productExtend) {
    }

    @Override
    public void setSelectMode(boolean selectable) {
        this.selectable = selectable;
    }
}
