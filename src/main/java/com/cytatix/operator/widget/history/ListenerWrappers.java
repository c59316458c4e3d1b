/*
 * Builds the listeners SearchHistoryBinder installs on its EditText. Each wrapper first runs
 * history logic on the binder, showing the popup for empty text or dismissing it, and then
 * delegates to the listener that was there before, if any, returning its result. The binder keeps
 * those original listeners so unbind() can restore them.
 */
package com.cytatix.operator.widget.history;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

// wrappers for listeners
class ListenerWrappers {

    static View.OnClickListener wrapClickListener(SearchHistoryBinder binder, View.OnClickListener listener) {
        return new ClickWrapper(binder, listener);
    }

    static View.OnFocusChangeListener wrapFocusListener(SearchHistoryBinder binder, View.OnFocusChangeListener listener) {
        return new FocusChangeWrapper(binder, listener);
    }

    static View.OnKeyListener wrapKeyListener(SearchHistoryBinder binder, View.OnKeyListener listener) {
        return new KeyWrapper(binder, listener);
    }

    static TextWatcher createTextWatcher(SearchHistoryBinder binder) {
        return new SearchTextWatcher(binder);
    }

    /**
     * Created for every binder but added to the field only when its text-watch option is on.
     */
    public static class SearchTextWatcher implements TextWatcher {
        SearchHistoryBinder binder;

        SearchTextWatcher(SearchHistoryBinder binder) {
            this.binder = binder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Fires on every edit: clearing the field shows history again, while typing or setting any
         * non-empty text dismisses the popup.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                binder.showHistory();
            } else {
                binder.dismissPopup();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public static class ClickWrapper implements View.OnClickListener {
        SearchHistoryBinder binder;
        View.OnClickListener listener;

        ClickWrapper(SearchHistoryBinder binder, View.OnClickListener listener) {
            this.listener = listener;
            this.binder = binder;
        }

        @Override
        public void onClick(View v) {
            // Only an empty EditText opens the popup on click; the original listener runs either
            // way.
            if (v instanceof EditText && TextUtils.isEmpty(((EditText) v).getText().toString())) {
                binder.showHistory();
            }
            if (listener != null) listener.onClick(v);
        }
    }

    public static class FocusChangeWrapper implements View.OnFocusChangeListener {
        SearchHistoryBinder binder;
        View.OnFocusChangeListener listener;

        FocusChangeWrapper(SearchHistoryBinder binder, View.OnFocusChangeListener listener) {
            this.binder = binder;
            this.listener = listener;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Opens history only when focus is gained with empty text; losing focus does not
            // dismiss it.
            if (v instanceof EditText && hasFocus && TextUtils.isEmpty(((EditText) v).getText
                    ().toString())) {
                binder.showHistory();
            }
            if (listener != null) listener.onFocusChange(v, hasFocus);
        }
    }

    public static class KeyWrapper implements View.OnKeyListener {
        SearchHistoryBinder binder;
        View.OnKeyListener listener;

        KeyWrapper(SearchHistoryBinder binder, View.OnKeyListener listener) {
            this.binder = binder;
            this.listener = listener;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Back key down closes the popup; the result comes from the original listener, or
            // false without one, so the back key is not consumed here.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent
                    .ACTION_DOWN) {
                binder.dismissPopup();
            }
            boolean consumed = false;
            if (listener != null) consumed = listener.onKey(v, keyCode, event);
            return consumed;
        }
    }
}
