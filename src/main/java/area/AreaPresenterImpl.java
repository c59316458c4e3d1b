/*
 * Each select call writes its level into the shared address and blanks the deeper levels. It then
 * fetches the next level's list. That callback shows the list, then preselects the child named by
 * restore (which calls the next select), finishes the address, or stops. All callbacks share the
 * restore field. It is cleared on any user pick, any fetch error and any failed match, so a
 * response that arrives after the user takes over only lists items. attachView must come first, or
 * every callback drops its result.
 */
package area;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;
import com.cytatix.operator.utils.CodecUtil;

import java.util.List;

import app.callback.Callback;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Walks country -> province -> city -> district through the basic region lists. An address given
 * to loadAddress is restored level by level (each level is preselected once its list arrives); a
 * pick by the user resets the deeper levels. The address is finished when the user picks a district,
 * or picks a level whose next list is empty.
 */
public class AreaPresenterImpl implements AreaPresenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * While null, every callback and finish return early, so results that arrive before attachView
     * or without a view are lost.
     */
    private AreaView view;
    /** The address being built. */
    private final Customer.Address address = new Customer.Address();
    /** The address to restore; null when there is nothing (left) to restore. */
    private Customer.Address restore;

    @Override
    public void attachView(AreaView view) {
        this.view = view;
    }

    @Override
    public void loadAddress(Customer.Address address) {
        // Only an address with a positive countryId starts a restore. For example, countryId 0
        // leaves restore null, so getCountryList just shows the countries. The object is kept by
        // reference, not copied.
        restore = address != null && address.countryId > 0 ? address : null;
    }

    private CommonManager manager() {
        // Looked up on every fetch rather than held in a field.
        return DIProvider.getShopManager().getFinanceManager();
    }

    @Override
    public void getCountryList() {
        disposables.add(manager().fetchCountries(false, new Callback<List<Country>>() {
            @Override
            public void onSuccess(List<Country> countries) {
                if (view == null) return;
                view.onCountriesLoaded(countries);
                // Example: with restore.countryId 86 and country 86 in the list,
                // selectCountry(country, false) continues the chain, and the return keeps restore
                // alive. A missing match or a null list ends the restore below.
                if (restore != null && countries != null) {
                    for (Country country : countries) {
                        if (country.countryId == restore.countryId) {
                            selectCountry(country, false);
                            return;
                        }
                    }
                }
                restore = null;
            }

            @Override
            public void onError(Throwable inner) {
                restore = null;
            }
        }));
    }

    @Override
    public void selectCountry(final Country country, final boolean byUser) {
        // A user pick ends any restore first, so this fetch and any deeper fetch only list items
        // and never preselect.
        if (byUser) restore = null;
        address.countryId = country.countryId;
        address.country = country.countryName;
        // Deeper levels are blanked before the fetch, so while the list loads the address never
        // keeps a province, city or district from the previous country.
        clearProvince();
        disposables.add(manager().fetchProvinces(false, country.countryId, new Callback<List<Province>>() {
            @Override
            public void onSuccess(List<Province> provinces) {
                if (view == null) return;
                view.onProvincesLoaded(country, provinces);
                if (provinces == null || provinces.isEmpty()) {
                    // A country with no provinces completes the address at this level only when
                    // the user picked it. A restored pick finishes nothing.
                    if (byUser) finish();
                    return;
                }
                if (restore != null) {
                    for (Province province : provinces) {
                        if (province.provinceId == restore.provinceId) {
                            selectProvince(province, false);
                            return;
                        }
                    }
                    // No province matches, so the restore stops here and the lower levels are left
                    // for the user.
                    restore = null;
                }
            }

            @Override
            public void onError(Throwable inner) {
                // A failed fetch ends any restore. The view receives no list for this level.
                restore = null;
            }
        }));
    }

    @Override
    public void selectProvince(final Province province, final boolean byUser) {
        if (byUser) restore = null;
        address.provinceId = province.provinceId;
        address.province = province.provinceName;
        clearCity();
        disposables.add(manager().fetchCities(false, province.provinceId, new Callback<List<City>>() {
            @Override
            public void onSuccess(List<City> cities) {
                if (view == null) return;
                view.onCitiesLoaded(province, cities);
                if (cities == null || cities.isEmpty()) {
                    // Example: a user-picked province with no cities finishes with cityId and
                    // districtId 0 and their names null.
                    if (byUser) finish();
                    return;
                }
                if (restore != null) {
                    for (City city : cities) {
                        if (city.cityId == restore.cityId) {
                            selectCity(city, false);
                            return;
                        }
                    }
                    restore = null;
                }
            }

            @Override
            public void onError(Throwable inner) {
                restore = null;
            }
        }));
    }

    @Override
    public void selectCity(final City city, final boolean byUser) {
        if (byUser) restore = null;
        address.cityId = city.cityId;
        address.city = city.cityName;
        clearDistrict();
        disposables.add(manager().fetchDistricts(false, city.cityId, new Callback<List<District>>() {
            @Override
            public void onSuccess(List<District> districts) {
                if (view == null) return;
                view.onDistrictsLoaded(city, districts);
                if (districts == null || districts.isEmpty()) {
                    if (byUser) finish();
                    return;
                }
                // The district is the last level. A restored match is written straight into the
                // address and reported through onDistrictChosen, not selectDistrict, so a restore
                // never calls finish. Restore is cleared whether or not a district matched.
                if (restore != null) {
                    for (District district : districts) {
                        if (district.districtId == restore.districtId) {
                            address.districtId = district.districtId;
                            address.district = district.districtName;
                            view.onDistrictChosen(district);
                            break;
                        }
                    }
                    restore = null;
                }
            }

            @Override
            public void onError(Throwable inner) {
                restore = null;
            }
        }));
    }

    @Override
    public void selectDistrict(District district) {
        // A district picked by the user always ends any restore and completes the address.
        restore = null;
        address.districtId = district.districtId;
        address.district = district.districtName;
        finish();
    }

    /**
     * The clear methods cascade: clearProvince also clears the city and district. Ids go to 0 and
     * names to null, which marks a level as not picked.
     */
    private void clearProvince() {
        address.provinceId = 0;
        address.province = null;
        clearCity();
    }

    private void clearCity() {
        address.cityId = 0;
        address.city = null;
        clearDistrict();
    }

    private void clearDistrict() {
        address.districtId = 0;
        address.district = null;
    }

    /** Hands a copy of the picked levels to the view, with the names joined as the full text. */
    private void finish() {
        if (view == null) return;
        // A copy is handed out because later picks change the shared address in place, which would
        // otherwise alter the result the view already holds.
        Customer.Address result = new Customer.Address();
        result.countryId = address.countryId;
        result.country = address.country;
        result.provinceId = address.provinceId;
        result.province = address.province;
        result.cityId = address.cityId;
        result.city = address.city;
        result.districtId = address.districtId;
        result.district = address.district;
        // Levels that were never picked are null here because the clear methods reset them, and
        // they are passed to joinNonEmpty as they are.
        view.onAddressChosen(result, CodecUtil.joinNonEmpty(" ", result.country, result.province, result.city, result.district));
    }
}
