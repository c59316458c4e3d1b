/*
 * Edits and saves a finance print template that is split into three tabbed pages: header, list
 * columns and footer. initData reads the template type from the intent and resolves the template
 * through the PrintSettingHelper singleton. For type 9 it marks the screen invalid when the stored
 * size is not 4 or 5. initViews depends on templateType and template already being set by
 * initData. Saving gathers the fields from all three fragments, builds a template through the
 * helper and passes it to PrintManager. Leaving by either save or discard resets the shared helper
 * state before finishing.
 */
package com.cytatix.operator.biz.print;

import app.callback.Callback;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.template.FontSizeActivity;
import com.cytatix.operator.biz.print.template.HeaderSettingFragment;
import com.cytatix.operator.biz.print.template.MediaPartOrReplicaActivity;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.databinding.ActivityFinanceTemplateBinding;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.List;

import javax.inject.Inject;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class FinanceTemplateActivity extends FinanceTemplateHiltBase<ActivityFinanceTemplateBinding> implements View.OnClickListener {
    @Inject
    PrintManager templateManager;

    /**
     * Defaults to 10 when the intent has no "template_type" extra; 9 selects the supplier path
     * throughout this class.
     */
    private int templateType;
    private PrintTemplate template;
    /**
     * Set only in initData, when type 9 has an unsupported size. Once true, view setup, click
     * wiring and the onResume refresh are skipped, and back simply finishes.
     */
    private boolean invalid;

    /**
     * The three fragments are created in initViews, and hasUnsavedChanges and saveTemplate call
     * into them, so they stay null until initViews has run.
     */
    private HeaderSettingFragment headerSetting;
    private ColumnSettingFragment columnSetting;
    private HeaderSettingFragment footerSetting;

    @Override
    protected ActivityFinanceTemplateBinding createBinding() {
        return ActivityFinanceTemplateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        if (invalid) return;
        // All four setting rows share onClick, which dispatches by view id.
        setClickListeners(this,
                binding.sjiTemplatePaper,
                binding.sjiTemplateReplica,
                binding.sjiTemplateTextSize,
                binding.sjiTemplateFont);
    }

    @Override
    protected void initViews() {
        if (invalid) return;
        // Type 9 is the supplier finance list template
        boolean isProvider = templateType == 9;

        // The paper row shows only for non-supplier templates with media size 4 or 5. For example,
        // type 10 with size 5 shows it, while type 9 hides it at any size.
        binding.sjiTemplatePaper.setVisibility(isProvider || !(PrintSettingHelper.getInstance().getMediaSize() == 4 || PrintSettingHelper.getInstance().getMediaSize() == 5) ? View.GONE : View.VISIBLE);
        // The replica row and its divider depend only on media size 5, whatever the template type.
        if (PrintSettingHelper.getInstance().getMediaSize() == 5) {
            binding.lineReplica.setVisibility(View.VISIBLE);
            binding.sjiTemplateReplica.setVisibility(View.VISIBLE);
        } else {
            binding.lineReplica.setVisibility(View.GONE);
            binding.sjiTemplateReplica.setVisibility(View.GONE);
        }
        // Non-supplier templates take their title from template.name, so template must be non-null
        // here.
        binding.actionBar.setTitle(isProvider ? getString(R.string.supplier_finance_list) : template.name);
        binding.actionBar.setRightTextRes(R.string.save, R.color.black);
        binding.actionBar.setRightOnClickListener(o -> saveTemplate());

        headerSetting = new HeaderSettingFragment();
        headerSetting.setupForPart(PrintSettingHelper.Part.FinanceHeader);
        footerSetting = new HeaderSettingFragment();
        footerSetting.setupForPart(PrintSettingHelper.Part.FinanceFooter);
        // The second argument is false only for the default type 10.
        columnSetting = ColumnSettingFragment.newFinanceBodyInstance(templateType, templateType != 10);
        binding.tabLayout.setTabData(new String[]{
                getString(R.string.table_head),
                getString(R.string.table_list),
                getString(R.string.table_foot)
        });
        // The tab and pager listeners mirror each other, so changing either control moves the
        // other, and both refresh the hint.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                updateFinanceHint(position);
            }

            @Override
            public void onTabReselect(int position) { }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                updateFinanceHint(position);
            }
        });
        binding.viewPager.setAdapter(new TemplatePagerAdapter(getSupportFragmentManager()));
        // A limit of 2 with three pages keeps every page's view alive, so switching tabs does not
        // recreate any fragment view.
        binding.viewPager.setOffscreenPageLimit(2);
        if (isProvider) {
            binding.sjiTemplateTextSize.setVisibility(View.GONE);
            binding.sjiTemplateFont.setVisibility(View.GONE);
        }
        // Sets the hint for the first page, which is shown without any selection callback.
        updateFinanceHint(0);
    }

    @Override
    protected void initData() {
        templateType = getIntent().getIntExtra("template_type", 10);
        PrintSettingHelper helper = PrintSettingHelper.getInstance();
        helper.setTemplateType(templateType);

        // Only the supplier type loads a stored template; other types take whatever template the
        // helper already holds.
        if (templateType == 9) {
            int size = templateManager.loadTemplateSize();
            // Only sizes 4 and 5 are supported for this template
            if (size != 4 && size != 5) {
                // Loading is hidden here because the rest of setup is skipped once the screen is
                // invalid.
                invalid = true;
                hideLoading();
                return;
            }

            PrintTemplate loaded = templateManager.loadTemplateByType(templateType, size);
            // Falls back to a newly built supplier template when nothing is stored for this type
            // and size.
            template = loaded != null ? loaded : helper.buildSupplierTemplate();
            helper.setTemplate(template);
        } else {
            template = helper.getTemplate();
        }
    }

    @Override
    public void onBackPressed() {
        if (invalid) {
            super.onBackPressed();
            return;
        }

        // Unsaved edits open the discard dialog instead of leaving.
        if (hasUnsavedChanges()) {
            showDiscardDialog();
            return;
        }

        exitWithoutSaving();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (invalid) return;
        // Refreshes on every resume, so values chosen in MediaPartOrReplicaActivity or
        // FontSizeActivity appear on return.
        binding.sjiTemplatePaper.setSettingText(PrintSettingHelper.getInstance().getMediaPartName());
        binding.sjiTemplateReplica.setSettingText(PrintSettingHelper.getInstance().getReplicaName());
        binding.sjiTemplateTextSize.setSettingText(PrintSettingHelper.getInstance().getFontSizeName(this));
        binding.sjiTemplateFont.setSettingText(PrintSettingHelper.getInstance().getFontTypeName(this));
    }

    private boolean hasUnsavedChanges() {
        // Header and footer report isDataReady, and columns report isContentChanged; any one of
        // these being true counts as unsaved.
        return headerSetting.isDataReady() || columnSetting.isContentChanged() || footerSetting.isDataReady();
    }

    private void exitWithoutSaving() {
        PrintSettingHelper.getInstance().reset();
        // Calls super directly, which skips this class's unsaved-changes check. The reset runs
        // first, so the shared singleton is cleared before the activity closes.
        super.onBackPressed();
    }

    private void saveTemplate() {
        showErrorCode(R.string.saving);
        List<PrintTemplateField> header = headerSetting.getCurrentItems();
        List<PrintTemplateField> list = columnSetting.getColumns();
        List<PrintTemplateField> footer = footerSetting.getCurrentItems();
        // Combines the header, list and footer fields with the type into one template.
        PrintTemplate printTemplate = PrintSettingHelper.getInstance().buildTemplateFromFields(templateType, header, list, footer);
        templateManager.saveTemplate(printTemplate, new Callback<PrintTemplate>() {
            @Override
            public void onSuccess(PrintTemplate printTemplate) {
                hideKeyboard();
                NoOpHelper.trackPageEnd("Set_Print_StatementMod");
                // The storage key uses the stored size for type 9, which is 4 or 5 after the check
                // in initData, and 4 for every other type. For example, type 10 is stored under
                // (10, 4).
                templateManager.saveTemplateByKey(templateType, templateType == 9 ? templateManager.loadTemplateSize() : 4, printTemplate);
                setResult(RESULT_OK);
                // RESULT_OK is set before the exit, which resets the helper and finishes.
                exitWithoutSaving();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen stays open, so the edits are kept for another attempt.
                hideKeyboard();
            }
        });
    }

    private void showDiscardDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setMessage(getString(R.string.no_change_will_be_saved))
                .setConfirmText(getString(R.string.save))
                .create(this);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
                // The left button discards the edits and leaves.
                exitWithoutSaving();
            }

            @Override
            public void onRightClick(View view) {
                // The confirm button, labelled save, saves; the screen closes only if the save
                // succeeds.
                saveTemplate();
            }
        });
        dialog.show();
    }

    private void updateFinanceHint(int position) {
        // The hint is used only for the supplier template, and there only on the list page at
        // position 1.
        if (templateType == 9) {
            binding.tvFinanceHint.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sji_template_paper) {
            // false opens the paper choice, and true below opens the replica choice.
            MediaPartOrReplicaActivity.start(this, false);
        } else if (id == R.id.sji_template_replica) {
            MediaPartOrReplicaActivity.start(this, true);
        } else if (id == R.id.sji_template_text_size) {
            Intent intent = new Intent(this, FontSizeActivity.class);
            startActivity(intent);
        } else if (id == R.id.sji_template_font) {
            Intent intent = new Intent(this, FontSizeActivity.class);
            // Same screen as text size; this extra switches it to choosing the font type.
            intent.putExtra("font_type", true);
            startActivity(intent);
        }
    }

    private class TemplatePagerAdapter extends FragmentPagerAdapter {
        TemplatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return headerSetting;
                case 1:
                    return columnSetting;
                case 2:
                    return footerSetting;
                default:
                    // Unreachable in practice, since getCount limits positions to 0 through 2.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
