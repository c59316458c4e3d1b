/*
 * Shows stores in a two-type list: rows of item type 1 use a discontinued-title layout and are
 * left as inflated, and rows of type 0 get the store's name, abbreviation, warehouse and address
 * filled in. Text colour follows storeStatus: gray for status 2, and a mix of orange, black and
 * gray otherwise.
 */
package com.cytatix.operator.biz.more.setting.storesetting;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Store;

import java.util.List;

public class StoreAdapter extends BaseMultiItemQuickAdapter<Store, BaseViewHolder> {

    StoreAdapter(List<Store> data) {
        super(data);
        // getItemType on each Store picks which of these two layouts its row uses.
        addItemType(1, R.layout.item_of_store_discontinued_title);
        addItemType(0, R.layout.item_of_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, Store item) {
        convertStore(helper, item);
    }

    protected void convertStore(BaseViewHolder helper, Store store) {
        // Only type 0 rows are bound; type 1 rows keep their layout's own contents.
        if (store.getItemType() == 0) {
            bindStoreItem(helper, store);
        }
    }

    private void bindStoreItem(BaseViewHolder helper, Store store) {
        Context context = helper.itemView.getContext();
        Resources resources = context.getResources();
        TextView storeNameTv = helper.getView(R.id.tv_store_name);
        TextView storeAbbrTv = helper.getView(R.id.tv_acronym);
        TextView addressTv = helper.getView(R.id.tv_address);
        TextView warehouseTv = helper.getView(R.id.tv_warehouse);

        // 门店名称
        storeNameTv.setText(store.storeName);
        // 简称
        storeAbbrTv.setText(TextUtils.isEmpty(store.storeAbbr) ? "" : String
                .format(context.getString(R.string.store_abbreviation), store.storeAbbr));
        // 仓库：
        warehouseTv.setText(TextUtils.isEmpty(store.warehourseName) ? "" : String
                .format(context.getString(R.string.store_warehouse), store.warehourseName));
        // 地址：
        String address = nullToEmpty(store.countryName) + nullToEmpty(store.provinceName) + nullToEmpty(store.cityName) + nullToEmpty(store.districtName) + nullToEmpty(store.storeAddr);
        // Address parts are joined with no separator and null parts dropped, e.g. country null,
        // province "A", city "B", district null, storeAddr "12" gives "AB12"; only when all five
        // are null or empty is the row hidden.
        if (!TextUtils.isEmpty(address)) {
            // Visibility is set in both branches because a recycled holder may still be GONE from
            // an earlier store.
            addressTv.setVisibility(View.VISIBLE);
            addressTv.setText(String.format(context.getString(R.string.store_address), address));
        } else {
            addressTv.setVisibility(View.GONE);
        }

        // Colours are reset on every bind for the same reason: a reused holder keeps the previous
        // store's colours otherwise.
        if (store.storeStatus == 2) {
            setTextColors(resources.getColor(R.color.gray_A3), storeNameTv, storeAbbrTv, addressTv, warehouseTv);
        } else {
            setTextColors(resources.getColor(R.color.kpOrange), storeNameTv);
            setTextColors(resources.getColor(R.color.black), warehouseTv, addressTv);
            setTextColors(resources.getColor(R.color.gray_7F), storeAbbrTv);
        }
    }

    private void setTextColors(int color, TextView... views) {
        for (TextView tv : views) {
            tv.setTextColor(color);
        }
    }

    private String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
