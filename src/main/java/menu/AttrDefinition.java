package menu;

import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.ProductSetting;

import selection.AttrItem;

/**
 * A product attribute row of the product form: either one of the product attributes of the
 * company's product settings (brand, productAttr1..8, ...) or one of its extension attributes,
 * with the value typed for the product.
 */
public class AttrDefinition implements AttrItem {
    /**
     * The product-settings attribute (null for an extension attribute); {@link #item} is the same.
     */
    public final ProductSetting.Attr attr;
    public final ProductSetting.Attr item;
    /**
     * The extension attribute (null for a product-settings attribute); {@link #extra} is the same.
     */
    public final CorpAttr customAttr;
    public final CorpAttr extra;

    private String content;

    public AttrDefinition(ProductSetting.Attr attr) {
        this.attr = attr;
        this.item = attr;
        this.customAttr = null;
        this.extra = null;
    }

    public AttrDefinition(CorpAttr customAttr) {
        this.attr = null;
        this.item = null;
        this.customAttr = customAttr;
        this.extra = customAttr;
    }

    /**
     * The key the value is stored under (productAttr1..8, or the extension attribute's key).
     */
    public String getAttrKey() {
        return attr != null ? attr.attrKey : customAttr.attrKey;
    }

    public String getFieldName() {
        return getAttrKey();
    }

    @Override
    public String getTitle() {
        return attr != null ? attr.attrKeyValue : customAttr.attrName;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Shown when the company has the attribute turned on.
     */
    @Override
    public boolean isVisible() {
        return attr != null ? attr.attrStatus : customAttr.status == 1;
    }
}
