package labelpreview;

import android.content.Context;
import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.ProductSetting;

/**
 * The sample texts of the label previews: what each template item looks like on a printed label,
 * with or without its field name in front.
 */
public final class LabelTextFormatter {
    static final String SAMPLE_PRODUCT_NO = "AD528369";
    static final String SAMPLE_PRICE = "128.00";
    static final String SAMPLE_SPEC = "Red/XL";
    static final String SAMPLE_UNIT = "PCS";
    static final String SAMPLE_ATTR_VALUE = "Sample";
    private static final String SAMPLE_NAME = "Sample product";
    private static final String SAMPLE_NAME_LONG = " with a long name";

    private LabelTextFormatter() {
    }

    /**
     * The sample value of the item (product number, price, spec or unit), after its field name
     * ("Name:value") when withFieldName.
     */
    public static String getItemText(Context context, String itemKey, boolean withFieldName) {
        String name;
        String value;
        if (LabelPrintTemplate.ItemKey.PRODUCT_NO.equals(itemKey)) {
            name = context.getString(R.string.product_number);
            value = SAMPLE_PRODUCT_NO;
        } else if (LabelPrintTemplate.ItemKey.PRICE.equals(itemKey)) {
            name = context.getString(R.string.price);
            value = SAMPLE_PRICE;
        } else if (LabelPrintTemplate.ItemKey.SPEC.equals(itemKey)) {
            name = context.getString(R.string.specification1);
            value = SAMPLE_SPEC;
        } else if (LabelPrintTemplate.ItemKey.UNIT.equals(itemKey)) {
            name = context.getString(R.string.unit);
            value = SAMPLE_UNIT;
        } else {
            return "";
        }
        return withFieldName ? name + ":" + value : value;
    }

    /**
     * A sample product name taking the given number of lines (1 or more).
     */
    public static String getProductNameText(int line) {
        return getSampleName(line);
    }

    public static String getSampleName(int line) {
        StringBuilder name = new StringBuilder(SAMPLE_NAME);
        for (int i = 1; i < line; i++) {
            name.append(SAMPLE_NAME_LONG);
        }
        return name.toString();
    }

    /**
     * The company's name of the product attribute (its product settings), or "" when unknown.
     */
    public static String getAttrName(long attrId) {
        ProductSetting setting = productSetting();
        if (setting != null && setting.attrList != null) {
            for (ProductSetting.Attr attr : setting.attrList) {
                if (attr.attrId == attrId) {
                    return attr.attrKeyValue == null ? "" : attr.attrKeyValue;
                }
            }
        }
        return "";
    }

    /**
     * A sample value of the attribute, after its name when withFieldName.
     */
    public static String getAttributeText(long attrId, boolean withFieldName) {
        String name = getAttrName(attrId);
        if (!withFieldName || TextUtils.isEmpty(name)) {
            return SAMPLE_ATTR_VALUE;
        }
        return name + ":" + SAMPLE_ATTR_VALUE;
    }

    public static String getAttrText(long attrId, boolean withFieldName) {
        return getAttributeText(attrId, withFieldName);
    }

    private static ProductSetting productSetting() {
        CorporationManager corporationManager = ManagerRegistry.getInstance().getSaleManager();
        return corporationManager == null ? null : corporationManager.getProductSetting();
    }
}
