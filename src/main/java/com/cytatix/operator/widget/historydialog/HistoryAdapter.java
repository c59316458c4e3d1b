/*
 * Lists history entries in a RecyclerView, showing each entry either as its plain string or, when
 * the type is the unit key, as a chain of unit equations parsed from product JSON. setType chooses
 * the branch and setItems supplies the list and redraws, so the type should be set before rows are
 * bound. For products with several units, onBindViewHolder walks adjacent unit pairs, and
 * appendUnitEquation formats each ratio using the scale given to the constructor.
 */
package com.cytatix.operator.widget.historydialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.List;

public class HistoryAdapter extends BaseRvAdapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Starts empty, so until setType is called every entry is shown as a plain string.
     */
    private String type = "";
    private List items;
    /**
     * Number of decimal places NumberFormatUtils uses when formatting unit ratios.
     */
    private int scale;

    public HistoryAdapter(int scale) {
        this.scale = scale;
    }

    @Override
    public HistoryViewHolder createViewHolder(View view, int viewType) {
        return new HistoryViewHolder(view);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_history, parent, false);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        String name;
        if (!type.equals("local.product.unit")) {
            name = (String) items.get(position);
        } else {
            // Unit history entries are stored as product JSON; show the unit conversion chain
            Product product = JsonHelper.getInstance().fromJson((String) items.get(position), Product.class);
            StringBuilder sb = new StringBuilder();
            int size = product.unitList.size();

            // With one unit or none there is no ratio to show: a single unit prints its name, and
            // an empty unit list gives an empty string.
            if (size <= 1) {
                if (!product.unitList.isEmpty()) {
                    sb.append(product.unitList.get(0).unitName);
                }
            } else {
                // Starts at 1 so each step pairs unit i with unit i-1; for example, three units
                // give two equations.
                for (int i = 1; i < product.unitList.size(); i++) {
                    appendUnitEquation(sb, i, product, holder.getContext());
                }
            }

            name = sb.toString();
        }

        holder.setName(name);
    }


    private void appendUnitEquation(StringBuilder sb, int i, Product product, Context context) {
        Product.Unit firstUnit = product.unitList.get(i);
        Product.Unit secondUnit = product.unitList.get(i - 1);
        // Ratio of the current unit to the previous one, formatted to scale digits; for example,
        // unitRatio 12 over 1 gives 12.
        String ratio = NumberFormatUtils.format(DoubleUtil.divide2(firstUnit.unitRatio, secondUnit.unitRatio), scale);

        // Every equation after the first is preceded by a comma and the space string, so the chain
        // reads as one list.
        if (i > 1) {
            sb.append(",");
            sb.append(context.getString(R.string.space));
        }
        // The unit_equation format takes three arguments in this order: the current unit's name,
        // the ratio, and the previous unit's name.
        sb.append(String.format(context.getString(R.string.unit_equation), firstUnit.unitName, ratio, secondUnit.unitName));
    }

    public void setItems(List items) {
        this.items = items;
        // Stores the caller's list itself rather than a copy, then redraws every row.
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    public void setType(String type) {
        this.type = type;
    }

    static class HistoryViewHolder extends BaseRvAdapter.BaseViewHolder {
        TextView nameView;

        HistoryViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
        }

        public void setName(String name) {
            nameView.setText(name);
        }

        @Override
        public int getContentId() {
            return R.id.list_item;
        }

    }

}
