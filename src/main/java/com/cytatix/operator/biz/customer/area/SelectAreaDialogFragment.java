/*
 * Shows a full-screen bottom sheet where the user picks an address level by level: country,
 * province, city and district. Each level is a RecyclerView page in a ViewPager with matching
 * tabs. A click on a level retitles its tab, drops the pages after it and asks the AreaPresenter
 * for that choice. The presenter replies through the AreaView callbacks, which set the chosen
 * item's tab title and highlight, add or trim the next page and jump to the last page.
 * onAddressChosen passes the result to the registered listener and closes the sheet.
 */
package com.cytatix.operator.biz.customer.area;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogSelectAreaBinding;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Province;

import java.util.List;

import area.AreaPresenter;
import area.AreaPresenterImpl;
import area.AreaView;

@SuppressLint("ValidFragment")
public class SelectAreaDialogFragment extends BottomSheetDialogFragment implements AreaView {

    private OnAddressSelectedListener addressListener;
    private RecyclerView countryList;
    private SelectAreaAdapter<Country> countryAdapter;
    private RecyclerView provinceList;
    private SelectAreaAdapter<Province> provinceAdapter;
    private RecyclerView cityList;
    private SelectAreaAdapter<City> cityAdapter;
    private RecyclerView districtList;
    private SelectAreaAdapter<District> districtAdapter;
    private AreaPagerAdapter pagerAdapter;

    /**
     * The starting address, passed to the presenter only once, in setupViews.
     */
    private Customer.Address address;
    /**
     * Created in the constructor, so it already exists when onCreateDialog attaches this fragment
     * as its view.
     */
    private AreaPresenter presenter;

    private View rootView;
    private DialogSelectAreaBinding binding;

    public SelectAreaDialogFragment() {
        presenter = new AreaPresenterImpl();
    }

    @Override
    public void onAddressChosen(Customer.Address address, String fullAddress) {
        if (addressListener != null) addressListener.onAddressSelected(address, fullAddress);
        if (!isHidden()) dismiss();
    }

    @Override
    public void onCitiesLoaded(Province province, List<City> cityList) {
        pagerAdapter.setTitle(pagerAdapter.indexOfPage(provinceList), province.provinceName);
        provinceAdapter.selectItem(province);
        if (pagerAdapter.indexOfPage(this.cityList) < 0) {
            pagerAdapter.addPage(this.cityList);
        }

        if (pagerAdapter.size() > 3) {
            pagerAdapter.removePage(pagerAdapter.size() - 1);
        }

        if (cityList == null || cityList.isEmpty()) {
            pagerAdapter.removePage(pagerAdapter.size() - 1);
        }

        cityAdapter.setItems(cityList);
        binding.selectAreaViewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    @Override
    public void onDistrictChosen(District district) {
        // Only the district tab and highlight change; no page is added or removed. A null district
        // is ignored.
        if (district == null) return;
        pagerAdapter.setTitle(pagerAdapter.indexOfPage(districtList), district.districtName);
        districtAdapter.selectItem(district);
    }

    @Override
    public void onCountriesLoaded(List<Country> countryList) {
        countryAdapter.setItems(countryList);
        if (pagerAdapter.indexOfPage(this.countryList) < 0) {
            pagerAdapter.addPage(this.countryList);
        }
    }

    @Override
    public void onProvincesLoaded(Country country, List<Province> provinces) {
        pagerAdapter.setTitle(pagerAdapter.indexOfPage(countryList), country.countryName);
        countryAdapter.selectItem(country);
        if (pagerAdapter.indexOfPage(provinceList) < 0) {
            pagerAdapter.addPage(provinceList);
        }

        if (pagerAdapter.size() > 2) {
            pagerAdapter.removePage(pagerAdapter.size() - 1);
        }

        if (provinces == null || provinces.isEmpty()) {
            pagerAdapter.removePage(pagerAdapter.size() - 1);
        }

        provinceAdapter.setItems(provinces);
        binding.selectAreaViewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    @Override
    public void onDistrictsLoaded(City city, List<District> district) {
        pagerAdapter.setTitle(pagerAdapter.indexOfPage(cityList), city.cityName);
        cityAdapter.selectItem(city);
        if (pagerAdapter.indexOfPage(districtList) < 0) {
            pagerAdapter.addPage(districtList);
        }

        if (district == null || district.size() == 0) {
            pagerAdapter.removePage(pagerAdapter.size() - 1);
        }

        districtAdapter.setItems(district);
        binding.selectAreaViewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Order matters. The presenter is attached before setupViews makes its first calls to it,
        // and the content view is set before setupViews because rootView has no parent until then.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        presenter.attachView(this);
        binding = DialogSelectAreaBinding.inflate(LayoutInflater.from(getContext()), null, false);
        rootView = binding.getRoot();
        dialog.setContentView(rootView);
        setupViews();
        return dialog;
    }


    private void initCountryList() {
        // The list is inflated against the pager for its layout params but not attached;
        // AreaPagerAdapter adds it to the pager when the page is instantiated. The null check
        // makes repeat calls reuse the existing list and adapter.
        if (countryList == null) {
            countryList = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.list_select_area, binding.selectAreaViewPager, false);
            countryList.setLayoutManager(new LinearLayoutManager(getContext()));
            countryAdapter = new SelectAreaAdapter<Country>() {
                @Override
                String getLabel(Country item) {
                    return item.countryName;
                }
            };
            countryAdapter.setItemClickListener(this::onCountrySelected);
            countryList.setAdapter(countryAdapter);
        }
    }

    private void initProvinceList() {
        if (provinceList == null) {
            provinceList = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.list_select_area, binding.selectAreaViewPager, false);
            provinceList.setLayoutManager(new LinearLayoutManager(getContext()));
            provinceAdapter = new SelectAreaAdapter<Province>() {
                @Override
                String getLabel(Province item) {
                    return item.provinceName;
                }
            };
            provinceAdapter.setItemClickListener(this::onProvinceSelected);
            provinceList.setAdapter(provinceAdapter);
        }
    }

    private void initCityList() {
        if (cityList == null) {
            cityList = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.list_select_area, binding.selectAreaViewPager, false);
            cityList.setLayoutManager(new LinearLayoutManager(getContext()));
            cityAdapter = new SelectAreaAdapter<City>() {
                @Override
                String getLabel(City item) {
                    return item.cityName;
                }
            };
            cityAdapter.setItemClickListener(this::onCitySelected);
            cityList.setAdapter(cityAdapter);
        }
    }

    private void initDistrictList() {
        if (districtList == null) {
            districtList = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.list_select_area, binding.selectAreaViewPager, false);
            districtList.setLayoutManager(new LinearLayoutManager(getContext()));
            districtAdapter = new SelectAreaAdapter<District>() {
                @Override
                String getLabel(District item) {
                    return item.districtName;
                }
            };
            districtAdapter.setItemClickListener(this::onDistrictSelected);
            districtList.setAdapter(districtAdapter);
        }
    }

    private void setupViews() {
        initCountryList();
        initProvinceList();
        initCityList();
        initDistrictList();
        // The pager starts empty; pages are added only by the presenter callbacks.
        pagerAdapter = new AreaPagerAdapter();
        binding.selectAreaViewPager.setAdapter(pagerAdapter);
        binding.selectAreaTab.setupWithViewPager(binding.selectAreaViewPager);
        binding.selectAreaTab.setEnabled(false);

        presenter.loadAddress(address);
        presenter.getCountryList();

        // The parent is the sheet container created by setContentView. Its CoordinatorLayout
        // params are set to sit at the bottom centre, and clearing the behavior detaches the
        // bottom-sheet behavior from it.
        View parentView = (View) rootView.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parentView.getLayoutParams();
        params.gravity=Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;
        params.setBehavior(null);
        binding.selectAreaExit.setOnClickListener(this::onExitClicked);
    }

    private void onCountrySelected(View view, Country country) {
        // Retitles the country tab, keeps the province page with a placeholder title and drops
        // city and district, then clears the province highlight.
        int index = pagerAdapter.indexOfPage(countryList);
        pagerAdapter.setTitle(index, country.countryName);
        pagerAdapter.truncateFrom(index + 1);
        presenter.selectCountry(country, true);
        provinceAdapter.resetSelection();
    }

    private void onExitClicked(View view) {
        if (!isHidden()) dismiss();
    }

    private void onProvinceSelected(View view, Province province) {
        // Keeps the city page with a placeholder title, drops the district page and clears the
        // city highlight.
        int index = pagerAdapter.indexOfPage(provinceList);
        pagerAdapter.setTitle(index, province.provinceName);
        pagerAdapter.truncateFrom(index + 1);
        presenter.selectProvince(province, true);
        cityAdapter.resetSelection();
    }

    private void onCitySelected(View view, City city) {
        // Resets the district tab title and clears the district highlight; no page follows the
        // district to drop.
        int index = pagerAdapter.indexOfPage(cityList);
        pagerAdapter.setTitle(index, city.cityName);
        pagerAdapter.truncateFrom(index + 1);
        presenter.selectCity(city, true);
        districtAdapter.resetSelection();
    }

    private void onDistrictSelected(View view, District district) {
        // There is no truncation here because no page follows the district level.
        int index = pagerAdapter.indexOfPage(districtList);
        pagerAdapter.setTitle(index, district.districtName);
        presenter.selectDistrict(district);
    }

    /**
     * Must be set before the dialog is created, since setupViews reads it only once.
     */
    public void setAddress(Customer.Address address) {
        this.address = address;
    }

    public void setAddressListener(OnAddressSelectedListener addressListener) {
        this.addressListener = addressListener;
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(Customer.Address address, String fullAddress);
    }
}
