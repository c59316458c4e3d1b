/*
 * Lets the user edit a print template's header, column list and footer on three paged fragments,
 * switch between vertical and horizontal layouts, and save the result. The PrintSettingHelper
 * singleton holds the working state: initData moves the preview template into it, the fragments
 * and the font and order screens edit it, and saving builds the template from it. Saving chains
 * three requests: store the template, record its layout in the corporation setting, then fetch a
 * screenshot of a sample order for a preview before finishing. Rapid configuration loads the
 * template list, groups it by media size and copies the chosen template's fonts and sections into
 * the current one.
 */
package com.cytatix.operator.biz.cloudstore;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.cloudstore.rapidConfiguration.PrintTemplateItem;
import com.cytatix.operator.biz.cloudstore.rapidConfiguration.RapidConfigurationActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.template.ElementOrderActivity;
import com.cytatix.operator.biz.print.template.FontSizeActivity;
import com.cytatix.operator.biz.print.template.HeaderSettingFragment;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.databinding.ActivityEditCloudTemplateBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.TwoButtonDialog;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditCloudTemplateActivity extends Hilt_EditCloudTemplateActivity<ActivityEditCloudTemplateBinding> implements View.OnClickListener {
    /**
     * Caches one template per orientation in smallTemplate and a4Template. Switching orientation
     * reads these fields, and a successful save writes the returned template back into them.
     */
    private final PrintManager templateManager = DIProvider.getShopManager().getCashManager();
    private PrintTemplate printTemplate;

    private HeaderSettingFragment headerFragment;
    private HeaderSettingFragment footerFragment;
    private ColumnSettingFragment columnFragment;
    private String[] tabTitles;

    @Override
    protected void initViews() {
        binding.actionBar.setTitle(getString(R.string.edit_style));
        binding.actionBar.setRightTextRes(R.string.save, R.color.black);
        binding.actionBar.setRightOnClickListener(o -> save());

        // Relies on initData having already set printTemplate and tabTitles, or these lines would
        // fail on null. A mediaSize of 4 counts as horizontal and any other value as vertical, the
        // same rule save uses.
        if (printTemplate.mediaSize == 4) {
            // 横版
            binding.rgTemplateStyle.check(R.id.rb_horizontal);
        } else {
            // 竖版
            binding.rgTemplateStyle.check(R.id.rb_vertical);
        }
        binding.rgTemplateStyle.setOnCheckedChangeListener((group, checkedId) -> {
            // Switching orientation swaps in the manager's cached template for that side. The
            // helper is reset before loading so settings from the old template don't carry over.
            // After a 100 ms delay on the main thread, the fragments are rebuilt.
            binding.rgTemplateStyle.postDelayed(() -> {
                if (checkedId == R.id.rb_vertical) {
                    printTemplate = templateManager.smallTemplate;
                } else {
                    printTemplate = templateManager.a4Template;
                }
                PrintSettingHelper.getInstance().reset();
                PrintSettingHelper.getInstance().setTemplate(printTemplate);
                TaskDispatcher.getInstance().runOnMain(this::refreshSettingFragments);
            }, 100L);
        });

        // Each fragment is created once and kept in a field. The pager adapter returns these same
        // instances, which lets refreshSettingFragments and rapid configuration re-run initViews
        // on them directly. Only the footer enables the debt hint.
        headerFragment = new HeaderSettingFragment();
        headerFragment.setupForPart(PrintSettingHelper.Part.Header);
        footerFragment = new HeaderSettingFragment();
        footerFragment.setDebtHintEnabled(true);
        footerFragment.setupForPart(PrintSettingHelper.Part.Footer);
        columnFragment = new ColumnSettingFragment();

        binding.tabLayout.setTabData(tabTitles);
        // The tab listener and the page listener below keep the tab strip and the pager in step in
        // both directions.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.viewPager.setAdapter(new TemplatePagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected ActivityEditCloudTemplateBinding createBinding() {
        return ActivityEditCloudTemplateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        setClickListeners(this,
                binding.sjiConfiguration, binding.sjiElementOrder, binding.sjiTemplateTextSize,
                binding.sjiTemplateFont
        );
    }

    @Override
    protected void initData() {
        // The preview template left in the helper becomes the working template and is then
        // cleared. A later visit therefore does not reuse it. The seal stays enabled until
        // onReleaseResources turns it off.
        PrintSettingHelper.getInstance().setTemplate(PrintSettingHelper.getInstance().getPreviewTemplate());
        printTemplate = PrintSettingHelper.getInstance().getTemplate();
        tabTitles = new String[]{getString(R.string.table_head), getString(R.string.table_list), getString(R.string.table_foot)};
        PrintSettingHelper.getInstance().setSealEnabled(true);
        PrintSettingHelper.getInstance().setPreviewTemplate(null);
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        PrintSettingHelper.getInstance().setSealEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Cancel leaves without saving. Confirm runs save, which finishes the activity only if the
        // save chain reaches its screenshot step.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setContent(getString(R.string.no_change_will_be_saved))
                .setConfirmText(getString(R.string.save))
                .build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
                EditCloudTemplateActivity.super.onBackPressed();
            }

            @Override
            public void onConfirmClick(View view) {
                save();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sji_configuration:
                // The checked layout picks the media sizes offered in rapid configuration.
                // Horizontal offers 4 then 3, and vertical offers 2 then 1. This order is also the
                // order of the groups in the list.
                int textStyle = binding.rgTemplateStyle.getCheckedRadioButtonId();
                int[] sizes;
                if (textStyle == R.id.rb_horizontal) {
                    sizes = new int[]{4, 3};
                } else {
                    sizes = new int[]{2, 1};
                }

                loadRapidConfiguration(sizes);
                break;
            case R.id.sji_element_order:
                startActivity(new Intent(this, ElementOrderActivity.class));
                break;
            case R.id.sji_template_text_size:
                startActivity(new Intent(this, FontSizeActivity.class));
                break;
            case R.id.sji_template_font:
                // Opens the same screen as text size, with font_type set to true.
                Intent intent = new Intent(this, FontSizeActivity.class);
                intent.putExtra("font_type", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the three summaries on every return, since the font and order screens change
        // helper state while this screen is paused. An element order of 0 shows the default label,
        // and any other value shows reverse.
        super.onResume();
        binding.sjiTemplateFont.setSettingText(PrintSettingHelper.getInstance().getFontTypeName(this));
        binding.sjiTemplateTextSize.setSettingText(PrintSettingHelper.getInstance().getFontSizeName(this));
        binding.sjiElementOrder.setSettingText(getString(PrintSettingHelper.getInstance()
                .getElementOrder() == 0
                ? R.string.default_order : R.string.reverse_order));
    }

    private void save() {
        // Saves with an empty title.
        saveTemplate("");
    }

    private void saveTemplate(String tittle) {
        showToast(getString(R.string.saving));

        // The checks short-circuit left to right, so a header that fails to commit stops the
        // footer and columns from being checked. Any failure sends nothing and leaves the user on
        // the screen.
        if (!headerFragment.commitItems() || !footerFragment.commitItems() || !columnFragment.save()) {
            hideKeyboard();
            return;
        }

        // Built from the helper's state, not from the printTemplate field.
        PrintTemplate template = PrintSettingHelper.getInstance().buildNamedTemplate(tittle);
        addDisposable(DIProvider.getShopManager().getCashManager().saveTemplate(template, new Callback<PrintTemplate>() {
            @Override
            public void onSuccess(PrintTemplate template) {
                // The returned template goes into the cache slot for the layout checked now, not
                // the one the template was loaded with.
                if (binding.rgTemplateStyle.getCheckedRadioButtonId() == R.id.rb_vertical) {
                    templateManager.smallTemplate = template;
                } else {
                    templateManager.a4Template = template;
                }
                // 更新TemplateStyle
                CorporationSetting setting = DIProvider.getShopManager().getSaleManager().getCorporationSetting();
                // A mediaSize of 4 maps to style 1 and anything else to style 2. For example,
                // mediaSize 2 gives style 2.
                int templateStyle = template.mediaSize == 4 ? 1 : 2;
                setting.cloudStoreTemplateStyle = templateStyle;
                addDisposable(DIProvider.getShopManager().getSaleManager().updateCorporationSetting(setting, new Callback<CorporationSetting>() {
                    @Override
                    public void onSuccess(CorporationSetting corporationSetting) {
                        // 加载截图
                        WebPrinter webPrinter = new WebPrinter();
                        webPrinter.staffId = SessionManager.getInstance().getStaffId();
                        webPrinter.corpId = SessionManager.getInstance().getSession().getCorpId();
                        // A fixed order id and the printer name request a sample render of the
                        // saved template, rather than a real order.
                        webPrinter.orderId = 999L;
                        webPrinter.templateId = template.templateId;
                        webPrinter.language = LanguageUtils.getLocaleCode();
                        webPrinter.printer = "cloud_screenshots";
                        // On success, closeAndFinish is handed to the preview as its completion
                        // callback. On error it runs at once, so a missing screenshot still closes
                        // the screen. Errors in the two earlier steps only hide the keyboard and
                        // keep the screen open.
                        addDisposable(templateManager.getOrderPicJson(webPrinter, new Callback<WebPrintBase64Res>() {
                            @Override
                            public void onSuccess(final WebPrintBase64Res data) {
                                // 显示预览
                                PrintSettingHelper.getInstance().showPreviewAsync(hostActivity, data, template,
                                        this::closeAndFinish);
                            }

                            @Override
                            public void onError(Throwable e) {
                                closeAndFinish();
                            }

                            private void closeAndFinish() {
                                hideKeyboard();
                                finish();
                            }
                        }));
                        // Runs as soon as the screenshot request is issued, without waiting for
                        // its result.
                        NoOpHelper.trackPageEnd("Set_OnlineStore_BilltypeMod");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                    }
                }));
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    public void loadRapidConfiguration(final int[] mmSizeList) {
        showToast("");
        // 加载模板列表
        addDisposable(DIProvider.getShopManager().getCashManager().getTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> list) {
                hideKeyboard();
                List<PrintTemplateItem> items = buildRapidConfigItems(list, mmSizeList);
                // An empty list, including one from a null server list, shows the error with the
                // requested size names joined, for example name(2)/name(1).
                if (items.isEmpty()) {
                    showToastMessage(String.format(getString(R.string.rapid_configuration_error_tip), joinMediaSizeNames(mmSizeList)));
                    return;
                }

                openRapidConfiguration(items);
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    /**
     * Builds a flat list for each requested size in turn. It collects non-null templates of type 0
     * with that mediaSize and sorts them by PrintManager.createTimeOrder. It then adds a header
     * item (kind 0, the size name) followed by one kind-1 item per template. A size with no
     * matches adds no header. For example, sizes {4,3} with two type-0 templates of size 3 gives
     * [header(3), t1, t2]. Sizes are matched one at a time, so a size repeated in mmSizeList would
     * list its templates twice.
     */
    private List<PrintTemplateItem> buildRapidConfigItems(List<PrintTemplate> list, int[] mmSizeList) {
        List<PrintTemplateItem> items = new ArrayList<>();
        if (list == null || mmSizeList == null) {
            return items;
        }

        for (int mmSize : mmSizeList) {
            List<PrintTemplate> templates = new ArrayList<>();
            for (PrintTemplate template : list) {
                if (template == null)
                    continue;
                if (template.type != 0)
                    continue;
                if (template.mediaSize == mmSize) {
                    templates.add(template);
                }
            }
            if (!templates.isEmpty()) {
                Collections.sort(templates, PrintManager.createTimeOrder);
                items.add(new PrintTemplateItem(0, PrintSettingHelper.getInstance().getMmSizeName(this, mmSize, ""), null));
                for (PrintTemplate template : templates) {
                    items.add(new PrintTemplateItem(1, null, template));
                }
            }
        }

        return items;
    }

    private String joinMediaSizeNames(int[] mmSizeList) {
        StringBuilder sb = new StringBuilder();
        // Puts "/" before every name except the first.
        for (int i = 0; i < mmSizeList.length; i++) {
            int mmSize = mmSizeList[i];
            if (i > 0) sb.append("/");
            sb.append(PrintSettingHelper.getInstance().getMmSizeName(this, mmSize, ""));
        }

        return sb.toString();
    }

    private void openRapidConfiguration(final List<PrintTemplateItem> items) {
        ActivityLauncher.forFragmentActivity(this)
                .launch(RapidConfigurationActivity.newIntent(this, items), (result_code, result_data) -> {
                    // Other result codes are ignored. The chosen template arrives serialized in
                    // the "template" extra, and a null result shows the error tip instead.
                    if (result_code == RESULT_OK) {
                        PrintTemplate template = (PrintTemplate) SerializeUtils.deserialize(result_data.getByteArrayExtra("template"));
                        if (template == null) {
                            showToastRes(R.string.rapid_configuration_error_tip);
                            return;
                        }
                        // Copies only the fonts and the head, foot and body sections, so
                        // printTemplate keeps its own id, media size and other fields. The helper
                        // is then reset and reloaded, and the fragments are refreshed as in
                        // refreshSettingFragments.
                        printTemplate.fontSize = template.fontSize;
                        printTemplate.fontType = template.fontType;
                        printTemplate.head = template.head;
                        printTemplate.foot = template.foot;
                        printTemplate.body = template.body;
                        PrintSettingHelper.getInstance().reset();
                        PrintSettingHelper.getInstance().setTemplate(printTemplate);
                        headerFragment.setupForPart(PrintSettingHelper.Part.Header);
                        footerFragment.setupForPart(PrintSettingHelper.Part.Footer);
                        headerFragment.initViews();
                        footerFragment.initViews();
                        columnFragment.initViews();
                    }
                });
    }

    /**
     * Re-binds the header and footer fragments to their parts before re-running initViews, so each
     * one reads the helper's current template.
     */
    private void refreshSettingFragments() {
        headerFragment.setupForPart(PrintSettingHelper.Part.Header);
        footerFragment.setupForPart(PrintSettingHelper.Part.Footer);
        headerFragment.initViews();
        footerFragment.initViews();
        columnFragment.initViews();
    }

    private class TemplatePagerAdapter extends FragmentPagerAdapter {
        public TemplatePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        /**
         * Positions 0 to 2 are header, columns and footer, matching the order of tabTitles. Any
         * other position returns null.
         */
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
            // Page titles are empty because the tab strip shows tabTitles itself.
            return "";
        }
    }
}
