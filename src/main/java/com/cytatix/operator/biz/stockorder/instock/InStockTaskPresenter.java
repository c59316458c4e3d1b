/*
 * Presenter for the in-stock task screen that uses StockManager for task calls and
 * CorporationManager for product settings and warehouses. Each task call follows one pattern: call
 * view.showToast(""), start the manager call, register the returned handle with addDisposable2,
 * and hide the keyboard in the callback. Task creation is checked before it is submitted, and
 * loading a task chains into loading its products. calculateStockSummary and buildQuantityText
 * turn the product rows into two display strings of used and remaining quantities grouped by unit.
 * buildSortOptions assembles the list of sort choices.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.text.TextUtils;
import android.util.Pair;

import app.callback.Callback;
import app.config.AppConfig;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.StockPartTaskProductExtend.StockPartProductDto;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import selection.SelectOption;

public class InStockTaskPresenter extends BasePresenter<InStockTaskActivity> {
    @Inject
    StockManager inStockTaskManager;
    @Inject
    CorporationManager dataManager;

    @Inject
    public InStockTaskPresenter() {
    }

    /**
     * Runs the manager's check first and submits only when all five detail lists in the result are
     * empty. Any non-empty list sends the result and the original request to
     * view.handleCheckResult instead. On the submit path the keyboard is hidden by
     * submitInStockTask's own callbacks.
     */
    public void createInStockTask(CreateInStockTaskReq createInStockTaskReq) {
        view.showToast("");
        addDisposable2(inStockTaskManager.checkCreateTask2(createInStockTaskReq, new Callback<CheckCreateTaskRes>() {
            @Override
            public void onSuccess(CheckCreateTaskRes checkCreateTaskRes) {
                // The lists are tested in order and the test stops at the first non-empty one;
                // every list it reaches must be non-null, since isEmpty() is called on it.
                if (checkCreateTaskRes.auxiliaryCloseDetails.isEmpty() && checkCreateTaskRes.unitDifferenceDetails.isEmpty() && checkCreateTaskRes.batchManageCloseDetails.isEmpty() && checkCreateTaskRes.outOfStockDetails.isEmpty() && checkCreateTaskRes.overRemainStockDetails.isEmpty()) {
                    submitInStockTask(createInStockTaskReq);
                } else {
                    view.hideKeyboard();
                    view.handleCheckResult(checkCreateTaskRes, createInStockTaskReq);
                }
            }

            @Override
            public void onError(Throwable e1) {
                // A failed check leaves the screen open with nothing submitted.
                view.hideKeyboard();
            }
        }));

    }

    /**
     * Creates the task with no check of its own; on success the response id goes to
     * view.goToWarehousing, and on failure only the keyboard is hidden.
     */
    public void submitInStockTask(CreateInStockTaskReq createInStockTaskReq) {
        view.showToast("");
        addDisposable2(inStockTaskManager.createInStockTask2(createInStockTaskReq, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                view.hideKeyboard();

                view.goToWarehousing(commonResponse.id);

            }

            @Override
            public void onError(Throwable e1) {
                view.hideKeyboard();
            }
        }));

    }

    /**
     * On success the product load is started before the view gets the task, and the keyboard is
     * hidden by that product load's callbacks rather than here. A failed task load finishes the
     * activity.
     */
    public void loadTask(long taskId, String keyWord, int selectNameType) {
        view.showToast("");
        addDisposable2(inStockTaskManager.getInStockTaskBean2(taskId, new Callback<InStockTaskBean>() {
            @Override
            public void onSuccess(InStockTaskBean inStockTaskBean) {
                loadTaskProducts(taskId, keyWord, selectNameType);
                view.onTaskLoaded(inStockTaskBean);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.finish();
            }
        }));

    }

    /**
     * The keyword and selectNameType are forwarded unchanged to the manager; a failed load
     * finishes the activity.
     */
    public void loadTaskProducts(long taskId, String keyWord, int selectNameType) {
        view.showToast("");
        addDisposable2(inStockTaskManager.getInStockTaskProduct2(taskId, keyWord, selectNameType, new Callback<List<StockPartTaskProductExtend>>() {
            @Override
            public void onSuccess(List<StockPartTaskProductExtend> stockPartTaskProductExtends) {
                view.hideKeyboard();

                view.onProductsLoaded(stockPartTaskProductExtends);
            }

            @Override
            public void onError(Throwable e1) {
                view.hideKeyboard();
                view.finish();
            }
        }));

    }

    /**
     * Walks the rows once and fills four groupings: used main-unit quantities from getUseQuantity,
     * used auxiliary quantities from getUseAuxQuantity, and the remaining main and auxiliary
     * quantities, computed per row as productRemainQuantity minus getUseQuantity and
     * productRemainAuxiliaryQuantity minus getUseAuxQuantity. Values that are zero within the
     * precision are skipped. Main-unit amounts with an empty unit name go into one unnamed sum,
     * and all others are keyed by unit name in first-seen order. Returns the used text as first
     * and the remaining text as second.
     */
    public Pair<String, String> calculateStockSummary(List<StockPartTaskProductExtend> dataList) {
        // Precision from CorpSettingUtils.getProductSettingCount(), used both for the zero tests
        // and for formatting the numbers.
        int digit = CorpSettingUtils.getProductSettingCount();

        double unitInStock = 0;
        Map<String, StockPartProductDto> inStockQuantityMap = new LinkedHashMap<>();
        Map<String, StockPartProductDto> inStockAuxiliaryQuantityMap = new LinkedHashMap<>();

        double remainUnitInStock = 0;
        Map<String, StockPartProductDto> remainInStockQuantityMap = new LinkedHashMap<>();
        Map<String, StockPartProductDto> remainInStockAuxiliaryQuantityMap = new LinkedHashMap<>();
        for (StockPartTaskProductExtend stockPartTaskProductExtend : dataList) {
            StockPartProductDto orderProductExtend = stockPartTaskProductExtend.partProduct;
            // A zero use quantity fails both this test and the else-if below, so such a row adds
            // nothing on the main-unit side, whatever its unit name.
            if (TextUtils.isEmpty(orderProductExtend.quantityUnitName) && !NumberParser.isZeroWithinPrecision(orderProductExtend.getUseQuantity(), digit)) {
                //无主单位数量求和 没有主单位，只有辅助单位,数量都累加到一起去，
                unitInStock = DoubleUtil.add2(unitInStock, orderProductExtend.getUseQuantity());
            } else if (!NumberParser.isZeroWithinPrecision(orderProductExtend.getUseQuantity(), digit)) {
                StockPartProductDto stockQuantityExtend = inStockQuantityMap.get(orderProductExtend.quantityUnitName);
                if (stockQuantityExtend == null) {
                    // The first row for a unit stores the deepCopy result as that unit's entry;
                    // its quantity field is overwritten to serve as the running total.
                    StockPartProductDto newStockQuantityExtend = SerializeUtils.deepCopy(orderProductExtend);
                    newStockQuantityExtend.quantity = newStockQuantityExtend.getUseQuantity();
                    inStockQuantityMap.put(orderProductExtend.quantityUnitName, newStockQuantityExtend);
                } else {
                    stockQuantityExtend.quantity = DoubleUtil.add2(stockQuantityExtend.quantity, orderProductExtend.getUseQuantity());
                    // The entry keeps the highest quantityUnitIndex seen for the unit, which later
                    // sets its place in the text. Example: rows with box index 1 qty 2 and box
                    // index 2 qty 1 give one box entry with quantity 3 and index 2.
                    if (orderProductExtend.quantityUnitIndex > stockQuantityExtend.quantityUnitIndex) {
                        stockQuantityExtend.quantityUnitIndex = orderProductExtend.quantityUnitIndex;
                    }
                }
            }
            if (!NumberParser.isZeroWithinPrecision(orderProductExtend.getUseAuxQuantity(), digit)) {
                // Auxiliary entries are keyed by auxiliaryUnitName, and their quantity field holds
                // the auxiliary total; their index is never updated.
                StockPartProductDto stockQuantityExtend = inStockAuxiliaryQuantityMap.get(orderProductExtend.auxiliaryUnitName);
                if (stockQuantityExtend == null) {
                    StockPartProductDto newStockQuantityExtend = SerializeUtils.deepCopy(orderProductExtend);
                    newStockQuantityExtend.quantity = orderProductExtend.getUseAuxQuantity();
                    inStockAuxiliaryQuantityMap.put(orderProductExtend.auxiliaryUnitName, newStockQuantityExtend);
                } else {
                    stockQuantityExtend.quantity = DoubleUtil.add2(stockQuantityExtend.quantity, orderProductExtend.getUseAuxQuantity());
                }
            }


            // The remaining amount is the difference, not a stored value. A negative difference is
            // not zero, so it is summed as is, while a fully used row (difference zero) adds
            // nothing.
            if (TextUtils.isEmpty(orderProductExtend.quantityUnitName) && !NumberParser.isZeroWithinPrecision(orderProductExtend.productRemainQuantity - orderProductExtend.getUseQuantity(), digit)) {
                //无主单位数量求和 没有主单位，只有辅助单位,数量都累加到一起去，
                remainUnitInStock = DoubleUtil.add2(remainUnitInStock, orderProductExtend.productRemainQuantity - orderProductExtend.getUseQuantity());
            } else if (!NumberParser.isZeroWithinPrecision(orderProductExtend.productRemainQuantity - orderProductExtend.getUseQuantity(), digit)) {
                StockPartProductDto stockQuantityExtend = remainInStockQuantityMap.get(orderProductExtend.quantityUnitName);
                if (stockQuantityExtend == null) {
                    StockPartProductDto newStockQuantityExtend = SerializeUtils.deepCopy(orderProductExtend);
                    newStockQuantityExtend.quantity = orderProductExtend.productRemainQuantity - newStockQuantityExtend.getUseQuantity();
                    remainInStockQuantityMap.put(orderProductExtend.quantityUnitName, newStockQuantityExtend);
                } else {
                    stockQuantityExtend.quantity = DoubleUtil.add2(stockQuantityExtend.quantity, orderProductExtend.productRemainQuantity - orderProductExtend.getUseQuantity());
                    if (orderProductExtend.quantityUnitIndex > stockQuantityExtend.quantityUnitIndex) {
                        stockQuantityExtend.quantityUnitIndex = orderProductExtend.quantityUnitIndex;
                    }
                }
            }
            // Same grouping as the used auxiliary map, applied to the auxiliary remainder.
            if (!NumberParser.isZeroWithinPrecision(orderProductExtend.productRemainAuxiliaryQuantity - orderProductExtend.getUseAuxQuantity(), digit)) {
                StockPartProductDto stockQuantityExtend = remainInStockAuxiliaryQuantityMap.get(orderProductExtend.auxiliaryUnitName);
                if (stockQuantityExtend == null) {
                    StockPartProductDto newStockQuantityExtend = SerializeUtils.deepCopy(orderProductExtend);
                    newStockQuantityExtend.quantity = orderProductExtend.productRemainAuxiliaryQuantity - orderProductExtend.getUseAuxQuantity();
                    remainInStockAuxiliaryQuantityMap.put(orderProductExtend.auxiliaryUnitName, newStockQuantityExtend);
                } else {
                    stockQuantityExtend.quantity = DoubleUtil.add2(stockQuantityExtend.quantity, orderProductExtend.productRemainAuxiliaryQuantity - orderProductExtend.getUseAuxQuantity());
                }
            }
        }
        // Both strings come from the same builder method, so they share one layout.
        String useQuantityText = buildQuantityText(inStockQuantityMap, inStockAuxiliaryQuantityMap, unitInStock, digit);
        String remainQuantityText = buildQuantityText(remainInStockQuantityMap, remainInStockAuxiliaryQuantityMap, remainUnitInStock, digit);
        return new Pair<>(useQuantityText, remainQuantityText);
    }

    /**
     * Concatenates with no separators: the main-unit entries by descending quantityUnitIndex, then
     * the unnamed sum as a bare number if non-zero, then the auxiliary entries in first-seen
     * order. Example: box total 3 at index 2, unnamed sum 5 and pc auxiliary total 3 give
     * format(3)+box, format(5), then (format(3)+pc), i.e. 3box5(3pc) when format prints whole
     * numbers bare.
     */
    private String buildQuantityText(Map<String, StockPartProductDto> inStockQuantityMap, Map<String, StockPartProductDto> inStockAuxiliaryQuantityMap, double unitInStock, int digit) {
        StringBuilder finalStringBuilder = new StringBuilder();
        // sorted() is stable on this ordered stream, so units with equal index keep their
        // first-seen order.
        inStockQuantityMap.values().stream().sorted(Comparator.comparingDouble((StockPartProductDto value) -> value.quantityUnitIndex).reversed()).forEach(
                stockPartTaskProductDto -> {
                    finalStringBuilder.append(NumberFormatUtils.format(stockPartTaskProductDto.quantity, digit));
                    finalStringBuilder.append(stockPartTaskProductDto.quantityUnitName);
                }
        );

        if (!NumberParser.isZeroWithinPrecision(unitInStock, digit)) {
            finalStringBuilder.append(NumberFormatUtils.format(unitInStock, digit));
        }
        if (!inStockAuxiliaryQuantityMap.isEmpty()) {
            // The test is on builder length, so an unnamed sum alone also counts as preceding text
            // and puts the auxiliary units in brackets.
            if (finalStringBuilder.length() > 0) {
                finalStringBuilder.append("(");
                //有主单位 辅助单位用括号形式
                inStockAuxiliaryQuantityMap.values().stream().forEach(
                        stockPartTaskProductDto -> {
                            finalStringBuilder.append(NumberFormatUtils.format(stockPartTaskProductDto.quantity, digit));
                            finalStringBuilder.append(stockPartTaskProductDto.auxiliaryUnitName);
                        }
                );
                finalStringBuilder.append(")");
            } else {
                //没有主单位  辅助单位串联
                inStockAuxiliaryQuantityMap.values().stream().forEach(
                        stockPartTaskProductDto -> {
                            finalStringBuilder.append(NumberFormatUtils.format(stockPartTaskProductDto.quantity, digit));
                            finalStringBuilder.append(stockPartTaskProductDto.auxiliaryUnitName);
                        }
                );
            }
        }

        // With no entries and a zero unnamed sum the builder is empty and the text is "0".
        return TextUtils.isEmpty(finalStringBuilder.toString()) ? "0" : finalStringBuilder.toString();
    }

    /**
     * The list comes from two manager calls: a fetch with the flag set to true, then a filter with
     * status value 4.
     */
    public List<Warehouse> getWarehouses() {
        List<Warehouse> warehouseList = dataManager.getWarehouses(true);
        return dataManager.filterWarehousesByStatus(warehouseList, 4);
    }

    /**
     * Calls the manager's releaseTaskLock2 for the id. Only success finishes the activity; a
     * failure just hides the keyboard and leaves the screen open.
     */
    public void deleteTask(long taskId) {
        view.showToast("");
        addDisposable2(inStockTaskManager.releaseTaskLock2(taskId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideKeyboard();

                view.finish();

            }

            @Override
            public void onError(Throwable e1) {
                view.hideKeyboard();
            }
        }));

    }

    /**
     * Builds the options in a fixed order: creation time, remaining quantity, purchase price,
     * product name, category, then one option per enabled product attribute from the setting. Only
     * the time option gets sortOrder 1 and true as its third constructor argument, and only the
     * first three are explicitly enabled.
     */
    public List<SelectOption> buildSortOptions() {
        List<SelectOption> selectOptions = new ArrayList<>();

        ListSelectBean timeSelectOption = new ListSelectBean(KpApp.getAppResources().getString(R.string.select_product_time), "createTime", true);
        timeSelectOption.setSortOrder(1);
        timeSelectOption.setEnabled(true);
        selectOptions.add(timeSelectOption);

        ListSelectBean remain = new ListSelectBean(KpApp.getAppResources().getString(R.string.no_in_stock_number), "remainQuantity", false);
        remain.setEnabled(true);
        selectOptions.add(remain);

        ListSelectBean price = new ListSelectBean(KpApp.getAppResources().getString(R.string.purchasing_price), "purchasePrice", false);
        price.setEnabled(true);
        selectOptions.add(price);
        selectOptions.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false));
        selectOptions.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.classify), "categorySort", false));

        // attrList must be non-null for the loop, and each enabled attr's attrKey must be
        // non-null, since equals is called on it.
        List<ProductSetting.Attr> attrList = dataManager.getProductSetting2().attrList;
        for (ProductSetting.Attr attr : attrList) {
            if (attr.attrStatus) {
                // Volume and weight attributes are left out even when enabled; productNo is
                // labelled with the product_number string instead of its attrKeyValue.
                if (!attr.attrKey.equals("productVolume") && !attr.attrKey.equals("productWeight")) {
                    String attrName = attr.attrKeyValue;
                    if (attr.attrKey.equals("productNo")){
                        attrName=AppConfig.getInstance().getResources().getString(R.string.product_number);
                    }
                    selectOptions.add(new ListSelectBean(attrName, attr.attrKey, false));
                }
            }
        }
        return selectOptions;
    }
}
