/*
 * Lets the user choose which body columns of a print template are printed, set per-column print
 * options through bottom dialogs, and set column widths on a second page. Columns come from the
 * presenter into two adapters: printItemAdapter holds every column with its checked state, and
 * columnWidthAdapter holds the columns shown on the width page. Checks and drags on the first list
 * are carried into the width list, and getColumns and save read the result back and store it in
 * PrintSettingHelper under the Body or FinanceBody part. initData must have read the arguments
 * before initViews derives its flags and builds the tabs, then the choose page, then the width
 * page. onColumnClick sets currentField and currentPosition, which every dialog callback then
 * writes to and refreshes.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.PrintTemplateField;
import com.cytatix.operator.biz.print.template.PrintItemAdapter;
import com.cytatix.operator.biz.print.template.SpecificationTemplateActivity;
import com.cytatix.operator.databinding.FragmentColumnSettingBinding;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.MyBottomSheetDialog;
import com.cytatix.operator.widget.SimpleBottomListDialog;
import com.cytatix.operator.widget.StockOrderWarehousingPresenterProvider;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.logger.AppLog;
import selection.SelectableItem;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import menu.SimpleTabEntity;
import menu.UnitConvItem;

public class ColumnSettingFragment extends ColumnSettingFragmentBase<FragmentColumnSettingBinding, ColumnSettingPresenter> {
    /**
     * Set in initViews for table templates, template types 13 and 20 and the finance body; it
     * hides the remaining-width label and makes save skip presenter validation.
     */
    private boolean specialTemplate;
    /**
     * Raw argument value; it only takes effect through orderTableWidthEnabled, which also requires
     * a table template.
     */
    private boolean enableOrderTableWidthSetting;
    /**
     * When true, the width list follows the checked columns (syncWidthColumns) and getColumns
     * copies widths back onto the chosen columns (syncColumnWidths).
     */
    private boolean orderTableWidthEnabled;
    /**
     * Decides whether the second tab exists and whether the pager reports one page or two.
     */
    private boolean showWidthPage;
    /**
     * Column whose options dialog is open; each option callback writes the chosen value into one
     * of its properties.
     */
    private PrintTemplateField currentField;
    /**
     * Starts as the global template type in initData and is replaced by the "arg_type" argument
     * when arguments exist.
     */
    private int templateType;
    /**
     * Selects the FinanceBody part, suppresses every option dialog and blocks drags in the width
     * list.
     */
    private boolean financeBody;
    /**
     * Returned by createPresenter, so injection must have happened before the base class asks for
     * the presenter.
     */
    @Inject
    ColumnSettingPresenter columnSettingPresenter;
    private SwipeRecyclerView chooseColumnView;
    private SwipeRecyclerView columnWidthView;
    private View columnWidthPage;
    private View chooseColumnPage;
    private ColumnWidthAdapter columnWidthAdapter;
    private PrintItemAdapter printItemAdapter;
    /**
     * Last single-list dialog built; builders of tabbed dialogs set it to null so showFieldOptions
     * does not reopen an older dialog.
     */
    private SimpleBottomListDialog listDialog;
    /**
     * Row index of currentField in printItemAdapter, used to refresh exactly that row after an
     * option is chosen.
     */
    private int currentPosition;
    /**
     * Defaults to true and is overwritten only from the finance-body argument;
     * isWidthSettingEnabled reads it only when financeBody is set.
     */
    private boolean enableWidthSetting = true;
    /**
     * Set by the adapters' content listeners and by same-section drags in the width list; reported
     * by isContentChanged, separately from the presenter-based isChanged.
     */
    private boolean contentChanged = false;
    /**
     * Rebuilt by initProductNameOptions; the order of entries is the order of rows in the product
     * name dialog, so callbacks index it by list position.
     */
    private List<OptionItem> productNameOptions = new ArrayList<>();
    /**
     * Raised on each drag step in the choose list and consumed by onItemStateChanged when the drag
     * goes idle.
     */
    private boolean itemMoved = false;

    /**
     * The finance-body flag is always true here; with enableWidthSetting false, getColumns returns
     * the choose list and no width page is shown for template types other than 20.
     */
    public static ColumnSettingFragment newFinanceBodyInstance(int templateType, boolean enableWidthSetting) {
        ColumnSettingFragment fragment = new ColumnSettingFragment();
        Bundle args = new Bundle();
        args.putInt("arg_type", templateType);
        args.putBoolean("arg_finance_body", true);
        args.putBoolean("arg_enable_width_setting", enableWidthSetting);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves "arg_finance_body" and "arg_enable_width_setting" unset, so initData falls back to
     * false and true for them.
     */
    public static ColumnSettingFragment newInstance(int templateType, boolean enableOrderTableWidthSetting) {
        ColumnSettingFragment fragment = new ColumnSettingFragment();
        Bundle args = new Bundle();
        args.putInt("arg_type", templateType);
        args.putBoolean("arg_enable_order_table_width_setting", enableOrderTableWidthSetting);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces each column with the matching one from the choose-column list, marks it checked
     * and fills in the default width where none is set.
     */
    private List<PrintTemplateField> fillFinanceColumns(List<PrintTemplateField> list) {
        List<PrintTemplateField> result = new ArrayList<>();
        for (PrintTemplateField field : list) {
            PrintTemplateField match = null;
            // Linear search by print type; the first column in the choose list with the same type
            // wins, and the width list then holds that same instance, so width edits also show on
            // the choose list.
            for (PrintTemplateField item : printItemAdapter.getData()) {
                if (item.getPrintType() == field.getPrintType()) {
                    match = item;
                    break;
                }
            }
            // With no match the incoming field itself is kept and modified in place.
            if (match != null) {
                field = match;
            }
            field.setEditable(true);
            // offsetY holds the column width throughout this class; zero or negative means no
            // width has been set yet.
            if (field.getOffsetY() <= 0) {
                field.setOffsetY(PrintSettingHelper.getDefaultWidth(templateType, field.getPrintType()));
            }
            result.add(field);
        }
        return result;
    }

    /**
     * The pager and the tab bar each push their position to the other, and both paths refresh the
     * width adapter and the remaining-width label. The listeners read columnWidthAdapter only when
     * an event fires, so they may be registered before initColumnWidthPage creates it.
     */
    private void initTabListeners() {
        binding.viewPager
                .addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                columnWidthAdapter.refreshData();
                updateRemainWidthVisibility(position);
            }
        });
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                columnWidthAdapter.refreshData();
                updateRemainWidthVisibility(position);
            }

            @Override
            public void onTabReselect(int position) {}
        });
    }

    /**
     * Chooses an options dialog by print type. Single-list builders store their dialog in
     * listDialog and it is shown at the end; tabbed builders clear listDialog and show their own
     * dialog; the specification screen returns early. For example, print type 230 falls through to
     * the align dialog, 421 to the warehouse dialog and an unlisted type such as 999 to the font
     * dialog.
     */
    private void showFieldOptions(int printType) {
        if (financeBody) {
            return;
        }
        // Specs styles 3 to 6 open a separate activity only when the hosting activity's intent
        // carries template_type 0; otherwise the specs list is used.
        if (printType == 280) {
            if ((PrintSettingHelper.getInstance().getSpecsStyle() == 4 || PrintSettingHelper.getInstance().getSpecsStyle() == 3
                    || PrintSettingHelper.getInstance().getSpecsStyle() == 6 || PrintSettingHelper.getInstance().getSpecsStyle() == 5)
                    && requireActivity().getIntent().getIntExtra("template_type", -1) == 0) {
                openSpecificationTemplate();
                return;
            }
            createSpecsDialog();
        } else if (printType == 320) {
            createPercentDialog();
        } else if (printType == -1) {
            createProductNameDialog();
        } else if (printType == 335) {
            createUnitConvDialog();
        } else if (printType == 210) {
            showComboDialog();
        } else if (printType != 305 && printType != 306 && printType != 301 && printType != 308) {
            // Types 220 to 255 in steps of five and 450 to 459 get the align dialog; the remaining
            // types are split further below.
            if (printType != 220 && printType != 225 && printType != 230 && printType != 235 && printType != 240
                    && printType != 245 && printType != 250 && printType != 255
                    && (printType < 450 || printType > 459)) {
                if (printType == 205) {
                    showBarcodeDialog();
                } else if (printType != 420 && printType != 421) {
                    // Print type 2105 gets the image dialog only for template type 20; for other
                    // templates it falls to the font dialog.
                    if (printType == 2105 && templateType == 20) {
                        showImageDialog();
                    } else {
                        createFontDialog();
                    }
                } else {
                    showWarehouseDialog();
                }
            } else {
                createAlignDialog();
            }
        } else {
            showUnitDialog(printType);
        }
        // Null when a tabbed dialog was shown or the specification activity was started, so
        // nothing else is shown.
        Dialog dialog = this.listDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The list order must match onAlignSelected, which maps positions 0, 1 and 2 to center, left
     * and right.
     */
    private MyBottomSheetDialog createAlignDialog() {
        (listDialog = new SimpleBottomListDialog(requireActivity()))
                .setItems(Arrays.asList(getString(R.string.center), getString(R.string.left), getString(R.string.right)),
                        this::onAlignSelected);
        return listDialog;
    }

    /** Copies the widths from the width list back onto the chosen columns. */
    private void syncColumnWidths() {
        Map<Integer, Integer> widths = new HashMap<>();
        for (PrintTemplateField field : columnWidthAdapter.getData()) {
            // && binds tighter than ||, so print type 201 is always skipped and print type 280
            // only while the specs style is 3; those columns keep their own width.
            if (field.getPrintType() == 201
                    || field.getPrintType() == 280 && PrintSettingHelper.getInstance().getSpecsStyle() == 3) {
                continue;
            }
            // A zero or negative width is replaced by 15 before it is copied back.
            widths.put(field.getPrintType(), widthOrDefault(field.getOffsetY()));
        }
        // Columns that have no entry in the width list keep the width they already have.
        for (PrintTemplateField field : printItemAdapter.getData()) {
            Integer width = widths.get(field.getPrintType());
            if (width != null) {
                field.setOffsetY(width);
            }
        }
    }

    /**
     * The chosen list position is stored as the field prefix, as a decimal string.
     */
    private MyBottomSheetDialog createFontDialog() {
        (listDialog = new SimpleBottomListDialog(requireActivity()))
                .setItems(Arrays.asList(getString(R.string.regular_font), getString(R.string.bold_font)),
                        this::onFontSelected);
        return listDialog;
    }

    /** Rebuilds the width list from the checked columns, keeping the chosen order. */
    private void syncWidthColumns() {
        // Keyed by print type, so if two width entries share a type the later one overwrites the
        // earlier.
        Map<Integer, PrintTemplateField> widthFields = new HashMap<>();
        for (PrintTemplateField field : columnWidthAdapter.getData()) {
            widthFields.put(field.getPrintType(), field);
        }
        List<PrintTemplateField> list = new ArrayList<>();
        for (PrintTemplateField field : printItemAdapter.getData()) {
            // The editable flag serves as the checked state here. Entries come only from the
            // existing width list, so a newly checked column appears only after onColumnChecked
            // has inserted it there first.
            if (field.isEditable() && field.getPrintType() != 201) {
                PrintTemplateField widthField = widthFields.get(field.getPrintType());
                if (widthField != null) {
                    list.add(widthField);
                }
            }
        }
        columnWidthAdapter.setData(list);
    }

    /**
     * The chosen position 0, 1 or 2 is stored as the prefix, one per format string shown.
     */
    private MyBottomSheetDialog createPercentDialog() {
        (listDialog = new SimpleBottomListDialog(requireActivity()))
                .setItems(Arrays.asList("0%", "0.0%", "0.00%"), this::onPercentSelected);
        return listDialog;
    }

    private void updateRemainWidthVisibility(int position) {
        // Position 0 (choose column) never shows the label; for example position 1 on a
        // non-special template with the width page shown makes it visible.
        boolean visible = showWidthPage && position != 0 && !orderTableWidthEnabled && !specialTemplate;
        binding.tvRemainWidth.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * onProductNameSelected maps the chosen position back to the OptionItem value, not to the
     * position itself.
     */
    private MyBottomSheetDialog createProductNameDialog() {
        (listDialog = new SimpleBottomListDialog(requireActivity()))
                .setItems(productNameOptions, this::onProductNameSelected);
        return listDialog;
    }

    /**
     * Builds labels and option codes in parallel lists, always added in pairs so a row's position
     * indexes its code. For example, with a template type other than 0 and 24 that is not a table
     * template, specs style 2 gives codes [1, 2], and specs style 4 gives [1, 2, 3].
     */
    private MyBottomSheetDialog createSpecsDialog() {
        listDialog = new SimpleBottomListDialog(requireActivity());
        List<String> itemList = new ArrayList<>();
        List<Integer> optionList = new ArrayList<>();
        itemList.add(getString(R.string.specs_per_line));
        optionList.add(1);
        if (templateType == 0) {
            itemList.add(getString(R.string.specs_per_line_merge_rest));
            optionList.add(6);
        }
        if (Template.Type.isTableTemplate(templateType)) {
            itemList.add(getString(R.string.merge_specs));
            optionList.add(2);
        } else if (templateType == 24 && PrintSettingHelper.getInstance().getSpecsStyle() != 0
                && PrintSettingHelper.getInstance().getSpecsStyle() != 1) {
            itemList.add(getString(R.string.merge_specs));
            optionList.add(2);
        } else if (PrintSettingHelper.getInstance().getSpecsStyle() != 4 && PrintSettingHelper.getInstance().getSpecsStyle() != 3
                && PrintSettingHelper.getInstance().getSpecsStyle() != 6 && PrintSettingHelper.getInstance().getSpecsStyle() != 5) {
            if (PrintSettingHelper.getInstance().getSpecsStyle() == 2) {
                itemList.add(getString(R.string.merge_specs));
                optionList.add(2);
            }
        } else {
            itemList.add(getString(R.string.merge_specs));
            optionList.add(2);
            itemList.add(getString(R.string.table_specs));
            optionList.add(3);
        }
        // The lambda captures optionList so the callback can turn the chosen position into a specs
        // style code.
        listDialog.setItems(itemList, (parent, view, position, id) -> onSpecsSelected(optionList, parent, view, position, id));
        return listDialog;
    }

    /**
     * Reads the current values with NumberUtils.toInt, the style from the prefix and the barcode
     * unit from the suffix, to preselect one entry in each tab; onBarcodeSelected writes tab 0 to
     * the suffix and tab 1 to the prefix, matching this layout.
     */
    private void showBarcodeDialog() {
        listDialog = null;
        int codeStyle = NumberUtils.toInt(currentField.getPrefix());
        int barcodeUnit = NumberUtils.toInt(currentField.getSuffix());
        ArrayList tabs = new ArrayList<>();
        tabs.add(new SimpleTabEntity(getString(R.string.bar_code)));
        tabs.add(new SimpleTabEntity(getString(R.string.barcode_style)));
        List itemGroupList = new ArrayList<>();
        List barcodeList = new ArrayList<>();
        List styleList = new ArrayList<>();
        barcodeList.add(new CommonListSelect(0, getString(R.string.order_unit_barcode), barcodeUnit == 0));
        barcodeList.add(new CommonListSelect(1, getString(R.string.base_unit_barcode), barcodeUnit == 1));
        styleList.add(new CommonListSelect(0, getString(R.string.product_code_value_0), codeStyle == 0));
        styleList.add(new CommonListSelect(1, getString(R.string.product_code_value_1), codeStyle == 1));
        styleList.add(new CommonListSelect(2, getString(R.string.product_code_value_2), codeStyle == 2));
        itemGroupList.add(barcodeList);
        itemGroupList.add(styleList);
        new StockOrderWarehousingPresenterProvider<>(requireContext(), tabs, itemGroupList,
                selected -> onBarcodeSelected(selected)).show();
    }

    /**
     * Uses the global template type from PrintSettingHelper rather than this fragment's
     * templateType, and the two corp setting flags pick one of three dialogs.
     */
    private void showComboDialog() {
        int type = PrintSettingHelper.getInstance().getTemplateType();
        if (type == 0 && CorpSettingUtils.isProductFlag100000Enabled()) {
            // In this branch only the special price choice is offered and it is written to the
            // suffix, the same property used by tab 1 of the combined dialog below.
            if (!CorpSettingUtils.isProductFlag1000Enabled()) {
                (listDialog = new SimpleBottomListDialog(requireActivity()))
                        .setItems(Arrays.asList(getString(R.string.print_special_price_label),
                                getString(R.string.print_special_price_label1)),
                                this::onSpecialPriceSelected);
            } else {
                listDialog = null;
                ArrayList tabs = new ArrayList<>();
                tabs.add(new SimpleTabEntity(getString(R.string.combo)));
                tabs.add(new SimpleTabEntity(getString(R.string.special_price_label)));
                List itemGroupList = new ArrayList<>();
                List comboList = new ArrayList<>();
                List specialPriceList = new ArrayList<>();
                // Tab 0 is read from and written to the prefix, tab 1 the suffix, matching
                // onComboSpecialPriceSelected.
                comboList.add(new CommonListSelect(0, getString(R.string.not_includes_product_combine),
                        NumberUtils.toInt(currentField.getPrefix()) == 0));
                comboList.add(new CommonListSelect(1, getString(R.string.includes_product_combine),
                        NumberUtils.toInt(currentField.getPrefix()) == 1));
                specialPriceList.add(new CommonListSelect(0, getString(R.string.print_special_price_label),
                        NumberUtils.toInt(currentField.getSuffix()) == 0));
                specialPriceList.add(new CommonListSelect(1, getString(R.string.print_special_price_label1),
                        NumberUtils.toInt(currentField.getSuffix()) == 1));
                itemGroupList.add(comboList);
                itemGroupList.add(specialPriceList);
                new StockOrderWarehousingPresenterProvider<>(requireContext(), tabs, itemGroupList,
                        selected -> onComboSpecialPriceSelected(selected)).show();
            }
        } else {
            (listDialog = new SimpleBottomListDialog(requireActivity()))
                    .setItems(Arrays.asList(getString(R.string.not_includes_product_combine),
                            getString(R.string.includes_product_combine)),
                            this::onComboSelected);
        }
    }

    /**
     * Only print types 305 and 306 under global template type 5 get the two-tab dialog; print
     * types 301 and 308 always get the single list.
     */
    private void showUnitDialog(int printType) {
        int type = PrintSettingHelper.getInstance().getTemplateType();
        if (type == 5 && (printType == 305 || printType == 306)) {
            listDialog = null;
            ArrayList tabs = new ArrayList<>();
            tabs.add(new SimpleTabEntity(getString(R.string.unit)));
            tabs.add(new SimpleTabEntity(getString(R.string.qty)));
            List itemGroupList = new ArrayList<>();
            List unitList = new ArrayList<>();
            List qtyList = new ArrayList<>();
            unitList.add(new CommonListSelect(0, getString(R.string.not_includes_product_unit),
                    NumberUtils.toInt(currentField.getPrefix()) == 0));
            unitList.add(new CommonListSelect(1, getString(R.string.includes_product_unit),
                    NumberUtils.toInt(currentField.getPrefix()) == 1));
            // The quantity tab is stored in marginLeft as an int, not in the prefix or suffix.
            qtyList.add(new CommonListSelect(0, getString(R.string.order_qty_unit), currentField.getMarginLeft() == 0));
            qtyList.add(new CommonListSelect(1, getString(R.string.order_price_unit), currentField.getMarginLeft() == 1));
            itemGroupList.add(unitList);
            itemGroupList.add(qtyList);
            new StockOrderWarehousingPresenterProvider<>(requireContext(), tabs, itemGroupList,
                    selected -> onUnitQtySelected(selected)).show();
        } else {
            (listDialog = new SimpleBottomListDialog(requireActivity()))
                    .setItems(Arrays.asList(getString(R.string.not_includes_product_unit),
                            getString(R.string.includes_product_unit)),
                            this::onUnitSelected);
        }
    }

    /**
     * Rows are shown in the order 0, 3, 2, 1 of their stored values, so onUnitConvSelected reads
     * the value from the item; for example choosing the second row stores "3".
     */
    private MyBottomSheetDialog createUnitConvDialog() {
        listDialog = new SimpleBottomListDialog(requireActivity());
        List<UnitConvItem> items = new ArrayList<>();
        items.add(new UnitConvItem(0, getString(R.string.unit_conv_hint), getString(R.string.unit_conv_tip)));
        items.add(new UnitConvItem(3, getString(R.string.unit_conv_hint3), getString(R.string.unit_conv_tip3)));
        items.add(new UnitConvItem(2, getString(R.string.unit_conv_hint2), getString(R.string.unit_conv_tip2)));
        items.add(new UnitConvItem(1, getString(R.string.unit_conv_hint1), ""));
        listDialog.setCustomItems(items, (parent, view, position, id) -> onUnitConvSelected(items, parent, view, position, id));
        return listDialog;
    }

    /**
     * Position 0 or 1 is stored as the prefix.
     */
    private void showWarehouseDialog() {
        (listDialog = new SimpleBottomListDialog(requireActivity()))
                .setItems(Arrays.asList(getString(R.string.outbound_warehouse), getString(R.string.all_warehouse)),
                        this::onWarehouseSelected);
    }

    /**
     * Position 0 or 1 is stored as the prefix.
     */
    private void showImageDialog() {
        (listDialog = new SimpleBottomListDialog(requireActivity()))
                .setItems(Arrays.asList(getString(R.string.product_image), getString(R.string.inner_image)),
                        this::onImageSelected);
    }

    private void openSpecificationTemplate() {
        Intent intent = new Intent(getActivity(), SpecificationTemplateActivity.class);
        // The result callback refreshes the row and the width list whatever the result code is.
        ActivityLauncher.with(getActivity()).startForResult(intent, (resultCode, data) -> onSpecificationResult(resultCode, data));
    }

    /**
     * Gives the position of the first choose-list column with the same print type. A field with no
     * match returns the list size, so with five columns it returns 5 and sorts after all of them;
     * a missing adapter or a null field returns 0.
     */
    private int indexOfColumn(PrintTemplateField field) {
        PrintItemAdapter adapter = this.printItemAdapter;
        if (adapter != null && field != null) {
            List<PrintTemplateField> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getPrintType() == field.getPrintType()) {
                    return i;
                }
            }
            return data.size();
        }
        return 0;
    }

    private void initProductNameOptions() {
        (productNameOptions = new ArrayList<>()).add(new OptionItem(getString(R.string.print_prod_name), 210));
        if (PrintSettingHelper.isAttrKeyEnabled("productBrand")) {
            productNameOptions.add(new OptionItem(getString(R.string.brand), 216));
        }
        if (PrintSettingHelper.isAttrKeyEnabled("productManufacturer")) {
            productNameOptions.add(new OptionItem(getString(R.string.manufacturer), 217));
        }
        if (PrintSettingHelper.isAttrKeyEnabled("productVolume")) {
            productNameOptions.add(new OptionItem(getString(R.string.volume), 219));
        }
        if (PrintSettingHelper.isAttrKeyEnabled("productWeight")) {
            productNameOptions.add(new OptionItem(getString(R.string.weight), 218));
        }
        if (PrintSettingHelper.isAttrEnabled(0)) {
            productNameOptions.add(new OptionItem(PrintSettingHelper.getAttrName(0), 215));
        }
        if (PrintSettingHelper.isAttrEnabled(1)) {
            productNameOptions.add(new OptionItem(PrintSettingHelper.getAttrName(1), 220));
        }
        if (PrintSettingHelper.isAttrEnabled(2)) {
            productNameOptions.add(new OptionItem(PrintSettingHelper.getAttrName(2), 225));
        }
        if (PrintSettingHelper.isAttrEnabled(3)) {
            productNameOptions.add(new OptionItem(PrintSettingHelper.getAttrName(3), 230));
        }
        if (PrintSettingHelper.isAttrEnabled(4)) {
            productNameOptions.add(new OptionItem(PrintSettingHelper.getAttrName(4), 235));
        }
        if (PrintSettingHelper.isAttrEnabled(5)) {
            productNameOptions.add(new OptionItem(PrintSettingHelper.getAttrName(5), 240));
        }
        if (PrintSettingHelper.isAttrEnabled(6)) {
            productNameOptions.add(new OptionItem(PrintSettingHelper.getAttrName(6), 245));
        }
        if (PrintSettingHelper.isAttrEnabled(7)) {
            productNameOptions.add(new OptionItem(PrintSettingHelper.getAttrName(7), 250));
        }
        if (PrintSettingHelper.isAttrEnabled(8)) {
            productNameOptions.add(new OptionItem(PrintSettingHelper.getAttrName(8), 255));
        }
        // Corp attributes are offered only for template types 0 and 16, and those whose key maps
        // to print type -1 are skipped.
        if (templateType == 0 || templateType == 16) {
            for (CorpAttr attr : PrintSettingHelper.getCorpAttrs()) {
                int printType = PrintSettingHelper.getProductAttrType(attr.attrKey);
                if (printType == -1) {
                    continue;
                }
                productNameOptions.add(new OptionItem(attr.attrName, printType));
            }
        }
    }

    /**
     * Must run before initColumnWidthPage, which reads printItemAdapter.
     */
    private void initChooseColumnPage() {
        chooseColumnView = chooseColumnPage.findViewById(R.id.rv_set_column);
        (printItemAdapter = new PrintItemAdapter(this)).setTemplateAndPart(templateType, getPart());
        printItemAdapter.setEditable(orderTableWidthEnabled);
        // The presenter needs the template type and part set before loadColumns is called.
        presenter.setTemplateType(templateType);
        presenter.setPart(getPart());
        printItemAdapter.setData(presenter.loadColumns());
        chooseColumnView.setAdapter(printItemAdapter);
        chooseColumnView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chooseColumnView.setHasFixedSize(true);
        printItemAdapter.setCheckedChangeListener((position, checked) -> onColumnChecked(position, checked));
        printItemAdapter.setItemClickListener((position, field) -> onColumnClick(position, field));
        printItemAdapter.setContentChangeListener(() -> onContentChanged());
        // Long-press dragging in the choose list is wired only for table templates.
        if (Template.Type.isTableTemplate(templateType)) {
            printItemAdapter.setItemLongClickListener((position, holder) -> onStartDrag(position, holder));
        }
        chooseColumnView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Each call swaps the two neighbouring rows in the adapter's own list, so a long
                // drag is a chain of single swaps.
                try {
                    itemMoved = true;
                    int fromPosition = srcHolder.getBindingAdapterPosition();
                    int toPosition = targetHolder.getBindingAdapterPosition();
                    Collections.swap(printItemAdapter.getData(), fromPosition, toPosition);
                    printItemAdapter.notifyItemMoved(fromPosition, toPosition);
                } catch (Exception e) {
                    itemMoved = false;
                    AppLog.logException(e);
                }
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder holder) {}
        });
        chooseColumnView.setOnItemStateChangedListener((holder, state) -> onItemStateChanged(holder, state));
    }

    /**
     * Must follow initChooseColumnPage, because fillFinanceColumns and syncWidthColumns read
     * printItemAdapter. For the finance body with width setting, the adapter sizes columns
     * automatically, hides drag handles and keeps entries ordered by indexOfColumn, with default
     * widths from PrintSettingHelper.
     */
    private void initColumnWidthPage() {
        ColumnWidthAdapter adapter = columnWidthAdapter = new ColumnWidthAdapter(this, specialTemplate, orderTableWidthEnabled);
        if (financeBody && enableWidthSetting) {
            adapter.setAutoWidth(true);
            columnWidthAdapter.setShowDragHandle(false);
            columnWidthAdapter.setAutoSort(true);
            columnWidthAdapter.setDefaultWidthFunction(field -> getColumnIndex(field));
            columnWidthAdapter.setWidthProvider(field -> getDefaultWidth(field));
        }
        List<PrintTemplateField> list = presenter.buildDisplayColumns(specialTemplate);
        List<PrintTemplateField> widthList = financeBody && enableWidthSetting ? fillFinanceColumns(list) : list;
        columnWidthAdapter.setData(widthList);
        if (orderTableWidthEnabled) {
            syncWidthColumns();
        }
        (columnWidthView = columnWidthPage.findViewById(R.id.rv_set_width))
                .setLayoutManager(new LinearLayoutManager(getActivity()));
        columnWidthView.addItemDecoration(new ColumnItemDecoration(getActivity()));
        columnWidthView.setAdapter(columnWidthAdapter);
        // Manual dragging is turned off where the width list follows the choose list order, that
        // is for order-table syncing and for the finance body with width setting.
        columnWidthView.setLongPressDragEnabled(!orderTableWidthEnabled && (!financeBody || !enableWidthSetting));
        OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                if (financeBody) {
                    return false;
                }
                int from = srcHolder.getAdapterPosition();
                int to = targetHolder.getAdapterPosition();
                // Rows of view type 1 can be neither moved nor dropped onto, and rows of type 2
                // cannot be moved.
                if (srcHolder.getItemViewType() != 1 && targetHolder.getItemViewType() != 1
                        && srcHolder.getItemViewType() != 2) {
                    // Moving between sections of the width list
                    if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                        // Cross-section moves depend on the global empty field being editable;
                        // initData clears that flag for the finance body.
                        if (!PrintSettingHelper.getInstance().getEmptyField().isEditable()) {
                            return false;
                        }
                        int delay = 200;
                        PrintTemplateField column = columnWidthAdapter.getData().get(from);
                        // An attribute column becomes disabled when dragged out of a view type 3
                        // row and enabled otherwise; disabling is refused unless the adapter has
                        // merge columns.
                        if (PrintSettingHelper.isAttrFieldType(column.getPrintType())) {
                            boolean enabled = srcHolder.getItemViewType() != 3;
                            if (!enabled && !columnWidthAdapter.hasMergeColumns()) {
                                return false;
                            }
                            column.setEnabled(enabled);
                        } else {
                            // A non-attribute column may only land on a disabled row, and its
                            // refresh is delayed longer, 500 ms instead of 200 ms.
                            if (columnWidthAdapter.getData().get(to).isEnabled()) {
                                return false;
                            }
                            delay = 500;
                        }
                        Collections.swap(columnWidthAdapter.getData(), from, to);
                        columnWidthAdapter.notifyItemMoved(from, to);
                        // The refresh is posted later so the move animation can run before the
                        // adapter rebuilds its rows.
                        chooseColumnView.postDelayed(() -> refreshWidths(), delay);
                        return true;
                    }
                    Collections.swap(columnWidthAdapter.getData(), from, to);
                    columnWidthAdapter.notifyItemMoved(from, to);
                    contentChanged = true;
                    return true;
                }
                return false;
            }

            private void refreshWidths() {
                columnWidthAdapter.refreshData();
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder holder) {}
        };
        columnWidthView.setOnItemMoveListener(onItemMoveListener);
        columnWidthAdapter.setContentChangeListener(() -> onWidthContentChanged());
        columnWidthAdapter.setWidthChangeListener(remain -> onRemainWidthChanged(remain));
    }

    /**
     * When the width page is hidden only one tab remains, and the tab bar is hidden.
     */
    private void initTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new SimpleTabEntity(getString(R.string.choose_column)));
        if (showWidthPage) {
            tabs.add(new SimpleTabEntity(getString(R.string.set_column_width)));
        }
        binding.tabLayout.setTabData(tabs);
        initTabListeners();
        if (tabs.size() == 1) {
            binding.tabLayout.setVisibility(View.GONE);
        }
    }

    private void onAlignSelected(AdapterView parent, View view, int position, long id) {
        // Starts as center, so any position other than 1 or 2 leaves the column centered.
        Template.Field.Align align = Template.Field.Align.CENTER;
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    align = Template.Field.Align.RIGHT;
                }
            } else {
                align = Template.Field.Align.LEFT;
            }
        }
        currentField.setAlign(align);
        // Refreshes only the clicked row; the width list is not touched.
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        listDialog.dismiss();
    }

    private void onFontSelected(AdapterView parent, View view, int position, long id) {
        // Position 0 or 1 is stored as a string in the prefix.
        currentField.setPrefix("" + position);
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        listDialog.dismiss();
    }

    private void onPercentSelected(AdapterView parent, View view, int position, long id) {
        currentField.setPrefix("" + position);
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        listDialog.dismiss();
    }

    private void onProductNameSelected(AdapterView parent, View view, int position, long id) {
        // Stores the option's print type code, not the position; for example, if brand is enabled
        // and chosen at position 1, the prefix becomes "216". The same code is also set globally
        // as the merge field type.
        currentField.setPrefix("" + productNameOptions.get(position).value);
        PrintSettingHelper.getInstance().setMergeFieldType(productNameOptions.get(position).value);
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        listDialog.dismiss();
    }

    private void onSpecsSelected(List optionList, AdapterView parent, View view, int position, long id) {
        // The new style is set first so the check below reads it; style 3 resets merge widths, any
        // other style puts the specs column back into the width list in sorted position.
        PrintSettingHelper.getInstance().setSpecsStyle((Integer) optionList.get(position));
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        if (PrintSettingHelper.getInstance().getSpecsStyle() == 3) {
            columnWidthAdapter.resetMergeWidths();
        } else {
            columnWidthAdapter.insertColumnSorted(printItemAdapter.getItem(currentPosition));
        }
        listDialog.dismiss();
    }

    private void onBarcodeSelected(List itemGroupsList) {
        // Takes the first selected item of each tab; tab 0 goes to the suffix and tab 1 to the
        // prefix, and there is no listDialog to dismiss here.
        for (int group = 0; group < itemGroupsList.size(); group++) {
            List items = (List) itemGroupsList.get(group);
            for (int index = 0; index < items.size(); index++) {
                if (!((SelectableItem) items.get(index)).getSelected()) {
                    continue;
                }
                if (group == 0) {
                    currentField.setSuffix("" + index);
                } else {
                    currentField.setPrefix("" + index);
                }
                break;
            }
        }
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
    }

    private void onSpecialPriceSelected(AdapterView parent, View view, int position, long id) {
        // Writes the suffix, the same property as tab 1 of the combined combo and special price
        // dialog.
        currentField.setSuffix("" + position);
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        listDialog.dismiss();
    }

    private void onComboSpecialPriceSelected(List itemGroupsList) {
        // Tab 0 goes to the prefix and tab 1 to the suffix, the reverse of onBarcodeSelected.
        for (int group = 0; group < itemGroupsList.size(); group++) {
            List items = (List) itemGroupsList.get(group);
            for (int index = 0; index < items.size(); index++) {
                if (!((SelectableItem) items.get(index)).getSelected()) {
                    continue;
                }
                if (group == 0) {
                    currentField.setPrefix("" + index);
                } else {
                    currentField.setSuffix("" + index);
                }
                break;
            }
        }
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
    }

    private void onComboSelected(AdapterView parent, View view, int position, long id) {
        // Position 0 or 1 is stored as the prefix.
        currentField.setPrefix("" + position);
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        listDialog.dismiss();
    }

    private void onUnitSelected(AdapterView parent, View view, int position, long id) {
        // Position 0 or 1 is stored as the prefix.
        currentField.setPrefix("" + position);
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        listDialog.dismiss();
    }

    private void onUnitQtySelected(List itemGroupsList) {
        // Tab 0 goes to the prefix and tab 1 to marginLeft as an int.
        for (int group = 0; group < itemGroupsList.size(); group++) {
            List items = (List) itemGroupsList.get(group);
            for (int index = 0; index < items.size(); index++) {
                if (!((SelectableItem) items.get(index)).getSelected()) {
                    continue;
                }
                if (group == 0) {
                    currentField.setPrefix("" + index);
                } else {
                    currentField.setMarginLeft(index);
                }
                break;
            }
        }
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
    }

    private void onUnitConvSelected(List items, AdapterView parent, View view, int position, long id) {
        // Uses the item's stored value because rows are not in value order.
        UnitConvItem item = (UnitConvItem) items.get(position);
        currentField.setPrefix("" + item.getValue());
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        listDialog.dismiss();
    }

    private void onWarehouseSelected(AdapterView parent, View view, int position, long id) {
        // Position 0 or 1 is stored as the prefix.
        currentField.setPrefix("" + position);
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        listDialog.dismiss();
    }

    private void onImageSelected(AdapterView parent, View view, int position, long id) {
        // Position 0 or 1 is stored as the prefix.
        currentField.setPrefix("" + position);
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        listDialog.dismiss();
    }

    /**
     * Applies the same width list update as onSpecsSelected but does not set a specs style itself;
     * it reads whatever style is current when the activity returns.
     */
    private void onSpecificationResult(int resultCode, Intent data) {
        printItemAdapter.notifyItemRangeChanged(currentPosition, 1);
        if (PrintSettingHelper.getInstance().getSpecsStyle() == 3) {
            columnWidthAdapter.resetMergeWidths();
        } else {
            columnWidthAdapter.insertColumnSorted(printItemAdapter.getItem(currentPosition));
        }
    }

    /**
     * Keeps the width list in step with a check change. Print type 2050 is ignored here and added
     * separately by getColumns.
     */
    private void onColumnChecked(int position, boolean checked) {
        PrintTemplateField item = printItemAdapter.getItem(position);
        if (item.getPrintType() == 2050) {
            return;
        }
        // These two columns exclude their neighbour when checked
        if (checked && item.getPrintType() == 2119) {
            int next = position + 1;
            if (next < printItemAdapter.getItemCount()) {
                printItemAdapter.getItem(next).setEditable(false);
                printItemAdapter.notifyItemChanged(next);
            }
        } else if (checked && item.getPrintType() == 2125) {
            int previous = position - 1;
            if (previous >= 0) {
                printItemAdapter.getItem(previous).setEditable(false);
                printItemAdapter.notifyItemChanged(previous);
            }
        }
        // Checked columns are inserted in sorted position, with a default width for the finance
        // body; unchecking removes the width entry only for non-table templates.
        if (isWidthSettingEnabled()) {
            if (checked) {
                if (financeBody && item.getOffsetY() <= 0) {
                    item.setOffsetY(PrintSettingHelper.getDefaultWidth(templateType, item.getPrintType()));
                }
                columnWidthAdapter.insertColumnSorted(item);
            } else if (!Template.Type.isTableTemplate(templateType)) {
                columnWidthAdapter.removeColumn(printItemAdapter.getItem(position));
            }
        }
        // For order-table syncing the width list is rebuilt from the checked columns, which also
        // drops the neighbour unchecked above.
        if (orderTableWidthEnabled) {
            syncWidthColumns();
            columnWidthAdapter.notifyDataSetChanged();
        } else if (financeBody && enableWidthSetting) {
            columnWidthAdapter.notifyDataSetChanged();
        }
    }

    private void onColumnClick(int position, PrintTemplateField field) {
        // Position and field are stored before the dialog opens because every option callback
        // reads them.
        this.currentPosition = position;
        currentField = field;
        showFieldOptions(field.getPrintType());
    }

    private void onItemStateChanged(RecyclerView.ViewHolder holder, int state) {
        View content = holder.itemView.findViewById(R.id.edt_content);
        // State 2 highlights the row and disables its edit field; any other state restores the row
        // background and re-enables the field.
        if (state == 2) {
            holder.itemView.findViewById(R.id.root)
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_FFFAF2));
            if (content != null) {
                content.setEnabled(false);
            }
        } else {
            holder.itemView.findViewById(R.id.root)
                    .setBackgroundResource(R.drawable.h_line_d4d4d4_left_15dp);
            if (content != null) {
                content.setEnabled(true);
            }
        }
        // Once the drag goes idle after a move, every row is rebound, and for order-table syncing
        // the width list is rebuilt to the new order.
        if (state == 0 && itemMoved) {
            itemMoved = false;
            printItemAdapter.notifyDataSetChanged();
            if (orderTableWidthEnabled) {
                syncWidthColumns();
                columnWidthAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onRemainWidthChanged(int remain) {
        // A negative remainder, such as -5, is shown in red; zero or more is shown in black.
        if (remain < 0) {
            binding.tvRemainWidth
                    .setTextColor(getResources().getColor(R.color.kpRed));
        } else {
            binding.tvRemainWidth
                    .setTextColor(getResources().getColor(R.color.black));
        }
        binding.tvRemainWidth
                .setText(String.format(getString(R.string.remain_width_percentage), Integer.valueOf(remain)));
    }

    /**
     * Returns false without storing anything when validation fails; special templates are never
     * validated.
     */
    public boolean save() {
        List<PrintTemplateField> list = getColumns();
        if (!specialTemplate && !presenter.validateColumns(list)) {
            return false;
        }
        PrintSettingHelper.getInstance().putPartFields(list, getPart());
        return true;
    }

    @Override
    public void initViews() {
        // The flags are derived first because the pager count, tabs and both adapters read them.
        // For example, a table template with order-table width setting is special but still shows
        // the width page, while a finance body without width setting hides it unless the template
        // type is 20.
        boolean tableTemplate = Template.Type.isTableTemplate(this.templateType);
        specialTemplate = tableTemplate || templateType == 13 || templateType == 20 || financeBody;
        orderTableWidthEnabled = tableTemplate && enableOrderTableWidthSetting;
        showWidthPage = !specialTemplate || orderTableWidthEnabled || financeBody && enableWidthSetting
                || this.templateType == 20;
        // Both pages are inflated without a parent and are attached later by ColumnPagerAdapter.
        chooseColumnPage = LayoutInflater.from(getContext()).inflate(R.layout.view_page_choose_column, null);
        columnWidthPage = LayoutInflater.from(getContext()).inflate(R.layout.view_page_set_column_width, null);
        binding.viewPager.setAdapter(new ColumnPagerAdapter());
        initTabs();
        initChooseColumnPage();
        initColumnWidthPage();
    }

    /**
     * Builds the columns to store. Before the views exist it returns a copy of the stored fields
     * for the part; otherwise it may first write widths back into the column objects, so calling
     * it changes them.
     */
    public List<PrintTemplateField> getColumns() {
        if (printItemAdapter != null && (!isWidthSettingEnabled() || columnWidthAdapter != null)) {
            if (orderTableWidthEnabled) {
                syncColumnWidths();
            }
            if (financeBody && enableWidthSetting) {
                for (PrintTemplateField field : columnWidthAdapter.getData()) {
                    if (field.getOffsetY() <= 0) {
                        field.setOffsetY(PrintSettingHelper.getDefaultWidth(templateType, field.getPrintType()));
                    }
                }
            }
            // Table templates and the finance body without width setting return the whole choose
            // list, unchecked columns included; other cases return the width list.
            boolean useChosenColumns = Template.Type.isTableTemplate(templateType) || financeBody && !enableWidthSetting;
            // Copying the list keeps changes to the returned list out of the adapter, though the
            // column objects are shared.
            List<PrintTemplateField> list = new ArrayList<>(useChosenColumns
                    ? printItemAdapter.getData() : columnWidthAdapter.getData());
            // Print type 2050 is appended as a clone when checked, prices are visible and this is
            // not the finance body.
            if (!financeBody && PrintSettingHelper.getInstance().isPriceVisible()) {
                for (PrintTemplateField field : printItemAdapter.getData()) {
                    if (field.getPrintType() == 2050 && field.isEditable()) {
                        list.add(field.clone());
                        break;
                    }
                }
            }
            AppLog.log("", "" + list.size());
            return list;
        }
        return new ArrayList<>(PrintSettingHelper.getInstance().loadPartFields(getPart()));
    }

    @Override
    public void initData() {
        // Falls back to the global template type when there are no arguments or "arg_type" is
        // absent.
        templateType = PrintSettingHelper.getInstance().getTemplateType();
        Bundle args = getArguments();
        if (args != null) {
            templateType = args.getInt("arg_type", templateType);
            enableOrderTableWidthSetting = args.getBoolean("arg_enable_order_table_width_setting", false);
            financeBody = args.getBoolean("arg_finance_body", false);
            enableWidthSetting = args.getBoolean("arg_enable_width_setting", true);
        }
        // Clearing the global empty field's editable flag blocks cross-section moves in the width
        // list.
        if (financeBody) {
            PrintSettingHelper.getInstance().getEmptyField().setEditable(false);
        }
        initProductNameOptions();
    }

    private PrintSettingHelper.Part getPart() {
        return financeBody ? PrintSettingHelper.Part.FinanceBody : PrintSettingHelper.Part.Body;
    }

    /**
     * False only for the finance body with width setting turned off.
     */
    private boolean isWidthSettingEnabled() {
        return !financeBody || enableWidthSetting;
    }

    /**
     * For example 0 or -3 become 15, and 22 stays 22.
     */
    private int widthOrDefault(int width) {
        return width <= 0 ? 15 : width;
    }

    private void onContentChanged() {
        contentChanged = true;
    }

    /**
     * The position is unused; the holder alone starts the drag.
     */
    private void onStartDrag(int position, RecyclerView.ViewHolder holder) {
        chooseColumnView.startDrag(holder);
    }

    /**
     * Supplied to the width adapter through setDefaultWidthFunction as the sort key for finance
     * columns.
     */
    private Integer getColumnIndex(PrintTemplateField field) {
        return indexOfColumn(field);
    }

    private Integer getDefaultWidth(PrintTemplateField field) {
        return PrintSettingHelper.getDefaultWidth(templateType, field.getPrintType());
    }

    private void onWidthContentChanged() {
        contentChanged = true;
    }

    /**
     * Calls getColumns, so checking for changes can also write widths back into the columns.
     */
    public boolean isChanged() {
        return presenter.isChanged(getColumns(), specialTemplate);
    }

    @Override
    protected ColumnSettingPresenter createPresenter() {
        return columnSettingPresenter;
    }

    @Override
    protected FragmentColumnSettingBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Ignores the container and inflates with the fragment's own inflater, unattached.
        return FragmentColumnSettingBinding.inflate(getLayoutInflater());
    }

    public boolean isContentChanged() {
        return contentChanged;
    }

    /**
     * An entry of the product name dialog: title is the label and value the print type code stored
     * on selection; toString returns the title.
     */
    public class OptionItem {
        public String title;
        public int value;

        public OptionItem(String title, int value) {
            this.title = title;
            this.value = value;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    /**
     * Serves the two inflated page views: position 0 is the choose page and any other position the
     * width page. destroyItem only detaches the view, so the same instance is added back when the
     * page is created again.
     */
    class ColumnPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (position == 0) {
                container.addView(chooseColumnPage);
                return chooseColumnPage;
            }
            container.addView(columnWidthPage);
            return columnWidthPage;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Must agree with the tab count built in initTabs, which also depends on
            // showWidthPage.
            return showWidthPage ? 2 : 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
