package com.cytatix.operator.biz.product.add;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.entity.MenuBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager2;
import com.cytatix.operator.pojo.CorporationMultiCost;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductMultiPriceModel;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.Throttler;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductMultiCostDialog;
import com.cytatix.operator.widget.ProductMultiPriceDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import menu.AttrDefinition;
import menu.CheckableItem;
import onOrderSaved.RemarkDialog;
import camera.CameraHelper;
import popup.MenuPopup;
import price.MultiplePriceItemModel;
import scanner.ScanHost;
import selection.AttrItem;
import selection.SelectableItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class AddProductActivity extends BaseActivity3<ActivityAddProductBinding, ProductPresenter> implements
        ScanHost.ScanStateListener,
        MultiplePriceView.MultiplePriceListener,
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

    private long productId;
    private String barcode;
    private boolean isEditMode;
    private boolean hasLoaded;
    private boolean saveInMenu;
    private boolean isSpecChanged = false;
    private int specRequestCode;

    private ProductSetting productSetting;
    private Product product;
    private boolean isCombo;
    private boolean comboChildLocked;
    private RemarkDialog inputDialogHelper;
    private CustomAttrAdapter customAttrAdapter;
    private CustomPriceAdapter customPriceAdapter;
    private List<MenuBean> menuBeans = new ArrayList<>();
    private String targetRemark = "";
    private boolean canCopy = false;
    private boolean canPlaceOrder = false;
    private boolean hasBatchChange = false;
    private Set<Long> multiPriceIds = null;
    private ProductMultiCostDialog multiCostDialog;
    private ProductMultiPriceDialog multiPriceDialog;

    private List<SelectableItem> commissionOptions;
    private final Throttler helper = new Throttler();
    private final Throttler multiPriceRequestGuard = new Throttler();
    private boolean isPickingImage = false;

    //AI列表
    private List<AiProduct> aiProducts;

    @Inject
    SessionManager2 userManager;

    @Inject
    CorporationManager userManager2;

    private void addLeadingZeroFilter(EditText... views) {
        for (EditText editText : views) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Strips one leading zero per change. setText fires this watcher again, so
                    // "007" becomes "07" and then "7", while a lone "0" is kept because length
                    // must exceed one.
                    if (s.length() > 1 && s.toString().startsWith("0")) {
                        editText.setText(s.subSequence(1, s.length()));
                        // setText resets the selection, so the cursor is put back at the end to
                        // let typing continue.
                        KeyboardUtils.moveCursorToEnd(editText);
                    }
                }
            });
        }
    }

    /**
     * 设置体积单位
     *
     * @param position 选中的下标
     * @param item     选中的项
     */
    private void setVolumeUnit(int position, SelectableItem item) {
        binding.tvVolumeUnit.setText(item.getTitle());
        product.volumeUnit = position;
        refreshVolume();
    }


    private void showInputDialog(String title, String hint) {
        if (inputDialogHelper == null) {
            inputDialogHelper = new RemarkDialog(activity, getScreenWidth());
        }
        inputDialogHelper.setOnSaveListener((title1, hint1) -> onLocalDataChanged(title1, hint1));
        inputDialogHelper.setData(title, hint);
        inputDialogHelper.show();
    }

    private void initCostWatcher() {
        bindTextChangeListeners(
                binding.productVolume.etProductLength,
                binding.productVolume.etProductWidth,
                binding.productVolume.etProductHeight,
                binding.etVolumeFreight,
                binding.etPurchasePrice
        );

        binding.etCost.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Cost drives the other prices only when basePriceCode is 0. Otherwise editing
                // cost leaves all prices untouched.
                if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).basePriceCode == 0) {
                    double cost = NumberUtils.parseDouble(s.toString());
                    if (binding.rvPrice.getVisibility() == View.VISIBLE) {
                        AddProductActivity.setSalePrices(AddProductActivity.this, cost, -1);
                    }
                    // Multi-price rows are recomputed only when setting flag bit 4 is on, the
                    // product is not single-spec and status bit 128 is off.
                    if ((AddProductActivity.getProductSetting(AddProductActivity.this).productFlag & 4L) != 0L
                        && !AddProductActivity.isSingleSpec(AddProductActivity.this)
                        && !AddProductActivity.getProduct(AddProductActivity.this).checkProductStatus(128)) {
                        for (Product.Unit unit : AddProductActivity.getProduct(AddProductActivity.this).unitList) {
                            for (Product.Unit.Price price : unit.priceList) {
                                // A row is matched on both unit id and price type id. A price with
                                // no matching row is skipped rather than created.
                                MultiplePriceItemModel model = binding.multiplePriceView.getMultiplePriceItemModels()
                                        .stream()
                                        .filter(item -> unit.getUnitId() == item.getUnitId()
                                                && price.priceTypeId == item.getPriceTypeId())
                                        .findFirst().orElse(null);
                                if (model == null) {
                                    continue;
                                }
                                // Each price is cost × that type's ratio × unit.unitRatio, rounded
                                // to numPrecision. For example, cost 10, ratio 1.5 and unitRatio
                                // 12 give 180. A ratio of 0 leaves the row as entered, and codes
                                // outside 1–6 are ignored.
                                switch (price.priceTypeCode) {
                                    case 1:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price1Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price1Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                    case 2:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price2Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price2Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                    case 3:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price3Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price3Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                    case 4:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price4Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price4Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                    case 5:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price5Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price5Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                    case 6:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price6Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price6Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                }
                            }
                        }
                        // Refreshed once after every unit and price has been updated, not per row.
                        binding.multiplePriceView.refreshAdapter();
                    }
                    // Limited price is cost × salePriceRatio, so cost 8 with ratio 1.25 gives 10.
                    // A ratio of 0 leaves the field as it was.
                    if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).salePriceRatio != 0) {
                        binding.etLimitedPrice.setText(MoneyFormatter.format(Double.valueOf(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).salePriceRatio),
                                AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                    }
                }
            }
        });
    }

    private boolean isSelectedMultiPrice(ProductMultiPriceModel productMultiPriceModel) {
        long multiPriceId = productMultiPriceModel.getMultiPriceId();
        // A null id set means nothing is selected, so every model reports false.
        return multiPriceIds != null && multiPriceIds.contains(multiPriceId);
    }

    private void showMoreMenu() {
        // The menu is rebuilt on every open so it reflects the current flags.
        menuBeans.clear();
        if (canCopy) {
            menuBeans.add(new MenuBean(getString(R.string.copy_product), 7, R.mipmap.ic_copy_small));
        }
        if (saveInMenu) {
            // Save is inserted at index 0 so it stays first even after copy has been added.
            menuBeans.add(0, new MenuBean(getString(R.string.save), 10, R.mipmap.ic_save_new));
        } else {
            // Save-and-place-order is offered only when save itself is not in the menu.
            if (canPlaceOrder) {
                menuBeans.add(new MenuBean(getString(R.string.save_and_order_placing), 8, R.mipmap.ic_placing));
            }
        }

        // Clear is offered only when editing an existing product that is not a combo.
        if (isEditMode && !isCombo) {
            menuBeans.add(new MenuBean(getString(R.string.menu_clear), 9, R.mipmap.ic_clear));
        }

        MenuPopup<MenuBean> menuPopup = new MenuPopup<>(this, menuBeans, true);
        menuPopup.setItemClickListener((position, tag) -> onMenuItemClick(position, tag));
        menuPopup.show(this, binding.simpleTextActionBar.getRightImageView());
    }

    private void dialPhone() {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in. It places no call and
            // needs no call permission.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:4000000000");
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            // Reached when no app can handle the dial intent, for example on a device without a
            // dialer.
            ToastUtils.showShortToast(R.string.make_call_error);
        }
    }

    /**
     * 添加自定义信息到列表中
     */
    private static void appendAttrContent(List<Object> list, AttrItem attrItem) {
        // A null item is skipped, as is one that is hidden or whose content is blank after
        // trimming.
        AttrDefinition attr = (AttrDefinition) attrItem;
        if (attr != null && attr.isVisible() && attr.getContent() != null && !TextUtils.isEmpty(attr.getContent().trim())) {
            String key;
            switch (attr.item.attrKey) {
                case "productAttr2":
                    key = "local.product.attr2";
                    break;
                case "productAttr3":
                    key = "local.product.attr3";
                    break;
                case "productAttr4":
                    key = "local.product.attr4";
                    break;
                case "productAttr5":
                    key = "local.product.attr5";
                    break;
                case "productAttr6":
                    key = "local.product.attr6";
                    break;
                case "productAttr7":
                    key = "local.product.attr7";
                    break;
                case "productAttr8":
                    key = "local.product.attr8";
                    break;
                // Any other attrKey, including "productAttr1", is stored under the attr1 key.
                default:
                    key = "local.product.attr1";
                    break;
            }
            // Each attribute becomes its own single-entry map in the list.
            Map<String, String> map = new HashMap<>();
            map.put(key, attr.getContent());
            list.add(map);
        }
    }

    /**
     * 设置重量单位
     *
     * @param position 选中的下标
     * @param item     选中的项
     */
    private void setWeightUnit(int position, SelectableItem item) {
        binding.tvWeightUnit.setText(item.getTitle());
        product.weightUnit = position;
    }

    private void showClearTextDialog(String tips, EditText editText) {
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                .setTitle(tips)
                .setButtonText(getString(R.string.guide_know))
                .build(activity);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setClickListener(v -> dismissAndSelectText(oneButtonDialog, editText, v));
        oneButtonDialog.show();
    }

    private void checkMultiSpecChange() {
        // Goes straight to the spec screen if specs were already changed in this session or status
        // bit 4 is set. Otherwise the user must confirm first.
        if (isSpecChanged || product.checkProductStatus(4)) {
            openSpecification();
        } else {
            TwoButtonDialog buttonDialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                    .setContent(getString(R.string.no_spec_to_multi_spec_hint))
                    .setConfirmText(getString(R.string.confirm_change))
                    .setContentGravity(Gravity.START)
                    .build(activity);
            buttonDialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
                @Override
                public void onConfirm(View dialog) {
                    AddProductActivity.setSpecChanged(AddProductActivity.this, true);
                    // Confirming discards existing stocks and SKU models before afterSpecChange
                    // runs. Cancelling changes nothing.
                    AddProductActivity.getProduct(AddProductActivity.this).stocks = new ArrayList<>();
                    AddProductActivity.getProduct(AddProductActivity.this).productSkuModels = new ArrayList<>();
                    AddProductActivity.afterSpecChange(AddProductActivity.this);
                }

                @Override
                public void onCancel(View dialog) {
                }
            });
            buttonDialog.show();
        }
    }

    private static void appendAttrWithKey(List<Object> list, AttrItem attrItem) {
        // Unlike appendAttrContent there is no null check, and the item's own attrKey is used as
        // the map key unchanged.
        AttrDefinition attr = (AttrDefinition) attrItem;
        if (attr.isVisible() && attr.getContent() != null && !TextUtils.isEmpty(attr.getContent().trim())) {
            Map<String, String> map = new HashMap<>();
            map.put(attr.getAttrKey(), attr.getContent());
            list.add(map);
        }
    }

    private void openDetailImages(boolean granted, List<String> permissionsGranted, List<String> permissionsDenied) {
        if (granted) {
            Intent intent = new Intent(activity, AddGraphicDetailsActivity.class);
            // The detail image list is serialized as it is, with no null substitution.
            intent.putExtra("product_image_list", SerializeUtils.serialize(product.detailImageList));
            startActivityForResult(intent, 20007);
        } else {
            showToastRes(R.string.external_storage_error);
        }
    }

    private static void markCorpSelected(CustomerUnionCorpRes corpRes, Long corpId) {
        if (corpRes.uniCorpId == corpId) {
            corpRes.selected = true;
        }
    }

    private void openInnerImages(boolean granted, List<String> permissionsGranted, List<String> permissionsDenied) {
        if (granted) {
            Intent intent = new Intent(activity, AddGraphicDetailsActivity.class);
            List<String> innerImageList = product.innerImageList;
            // A null inner image list is sent as an empty list. At most 6 images are allowed, and
            // the result comes back under request code 10020.
            if (innerImageList == null) {
                innerImageList = new ArrayList<>();
            }
            intent.putExtra("product_image_list", SerializeUtils.serialize(innerImageList));
            intent.putExtra("max_image_count", 6);
            intent.putExtra("title_res", R.string.inner_image);
            intent.putExtra("result_code", 10020);
            startActivityForResult(intent, 10020);
        } else {
            showToastRes(R.string.external_storage_error);
        }
    }

    private void showPriceTypeMenu() {
        int[] position = new int[2];
        binding.sjiPriceType.getLocationOnScreen(position);
        int screenHeight = ScreenUtils2.getContentHeight(this);
        // When the anchor lies in the lower half of the content area, the app bar is collapsed and
        // the view scrolled so the popup has room below it.
        if (position[1] > screenHeight / 2) {
            int[] position1 = new int[2];
            binding.appBarLayout.getLocationOnScreen(position1);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, binding.llSaleInfo.getTop() + binding.sjiPriceType.getTop() - screenHeight / 2
                    + position1[1] + binding.appBarLayout.getHeight());
        }
        //根据商品状态判断选中的项
        List<SelectableItem> items = new ArrayList<>();
        // The checked item follows status bit 128: off checks the default-price option, on checks
        // the different-price option.
        if (!product.checkProductStatus(128)) {
            items.add(new CheckableItem(getString(R.string.diff_spec_default_price), true));
            items.add(new CheckableItem(getString(R.string.diff_spec_diff_price), false));
        } else {
            items.add(new CheckableItem(getString(R.string.diff_spec_default_price), false));
            items.add(new CheckableItem(getString(R.string.diff_spec_diff_price), true));
        }
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, items);
        popup.setSelectListener((index, item) -> setProductStatusOption(index, item));
        popup.setDismissListener(() -> onPriceTypeDismiss());
        popup.show(activity, binding.sjiPriceType);
        // Marks the arrow as open. onPriceTypeDismiss runs when the popup closes.
        binding.sjiPriceType.getRightIcon().setSelected(true);
    }

    private void confirmSaveWithEmptyPrice(Product product, int requestCode) {
        TwoButtonDialog buttonDialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setContent(getString(R.string.price_is_null_hint))
                .setConfirmText(getString(R.string.continue_save))
                .setCancelText(getString(R.string.return_input))
                .build(activity);
        // The dialog can't be dismissed by back or outside touch, so the user must pick one of the
        // buttons.
        buttonDialog.setCancelable(false);
        buttonDialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onConfirm(View dialog) {
                // Loading is shown before saving starts. Cancel returns to the form with nothing
                // saved.
                showLoading(R.string.saving);
                AddProductActivity.saveWithPrice(AddProductActivity.this, product, requestCode);
            }

            @Override
            public void onCancel(View dialog) {
            }
        });
        buttonDialog.show();
    }

    private void selectCorpIds(CustomerUnionCorpRes item) {
        // The flag is cleared first and then set again only if the item's id appears in
        // product.uniCorpIds.
        item.selected = false;
        product.uniCorpIds.stream().forEach(uniCorpId -> markCorpSelected(item, uniCorpId));
    }

    private void openMultiCostDialog() {
        // Ignored while the dialog is already open or while the throttler blocks repeated taps.
        if (multiCostDialog != null && multiCostDialog.isShowing()) {
            return;
        }
        if (!helper.tryPass()) {
            return;
        }
        List<CorporationMultiCost> multiCosts = userManager2.getMultiCosts();
        // An empty cached list triggers a load, and the dialog is opened only from the load
        // callback. A failed load shows a toast.
        if (multiCosts.isEmpty()) {
            userManager2.loadMultiCosts(new Callback<List<CorporationMultiCost>>() {

                @Override
                public void onSuccess(List<CorporationMultiCost> costVo) {
                    AddProductActivity.onMultiCostLoaded(AddProductActivity.this, costVo);
                }

                @Override
                public void onError(Throwable e) {
                    showToastRes(R.string.product_multi_cost_empty);
                }
            });
        } else {
            showMultiCostDialog(multiCosts);
        }
    }

    private void clearBarcode() {
        if (product != null) {
            // Barcodes live on units when status bit 256 is off and on SKU models when it is on,
            // so only that side is cleared.
            if (!product.checkProductStatus(256)) {
                for (Product.Unit unit : product.unitList) {
                    unit.barcodeList.clear();
                }
            } else {
                for (ProductSkuModel skuModel : product.productSkuModels) {
                    skuModel.skuBarcodes.clear();
                }
            }
        }
        // The field and label are reset even when product is null.
        barcode = null;
        binding.sjiBarcode.setTitle(getString(R.string.barcode));
        binding.sjiBarcode.setSettingText("");
    }

    private void collectSelectedCorp(CustomerUnionCorpRes item) {
        if (item.selected) {
            product.uniCorpIds.add(item.uniCorpId);
        }
    }

    private void openMultiPriceDialog() {
        if (multiPriceDialog != null && multiPriceDialog.isShowing()) {
            return;
        }
        // This uses its own throttler, separate from the multi-cost one, so the two dialogs don't
        // block each other.
        if (!multiPriceRequestGuard.tryPass()) {
            return;
        }
        List<CorporationMultiPrice> multiPrices = userManager2.getMultiPrices();
        if (multiPrices.isEmpty()) {
            userManager2.loadMultiPrices(new Callback<List<CorporationMultiPrice>>() {
                @Override
                public void onSuccess(List<CorporationMultiPrice> multiPrices) {
                    AddProductActivity.onMultiPriceLoaded(AddProductActivity.this, multiPrices);
                }

                @Override
                public void onError(Throwable e) {
                    showToastRes(R.string.multi_price_empty);
                }
            });
        } else {
            showMultiPriceDialog(multiPrices);
        }
    }

    private void resetProduct(boolean reloadData) {
        clearBarcode();
        targetRemark = "";
        // When reloadData is true, a fresh product carrying only productId is bound. When it is
        // false, a blank product is bound, but only if productSetting is already loaded.
        hasLoaded = reloadData;
        customAttrAdapter.setSpinnerVisible(false);
        hasBatchChange = false;
        binding.tvReferencePrice.setText("");
        binding.llTfProductName.setVisibility(View.GONE);

        if (!reloadData) {
            if (productSetting != null) {
                bindProduct(DataManager.getInstance().createProduct(), productSetting, null);
            }
        } else {
            ProductEntityVo productEntityVo = new ProductEntityVo();
            productEntityVo.productId = productId;
            bindProduct(DataManager.getInstance().createProduct(), productSetting, productEntityVo);
        }
        // AI suggestions stay in the list but are all unchecked.
        if (aiProducts != null && !aiProducts.isEmpty()) {
            for (AiProduct aiProduct : aiProducts) {
                aiProduct.setChecked(false);
            }
        }
        // Delayed data is loaded 1000 ms later on the main thread, after the rebinding above.
        TaskDispatcher.getInstance().scheduleOnMain(() -> loadDelayedData(), 1000L);
    }

    private void updateSupplyStores(List<CustomerUnionCorpRes> items) {
        // The id list is rebuilt from scratch from the selected items. The shown count is its
        // size, so three selected stores show "3".
        product.uniCorpIds.clear();
        items.stream().forEach(item -> collectSelectedCorp(item));
        binding.sjiSupplyOtherStore.setSettingText(String.valueOf(product.uniCorpIds.size()));
        // Status bit 0x1000 is set exactly when at least one store is selected and cleared when
        // none are.
        if (product.uniCorpIds.isEmpty()) {
            product.productStatus &= (~0x1000L);
        } else {
            product.productStatus |= 0x1000L;
        }
    }

    private void pickImage(boolean isTakingPhotograph, boolean granted, List<String> permissionsGranted, List<String> permissionsDenied) {
        if (granted) {
            // Set before the camera opens so the result can be recognised as an image pick.
            isPickingImage = true;
            // Mode 1 is used with cropping and compression both turned off. The flag selects
            // camera or gallery.
            CameraHelper.getInstance().setMode(1);
            CameraHelper.getInstance().setCrop(false);
            CameraHelper.getInstance().setCompress(false);
            CameraHelper.getInstance().open(this, isTakingPhotograph);
        } else {
            ToastUtils.showShortToast(R.string.external_storage_error);
        }
    }

    private void showFixedProportionMenu() {
        int[] position = new int[2];
        binding.llFixedProportion.getLocationOnScreen(position);
        int screenHeight = ScreenUtils2.getContentHeight(this);
        if (position[1] > screenHeight / 2) {
            int[] position1 = new int[2];
            binding.appBarLayout.getLocationOnScreen(position1);
            binding.appBarLayout.setExpanded(false);
            // The offset sums the tops of the nested containers, because each getTop is relative
            // to its own parent.
            binding.scrollView.scrollTo(0, binding.llSaleInfo.getTop() + binding.llSalesCommissions.getTop() + binding.llFixedProportion.getTop() - screenHeight / 2
                    + position1[1] + binding.appBarLayout.getHeight());
        }
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, commissionOptions);
        popup.setSelectListener((index, item) -> setFixedProportion(index, item));
        popup.show(activity, binding.llFixedProportion);
    }

}
