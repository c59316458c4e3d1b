package com.cytatix.operator.biz.product.add;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CompoundButton;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.FlowTagAdapter;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialListAdapter;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.entity.MenuBean;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.RequestGuard;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.AIAddProductHintDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.MultiplePriceDialog;
import com.cytatix.operator.widget.MyBottomSheetDialog;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import com.cytatix.operator.widget.ProductMultiCostDialog;
import com.cytatix.operator.widget.RemarkDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.lzy.imagepicker.bean.MediaItem;

import scanner.ScanHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import guide.GuideController;

import selection.SelectableItem;

import watcher.SimpleTextWatcher;

// 新增/编辑商品页
public class AddProductActivity extends BaseAddProductActivity<ActivityAddProductBinding, AddProductPresenter> implements ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener{
    @Inject
    AddProductPresenter addProductPresenter;
    @Inject
    ManagerRegistry managerRegistry;
    @Inject
    StockFlagChecker stockFlagChecker;
    @Inject
    CorpDataManager corpDataManager;
    private long productId;
    private final RequestGuard costRequestGuard = new RequestGuard();
    private ProductMultiCostDialog multiCostDialog;
    private final RequestGuard priceRequestGuard = new RequestGuard();
    private MultiplePriceDialog multiPriceDialog;
    private long productId2;
    private boolean isEditMode;
    private boolean forceExit;
    private boolean isLoading;
    private boolean hasLoaded;
    private boolean isGuideShown;
    private boolean isApplyingHistory = false;
    private boolean isStockEnabled;
    private boolean dropdownsLoaded = false;
    private boolean isFirstResume = true;
    private boolean isCombo = false;
    private boolean comboChildLocked = false;
    private int batchMode;
    private ArrayList<MediaItem> selectedMedia;
    private int productType;
    private boolean showStock = true;
    private String barcode;
    private Product product;
    private PriceRatioSettingResp priceRatioSetting;
    private ProductSetting productSetting;
    private CustomAttrAdapter customAttrAdapter;
    private CustomAttrAdapter extensionAttrAdapter;
    private CustomPriceAdapter customPriceAdapter;
    private ComboChildProductListAdapter comboChildAdapter;
    private SimpleTextWatcher proportionWatcher;
    private RemarkDialog remarkDialog;
    private String[] tabTitles;
    private List<SelectableItem> commissionOptions;
    private List<SelectableItem> expirationOptions;
    private List<SelectableItem> deductionOptions;
    private MultipleChoiceDialog<CustomerUnionCorpRes> supplyCustomerDialog;
    private MultipleChoiceDialog<CustomerRelaType> cloudBuyDialog;
    private boolean autoFillPrice = true;
    private String aiImagePath = null;
    private AIAddProductHintDialog aiHintDialog = null;
    private MyBottomSheetDialog aiProductDialog;
    private List<AiProduct> aiProducts;
    private AiProductAdapter aiProductAdapter;
    private List<MenuBean> menuList = new ArrayList<>();
    private int maxImageCount = 9;
    private boolean aiRecognizing;
    private boolean aiHintShown;
    private boolean nameEdited = false;
    private boolean numberEdited = false;
    private boolean priceEdited = false;
    private String aiKeyword = "";
    private boolean costEdited = false;
    private boolean imageChanged = false;
    private boolean attrChanged = false;
    private boolean hasChanged = false;
    private List<String> existingImagePaths = new ArrayList<>();
    private AiProduct selectedAiProduct;
    private ProductEntityVo pendingEntity;
    private NewTwoButtonDialog overwriteConfirmDialog;
    private GuideController guideController;
    private FlowTagAdapter tagAdapter;
    // 辅料适配器
    private SubAuxiliaryMaterialListAdapter subAuxiliaryAdapter;
    private Set<Long> selectedIds = null;
    private boolean selectionChanged = false;

    private void initSpinners() {
        // Each input gets its own suggestion adapter, filled from its own history key, and its
        // focus listener is bound to that adapter.
        HistorySpinnerAdapter nameAdapter = new HistorySpinnerAdapter(activity, searchSuggestions("local.product.name"));
        binding.nameSpinner.setAdapter(nameAdapter);
        binding.etProductName.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(nameAdapter, v, hasFocus));
        HistorySpinnerAdapter numberAdapter = new HistorySpinnerAdapter(activity, searchSuggestions("local.product.number"));
        binding.numberSpinner.setAdapter(numberAdapter);
        binding.etProductNumber.setOnFocusChangeListener((v, hasFocus) -> onNumberFocusChanged(numberAdapter, v, hasFocus));
    }

    /**
     * 设置商品成本、多重成本
     */
    private void setProductCost(List multiCost, double productCostPrice) {
        // Both cost fields are stored on product before the text is refreshed. The displayed value
        // is formatted for the current screen width.
        product.productMultiCost = multiCost;
        product.productCostPrice = productCostPrice;

        binding.etCost.setText(NumberFormatUtils.format(productCostPrice, getScreenWidth()));
    }

    /**
     * 初始化辅料列表
     */
    private void initAuxiliaryMaterial() {
        // Type 10 returns before the adapter is built, so subAuxiliaryAdapter stays null for that
        // type and any later use must allow for it.
        if(productType == 10){
            binding.llAuxiliaryMaterial.setVisibility(View.GONE);
            return;
        }
        binding.llAuxiliaryMaterial.setVisibility(View.VISIBLE);
        // 辅料适配器
        subAuxiliaryAdapter = new SubAuxiliaryMaterialListAdapter(getScreenHeight(), getScreenWidth(), SubAuxiliaryMaterialListAdapter.Type.product.ordinal(), null);
        binding.rvAuxiliaryMaterial.setHasFixedSize(true);
        binding.rvAuxiliaryMaterial.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAuxiliaryMaterial.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvAuxiliaryMaterial.setAdapter(subAuxiliaryAdapter);
        subAuxiliaryAdapter.setOnItemChildClickListener((adapter, view, position) -> onSubMaterialClick(adapter, view, position));
        // The product's current accessories are handed to the product manager, so product must be
        // set before this method runs.
        managerRegistry.getProductManager().setSubAccessories(product.subAccessories);
    }

    /**
     * 设置多重价格
     */
    private void setProductMultiPrice(List multiPrice) {
        // The list is stored first so the summary shown on the row is built after the change.
        product.productMultiPrice = multiPrice;
        binding.sjiMultiPrice.setSettingText(getMultiPriceSummary());
    }

    /**
     * 根据精简版还是其他版本更改tab是否显示
     */
    private void initTabLayout() {
        // The fast version shows only the basic-info header and never registers the tab listener,
        // so scrollToTab is not reached there.
        if (CorpSettingUtils.getCorpInfo().isFastVersion()) {
            binding.kpSlidingTabLayout.setVisibility(View.GONE);
            binding.tvBasicInfo.setVisibility(View.VISIBLE);
        } else {
            binding.kpSlidingTabLayout.setVisibility(View.VISIBLE);
            binding.kpSlidingTabLayout.setTitles(tabTitles);
            binding.kpSlidingTabLayout.setListener(this::scrollToTab);
        }
    }

    private void scrollToTab(int position) {
        // The app bar is collapsed before scrolling, so the section top is not covered by the
        // expanded bar.
        binding.appBarLayout.setExpanded(false);
        switch (position) {
            case 0:
                binding.scrollView.scrollTo(0, binding.llBaseInfo.getTop());
                break;
            case 1:
                binding.scrollView.scrollTo(0, binding.tvSaleInfo.getTop());
                break;
            case 2:
                // Tab index 2 means the stock section only when four titles are shown. With fewer
                // titles there is no stock tab, so index 2 is the other-info section. Positions
                // outside 0 to 3 are ignored.
                if (tabTitles.length == 4) {
                    binding.scrollView.scrollTo(0, binding.tvStockInfo.getTop());
                } else {
                    binding.scrollView.scrollTo(0, binding.tvOtherInfo.getTop());
                }
                break;
            case 3:
                binding.scrollView.scrollTo(0, binding.tvOtherInfo.getTop());
                break;
        }
    }

    /**
     * 展示AI识别出的商品名称标签
     */
    @SuppressLint("SetTextI18n")
    private void showAiSubjects(AiProduct product) {
        // The name is cleared even when no subjects come back. The tag row is then hidden and the
        // field stays empty.
        binding.etProductName.setText("");
        List<String> subjectList = product.getSubjectList();
        if (subjectList == null || subjectList.isEmpty()) {
            binding.llTfProductName.setVisibility(View.GONE);
            return;
        }
        binding.llTfProductName.setVisibility(View.VISIBLE);
        // The tag adapter and click listener are created once and reused, so repeated recognitions
        // only replace the data.
        if (tagAdapter == null) {
            tagAdapter = new FlowTagAdapter(null);
            binding.tfProductName.setAdapter(tagAdapter);
            binding.tfProductName.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));
        }
        List<SelectableItem> tabList = new ArrayList<>();
        for (String s : subjectList) {
            // Each subject becomes an unselected entry with id 0.
            tabList.add(new CommonListSelect(0, s, false));
        }
        tagAdapter.setData(tabList);
    }

    private void initSmartTable() {
        b0.b_2<y.c> backgroundFormat = new b0.b_2<y.c>() {
            @Override
            public int c(y.c column) {
                // This reads product.specDetailList on every cell, so product and its spec list
                // must be non-null before the table draws. For an empty list the threshold is -1.
                if (column.b % 2 == 1 && column.c >= product.specDetailList.size() - 1) {
                    return ContextCompat.getColor(activity, R.color.color_F9FAFC);
                } else {
                    return ContextCompat.getColor(activity, R.color.white);
                }
            }

            @Override
            public int a(y.c column) {
                return super.a(column);
            }
        };

        binding.smartTable.getConfig().T(backgroundFormat)
                .O(new b0.a_2(getResources().getColor(R.color.color_EBEBEB)))
                .Z(false)
                .b0(false)
                .a0(false)
                .P(new j0.b_2(n0.a_2.a(this, 1.0F), ContextCompat.getColor(this, R.color.color_D4D4D4)))
                .U(new j0.b_2(n0.a_2.a(this, 1.0F), ContextCompat.getColor(this, R.color.color_D4D4D4)))
                .R(new j0.a_2(n0.a_2.b(this, 14.0F), ContextCompat.getColor(this, R.color.black)))
                .V(new j0.a_2(n0.a_2.b(this, 14.0F), ContextCompat.getColor(this, R.color.black)))
                .Q(n0.a_2.a(this, 22.0F))
                .S(n0.a_2.a(this, 12.0F))
                .W(n0.a_2.a(this, 22.0F))
                .c0(n0.a_2.a(this, 12.0F));
    }

    /**
     * 根据保存前校验结果继续保存或提示
     */
    private void onSaveCheckResult(int saveType, Pair pair) throws Exception {
        int result = (Integer) pair.first;
        if (result == 1) {
            saveProduct((Product) pair.second, saveType);
        } else if (result == 2) {
            dismissLoading();
            showInputError(getString(R.string.limited_price_hint), binding.etLimitedPrice);
        } else if (result == 3) {
            dismissLoading();
            confirmSaveProduct((Product) pair.second, saveType);
        }
    }

}
