/*
 * Renders store rows in a multi-type list. Item type 1 inflates a title layout with no data bound,
 * and type 0 fills a store row from the name, abbreviation, warehouse and address fields. Colours
 * are read from resources on each bind. A store with status 2 gets one colour for all four texts,
 * and other statuses get a separate colour per field.
 */
package com.cytatix.operator.biz.more.setting.storemanger;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Store;

import java.util.List;

public class StoreAdapter extends BaseMultiItemQuickAdapter<Store, BaseViewHolder> {

    StoreAdapter(@Nullable List<Store> data) {
        super(data);
        // Type 1 is the title entry the presenter inserts; type 0 is a store.
        addItemType(1, R.layout.item_of_adapter_discontinued_title);
        addItemType(0, R.layout.item_of_store);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Store item) {
        // Only type 0 binds data; title rows keep their layout as inflated.
        switch (item.getItemType()) {
            case 0:
                setData(helper, item);
                break;
            default:
                break;
        }
    }

    private void setData(BaseViewHolder helper, Store item) {
        Context context = helper.itemView.getContext();
        Resources resources = context.getResources();
        int kpOrange = resources.getColor(R.color.kpOrange);
        int primary = resources.getColor(R.color.black);
        int extraText3 = resources.getColor(R.color.color_7F7F7F);
        int extraText4 = resources.getColor(R.color.color_A3A3A3);

        TextView tvComName = helper.getView(R.id.tv_store_name);
        TextView tvAcronym = helper.getView(R.id.tv_acronym);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvWarehouse = helper.getView(R.id.tv_warehouse);

        tvComName.setText(item.storeName);
        // An empty or null abbreviation still sets empty text, so a recycled view does not keep an
        // earlier row's value.
        String storeAbbr = TextUtils.isEmpty(item.storeAbbr) ? "" : String.format(context.getString(R.string.store_abbreviation), item.storeAbbr);
        tvAcronym.setText(storeAbbr);
        String warehouseText = TextUtils.isEmpty(item.warehourseName) ? "" : String.format(context.getString(R.string.store_warehouse), item.warehourseName);
        tvWarehouse.setText(warehouseText);

        // Parts are concatenated with no separator and null parts count as empty; e.g. country
        // "A", city "B" and the rest null give "AB".
        String area = "";
        area += getString(item.countryName);
        area += getString(item.provinceName);
        area += getString(item.cityName);
        area += getString(item.districtName);

        String address = area + getString(item.storeAddr);
        // The address row is hidden only when every area part and the street address are null or
        // empty.
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(String.format(context.getString(R.string.store_address), address));
        } else {
            tvAddress.setVisibility(View.GONE);
        }

        // 状态为 2 的门店整体置灰
        if (item.storeStatus == 2) {
            changeColor(extraText4, tvComName, tvAcronym, tvAddress, tvWarehouse);
        } else {
            changeColor(kpOrange, tvComName);
            changeColor(primary, tvWarehouse, tvAddress);
            changeColor(extraText3, tvAcronym);
        }

    }

    /**
     * Maps null to empty so that concatenation never inserts the text "null".
     */
    private String getString(String s) {
        if (s == null) {
            s = "";
        }
        return s;
    }


    /**
     * The argument is a resolved colour int, not a resource id.
     */
    private void changeColor(@ColorInt int colorRes, TextView... views) {
        for (TextView textView : views) {
            textView.setTextColor(colorRes);
        }
    }
}
