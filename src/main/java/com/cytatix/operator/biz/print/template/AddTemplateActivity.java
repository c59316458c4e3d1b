/*
 * Lets the user create or edit a print template whose working state lives in the
 * PrintSettingHelper singleton. initViews reads the template type, count and width flag from the
 * intent and takes the helper's current template; if there is none, it builds one and selects
 * create mode, and initView then sets up titles, row visibility and a three-page pager of header,
 * column and footer fragments. Setting rows open dialogs or other screens that write into the
 * helper, and onResume reads it back to refresh the row texts. Saving commits the fragments and
 * stores a named template through the cash manager, while preview either opens a local preview
 * screen or runs a chain that fetches a rendered image, writes it to a file on a background thread
 * and shows it. The helper is reset when resources are released.
 */
package com.cytatix.operator.biz.print.template;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.logger.AppLog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.databinding.ActivityAddTemplateBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.TemplateSetting;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.PrintUrlUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

import permission.PermissionRequester;

import printconfig.PrintConfigHolder;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class AddTemplateActivity extends AddTemplateBaseActivity<ActivityAddTemplateBinding> implements View.OnClickListener {

    /**
     * Template type from the intent, -1 when absent; it selects the names, visible rows and
     * permission checks, and type 20 edits only the column page.
     */
    private int templateType;
    /**
     * Media size read once in initViews: 5 shows the rotation row and both paper rows, and 1 shows
     * the precision row for type 20. It is also the key under which a new template's id is stored
     * after saving.
     */
    private int printMode;
    /**
     * True when the helper already held a template at start; it picks the title verb and initial
     * name, and it stops saveTemplate from updating the type's template setting.
     */
    private boolean isEditMode;
    private boolean isReplicaMode;
    /**
     * Existing template count from the intent, 0 when absent; for some types it numbers the
     * default name, e.g. a count of 2 gives a name ending in 3.
     */
    private int templateCount;
    private PrintTemplate template;
    private String[] tabTitles;

    /**
     * Created in initView and handed to the pager by position; save and preview call into them, so
     * initView must run before either.
     */
    private HeaderSettingFragment headerFragment;
    private HeaderSettingFragment footerFragment;
    private ColumnSettingFragment columnFragment;
    /**
     * Passed to ColumnSettingFragment.newInstance.
     */
    private boolean enableWidthSetting;

    @Override
    protected void initViews() {
        // The extras are read first because initView uses templateType and templateCount.
        this.templateType = getIntent().getIntExtra("template_type", -1);
        this.templateCount = getIntent().getIntExtra("template_count", 0);
        this.enableWidthSetting = getIntent().getBooleanExtra("enable_order_table_width_setting", false);

        template = PrintSettingHelper.getInstance().getTemplate();
        // Replica mode (a paper size without parts) also drives row visibility in initView. Type 13
        // always counts as replica mode.
        isReplicaMode = !PrintSettingHelper.getInstance().isMediaPartSupported() || templateType == 13;
        printMode = PrintSettingHelper.getInstance().getMediaSize();
        // A template already held by the helper means an existing template is being edited.
        isEditMode = template != null;
        tabTitles = new String[]{getString(R.string.table_head), getString(R.string.table_list), getString(R.string
                .table_foot)};
        // A new template is built and stored back in the helper so the fragments and the
        // sub-screens all work on that same object.
        if (!isEditMode) {
            template = PrintSettingHelper.getInstance().buildPrintTemplate();
            PrintSettingHelper.getInstance().setTemplate(template);
        }
        // initView depends on every field set above, so it must stay after them.
        initView();

        // The name field accepts at most 40 characters and shows the hint message at the limit.
        TextInputHelper.limitInputLengthWithMessage(binding.seiTemplateName.getEditText(), 40, getString(R.string
                .word_number_hint, 40));
    }

    /**
     * Runs on the main thread after savePreviewImage; on failure it only hides the keyboard, and
     * on success it opens the saved image as a file URL in a zoomable web view.
     */
    private void showPreview(boolean successful, String imagePath) {
        hideKeyboard();
        if (successful) {
            KpWebViewActivity.startWithZoom(this, "file://" + imagePath, getString(R.string.print_preview), true,
                    true, true);
        }
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // Clearing the helper keeps this template's state from carrying into the next template
        // screen.
        PrintSettingHelper.getInstance().reset();
    }

    @Override
    public void onBackPressed() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setMessage(getString(R.string
                .no_change_will_be_saved)).setPositiveText(getString(R.string.save)).build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onNegativeClick(View view) {
                AddTemplateActivity.super.onBackPressed();
            }

            @Override
            public void onPositiveClick(View view) {
                onSaveClick();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Handles the rows registered in afterInit; the screens started here write into the
        // helper, and onResume refreshes the row texts on return.
        switch (v.getId()) {
            case R.id.sji_element_order:
                startActivity(new Intent(this, ElementOrderActivity.class));
                break;
            case R.id.sji_print_precision:
                showPrecisionDialog();
                break;
            case R.id.sji_rotate_pattern:
                showRotateDialog();
                break;
            case R.id.sji_template_font:
                Intent intent = new Intent(this, FontSizeActivity.class);
                // The font row and the text-size row open the same screen, and this extra marks
                // the font case.
                intent.putExtra("font_type", true);
                startActivity(intent);
                break;
            case R.id.sji_template_paper:
                // The same screen serves paper part and replica; the flag chooses replica.
                MediaPartOrReplicaActivity.start(this, false);
                break;
            case R.id.sji_template_replica:
                MediaPartOrReplicaActivity.start(this, true);
                break;
            case R.id.sji_template_text_size:
                startActivity(new Intent(this, FontSizeActivity.class));
                break;
            case R.id.tv_template_preview:
                onPreviewClick();
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads every setting text because the sub-screens change the helper while this screen
        // is paused.
        binding.sjiTemplatePaper.setSettingText(PrintSettingHelper.getInstance().getMediaPartName());
        binding.sjiTemplateReplica.setSettingText(PrintSettingHelper.getInstance().getReplicaName());
        binding.sjiTemplateTextSize.setSettingText(PrintSettingHelper.getInstance().getFontSizeName(this));
        binding.sjiTemplateFont.setSettingText(PrintSettingHelper.getInstance().getFontTypeName(this));
        // Element order 0 shows the default order text, and any other value shows reverse order.
        binding.sjiElementOrder.setSettingText(getString(PrintSettingHelper.getInstance().getElementOrder() == 0
                ? R.string.default_order : R.string.reverse_order));
        // The rotation row is only visible in print mode 5, so only then is its text refreshed.
        if (printMode == 5) {
            binding.sjiRotatePattern.setSettingText(getRotateText());
        }
    }

    /**
     * Used as the action bar's right-click method reference; the clicked object is ignored.
     */
    private void onActionBarSave(Object v) throws Exception {
        onSaveClick();
    }

    private void onPreviewClick() {
        // Preview stores header and footer items with saveItems, whereas saving uses commitItems;
        // type 20 has no header or footer page.
        if (this.templateType != 20) {
            headerFragment.saveItems();
            footerFragment.saveItems();
        }
        // Preview continues only if the column fragment accepts its values.
        if (columnFragment == null || columnFragment.save()) {
            // Built from the helper after the fragments above have written into it.
            PrintTemplate template = PrintSettingHelper.getInstance().buildPreviewTemplate();
            boolean hasPrintPermission = false;
            // Only types 0, 3, 4 and 5 check a session function flag; other types stay false
            // unless the override below sets them. Without permission the built template is shown
            // in PreviewTemplateActivity, and with it the image preview chain starts.
            switch (templateType) {
                case 0:
                    hasPrintPermission = SessionManager.getInstance().hasFunction(2);
                    break;
                case 3:
                    hasPrintPermission = SessionManager.getInstance().hasFunction(256);
                    break;
                case 4:
                    hasPrintPermission = SessionManager.getInstance().hasFunction(2048);
                    break;
                case 5:
                    hasPrintPermission = SessionManager.getInstance().hasFunction(1024);
                    break;
                default:
                    break;
            }
            // these types are always previewed through the printed image
            if (templateType == 13 || templateType == 20 || templateType == 21 || templateType == 24) {
                hasPrintPermission = true;
            }
            if (!hasPrintPermission) {
                PreviewTemplateActivity.start(this, template);
            } else {
                // Storage permission is needed because the preview image is later written to a
                // file.
                PermissionRequester.with(this).permissions(PermissionUtils
                        .PermissionGroup.getStorage()).request
                        ((authorized, deniedForever, denied) -> onPreviewPrepared(template, authorized,
                                deniedForever, denied));
            }
        }
    }

    /**
     * When the permission is granted, the preview template is saved through the cash manager and
     * PrintTemplateCallback continues with the returned id; the disposable is registered with the
     * activity. When it is denied, only an error toast is shown, and both denied lists are
     * ignored.
     */
    private void onPreviewPrepared(PrintTemplate template, boolean isAuth, List<String>
            deniedForever, List<String> denied) {
        if (isAuth) {
            showToast(getString(R.string.loading));
            PrintManager printManager = DIProvider.getShopManager().getCashManager();
            addDisposable(printManager.savePreviewTemplate(template, new PrintTemplateCallback(this, template,
                    printManager)));
        } else {
            showToastRes(R.string.external_storage_error);
        }
    }

    private void onSaveClick() {
        String templateName = binding.seiTemplateName.getText();
        // An empty or null name blocks saving and shows a message instead.
        if (!TextUtils.isEmpty(templateName)) {
            saveTemplate(templateName);
        } else {
            showToastMessage(getString(R.string.must_set_template_name));
        }
    }

    private void saveTemplate(String templateName) {
        showToast(getString(R.string.saving));
        // The && chain stops at the first fragment that fails, so later fragments are not
        // committed; type 20 commits only the column fragment.
        boolean result = templateType == 20 ? columnFragment.save() : headerFragment.commitItems() &&
                footerFragment.commitItems() && columnFragment.save();
        if (result) {
            PrintTemplate template = PrintSettingHelper.getInstance().buildNamedTemplate(templateName);
            // When no named template can be built, the screen closes without saving and without
            // setting a result.
            if (template == null) {
                finish();
                return;
            }
            // Only new templates of auto-save types get saveAllFields set to 1; edits keep the
            // stored value.
            if (!isEditMode && Template.Type.isAutoSaveType(templateType)) {
                template.saveAllFields = (1);
            }
            if (templateType == 13) {
                // For type 13 the helper's row order is stored in miniBarcodeType.
                template.miniBarcodeType = (PrintSettingHelper.getInstance().getRowOrder());
            }
            DIProvider.getShopManager().getCashManager().saveTemplate(template,
                    new Callback<PrintTemplate>() {
                        @Override

                        public void onSuccess(PrintTemplate value) {
                            // For a new template, its id is recorded in the type's template
                            // setting under printMode, and the template is also stored by type and
                            // mode; edits leave both alone.
                            if (!isEditMode) {
                                TemplateSetting setting = DIProvider.getShopManager().getCashManager()
                                        .loadTemplateSetting
                                                (templateType);
                                setting.setTemplateId(printMode, value.templateId);
                                DIProvider.getShopManager().getCashManager().saveTemplateSetting(templateType,
                                        setting);
                                DIProvider.getShopManager().getCashManager().saveTemplateByKey(templateType,
                                        printMode, value);
                            }
                            hideKeyboard();
                            // RESULT_OK is only set after a successful save; on error the screen
                            // stays open with the keyboard hidden.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideKeyboard();
                        }
                    });
        } else {
            hideKeyboard();
        }
    }

    private void showPrecisionDialog() {
        // The list index is used as the dot type, so the option order must match getPrecisionText:
        // 0 is the first option and 1 the second.
        List<ListSelectBean> bean = new ArrayList<>();
        bean.add(new ListSelectBean(getString(R.string.print_precision_200)));
        bean.add(new ListSelectBean(getString(R.string.print_precision_300)));
        Integer dotType = PrintSettingHelper.getInstance().getDotType();
        // A null dot type leaves no option marked.
        if (dotType != null) {
            for (int i = 0; i < bean.size(); i++) {
                bean.get(i).setSelected(i == dotType);
            }
        }
        BottomListDialog<ListSelectBean> listDialog = new BottomListDialog<>(hostActivity, bean, getString(R.string
                .print_precision), R.style.BottomDialog);
        listDialog.setOnItemSelectListener((position, selectedBean) -> onPrecisionSelected(position, selectedBean));
        listDialog.show();
    }

    private void onPrecisionSelected(int position, ListSelectBean selectedBean) {
        // The clicked position becomes the dot type directly.
        PrintSettingHelper.getInstance().setDotType(position);
        binding.sjiPrintPrecision.setSettingText(getPrecisionText());
    }

    private void showRotateDialog() {
        // Indexes 0, 1 and 2 are the rotate values that getRotateText maps, so the order of these
        // options must stay in step with it.
        List<ListSelectBean> bean = new ArrayList<>();
        bean.add(new ListSelectBean(getString(R.string.no_rotation)));
        bean.add(new ListSelectBean(getString(R.string.rotate_90)));
        bean.add(new ListSelectBean(getString(R.string.using_printer_configuration)));
        Integer rotate = PrintSettingHelper.getInstance().getRotate();
        // A null rotation is shown as index 2, the printer-configuration option, which matches
        // getRotateText.
        Integer selectedIndex = (Integer) NullFallback.firstNonNull(rotate, 2);
        // Guards against a stored rotation beyond the three options.
        if (selectedIndex < bean.size()) {
            bean.get(selectedIndex).setSelected(true);
        }
        BottomListDialog<ListSelectBean> listDialog = new BottomListDialog<>(hostActivity, bean, getString(R.string
                .rotate_pattern), R.style.BottomDialog);
        listDialog.setOnItemSelectListener((position, selectedBean) -> onRotateSelected(position, selectedBean));
        listDialog.show();
    }

    private void onRotateSelected(int position, ListSelectBean selectedBean) {
        PrintSettingHelper.getInstance().setRotate(position);
        // Choosing any option other than index 0 while the media part is -1 sets the media part to
        // 2 and refreshes the paper row; e.g. picking rotate 90 with part -1 leaves part 2.
        if (position != 0 && PrintSettingHelper.getInstance().getMediaPart() == -1) {
            PrintSettingHelper.getInstance().setMediaPart(2);
            binding.sjiTemplatePaper.setSettingText(PrintSettingHelper.getInstance().getMediaPartName());
        }
        binding.sjiRotatePattern.setSettingText(getRotateText());
    }

    private void initView() {
        // These defaults apply to any type not listed below; type 13 keeps the default template
        // name and only gets a numbered create name.
        String templateName = getString(R.string.order_template);
        String createName = getString(R.string.new_order_template);
        if (templateType == 3) {
            templateName = getString(R.string.stock_order_template);
            createName = getString(R.string.new_stock_order_template);
        } else if (templateType == 5) {
            templateName = getString(R.string.delivery_template);
            createName = getString(R.string.new_delivery_template);
        } else if (templateType == 6) {
            templateName = getString(R.string.pick_order_template);
            createName = getString(R.string.new_pick_order_template);
        } else if (templateType == 4) {
            templateName = getString(R.string.transfer_order_template);
            createName = getString(R.string.new_transfer_order_template);
        } else if (templateType == 16) {
            templateName = getString(R.string.add_order_table_template);
            createName = getString(R.string.order_table_template) + (templateCount + 1);
        } else if (templateType == 22) {
            templateName = getString(R.string.add_stock_order_table_template);
            createName = getString(R.string.stock_order_table_temp) + (templateCount + 1);
        } else if (templateType == 23) {
            templateName = getString(R.string.add_transfer_table_template);
            createName = getString(R.string.transfer_table_temp) + (templateCount + 1);
        } else if (templateType == 13) {
            createName = getString(R.string.fei_e_template_setting) + (templateCount + 1);
        } else if (templateType == 20) {
            templateName = getString(R.string.work_order_template);
            createName = getString(R.string.new_work_order_template);
        } else if (templateType == 21) {
            templateName = getString(R.string.material_order_template);
            createName = getString(R.string.new_material_order_template);
        } else if (templateType == 24) {
            templateName = getString(R.string.repair_order_template);
            createName = getString(R.string.new_repair_order_template);
        }
        int languageType = LanguageUtils.getLanguageType();
        // Language types 1 and 2 join the verb and the template name without a space, and all
        // others insert one.
        String space = languageType != 1 && languageType != 2 ? " " : "";
        boolean isAutoSaveTemplate = Template.Type.isAutoSaveType(templateType);
        // Auto-save types get only the template name as title, no preview row and no size
        // subtitle.
        if (!isAutoSaveTemplate) {
            binding.actionBar.setTitle(getString(isEditMode ? R.string.edit : R.string.create) + space + templateName);
        }
        if (isAutoSaveTemplate) {
            binding.llPreview.setVisibility(View.GONE);
            binding.actionBar.setTitle(templateName);
        }
        binding.actionBar.setRightTextRes(R.string.save, R.color.black);
        binding.actionBar.setRightOnClickListener(this::onActionBarSave);
        if (!isAutoSaveTemplate) {
            binding.actionBar.setSubTitle(PrintSettingHelper.getInstance().getMmSizeName(this, printMode, ""));
        }
        // Edit mode shows the stored name, and create mode shows the default name chosen above.
        binding.seiTemplateName.setText(isEditMode ? template.getName() : createName);
        TextInputHelper.moveCursorToEnd(binding.seiTemplateName.getEditText());

        // Print mode 5 shows both the paper and replica rows, replica mode shows only replica, and
        // otherwise only paper is shown; type 20 is skipped because its block below hides them.
        if (templateType != 20) {
            if (printMode == 5) {
                binding.linePaper.setVisibility(View.VISIBLE);
                binding.lineReplica.setVisibility(View.VISIBLE);
                binding.sjiTemplatePaper.setVisibility(View.VISIBLE);
                binding.sjiTemplateReplica.setVisibility(View.VISIBLE);
            } else if (isReplicaMode) {
                binding.linePaper.setVisibility(View.GONE);
                binding.sjiTemplatePaper.setVisibility(View.GONE);
                binding.lineReplica.setVisibility(View.VISIBLE);
                binding.sjiTemplateReplica.setVisibility(View.VISIBLE);
            } else {
                binding.linePaper.setVisibility(View.VISIBLE);
                binding.sjiTemplatePaper.setVisibility(View.VISIBLE);
                binding.lineReplica.setVisibility(View.GONE);
                binding.sjiTemplateReplica.setVisibility(View.GONE);
            }
        }

        // Header and footer use the same fragment class, set up for different parts.
        headerFragment = new HeaderSettingFragment(templateType);
        headerFragment.setupForPart(PrintSettingHelper.Part.Header);
        footerFragment = new HeaderSettingFragment(templateType);
        footerFragment.setupForPart(PrintSettingHelper.Part.Footer);
        columnFragment = ColumnSettingFragment.newInstance(templateType, enableWidthSetting);

        // Type 13 hides the font and text-size rows.
        if (templateType == 13) {
            binding.sjiTemplateTextSize.setVisibility(View.GONE);
            binding.sjiTemplateFont.setVisibility(View.GONE);
        }

        binding.tabLayout.setTabData(tabTitles);

        // Tab clicks move the pager, and the page listener below moves the tab back, keeping both
        // in step.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                binding.viewPager.setCurrentItem(position);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter reads the three fragment fields, so it must be set after they are created.
        binding.viewPager.setAdapter(new TemplatePagerAdapter(getSupportFragmentManager()));

        // Runs after the paper and replica visibility above, so auto-save types hide those rows
        // whatever that block chose.
        if (isAutoSaveTemplate) {
            binding.spaceHeader.setVisibility(View.GONE);
            binding.lineName.setVisibility(View.GONE);
            binding.linePaper.setVisibility(View.GONE);
            binding.lineFont.setVisibility(View.GONE);
            binding.lineFontSize.setVisibility(View.GONE);
            binding.sjiTemplatePaper.setVisibility(View.GONE);
            binding.sjiTemplateReplica.setVisibility(View.GONE);
            binding.sjiTemplateFont.setVisibility(View.GONE);
            binding.sjiTemplateTextSize.setVisibility(View.GONE);
            binding.sjiElementOrder.setVisibility(View.GONE);
            binding.spaceBottom.setVisibility(View.GONE);
        }

        if (printMode == 5) {
            binding.sjiRotatePattern.setVisibility(View.VISIBLE);
            binding.lineRotate.setVisibility(View.VISIBLE);
            binding.sjiRotatePattern.setSettingText(getRotateText());
        } else {
            binding.sjiRotatePattern.setVisibility(View.GONE);
            binding.lineRotate.setVisibility(View.GONE);
        }

        // Type 20 hides the tabs and most rows, pins the pager to the column page at index 1 and
        // disables swiping; the precision row appears only in print mode 1.
        if (templateType == 20) {
            binding.spaceHeader.setVisibility(View.GONE);
            binding.linePaper.setVisibility(View.GONE);
            binding.lineFont.setVisibility(View.GONE);
            binding.lineFontSize.setVisibility(View.GONE);
            binding.lineReplica.setVisibility(View.GONE);
            binding.sjiTemplatePaper.setVisibility(View.GONE);
            binding.sjiTemplateReplica.setVisibility(View.GONE);
            binding.sjiTemplateFont.setVisibility(View.GONE);
            binding.sjiElementOrder.setVisibility(View.GONE);
            binding.sjiRotatePattern.setVisibility(View.GONE);
            binding.lineRotate.setVisibility(View.GONE);

            binding.tabLayout.setVisibility(View.GONE);
            binding.tabLayout.setCurrentTab(1);
            binding.viewPager.setCurrentItem(1);
            binding.viewPager.setSwipe(false);

            if (printMode == 1) {
                binding.sjiPrintPrecision.setVisibility(View.VISIBLE);
                binding.linePrintPrecision.setVisibility(View.VISIBLE);
                binding.sjiPrintPrecision.setSettingText(getPrecisionText());
            } else {
                binding.sjiPrintPrecision.setVisibility(View.GONE);
                binding.linePrintPrecision.setVisibility(View.GONE);
            }
        } else if (templateType == 21 || templateType == 24) {
            binding.sjiElementOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Dot type 0 gives the 200 text, 1 gives the 300 text, and any other value gives an empty
     * string.
     */
    private String getPrecisionText() {
        Integer dotType = PrintSettingHelper.getInstance().getDotType();
        if (dotType == 0) {
            return getString(R.string.print_precision_200);
        } else if (dotType == 1) {
            return getString(R.string.print_precision_300);
        } else {
            return "";
        }
    }

    /**
     * A null rotation or 2 shows printer configuration, 0 shows no rotation, 1 shows rotate 90,
     * and other values show nothing.
     */
    private String getRotateText() {
        Integer rotate = PrintSettingHelper.getInstance().getRotate();
        if (rotate == null || rotate == 2) {
            return getString(R.string.using_printer_configuration);
        } else if (rotate == 0) {
            return getString(R.string.no_rotation);
        } else if (rotate == 1) {
            return getString(R.string.rotate_90);
        } else {
            return "";
        }
    }

    /**
     * Receives the id of the saved preview template. If the new print path is available for the
     * configured printer name, it opens a print URL with order id 999 in a web view. Otherwise it
     * builds a WebPrinter request carrying the staff, corp, order 999, this template id and the
     * locale, and asks for an image by type, with PrintImageCallback continuing the chain. Errors
     * only hide the keyboard.
     */
    private static class PrintTemplateCallback implements Callback<Long> {
        final AddTemplateActivity activity;
        final PrintTemplate template;
        final PrintManager printManager;

        @Override
        public void onSuccess(Long value) {
            String printName = PrintConfigHolder.getInstance().getPrintName();
            if (PrintUrlUtils.isNewPrintAvailable(printName, 0)) {
                activity.hideKeyboard();
                KpWebViewActivity.startForPrint(activity.hostActivity,
                        PrintUrlUtils.buildPrintUrl(printName, activity.templateType, 999L, template),
                        activity.getString(R.string
                                .print_preview));
            } else {
                WebPrinter webPrinter = new WebPrinter();
                webPrinter.staffId = (SessionManager.getInstance().getStaffId());
                webPrinter.corpId = (SessionManager.getInstance().getSession().getCorpId());
                webPrinter.orderId = (999L);
                webPrinter.templateId = (value);
                webPrinter.language = (LanguageUtils.getLocaleCode());
                webPrinter.printer = "app_screenshots";
                activity.addDisposable(printManager.getPicJsonByType(activity.templateType, webPrinter, new
                        PrintImageCallback(this)));
            }
        }

        @Override
        public void onError(Throwable e) {
            activity.hideKeyboard();
        }

        PrintTemplateCallback(AddTemplateActivity activity, PrintTemplate template, PrintManager
                printManager) {
            this.activity = activity;
            this.template = template;
            this.printManager = printManager;
        }
    }

    /**
     * Reaches the activity through the earlier callback and passes the returned image data to
     * startPreviewImage; errors only hide the keyboard.
     */
    private static class PrintImageCallback implements Callback<WebPrintBase64Res> {
        final PrintTemplateCallback callback;

        @Override
        public void onSuccess(WebPrintBase64Res res) {
            callback.activity.startPreviewImage(res);
        }

        @Override
        public void onError(Throwable e) {
            callback.activity.hideKeyboard();
        }

        PrintImageCallback(PrintTemplateCallback callback) {
            this.callback = callback;
        }
    }

    private void startPreviewImage(WebPrintBase64Res value) {
        // Decoding and writing the image are moved off the main thread.
        TaskDispatcher.getInstance().runInBackground(() -> savePreviewImage(value));
    }

    /**
     * Decodes the base64 data and writes it to previewTemplate.jpg under the data/print
     * subdirectory; the fixed path means each preview overwrites the last. Any exception is logged
     * and leaves successful false, and the result is then posted back to the main thread.
     */
    private void savePreviewImage(WebPrintBase64Res res) {
        boolean successful = false;

        Bitmap bmp;
        String part;
        String imagePath = "";
        try {
            bmp = FileManager.decodeBase64ToBitmap(res.data);
            part = FileManager.getSubDir("data/print") + "/previewTemplate.jpg";
            imagePath = part;
            FileManager.saveBitmapToPng(part, bmp, false);
            successful = true;
        } catch (Exception e) {
            AppLog.logException(e);
        }

        // Final copies are needed because the lambda captures them.
        boolean finalSuccessful = successful;
        String finalImagePath = imagePath;
        TaskDispatcher.getInstance().runOnMain(() -> {
            showPreview(finalSuccessful, finalImagePath);
        });
    }

    /**
     * Positions 0, 1 and 2 return the header, column and footer fragments, matching the order of
     * tabTitles; other positions return null. The count stays 3 even for type 20, which only shows
     * page 1. Page titles are empty because the tab layout takes its labels from tabTitles.
     */
    private class TemplatePagerAdapter extends FragmentPagerAdapter {

        public TemplatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return headerFragment;
                case 1:
                    return columnFragment;
                case 2:
                    return footerFragment;
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.sjiTemplatePaper, binding.sjiTemplateReplica, binding
                .sjiTemplateTextSize, binding.tvTemplatePreview, binding.sjiElementOrder, binding.sjiTemplateFont,
                binding.sjiRotatePattern, binding.sjiPrintPrecision);
    }

    @Override
    protected ActivityAddTemplateBinding createBinding() {
        return ActivityAddTemplateBinding.inflate(getLayoutInflater());
    }
}
