package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.util.LongSparseArray;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cytatix.operator.pojo.ProductExtend;

/**
 * Selection state shared (through the activity's ViewModelProvider) between the stock cart's
 * multiple-choice screen and its product list: the select-all switch, set by the screen and
 * applied by the list, and the current selection, published by the list as (picked products,
 * product count). With select-all on, the picked products are the exclusions.
 */
public class ChoiceCommonViewModel extends ViewModel {
    private final MutableLiveData<Boolean> selectAll = new MutableLiveData<>();
    private final MutableLiveData<Pair<LongSparseArray<ProductExtend>, Integer>> selectedData = new MutableLiveData<>();

    public LiveData<Boolean> getSelectAll() {
        return selectAll;
    }

    public void setAllSelected(boolean allSelected) {
        selectAll.setValue(allSelected);
    }

    public LiveData<Pair<LongSparseArray<ProductExtend>, Integer>> getSelectedData() {
        return selectedData;
    }

    public void setSelectedProducts(Pair<LongSparseArray<ProductExtend>, Integer> selected) {
        selectedData.setValue(selected);
    }
}
