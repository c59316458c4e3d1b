package area;

import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;

/**
 * Loads the region levels for the area picker. The boolean of the select calls tells whether the
 * user picked the item (true) or it is being restored from the address given to loadAddress.
 */
public interface AreaPresenter {
    void attachView(AreaView view);

    void loadAddress(Customer.Address address);

    void getCountryList();

    void selectCountry(Country country, boolean byUser);

    void selectProvince(Province province, boolean byUser);

    void selectCity(City city, boolean byUser);

    void selectDistrict(District district);
}
