/*
 * Adapter for editable rows, each with an EditText for a SelectableItem's title and a switch for
 * its selected state. convert binds a row in steps. First it drops the row's previous text
 * subscription. It then writes the item into the views, subscribes to text changes and attaches a
 * switch listener. Both handlers write back into the item and report the row position to the
 * listeners the activity sets. All text subscriptions are held in one CompositeDisposable, which
 * unSubscribe clears.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.utils.KeyboardUtils;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import selection.SelectableItem;

public class UserDefineAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {
    private OnItemCheckedChangeListener itemCheckedChangeListener;
    /**
     * Null until the first addSubscribe, so code that reads it checks for null.
     */
    private CompositeDisposable mCompositeDisposable;
    private OnItemTextChangedListener onItemTextChangedListener;

    public interface OnItemCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position);
    }

    public interface OnItemTextChangedListener {
        void onTextChanged(String text, int position);
    }

    protected void addSubscribe(Disposable subscription) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(subscription);
    }

    /**
     * clear disposes every subscription but keeps the container usable, so later binds can still
     * add to it.
     */
    void unSubscribe() {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SelectableItem item) {
        final EditText editText = helper.getView(R.id.et_content);
        SwitchCompat switchCompat = helper.getView(R.id.switchCompat);
        // The tag keyed by R.id.et_content holds the subscription from this view's last bind. A
        // recycled view would otherwise keep writing another item's title.
        Object previousSubscription = editText.getTag(R.id.et_content);
        if (previousSubscription instanceof Disposable) {
            ((Disposable) previousSubscription).dispose();
            if (this.mCompositeDisposable != null) {
                // delete drops the already disposed subscription from the container, so it does
                // not grow with every rebind.
                this.mCompositeDisposable.delete((Disposable) previousSubscription);
            }
        }
        // Removing the listener first stops setChecked on a recycled switch from calling
        // handleCheckedChanged for the previous item.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(item.getSelected());
        editText.setText(item.getTitle());
        editText.selectAll();
        editText.setSelectAllOnFocus(true);
        // Each bind replaces the row's previous text-change subscription, which is kept in
        // mCompositeDisposable until unSubscribe.
        Disposable textSubscription = RxTextView.textChanges(editText).subscribe(charSequence -> UserDefineAdapter.this.handleTextChanged(item, helper, charSequence));
        // RxTextView.textChanges emits the current text on subscribe. So every bind calls
        // handleTextChanged once with the item's own title and notifies the listener.
        editText.setTag(R.id.et_content, textSubscription);
        addSubscribe(textSubscription);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserDefineAdapter.this.handleCheckedChanged(editText, item, helper, buttonView, isChecked);
            }
        });
        helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserDefineAdapter.showKeyboardAndSelectAll(editText, view);
            }
        });
    }

    /**
     * getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is no longer bound when
     * the event arrives.
     */
    private void handleTextChanged(SelectableItem item, BaseViewHolder helper, CharSequence charSequence) throws Exception {
        item.setTitle(charSequence.toString());
        if (this.onItemTextChangedListener != null) {
            this.onItemTextChangedListener.onTextChanged(charSequence.toString(), helper.getAdapterPosition());
        }
    }

    /**
     * Switching a row on opens the keyboard with the title selected so it can be retyped at once.
     * The item's selected state is set before the listener runs, so the listener sees the new
     * value.
     */
    private void handleCheckedChanged(EditText editText, SelectableItem item, BaseViewHolder helper, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            KeyboardUtils.showSoftKeyboard(editText);
            editText.selectAll();
            editText.setSelectAllOnFocus(true);
        }
        item.setSelected(isChecked);
        if (this.itemCheckedChangeListener != null) {
            this.itemCheckedChangeListener.onCheckedChanged(buttonView, isChecked, helper.getAdapterPosition());
        }
    }

    /**
     * Used by the edit icon: opens the keyboard on the row's EditText and selects the whole title.
     */
    private static void showKeyboardAndSelectAll(EditText editText, View v) {
        KeyboardUtils.showSoftKeyboard(editText);
        editText.selectAll();
        editText.setSelectAllOnFocus(true);
    }

    UserDefineAdapter(int layoutResId, @Nullable List<SelectableItem> data) {
        super(layoutResId, data);
    }

    void setOnItemCheckedChangeListener(OnItemCheckedChangeListener onItemCheckedChangeListener) {
        this.itemCheckedChangeListener = onItemCheckedChangeListener;
    }

    void setOnItemTextChangedListener(OnItemTextChangedListener onItemTextChangedListener) {
        this.onItemTextChangedListener = onItemTextChangedListener;
    }
}
