/*
 * Shows a dialog menu built from TransferPopMenuItem entries and runs an item's action when a row
 * is selected. The constructor keeps only the items whose filter passes. Each kept item becomes a
 * ListPopItem for display, and its action is stored in a SparseArray keyed by the item's iconRes.
 * The ProductMenuDialog itself is created on the first show().
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.widget.ProductMenuDialog;
import com.cytatix.operator.widget.itemListPop.ListPopItem;

import java.util.ArrayList;
import java.util.List;

public class TransferItemPopMenu {
    private final FragmentActivity activity;
    private final List<TransferPopMenuItem> items;
    private List<ListPopItem> popItems;
    private ProductMenuDialog popup;
    private SparseArray<TransferPopMenuItem.ItemAction> actions;


    public TransferItemPopMenu(FragmentActivity activity, List<TransferPopMenuItem> items) {
        this.activity = activity;
        this.items = items;
        buildItems();
    }


    private void buildItems() {
        actions = new SparseArray<>();
        popItems = new ArrayList<>();
        for (TransferPopMenuItem item : items) {
            if (item.isVisible()) {
                popItems.add(new ListPopItem(item.text, item.iconRes));
                // Items that share an iconRes overwrite each other here, so only the last such
                // item's action is kept.
                actions.put(item.iconRes, item.action);
            }
        }
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public void show() {
        if (popup == null) {
            popup = new ProductMenuDialog(activity, popItems);
            popup.setOnItemClickListener(this::onItemSelected);
        }
        if (popItems != null) {
            popup.show();
        }
    }

    private static void runAction(TransferPopMenuItem.ItemAction action) {
        action.run();
    }

    private void onItemSelected(int position) {
        // Looks up the action stored under the selected position and runs it only when one exists;
        // a key with no entry does nothing.
        CallbackUtils.ifNotNull(actions.get(position), TransferItemPopMenu::runAction);
    }


    public void addButton(String text, View.OnClickListener onClick) {
        // popup exists only after show() has run, so addButton and setTitle must be called after
        // it.
        popup.setMenuClick(text, onClick);
    }

    public void setTitle(String title) {
        popup.setMenuTitle(title);
    }
}
