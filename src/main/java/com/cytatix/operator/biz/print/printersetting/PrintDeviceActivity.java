/*
 * Hosts a two-page pager: page 0 is the Bluetooth fragment and page 1 is the network fragment.
 * initViews works out the starting printer type from the intent and the stored settings, then
 * initView builds the tabs, pager and listeners. Selecting a tab moves the pager and, when
 * settingPrinterType is 0, stores the matching printer type. Selecting a page syncs the tab and,
 * 200 ms later, asks that page to check permissions or scan. The action bar's right button
 * refreshes whichever page is showing. The fragments read isTemp and setting_printer_type from
 * this activity's intent themselves.
 */
package com.cytatix.operator.biz.print.printersetting;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityPrintDeviceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.utils.NoOpHelper;

import app.config.AppConfig;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 设置打印连接方式界面
 */

public class PrintDeviceActivity extends BaseBindingActivity<ActivityPrintDeviceBinding> {
    /**
     * An extra giving the starting printer type, used only when settingPrinterType is neither 0
     * nor 2; it defaults to 1.
     */
    public static String SELECT_PRINTER_TYPE_KEY = "sel_printer_type_key";
    private boolean isTemp;
    private String[] tabTitles;
    /**
     * 1 means the Bluetooth tab and 2 means the network tab, following the mapping in onTabSelect.
     */
    private int printerType;
    /**
     * Read from the same "setting_printer_type" extra that BtPrinterFragment uses to pick its save
     * path.
     */
    private int settingPrinterType;
    BtPrinterFragment bluetoothFragment;
    WifiPrinterFragment wifiFragment;

    private void refreshCurrentFragment() {
        int pageIndex = binding.viewPager.getCurrentItem();
        // Page 0 is Bluetooth; any other index is treated as the network page.
        if (pageIndex == 0) {
            bluetoothFragment.refreshDevices();
        } else {
            wifiFragment.scanIfNeeded();
        }
    }

    private void initView() {
        binding.simpleActionbar.setRightOnClickListener(value -> onRightClick(value));
        bluetoothFragment = new BtPrinterFragment();
        wifiFragment = new WifiPrinterFragment();

        binding.tabLayout.setTabData(tabTitles);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                // Tab 0 maps to type 1 and any other tab maps to type 2.
                printerType = position == 0 ? 1 : 2;
                if (settingPrinterType == 0) {
                    // This mirrors the loads in initViews: a non-temporary session stores the
                    // default type, and a temporary one stores the current type.
                    if (!isTemp) {
                        getPrinterManager().setDefaultPrinterType(printerType);
                    } else {
                        getPrinterManager().setPrinterType(printerType);
                    }
                }
                NoOpHelper.trackPageEnd("Set_Print_PrinterMod");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                // The refresh runs 200 ms later on the tab layout's handler, not inside this
                // callback.
                binding.tabLayout.postDelayed(() -> refreshPageFragment(position), 200);
            }

            private void refreshPageFragment(int position) {
                if (position == 0 && bluetoothFragment != null) {
                    bluetoothFragment.checkPermissionsAndScan(PrintDeviceActivity.this);
                }

                // The network page scans only when its auto-scan is enabled.
                if (position == 1 && wifiFragment != null && wifiFragment.isAutoScanEnabled()) {
                    wifiFragment.scanIfNeeded();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // getItem hands back the two instances created above, so the fields and the pages stay the
        // same objects.
        binding.viewPager.setAdapter(new PrinterPagerAdapter(getSupportFragmentManager()));
        // Seeds the fragment's permission flag before it loads.
        bluetoothFragment.setPermissionFlag(bluetoothFragment.hasBluetoothPermissions(this));
        // Only type 2 starts on the network page, and any other value stays on Bluetooth. Changing
        // the page here goes through onPageSelected, which also schedules the delayed refresh.
        if (printerType == 2) {
            //切换到网络打印机
            binding.viewPager.setCurrentItem(1);
        }
    }

    /**
     * The isTemp extra is read back in initData here and in BtPrinterFragment.initViews.
     */
    public static void startWithTemp(Context context, boolean isTemp) {
        Intent intent = new Intent(context, PrintDeviceActivity.class);
        intent.putExtra("isTemp", isTemp);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        startWithTemp(context, false);
    }

    @Override
    protected ActivityPrintDeviceBinding createBinding() {
        return ActivityPrintDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // initViews reads isTemp, so this value must be set before it runs.
        isTemp = getIntent().getBooleanExtra("isTemp", false);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        settingPrinterType = intent.getIntExtra("setting_printer_type", 0);
        printerType = intent.getIntExtra(SELECT_PRINTER_TYPE_KEY, 1);
        // Setting type 0 takes the stored printer type, loaded or current depending on isTemp.
        // Type 2 takes the delivery type. Any other value keeps the extra.
        if (settingPrinterType == 0) {
            printerType = !isTemp ? getPrinterManager().loadPrinterType() : getPrinterManager().getPrinterType();
        }
        if (settingPrinterType == 2) {
            printerType = getPrinterManager().loadDeliverLocalPrintType();
        }
        tabTitles = new String[]{getString(R.string.bluetooth), getString(R.string.network)};
        // tabTitles must exist before initView, because setTabData and getPageTitle both read it.
        initView();
    }

    private void onRightClick(Object value) throws Exception {
        refreshCurrentFragment();
    }

    private class PrinterPagerAdapter extends FragmentPagerAdapter {

        public PrinterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return bluetoothFragment;
            } else {
                return wifiFragment;
            }
        }

        @Override
        public int getCount() {
            // Two pages, matching the two entries in tabTitles.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    public PrintManager getPrinterManager() {
        // Uses the same choice as BtPrinterFragment.getPrinterManager, evaluated on every call.
        return !AppConfig.isInitialized() ? DIProvider.getShopManager().getCashManager() : DIProvider.getOfflineManager().getSyncComponent();
    }
}
