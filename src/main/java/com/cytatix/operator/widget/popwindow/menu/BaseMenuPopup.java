/*
 * Holds one arrowed popup whose body layout comes from the abstract getLayoutRes, which an
 * anonymous window subclass forwards to. The window is built in this constructor, so getLayoutRes
 * runs before any subclass constructor body and must not read subclass fields. show places the
 * popup below the anchor.
 */
package com.cytatix.operator.widget.popwindow.menu;

import android.view.View;

import androidx.annotation.LayoutRes;

public abstract class BaseMenuPopup {
    private final AdaptiveWindowPopupWindow popup;

    protected abstract @LayoutRes int getLayoutRes();

    public BaseMenuPopup(AdaptiveWindowPopupWindow.Config builder) {
        popup = createPopup(builder);
    }

    private AdaptiveWindowPopupWindow createPopup(AdaptiveWindowPopupWindow.Config builder) {
        return new AdaptiveWindowPopupWindow(builder) {
            @Override
            protected @LayoutRes
            int getLayoutRes() {
                return BaseMenuPopup.this.getLayoutRes();
            }
        };
    }

    public View getContentView() {
        return popup.getContentView();
    }

    public AdaptiveWindowPopupWindow getPopup() {
        return popup;
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }
}
