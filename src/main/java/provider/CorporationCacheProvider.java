package provider;

import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;

/**
 * Reads the company data the company manager holds in memory (company, company settings,
 * product settings); null while not loaded. Providers implement either set of names; each set
 * leads to the other.
 */
public interface CorporationCacheProvider {

    default CorporationSetting getCorporationSetting() {
        return getCorporationSetting3();
    }

    default ProductSetting getProductSetting() {
        return getProductSetting3();
    }

    default Corporation getCorporation() {
        return getCorporation3();
    }

    default CorporationSetting getCorporationSetting3() {
        return getCorporationSetting();
    }

    default ProductSetting getProductSetting3() {
        return getProductSetting();
    }

    default Corporation getCorporation3() {
        return getCorporation();
    }

    /**
     * The company as held, null when none is loaded.
     */
    default Corporation getCachedCorporation() {
        return getCorporation();
    }
}
