/*
 * Screen for creating or editing a spec, which is a name plus an ordered list of element names.
 * The intent extra "add_specification" (default true) picks the mode, and edit mode reads the spec
 * from the serialized "spec" extra. Elements are edited in a drag-reorderable list. Each row's
 * text watcher writes into its element, and rows for new elements can be removed. Saving validates
 * the name and elements, numbers elements by position and sends the spec through the sale manager.
 * Leaving before a save or a confirmed discard asks for confirmation first.
 */
package com.cytatix.operator.biz.more.setting.specification;

import app.callback.Callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityAddSpecificationBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ItemDragHelper;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

@Deprecated
public class AddSpecificationActivity extends BaseBindingActivity<ActivityAddSpecificationBinding> implements View.OnClickListener {

    /**
     * fillData hands this adapter spec.specElements, the same list saveSpecification later
     * validates and numbers.
     */
    private AddSpecificationAdapter adapter;
    private Spec spec;
    private ItemDragHelper dragHelper;
    /**
     * Set to this activity in initViews and used only to build the error dialog.
     */
    private Activity dialogContext;
    /**
     * Once true, onBackPressed goes straight to super without asking. It is set after a successful
     * save and after the discard confirmation.
     */
    private boolean isSaved;
    /**
     * Read from the intent and true by default. It decides the title, whether a starting element
     * is added, whether the keyboard opens on its own, and which cancel message is shown.
     */
    private boolean isAddMode;

    @SuppressLint("NotifyDataSetChanged")
    private void initView() {
        immersionBar.keyboardEnable(true).init();
        // Only edit mode replaces the title, so add mode keeps the title from the layout.
        if (!isAddMode) {
            binding.simpleTextActionBar.setTitle(R.string.edit_specification);
        }

        binding.simpleTextActionBar.setRightOnClickListener(this::onSaveClick);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setLongPressDragEnabled(true);
        OnItemMoveListener moveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcVh, RecyclerView.ViewHolder targetVh) {
                // Rows of different view types cannot be swapped, which keeps header rows out of
                // the element list.
                if (srcVh.getItemViewType() != targetVh.getItemViewType()) {
                    return false;
                }
                // Binding-adapter positions count the recycler's header rows, so subtracting the
                // header count gives the data index; with one header, position 3 maps to element
                // 2.
                int fromPosition = srcVh.getBindingAdapterPosition() - binding.recycler.getHeaderCount();
                int toPosition = targetVh.getBindingAdapterPosition() - binding.recycler.getHeaderCount();
                SpecElement fromSpecElement = adapter.getItem(fromPosition);
                SpecElement toSpecElement = adapter.getItem(toPosition);
                // A row with an empty name can be neither dragged nor dropped onto.
                if (TextUtils.isEmpty(fromSpecElement.elementName) || TextUtils.isEmpty(toSpecElement.elementName)) {
                    return false;
                }

                // The data list is reordered before the adapter is notified, so the redrawn rows
                // match the list order.
                KeyboardUtils.moveListItem(adapter.getData(), fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcVh) {

            }
        };
        binding.recycler.setOnItemMoveListener(moveListener);

        // The adapter starts with no data, and fillData supplies the element list afterwards.
        adapter = new AddSpecificationAdapter(R.layout.adapter_add_specification_item, null);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        binding.recycler.setAdapter(adapter);

        // Kept for the later scrolls to the last row.
        dragHelper = new ItemDragHelper(binding.recycler, true, this);

        // The spec name is limited to 40 characters. Focusing is delayed 50 ms so it runs after
        // the view is laid out.
        KeyboardUtils.limitInputLength(binding.seSpecificationName.getEditText(), 40);
        binding.seSpecificationName.postDelayed(this::focusNameInput, 50);
    }

    private void saveSpecification() {
        String specName = binding.seSpecificationName.getText();
        // Checks run in order, and the first failure shows a toast and returns without saving.
        if (TextUtils.isEmpty(specName)) {
            showToastRes(R.string.add_specelement_error_hint2);
            return;
        }
        if (spec.specElements.isEmpty()) {
            showToastRes(R.string.add_specelement_error_hint3);
            return;
        }
        // Duplicate names collapse in the set, so ["S","M","S"] gives a set of 2 against a list of
        // 3 and the duplicate-name toast is shown.
        Set<String> elementNames = new HashSet<>();
        for (int i = 0; i < spec.specElements.size(); i++) {
            SpecElement element = spec.specElements.get(i);
            if (TextUtils.isEmpty(element.elementName)) {
                showToastRes(R.string.add_specelement_error_hint1);
                return;
            }
            // elementLevel becomes the 1-based position, so the current drag order is what gets
            // saved. Levels are written inside the loop, before the duplicate check.
            element.elementLevel = i + 1;
            elementNames.add(element.elementName);
        }
        if (elementNames.size() != spec.specElements.size()) {
            showToastRes(R.string.add_specelement_error_hint);
            return;
        }

        // The name is copied onto the spec only after every check has passed.
        spec.specName = specName;
        showToast("");
        DIProvider.getShopManager().getSaleManager().saveSpec(spec, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                hideKeyboard();
                NoOpHelper.trackPageEnd("Set_ProductManagement_MultiSpeSubmit");
                // Marking the screen saved first lets the following onBackPressed reach super
                // instead of showing the discard dialog.
                isSaved = true;
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                ApiException apiException = ApiException.wrap(e);
                // Only this error code opens a dialog with the server message. Any other error
                // only hides the keyboard.
                if (apiException.getCode() == 200051) {
                    showErrorDialog(apiException.getMsg());
                }
            }
        });
    }

    /**
     * Called for the ll_del child of a row. Elements with a nonzero elementId are never removed,
     * so only elements that have no id yet can be deleted.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        SpecElement element = (SpecElement) this.adapter.getData().get(position);
        if (element != null && element.elementId != 0) {
            return;
        }
        this.adapter.getData().remove(position);
        // The whole list is rebound so that positions and the last-row hint are recomputed after
        // the removal.
        this.adapter.notifyDataSetChanged();
    }

    private void focusNameInput() {
        KeyboardUtils.moveCursorToEnd(binding.seSpecificationName.getEditText());
        // The cursor always moves to the end, but the keyboard opens only in add mode.
        if (isAddMode) {
            KeyboardUtils.showSoftKeyboard(binding.seSpecificationName.getEditText());
        }
    }

    private void fillData() {
        binding.seSpecificationName.setText(spec.specName);
        if (isAddMode) {
            // Add mode starts with one element from createSpecElement so there is a row to type
            // into.
            spec.specElements.add(DataManager.getInstance().createSpecElement());
        }
        adapter.setNewData(spec.specElements);
        KeyboardUtils.moveCursorToEnd(binding.seSpecificationName.getEditText());
    }

    private void showErrorDialog(String msg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg)
                .setButtonText(getString(R.string.sure)).build(dialogContext);
        // The single button only dismisses the dialog.
        dialog.setClickListener(btn -> dismissDialog(dialog, btn));
        dialog.show();
    }

    @Override
    protected void initViews() {
        dialogContext = this;
        isAddMode = getIntent().getBooleanExtra("add_specification", true);

        // If the extra is missing or deserializes to null, a fresh spec from createSpec is used
        // while the screen stays in edit mode.
        if (!isAddMode) {
            byte[] data = getIntent().getByteArrayExtra("spec");
            spec = (Spec) SerializeUtils.deserialize(data);
        }
        if (spec == null) {
            spec = DataManager.getInstance().createSpec();
        }

        // initView must run first because fillData passes data to the adapter that initView
        // creates.
        initView();
        fillData();
    }

    @Override
    public void onBackPressed() {
        // Until saved, back shows a confirmation dialog instead of leaving. Confirming marks the
        // screen saved and calls onBackPressed again, which then reaches super; cancelling keeps
        // the screen open.
        if (!isSaved) {
            KeyboardUtils.hideKeyboardForActivity(this);
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setMessage(getString(isAddMode ? R.string.cancel_add_spec : R.string.cancel_edit_spec))
                    .build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onPositiveClick(View view) {
                    isSaved = true;
                    setResult(RESULT_CANCELED);
                    onBackPressed();
                }

                @Override
                public void onNegativeClick(View view) {

                }
            });
            dialog.show();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Handles the add-attribute button registered in afterInit. If the last element's name is
        // still empty, no row is added and the list only scrolls to that row.
        if (adapter.getData().size() != 0 && TextUtils.isEmpty(adapter.getData().get(adapter.getData().size() - 1).elementName)) {
            // 最后一个规格值名称为空时，仅翻到最后
            binding.recycler.postDelayed(this::scrollToLastItem, 100);
            return;
        }

        adapter.getData().add(DataManager.getInstance().createSpecElement());
        adapter.notifyDataSetChanged();

        // The scroll is delayed 100 ms so it runs after the list has been redrawn with the new
        // row.
        binding.recycler.postDelayed(this::scrollToNewItem, 100);
    }

    private void onSaveClick(Object o) throws Exception {
        saveSpecification();
    }

    private void scrollToLastItem() {
        // Both scroll helpers target the last data index; for an empty list that index is -1.
        dragHelper.scrollToPosition(adapter.getData().size() - 1);
    }

    private void scrollToNewItem() {
        dragHelper.scrollToPosition(adapter.getData().size() - 1);
    }

    private static void dismissDialog(OneButtonDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.tvAddAttribute);
    }

    @Override
    protected ActivityAddSpecificationBinding createBinding() {
        return ActivityAddSpecificationBinding.inflate(getLayoutInflater());
    }

    public class AddSpecificationAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

        AddSpecificationAdapter(int layoutResId, @Nullable List<SpecElement> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, SpecElement specElement) {
            // Clicks on ll_del are routed to onChildClick.
            holder.addOnClickListener(R.id.ll_del);
            // Delete-icon visibility follows elementId == 0, the same condition onChildClick uses
            // to allow removal.
            holder.setGone(R.id.iv_del, specElement.elementId == 0);
            EditText et_value = holder.getView(R.id.et_value);
            // Rows are recycled, so the watcher left from an earlier binding is kept in the view's
            // tag and removed before setText. Without this, setText would fire the old watcher and
            // write this text into a different element.
            Object oldWatcher = et_value.getTag(R.id.et_value);
            if (oldWatcher instanceof SimpleTextWatcher) {
                et_value.removeTextChangedListener((SimpleTextWatcher) oldWatcher);
            }
            et_value.setText(specElement.elementName);
            SimpleTextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typed text is written straight into the element bound to this row, with
                    // no save step needed.
                    specElement.elementName = s.toString();
                }
            };
            et_value.addTextChangedListener(watcher);
            // The tag keeps this watcher so the next binding of this view can remove it.
            et_value.setTag(R.id.et_value, watcher);
            // Only the last row, when its name is empty, gets the add-attribute hint with its
            // 1-based number plus cursor and keyboard focus; an empty third and last row gets a
            // hint ending in 3. Other rows clear the hint because a recycled view may still carry
            // an old one.
            if (getItemCount() - 1 == holder.getAdapterPosition() && StringUtils.isEmpty(specElement.elementName)) {
                et_value.setHint(String.format("%s%s", getString(R.string.add_attribute), holder.getAdapterPosition() + 1));
                KeyboardUtils.moveCursorToEnd(et_value);
                et_value.postDelayed(() -> KeyboardUtils.showSoftKeyboard(et_value), 50);
            } else {
                et_value.setHint("");
            }
            // Each element name is capped at 40 characters, the same limit as the spec name.
            KeyboardUtils.limitInputLength(et_value, 40);
        }
    }
}
