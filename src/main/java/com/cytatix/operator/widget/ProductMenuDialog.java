/*
 * Bottom sheet showing ListPopItem entries in a four-column grid, plus an optional title and an
 * optional extra action row. The constructor stores the items, builds the adapter in initView,
 * then pushes the items in through setMenuItems. A tapped item is reported by its icon resource to
 * the listener from setOnItemClickListener, and the sheet then closes. The cancel text closes it
 * without a report.
 */
package com.cytatix.operator.widget;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ProductMenuDialogBinding;
import com.cytatix.operator.widget.itemListPop.ItemListPopAdapter;
import com.cytatix.operator.widget.itemListPop.ItemListPopupWindow;
import com.cytatix.operator.widget.itemListPop.ListPopItem;

import java.util.List;

public class ProductMenuDialog extends BottomViewBindingDialog<ProductMenuDialogBinding> {

    private List<ListPopItem> menuItems;
    private ItemListPopupWindow.OnSelectListener menuClickListener;

    private ItemListPopAdapter adapter;

    public ProductMenuDialog(FragmentActivity context, List<ListPopItem> menuItems) {
        super(context);
        this.menuItems = menuItems;
        initView();
    }

    /**
     * Items reach the listener only as iconRes, not as position or title, so each item needs a
     * distinct icon resource to be told apart. Without a listener a tap does nothing and the sheet
     * stays open.
     */
    private void onItemClick(View view, ListPopItem item) {
        if (menuClickListener != null) {
            menuClickListener.onSelect(item.iconRes);
            dismiss();
        }
    }

    protected void initView() {
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new ItemListPopAdapter(R.layout.product_menu_item);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        setMenuItems(menuItems);

    }

    /**
     * Stores the list even before the adapter exists. initView then passes the stored list back
     * through here once the adapter is built.
     */
    public void setMenuItems(List<ListPopItem> menuItems) {
        this.menuItems = menuItems;
        if (adapter != null) {
            adapter.setData(menuItems);
        }
    }

    /**
     * Shows the extra row and sets its label and click handler. A click on this row does not
     * dismiss the sheet by itself.
     */
    public void setMenuClick(String title, View.OnClickListener listener) {
        binding.tvMenuClick.setText(title);
        binding.rlMenuClick.setVisibility(View.VISIBLE);
        binding.rlMenuClick.setOnClickListener(listener);
    }

    public void setMenuTitle(String title) {
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(title);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    protected ProductMenuDialogBinding inflateBinding(LayoutInflater inflater) {
        return ProductMenuDialogBinding.inflate(inflater);
    }


    public List<ListPopItem> getMenuItems() {
        return menuItems;
    }

    public void setOnItemClickListener(ItemListPopupWindow.OnSelectListener listener) {
        menuClickListener = listener;
    }
}
