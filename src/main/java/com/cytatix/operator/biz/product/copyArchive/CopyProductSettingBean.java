/*
 * Turns a CpProductSettingEntity into the rows of a two-section list whose adapter tells rows
 * apart by getItemType. buildItems returns four beans in fixed order: a basic-info header, a group
 * of basic-field items, a sale-info header, and a group of sale-field items. Headers have itemType
 * 0 and only a title. Groups have itemType 1 and a list of CopyProductSettingHolder entries made
 * by addItem, which leaves out any field whose status is 2.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.R;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.utils.CorpSettingUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CopyProductSettingBean implements Serializable, MultiItemEntity {

    /**
     * Null for header beans. getItems returns it as is, so read it only when getItemType is 1.
     */
    private List<CopyProductSettingHolder> items;
    /**
     * 0 marks a header row and 1 a group row, as set in buildItems.
     */
    private int itemType = 0;
    public String title;

    /**
     * setting must not be null, because its fields are read directly. Each bean is added to the
     * result before its items are filled; this works because the list holds that same object.
     */
    public static List<CopyProductSettingBean> buildItems(Context context, CpProductSettingEntity setting) {

        List<CopyProductSettingBean> beans = new ArrayList<>();

        CopyProductSettingBean bean = new CopyProductSettingBean();
        bean.itemType = 0;
        bean.title = context.getString(R.string.basic_info);
        beans.add(bean);

        bean = new CopyProductSettingBean();
        bean.itemType = 1;
        bean.items = new ArrayList<>();
        beans.add(bean);
        addItemWithoutHint(bean.items, setting, "productImg", context.getString(R.string.product_img),
                setting.productImg);
        addItemWithoutHint(bean.items, setting, "productName", context.getString(R.string.product_name),
                setting.productName);
        addItemWithoutHint(bean.items, setting, "productNo", context.getString(R.string.product_number),
                setting.productNo);
        addItemWithoutHint(bean.items, setting, "barcodes", context.getString(R.string.bar_code),
                setting.barcodes);
        addItemWithoutHint(bean.items, setting, "brand", context.getString(R.string.brand),
                setting.brand);
        addItemWithoutHint(bean.items, setting, "oem", context.getString(R.string.manufacturer),
                setting.oem);
        addItemWithoutHint(bean.items, setting, "volume", context.getString(R.string.volume),
                setting.volume);
        addItemWithoutHint(bean.items, setting, "weight", context.getString(R.string.weight),
                setting.weight);
        addItemWithoutHint(bean.items, setting, "exp", context.getString(R.string.expiration_date),
                setting.exp);
        String attrTemp = context.getString(R.string.product_attr);
        // A blank custom name falls back to the product_attr string followed by the index. For
        // example, an empty productAttr3Name gives that string with 3 appended.
        String attrName1 = TextUtils.isEmpty(setting.productAttr1Name) ? attrTemp + 1 : setting.productAttr1Name;
        addItemWithoutHint(bean.items, setting, "productAttr1", attrName1, setting.productAttr1);
        String attrName2 = TextUtils.isEmpty(setting.productAttr2Name) ? attrTemp + 2 : setting.productAttr2Name;
        addItemWithoutHint(bean.items, setting, "productAttr2", attrName2, setting.productAttr2);
        String attrName3 = TextUtils.isEmpty(setting.productAttr3Name) ? attrTemp + 3 : setting.productAttr3Name;
        addItemWithoutHint(bean.items, setting, "productAttr3", attrName3, setting.productAttr3);
        String attrName4 = TextUtils.isEmpty(setting.productAttr4Name) ? attrTemp + 4 : setting.productAttr4Name;
        addItemWithoutHint(bean.items, setting, "productAttr4", attrName4, setting.productAttr4);
        String attrName5 = TextUtils.isEmpty(setting.productAttr5Name) ? attrTemp + 5 : setting.productAttr5Name;
        addItemWithoutHint(bean.items, setting, "productAttr5", attrName5, setting.productAttr5);
        String attrName6 = TextUtils.isEmpty(setting.productAttr6Name) ? attrTemp + 6 : setting.productAttr6Name;
        addItemWithoutHint(bean.items, setting, "productAttr6", attrName6, setting.productAttr6);
        String attrName7 = TextUtils.isEmpty(setting.productAttr7Name) ? attrTemp + 7 : setting.productAttr7Name;
        addItemWithoutHint(bean.items, setting, "productAttr7", attrName7, setting.productAttr7);
        String attrName8 = TextUtils.isEmpty(setting.productAttr8Name) ? attrTemp + 8 : setting.productAttr8Name;
        addItemWithoutHint(bean.items, setting, "productAttr8", attrName8, setting.productAttr8);
        addItemWithoutHint(bean.items, setting, "productDetail", context.getString(R.string.graphic_details),
                setting.productDetail);
        addItemWithoutHint(bean.items, setting, "category", context.getString(R.string.category),
                setting.category);
        // The cloud up/down row appears only when the corp info reports cloud support.
        if (CorpSettingUtils.getCorpInfo().isHasCloud()) {
            addItemWithoutHint(bean.items, setting, "cloudUpDownStatus", context.getString(R.string.cloud_up_down_status),
                    setting.cloudUpDownStatus);
        }
        addItemWithoutHint(bean.items, setting, "notUpdateUnitPrice", context.getString(R.string.not_update_price),
                setting.notUpdateUnitPrice);

        bean = new CopyProductSettingBean();
        bean.itemType = 0;
        bean.title = context.getString(R.string.sale_info);
        beans.add(bean);

        bean = new CopyProductSettingBean();
        bean.itemType = 1;
        bean.items = new ArrayList<>();
        beans.add(bean);

        // The sale group lists specification, unit and auxiliary unit, then the cost row, which is
        // the only row with a hint.
        addItemWithoutHint(bean.items, setting, "productSpec", context.getString(R.string.specification),
                setting.productSpec);
        addItemWithoutHint(bean.items, setting, "productUnit", context.getString(R.string.unit),
                setting.productUnit);
        addItemWithoutHint(bean.items, setting, "auxiliaryUnit", context.getString(R.string.auxiliary_unit),
                setting.auxiliaryUnit);

        // 增加成本价格复制设置
        addItem(bean.items, setting, "productCost", context.getString(R.string.cost),
                context.getString(R.string.product_cost),
                setting.productCost);

        // Always four beans, even if every field was skipped; in that case a group bean holds an
        // empty list.
        return beans;
    }

    /**
     * Adds a holder for any status other than 2. The key goes into holder.title, the display title
     * into holder.code and the hint into holder.remark. Every holder shares the same setting
     * object.
     */
    public static void addItem(List<CopyProductSettingHolder> list, CpProductSettingEntity setting, String key, String
            title, String hint, int status) {
        if (status != 2) {
            CopyProductSettingHolder bean = new CopyProductSettingHolder();
            bean.title = key;
            bean.status = status;
            bean.code = title;
            bean.remark = hint;
            bean.setting = setting;
            list.add(bean);
        }
    }

    /**
     * Same as addItem with an empty hint string; every row except productCost is added this way.
     */
    public static void addItemWithoutHint(List<CopyProductSettingHolder> list, CpProductSettingEntity setting,
                                          String key, String title, int status) {
        addItem(list, setting, key, title, "", status);
    }

    public List<CopyProductSettingHolder> getItems() {
        return items;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
