/*
 * Binds one product statistics row. It shows the product name extended with its number and enabled
 * attributes, highlights the search keyword in that name, and fills in the formatted sales,
 * profit, quantity and order count. Profit shows only with the needed permission. The product
 * setting is read once at construction, and the fragment supplies the keyword.
 */
package com.cytatix.operator.biz.statistic.product;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.TextInputHelper;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoadManager;

@Deprecated
public class ProductStatisticAdapter extends BaseQuickAdapter<ProductStat, BaseViewHolder> {

  /**
   * Snapshot taken in the constructor. Its attribute order decides which item fields are appended,
   * so setting changes made later show only in a new adapter.
   */
  private ProductSetting mProductSetting;
  /**
   * Starts empty, so no keyword is passed for highlighting until the fragment sets one.
   */
  private String mSearchContent;

  ProductStatisticAdapter(int layoutResId, @Nullable List<ProductStat> data) {
    super(layoutResId, data);

    mProductSetting = DIProvider.getShopManager().getSaleManager().getProductSetting();
    mSearchContent = "";
  }

  @Override
  protected void convert(BaseViewHolder helper, ProductStat item) {

    ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", item.productPic, helper.getView(R.id.iv_product_image));

    StringBuilder productName = new StringBuilder(item.productName);

    // 按商品设置中启用的属性，依序拼接货号及属性
    for (int i = 0; i < mProductSetting.attrList.size(); i++) {
      // The position i in the setting's attribute list, not the attribute itself, picks the field:
      // 0 is productNo, 1 to 8 are productAttr1 to productAttr8, and positions past 8 are ignored.
      // With statuses [on, off, on], productNo A1 and productAttr2 Red, the name Tea becomes Tea
      // A1 Red, because productAttr1 is skipped. Empty fields add no space.
      if (mProductSetting.attrList.get(i).attrStatus) {
        switch (i) {
          case 0:
            if (!TextUtils.isEmpty(item.productNo)) {
              productName.append(" ").append(item.productNo);
            }
            break;
          case 1:
            if (!TextUtils.isEmpty(item.productAttr1)) {
              productName.append(" ").append(item.productAttr1);
            }
            break;
          case 2:
            if (!TextUtils.isEmpty(item.productAttr2)) {
              productName.append(" ").append(item.productAttr2);
            }
            break;
          case 3:
            if (!TextUtils.isEmpty(item.productAttr3)) {
              productName.append(" ").append(item.productAttr3);
            }
            break;
          case 4:
            if (!TextUtils.isEmpty(item.productAttr4)) {
              productName.append(" ").append(item.productAttr4);
            }
            break;
          case 5:
            if (!TextUtils.isEmpty(item.productAttr5)) {
              productName.append(" ").append(item.productAttr5);
            }
            break;
          case 6:
            if (!TextUtils.isEmpty(item.productAttr6)) {
              productName.append(" ").append(item.productAttr6);
            }
            break;
          case 7:
            if (!TextUtils.isEmpty(item.productAttr7)) {
              productName.append(" ").append(item.productAttr7);
            }
            break;
          case 8:
            if (!TextUtils.isEmpty(item.productAttr8)) {
              productName.append(" ").append(item.productAttr8);
            }
            break;
          default:
            break;
        }
      }
    }

    // Attributes from the item's own list that AttrUtils reports as opened come after the fixed
    // ones, each preceded by a space.
    List<String> extraAttrList = new ArrayList<>();
    AttrUtils.appendOpenedAttrs(extraAttrList, item.attrList);
    for (String str : extraAttrList) {
      productName.append(" ").append(str);
    }

    helper.setText(R.id.tv_product_name, productName.toString());

    // Runs after setText, so the highlight applies to the final combined name, appended attributes
    // included.
    TextInputHelper.highlightKeyword((TextView) helper.getView(R.id.tv_product_name), mSearchContent);

    helper.setText(R.id.tv_sale, NumberFormatUtils.formatNumber(item.receivable));
    helper.setText(R.id.tv_profit, NumberFormatUtils.formatNumber(item.profit));
    helper.setText(R.id.tv_quantity, NumberFormatUtils.formatNumber(item.quantityOfBaseUnit));
    helper.setText(R.id.tv_order_count, NumberFormatUtils.formatNumber(item.orderCount));

    // 无对应权限时隐藏利润
    helper.setVisible(R.id.tv_profit, PermissionUtils.hasProductPermission(32L));
    // The profit title uses the same permission check as the value, so the two are shown or hidden
    // together.
    helper.setVisible(R.id.tv_profit_title, PermissionUtils.hasProductPermission(32L));
  }

  /**
   * Only stores the keyword. Rows change on their next bind, which the fragment triggers with a
   * reload that ends in notifyDataSetChanged.
   */
  void setSearchContent(String searchContent) {
    mSearchContent = searchContent;
  }
}
