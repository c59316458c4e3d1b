package area;

import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;

import java.util.List;

/**
 * Callbacks of the area picker: each level's list once loaded (with the parent it belongs to), a
 * preselected district, and the finished address.
 */
public interface AreaView {
    void onCountriesLoaded(List<Country> countryList);

    void onProvincesLoaded(Country country, List<Province> provinces);

    void onCitiesLoaded(Province province, List<City> cityList);

    void onDistrictsLoaded(City city, List<District> districts);

    void onDistrictChosen(District district);

    void onAddressChosen(Customer.Address address, String fullAddress);
}
