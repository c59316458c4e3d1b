/*
 * Supplies the batch price-modification screen with data and submits its result.
 * getSelectablePriceTypes and createChangePriceList build lists from the company's product
 * settings and skip disabled price types. Both can put a cost entry at index 0 when the user holds
 * product permission 32; change rows also require cost editing and cost display to be allowed.
 * getModifyPriceOptions returns modify modes 1 to 4, and submitBatchModifyPrice sends the request
 * through ProductManager. Both injected managers must be set before any method runs.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.BatchProductRequest.ChangePrice;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSetting.PriceType;
import com.cytatix.operator.pojo.ProductSettingRead.PriceTypeRead;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BatchModifyPricePresenter extends BasePresenter<BatchModifyPriceActivity> {

    @Inject
    CorporationManager settingManager;
    @Inject
    ProductManager productManager;

    @Inject
    BatchModifyPricePresenter() {
    }

    public List<ProductSetting.PriceType> getSelectablePriceTypes() {
        List<PriceType> list = new ArrayList<>();
        List<PriceType> priceList = settingManager.getProductSetting2().priceTypeAuthorityList();
        for (int i = 0; i < priceList.size(); i++) {
            PriceType priceType = priceList.get(i);
            if (!priceType.priceTypeStatus) {
                continue;
            }
            // The objects from the settings list are changed in place, and index is the 1-based
            // position in the full list, skipped entries included. Example: if entry 0 is
            // disabled, entry 1 gets index 2.
            priceType.setSelected(false);
            priceType.index = i + 1;
            list.add(priceType);
        }

        //添加成本价
        if (AuthorityUtils.hasProductPermission(32L)) {
            // The cost entry is a new PriceType with only its name set, so every other field keeps
            // its default.
            PriceType costPrice = new PriceType();
            costPrice.priceTypeName = KpApp.getAppResources().getString(R.string.cost);
            list.add(0, costPrice);
        }

        return list;
    }

    /**
     * basePriceType is dereferenced for every row built, so a null value throws unless no row is
     * created.
     */
    public List<ChangePrice> createChangePriceList(PriceType basePriceType) {
        List<ChangePrice> changePriceList = new ArrayList<>();
        List<PriceTypeRead> priceTypeList = settingManager.getProductSettingRead().getPriceTypeReadList();
        PriceTypeRead priceType;
        for (int i = 0; i < priceTypeList.size(); i++) {
            priceType = priceTypeList.get(i);
            if (!priceType.getPriceTypeStatus()) {
                continue;
            }
            ChangePrice changePrice = new ChangePrice();
            changePrice.priceTypeName = priceType.getPriceTypeName();
            // priceIndex and originalPriceTypeCode both take this row's own code, while priceType
            // holds the base code. Example: base 1 on row 4 gives priceIndex 4 and priceType 1.
            changePrice.priceIndex = priceType.getPriceTypeCode();
            changePrice.priceType = basePriceType.priceTypeCode;
            changePrice.basePriceName = basePriceType.priceTypeName;
            changePrice.originalPriceTypeCode = priceType.getPriceTypeCode();

            changePriceList.add(changePrice);
        }

        //添加成本价
        if (AuthorityUtils.hasProductPermission(32L)
                && AuthorityUtils.canEditCost()
                && CorporationManager.getScanSettings().showCostPrice) {
            ChangePrice costPrice = new ChangePrice();
            costPrice.priceTypeName = KpApp.getAppResources().getString(R.string.cost);
            // The cost row uses priceIndex 0 and leaves originalPriceTypeCode unset.
            costPrice.priceIndex = 0;
            costPrice.priceType = basePriceType.priceTypeCode;
            costPrice.basePriceName = basePriceType.priceTypeName;
            changePriceList.add(0, costPrice);
        }
        return changePriceList;
    }

    /**
     * These codes match the adapter's modes 1 to 4; mode 5 is not offered in this list.
     */
    public List<CommonListSelect> getModifyPriceOptions() {
        List<CommonListSelect> changePriceList = new ArrayList<>();
        CommonListSelect optionItem = new CommonListSelect(1,
                KpApp.getAppResources().getString(R.string.fixed_proportion));
        changePriceList.add(optionItem);

        optionItem = new CommonListSelect(2,
                KpApp.getAppResources().getString(R.string.fixed_price_add));
        changePriceList.add(optionItem);

        optionItem = new CommonListSelect(3,
                KpApp.getAppResources().getString(R.string.fixed_price_sub));
        changePriceList.add(optionItem);

        optionItem = new CommonListSelect(4,
                KpApp.getAppResources().getString(R.string.flat_price));
        changePriceList.add(optionItem);

        return changePriceList;
    }

    public void submitBatchModifyPrice(BatchProductRequest request) {
        // On success the view hides the keyboard and reports the save; on error only the keyboard
        // is hidden.
        view.showLoading("");
        addDisposable2(productManager.batchUpdateProducts2(request, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.onSaveSucceeded();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }
}
