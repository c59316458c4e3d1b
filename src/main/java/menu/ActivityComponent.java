package menu;

import com.cytatix.operator.pojo.ProductSetting;

/**
 * A price row of the product form, as the form builds them (see {@link PriceItem}).
 */
public class ActivityComponent extends PriceItem {
    public ActivityComponent(ProductSetting.PriceType priceType) {
        super(priceType);
    }
}
