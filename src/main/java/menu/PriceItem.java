package menu;

import com.cytatix.operator.pojo.ProductSetting;

import selection.AttrItem;

/**
 * A price row of the product form: one price type of the company (or the purchase price, id 999)
 * with the price typed for the product's base unit.
 */
public class PriceItem implements AttrItem {
    public final ProductSetting.PriceType priceType;
    private String content;

    public PriceItem(ProductSetting.PriceType priceType) {
        this.priceType = priceType;
    }

    public long getPriceId() {
        return priceType.priceTypeId;
    }

    public long getPriceTypeId() {
        return priceType.priceTypeId;
    }

    @Override
    public String getTitle() {
        return priceType.priceTypeName;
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
     * Sets the price shown (formatted).
     */
    public void setPriceText(String priceText) {
        this.content = priceText;
    }

    /**
     * Shown while the price type is in use.
     */
    @Override
    public boolean isVisible() {
        return priceType.priceTypeStatus;
    }
}
