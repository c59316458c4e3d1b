/*
 * Adapter that shows one row per deleted product: its name, its enabled attributes, its delete
 * time and the staff name, with the search keyword highlighted. It also shows a selection mark.
 * The fragment mutates the shared id map and the selectAll flag, and then calls
 * notifyDataSetChanged so that convert redraws each mark from those two values.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.TextInputHelper;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoadManager;

public class RevertProductAdapter extends BaseQuickAdapter<ProductRecycle, BaseViewHolder> {
    private String searchText;
    /**
     * Both the key and the value are the productId. It is a set of ids, and its meaning depends on
     * selectAll.
     */
    private LongSparseArray<Long> selectProductIds = new LongSparseArray<>(); //<productId, productId>
    /**
     * When false, the map holds the chosen products. When true, every product counts as chosen and
     * the map holds the ones left out.
     */
    private boolean selectAll;

    RevertProductAdapter() {
        // Starts with no data. Rows arrive later through setNewData from the fragment.
        super(R.layout.adapter_revert_product, null);
    }

    /**
     * 获取用“  |  ”连接的商品属性
     */
    public static String getProductAttr(ProductRecycle productRecycle) {
        // A null product skips the loop and yields an empty string.
        List<String> attrList = new ArrayList<>();
        if (productRecycle != null) {
            ProductSetting setting = DIProvider.getShopManager().getSaleManager().getProductSetting();
            // The position in the setting list picks the field: 0 is productNo and 1 to 8 are
            // productAttr1 to productAttr8. Disabled entries, empty values and positions past 8
            // add nothing.
            for (int i = 0; i < setting.attrList.size(); i++) {
                if (setting.attrList.get(i).attrStatus) {
                    switch (i) {
                        case 0:
                            if (!TextUtils.isEmpty(productRecycle.productNo)) {
                                attrList.add(productRecycle.productNo);
                            }
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(productRecycle.productAttr1)) {
                                attrList.add(productRecycle.productAttr1);
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(productRecycle.productAttr2)) {
                                attrList.add(productRecycle.productAttr2);
                            }
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(productRecycle.productAttr3)) {
                                attrList.add(productRecycle.productAttr3);
                            }
                            break;
                        case 4:
                            if (!TextUtils.isEmpty(productRecycle.productAttr4)) {
                                attrList.add(productRecycle.productAttr4);
                            }
                            break;
                        case 5:
                            if (!TextUtils.isEmpty(productRecycle.productAttr5)) {
                                attrList.add(productRecycle.productAttr5);
                            }
                            break;
                        case 6:
                            if (!TextUtils.isEmpty(productRecycle.productAttr6)) {
                                attrList.add(productRecycle.productAttr6);
                            }
                            break;
                        case 7:
                            if (!TextUtils.isEmpty(productRecycle.productAttr7)) {
                                attrList.add(productRecycle.productAttr7);
                            }
                            break;
                        case 8:
                            if (!TextUtils.isEmpty(productRecycle.productAttr8)) {
                                attrList.add(productRecycle.productAttr8);
                            }
                            break;
                    }
                }
            }

            // 将商品的多属性追加进去
            AttrUtils.appendOpenedAttrs(attrList, productRecycle.attrList);
        }
        // Example: if entries 0 and 2 are enabled, with productNo "A1" and productAttr2 "Red", the
        // result is "A1  |  Red".
        return TextUtils.join("  |  ", attrList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductRecycle product) {
        if (product != null) {
            holder.setText(R.id.tv_product_name, product.productName)
                    .setText(R.id.tv_product_attr, getProductAttr(product))
                    .setText(R.id.tv_del_date, String.format("%s: %s", holder.itemView.getContext().getString(R.string.delete), DateUtils.formatTime(product.deleteTime, "yyyy-MM-dd HH:mm")))
                    .setText(R.id.tv_del_staff_name, product.staffName);
            // Highlighting runs after the texts are set, so it applies to the freshly bound name
            // and attribute line.
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", product.productPic, holder.getView(R.id.iv_product_image));

            //  关键字高亮变色
            TextInputHelper.highlightKeywordWithColor(holder.getView(R.id.tv_product_name), searchText, R.color.kpOrange);
            TextInputHelper.highlightKeywordWithColor(holder.getView(R.id.tv_product_attr), searchText, R.color.kpOrange);

            // The mark is the XOR of the two values. With selectAll false, an id in the map shows
            // as selected. With selectAll true, an id in the map shows as unselected because it is
            // excluded.
            boolean select = selectProductIds.get(product.productId) != null;
            holder.getView(R.id.iv_multiple).setSelected(selectAll != select);
        }
    }

    /**
     * Returns the live map, not a copy. The fragment adds, removes and clears ids directly.
     */
    LongSparseArray<Long> getSelectProductIds() {
        return selectProductIds;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

}
