/*
 * Attaches a search-history drop-down to one EditText. Building it creates the popup, loads the
 * list stored under searchKey through DataManager, and wraps the EditText's existing text, focus,
 * click and key listeners so empty-field events open the popup. addHistory() edits the popup's
 * live list in place and saves a copy in the background; bind() and unbind() swap the wrapped
 * listeners in and out, and most calls need an EditText to be bound.
 */
package com.cytatix.operator.widget.history;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.callback.TaskDispatcher;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框搜索历史
 */

public class SearchHistoryBinder {

    private HistoryPopupWindowImp popupWindow;
    private EditText editText;

    private String searchKey;
    private int maxHistorySize;

    private boolean bindClickListener;
    private boolean bindTextWatcher;
    private boolean bindFocusListener;

    private TextWatcher textWatcher;
    private View.OnFocusChangeListener focusListener;
    private View.OnClickListener clickListener;
    private View.OnKeyListener keyListener;

    private SearchHistoryBinder(Builder builder) {
        popupWindow = new HistoryPopupWindowImp(builder.context);
        // The default selection fills the field with the chosen entry; the non-empty text then
        // makes the text watcher, if installed, dismiss the popup.
        setOnHistorySelectListener(this::fillText);

        bindFocusListener = builder.showFocus;
        bindClickListener = builder.showClick;
        bindTextWatcher = builder.showKey;

        searchKey = builder.searchKey;
        maxHistorySize = builder.maxSize;

        // History is loaded before bind(), so the popup has data by the time a focus or click
        // event can show it.
        popupWindow.setHistory(loadHistory());
        bind(builder.editText);

    }

    private void bindTextWatch() {
        textWatcher = ListenerWrappers.createTextWatcher(this);
        if (bindTextWatcher)
            editText.addTextChangedListener(textWatcher);
    }

    private void bindFocus() {
        // A ClearableEditText supplies its original focus listener here; the click and key
        // listeners are read by reflection, since View has no public getters for them.
        if (editText instanceof ClearableEditText) {
            focusListener = ((ClearableEditText)editText).getOriginalOnFocusChangeListener();
        } else {
            focusListener = editText.getOnFocusChangeListener();
        }
        if (bindFocusListener)
            editText.setOnFocusChangeListener(ListenerWrappers.wrapFocusListener(this, focusListener));
    }

    private void bindClick() {
        clickListener = ListenerReflector.getOnClickListener(editText);
        if (bindClickListener)
            editText.setOnClickListener(ListenerWrappers.wrapClickListener(this, clickListener));
    }

    private void bindKey() {
        keyListener = ListenerReflector.getOnKeyListener(editText);
        // The key wrapper is installed whatever the Builder options are, so Back always closes the
        // popup.
        editText.setOnKeyListener(ListenerWrappers.wrapKeyListener(this, keyListener));
    }

    private void showPopup(View view) {
        // A hidden anchor gets no popup; the width is matched to the anchor so the list lines up
        // with the field.
        if (!view.isShown()) return;
        if (popupWindow.getWidth() != view.getWidth()) {
            popupWindow.setWidth(view.getWidth());
        }
        popupWindow.showAsDropDown(view);
    }

    public void bind(EditText editText) {
        // Rebinding the same EditText does nothing; a different one first restores the old field's
        // listeners through unbind().
        if (editText == this.editText) return;
        if (this.editText != null) unbind();
        this.editText = editText;
        bindTextWatch();
        bindFocus();
        bindClick();
        bindKey();
    }

    public void setSearchKey(String searchKey) {
        // Empty keys and the current key are ignored; a new key replaces the list with that key's
        // stored history.
        if (TextUtils.isEmpty(searchKey) || this.searchKey.equals(searchKey)) return;
        this.searchKey = searchKey;
        popupWindow.setHistory(loadHistory());
    }

    public synchronized void addHistory(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }

        List<String> cache = popupWindow.getHistory();
        // Example with a cap of 5 and list [a,b,c,d,e]: adding c removes index 2 and gives
        // [c,a,b,d,e]; adding f removes the last entry and gives [f,a,b,c,d]; adding a changes
        // nothing.
        if (cache.size() > 0 && cache.get(0).equals(history))
            return;

        String newHistory = history;

        boolean contain = false;
        int index = cache.size() - 1;
        for (int i = 0; i < cache.size(); i++) {
            if (cache.get(i).equals(history)) {
                contain = true;
                newHistory = cache.get(i);
                index = i;
                break;
            }
        }

        //已存在则移除原记录，历史记录超过限制则删除最后一条
        if (contain || cache.size() >= maxHistorySize) {
            cache.remove(index);
        }

        cache.add(0, newHistory);

        popupWindow.refresh();
        // A copy goes to the background task so later edits to the live list do not change what is
        // saved.
        saveHistoryAsync(new ArrayList<>(cache));
    }

    /*
    显示POPUP
     */
    public void showHistory() {
        // Calling this after unbind() throws; an empty history leaves the popup closed.
        if (editText == null) throw new RuntimeException("HistoryPopupWindow has already unBind");
        if (popupWindow.getHistory().isEmpty()) return;

        showPopupDelayed(editText);
    }

    public void showPopupDelayed(final View view) {
        // Showing is posted to the view's queue, so it runs after the current event has been
        // handled.
        view.post(() -> showPopup(view));
    }

    public void unbind() {
        // Puts back the listeners captured at bind time, then clears editText.
        editText.removeTextChangedListener(textWatcher);
        editText.setOnFocusChangeListener(focusListener);
        editText.setOnClickListener(clickListener);
        editText.setOnKeyListener(keyListener);
        editText = null;
    }

//***************************************   builder   ************************************************
    public static class Builder {
        Context context;
        EditText editText;
        boolean showFocus = true;
        boolean showClick = true;
        boolean showKey = true;
        String searchKey;
        /**
         * Every binder gets these defaults; the constructor sets only the context, the field and
         * the key.
         */
        int maxSize = 5;


        public Builder(Context context, EditText editText, String searchKey) {
            this.context = context;
            this.editText = editText;
            this.searchKey = searchKey;
        }

        public SearchHistoryBinder build() {
            return new SearchHistoryBinder(this);
        }

    }

    public static SearchHistoryBinder create(Context context, EditText editText, String searchKey) {
        return new Builder(context, editText, searchKey).build();
    }

    private void fillText(String text) {
        editText.setText(text);
        TextInputHelper.moveCursorToEnd(editText);
    }

    private void saveHistory(List history) {
        DataManager.getInstance().saveList(searchKey, history, false);
    }

    private List<String> loadHistory() {
        return DataManager.getInstance().loadList(searchKey, false);
    }

    private void saveHistoryAsync(List<String> cache) {
        TaskDispatcher.getInstance().runInBackground(() -> saveHistory(cache));

    }

    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public void setOnHistorySelectListener(OnHistorySelectListener listener) {
        popupWindow.setOnItemSelectListener(listener);
    }

    public interface OnHistorySelectListener {
        void onSelect(String history);
    }



}
