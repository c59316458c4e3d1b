/*
 * Hosts the editor for an order-table print template as three tabbed pages for header, column and
 * footer settings, each a fragment built once and handed out by a pager adapter. The tab strip and
 * the ViewPager keep each other's selection in step through two listeners. The template being
 * edited comes from the shared PrintSettingHelper singleton, and that helper is reset when the
 * screen releases its resources. Saving commits each page into the helper, builds a named template
 * from it and sends it to the cash manager, closing with RESULT_OK on success.
 */
package com.cytatix.operator.biz.print.template;

import app.callback.Callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.databinding.ActivityOrderTableTemplateBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.PrintTemplate;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class OrderTableTemplateActivity extends OrderTableTemplateBaseActivity<ActivityOrderTableTemplateBinding> {

    /**
     * Header and footer pages share one fragment class and are told apart only by the Part passed
     * to setupForPart.
     */
    private HeaderSettingFragment headerFragment;
    private HeaderSettingFragment footerFragment;
    private ColumnSettingFragment columnFragment;
    private PrintTemplate template;
    private String[] tabTitles;

    @Override
    protected void initViews() {
        // Relies on tabTitles already being filled by initData; the right action-bar button starts
        // the save.
        mBinding.actionBar.setRightOnClickListener(this::onSaveClicked);

        headerFragment = new HeaderSettingFragment();
        headerFragment.setupForPart(PrintSettingHelper.Part.Header);
        footerFragment = new HeaderSettingFragment();
        footerFragment.setupForPart(PrintSettingHelper.Part.Footer);
        columnFragment = new ColumnSettingFragment();

        // The titles are in head, list, foot order, matching adapter positions 0, 1 and 2, so both
        // listeners pass the index straight across.
        mBinding.tabLayout.setTabData(tabTitles);
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBinding.viewPager.setAdapter(new OrderTablePagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void initData() {
        // Only this template's name is used later, when saveTemplate asks the helper for a named
        // copy to store.
        template = PrintSettingHelper.getInstance().getTemplate();
        tabTitles = new String[]{
                getString(R.string.table_head),
                getString(R.string.table_list),
                getString(R.string.table_foot)
        };
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // Resets the shared helper state that the fragments and saveTemplate worked on.
        PrintSettingHelper.getInstance().reset();
    }

    private void onSaveClicked(Object o) throws Exception {
        saveTemplate();
    }

    private void saveTemplate() {
        showLoading(getString(R.string.saving));

        // The && chain stops at the first page that returns false, so later pages are not
        // committed; for example, if the header fails, the footer and columns stay uncommitted and
        // nothing is sent.
        boolean valid = headerFragment.commitItems() &&
                footerFragment.commitItems() &&
                columnFragment.save();
        if (valid) {
            PrintTemplate template = PrintSettingHelper.getInstance()
                    .buildNamedTemplate(this.template.name);
            // A null build closes the screen without a save call and without setting a result.
            if (template == null) {
                finish();
                return;
            }
            DIProvider.getShopManager().getCashManager().saveTemplate(template, new Callback<PrintTemplate>() {
                @Override
                public void onSuccess(PrintTemplate obj) {
                    hideKeyboard();
                    // Only a successful save sets RESULT_OK; on error the screen stays open for
                    // another attempt.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(Throwable throwable) {
                    hideKeyboard();
                }
            });
        } else {
            hideKeyboard();
        }
    }

    private class OrderTablePagerAdapter extends FragmentPagerAdapter {

        public OrderTablePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions follow the tab titles: head, list (columns), foot.
            switch (position) {
                case 0:
                    return headerFragment;
                case 1:
                    return columnFragment;
                case 2:
                    return footerFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are drawn by the separate tab layout, so the pager supplies empty ones.
            return "";
        }
    }

    @Override
    protected ActivityOrderTableTemplateBinding createBinding() {
        return ActivityOrderTableTemplateBinding.inflate(getLayoutInflater());
    }
}
