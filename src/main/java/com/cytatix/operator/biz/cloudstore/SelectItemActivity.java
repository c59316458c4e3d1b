/*
 * Lets the user pick one of three options and stores the choice as one bit of the corporation
 * setting's cloudStoreFlag, using bits 2, 4 and 8 when selectType is 0 and 0x20, 0x40 and 0x80
 * when it is 1. Startup loads the setting through the presenter, and showSetting stores it, marks
 * the option whose bit is set and, in mode 0, builds the price-type picker. Row clicks go through
 * selectOption, and the action bar's right button calls saveSelection to write the bits and save.
 * The presenter answers with onSaveSucceed or onSaveFailed, and onBackPressed returns RESULT_OK
 * only after a successful save.
 */
package com.cytatix.operator.biz.cloudstore;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.widget.OptionPickerDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import java.util.ArrayList;
import java.util.List;

public class SelectItemActivity extends BaseBizActivity implements CloudStoreContract.View2 {
    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar simpleTextActionBar;

    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;

    @BindView(R.id.line_tourist_price)
    View lineTouristPrice;
    @BindView(R.id.sj_tourist_price)
    SettingJumpItem sjTouristPrice;

    /**
     * Created and attached in initView, so it may still be null in onReleaseResources.
     */
    private CloudStoreContract.Presenter presenter;

    // 0 为选择显示价格，1为选择显示起订数量
    private int selectType = 0;
    /**
     * Index 0 to 2 of the checked row; stays at its last value if the loaded flag has none of the
     * group's bits set, and is what saveSelection writes.
     */
    private int selectedOption = 0;

    /**
     * Built only in mode 0 once a setting has loaded; until then clicks on the price row do
     * nothing.
     */
    private OptionPickerDialog<ProductSetting.PriceType> priceTypeDialog;
    /**
     * Null until showSetting receives a non-null setting; the picker and saveSelection both change
     * it in place before it is saved.
     */
    private CorporationSetting corporationSetting;

    /**
     * Set by onSaveSucceed and read by onBackPressed to report RESULT_OK.
     */
    private boolean saved = false;

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_select_item);
        ButterKnife.bind(this);

        // Any value other than 0 or 1 leaves the title, labels and flag bits untouched.
        selectType = getIntent().getIntExtra("select_stop_Item_type", 0);

        initView();
    }

    private void initView() {
        // Mode 1 has no price row, so it is hidden here and selectOption keeps it hidden.
        if (selectType == 1) {
            simpleTextActionBar.setTitle(R.string.show_order_count);
            lineTouristPrice.setVisibility(View.GONE);
            sjTouristPrice.setVisibility(View.GONE);

            tvTwo.setText(R.string.show_order_count1);
            tvThree.setText(R.string.show_order_count2);
        }

        simpleTextActionBar.setRightOnClickListener(v -> saveSelection());

        presenter = new CloudStoreSettingPresenter();
        presenter.attachView(this);

        // Dismissed in showSetting, which also handles a null result.
        showErrorCode(R.string.loading);
        // The reply arrives in showSetting; a null setting there leads to onLoadFailed, which
        // closes the screen.
        presenter.loadSetting();
    }

    /**
     * Each enabled type is copied with its id, title and index, so marking a selection never
     * changes the shared product setting list. An entry is preselected when its position in the
     * full list equals cloudPriceIndex. For example, with statuses [on, off, on] and
     * cloudPriceIndex 2, both enabled entries are copied and the second one is marked.
     */
    private void initPriceTypes() {
        List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
        List<ProductSetting.PriceType> priceTypeList = DIProvider.getShopManager().getSaleManager().getProductSetting().priceTypeList;
        boolean selected = false;
        for (int index = 0; index < priceTypeList.size(); index++) {
            ProductSetting.PriceType priceType = priceTypeList.get(index);
            if (priceType.priceTypeStatus) {
                int typeIndex = priceType.index;
                priceType = new ProductSetting.PriceType(priceType.priceTypeId, priceType.getTitle());
                priceType.index = typeIndex;
                if (index == corporationSetting.cloudPriceIndex) {
                    priceType.setSelected(true);
                    sjTouristPrice.setSettingText(priceType.getTitle());
                    selected = true;
                } else {
                    priceType.setSelected(false);
                }
                priceTypes.add(priceType);
            }
        }
        // Covers a stored index that points at a disabled or absent type by marking the first copy
        // and taking its index; with no enabled types at all the picker is empty and the row text
        // is left as it was.
        if (!selected && priceTypes.size() > 0) {
            priceTypes.get(0).setSelected(true);
            sjTouristPrice.setSettingText(priceTypes.get(0).getTitle());
            corporationSetting.cloudPriceIndex = priceTypes.get(0).index;
        }
        priceTypeDialog = new OptionPickerDialog<>(this, priceTypes, R.style.BottomDialog);
        // Choosing an entry updates only the in-memory setting and the row text; nothing is stored
        // until saveSelection.
        priceTypeDialog.setOnOptionSelectedListener((pos, pt) -> {
            corporationSetting.cloudPriceIndex = pt.index;
            sjTouristPrice.setSettingText(pt.getTitle());
        });
    }

    /**
     * Example: in mode 0, option 2 shows the price row and the third icon, while option 1 hides
     * the row and shows the second icon. All icons are hidden first, so exactly one is visible for
     * options 0 to 2.
     */
    private void selectOption(int option) {
        selectedOption = option;
        if (selectType == 0 && option == 2) {
            lineTouristPrice.setVisibility(View.VISIBLE);
            sjTouristPrice.setVisibility(View.VISIBLE);
        } else {
            lineTouristPrice.setVisibility(View.GONE);
            sjTouristPrice.setVisibility(View.GONE);
        }
        ivOne.setVisibility(View.GONE);
        ivTwo.setVisibility(View.GONE);
        ivThree.setVisibility(View.GONE);
        switch (option) {
            case 0:
                ivOne.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivTwo.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivThree.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Needs corporationSetting from showSetting. After this, the group holds exactly one set
     * bit, and bits outside the group are kept. Example in price mode with flag 0x0B and option 1:
     * clearing 2 gives 0x09, setting 4 gives 0x0D, and clearing 8 gives 0x05.
     */
    private void saveSelection() {
        if (selectType == 0) {
            //选项1
            corporationSetting.cloudStoreFlag =
                    selectedOption == 0 ? (corporationSetting.cloudStoreFlag | 2L)
                            : (corporationSetting.cloudStoreFlag & ~2L);
            //选项2
            corporationSetting.cloudStoreFlag =
                    selectedOption == 1 ? (corporationSetting.cloudStoreFlag | 4L)
                            : (corporationSetting.cloudStoreFlag & ~4L);
            //选项3
            corporationSetting.cloudStoreFlag =
                    selectedOption == 2 ? (corporationSetting.cloudStoreFlag | 8L)
                            : (corporationSetting.cloudStoreFlag & ~8L);
        } else if (selectType == 1) {
            //选项1
            corporationSetting.cloudStoreFlag =
                    selectedOption == 0 ? (corporationSetting.cloudStoreFlag | 0x20L)
                            : (corporationSetting.cloudStoreFlag & ~0x20L);
            //选项2
            corporationSetting.cloudStoreFlag =
                    selectedOption == 1 ? (corporationSetting.cloudStoreFlag | 0x40L)
                            : (corporationSetting.cloudStoreFlag & ~0x40L);
            //选项3
            corporationSetting.cloudStoreFlag =
                    selectedOption == 2 ? (corporationSetting.cloudStoreFlag | 0x80L)
                            : (corporationSetting.cloudStoreFlag & ~0x80L);
        }

        // The presenter answers with onSaveSucceed, which leaves the screen, or onSaveFailed,
        // which keeps it open with the edited flag still in memory.
        showErrorCode(R.string.saving);
        presenter.saveSetting(corporationSetting);
    }

    @OnClick({
            R.id.ll_blank, R.id.ll_two, R.id.ll_three
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_blank:
                selectOption(0);
                break;
            case R.id.ll_two:
                selectOption(1);
                break;
            case R.id.ll_three:
                selectOption(2);
                break;
        }
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();
        if (presenter != null) {
            presenter.detachView(this);
        }
    }


    @Override
    public void onBackPressed() {
        // Without a successful save the caller gets the default result, RESULT_CANCELED.
        if (saved) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void showSetting(CorporationSetting corporationSetting) {
        hideKeyboard();
        if (corporationSetting == null) {
            onLoadFailed();
            return;
        }
        this.corporationSetting = corporationSetting;
        // The bits are tested from lowest to highest, so when a stored flag holds more than one
        // bit of the group the lowest one wins: a flag of 0x0C in mode 0 selects option 1.
        if (selectType == 0) {
            //加载店铺选择显示的价格
            if ((this.corporationSetting.cloudStoreFlag & 2L) != 0) {
                selectOption(0);
            } else if ((this.corporationSetting.cloudStoreFlag & 4L) != 0) {
                selectOption(1);
            } else if ((this.corporationSetting.cloudStoreFlag & 8L) != 0) {
                selectOption(2);
            }
            initPriceTypes();
        } else if (selectType == 1) {
            //加载店铺选择显示起订数量
            if ((this.corporationSetting.cloudStoreFlag & 0x20L) != 0) {
                selectOption(0);
            } else if ((this.corporationSetting.cloudStoreFlag & 0x40L) != 0) {
                selectOption(1);
            } else if ((this.corporationSetting.cloudStoreFlag & 0x80L) != 0) {
                selectOption(2);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        hideKeyboard();
        onBackPressed();
    }

    @Override
    public void onSaveSucceed() {
        hideKeyboard();
        saved = true;
        showToastRes(R.string.save_succeed);
        onBackPressed();
    }

    @Override
    public void onSaveFailed() {
        hideKeyboard();
    }

    @Override
    public void showTemplate(PrintTemplate printTemplate) {

    }

    /**
     * The price row opens the picker only after initPriceTypes has built it.
     */
    @OnClick(R.id.sj_tourist_price)
    public void onViewClicked() {
        if (priceTypeDialog != null) {
            priceTypeDialog.show();
        }
    }
}
