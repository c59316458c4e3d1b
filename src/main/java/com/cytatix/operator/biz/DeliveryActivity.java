/*
 * Shows one of two fragments, tagged DeliveryListFragment and DeliveryOrderListFragment, in the
 * content layout, chosen through a radio group. Each check change asks a FragmentSwitcher for the
 * fragment by tag, shows it and remembers it as currentFragment. Back presses and key events are
 * routed through currentFragment. When started with the is_main_activity extra set, it also runs
 * an update check and asks the bulletin manager for a dialog.
 */
package com.cytatix.operator.biz;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.ActivityUtils;
import com.cytatix.operator.utils.DownloadFileUtil2;
import com.cytatix.operator.utils.FragmentUtils;

import app.callback.TaskDispatcher;
import switcher.FragmentSwitcher;

@Deprecated
public class DeliveryActivity extends Hilt_DeliveryActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rg_main)
    RadioGroup mRgMain;
    @BindView(R.id.overhang_radio_button)
    RadioButton rbOverhang;
    @BindView(R.id.ship_order_radio_button)
    RadioButton rbShipOrder;

    private FragmentSwitcher fragmentFactory;
    /**
     * Last fragment shown by switchFragment; null before the first switch, which the key handlers
     * check for.
     */
    private BaseFragment currentFragment;
    /**
     * Read from the intent extra is_main_activity, and false when the extra is absent.
     */
    private boolean isMainActivity = false;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setContentView(R.layout.activity_ship);
        ButterKnife.bind(this);
        initImmersionBar(ImmersionBar.with(this), false, 0);
        isMainActivity = getIntent().getBooleanExtra("is_main_activity", false);
        // Must exist before the listener is set and before the first switch, since both go through
        // switchFragment.
        fragmentFactory = new FragmentSwitcher(getSupportFragmentManager());
        fragmentFactory.restoreState(savedInstanceState);
        mRgMain.setOnCheckedChangeListener(this);

        // Shows DeliveryListFragment first, the same tag the overhang button selects.
        TaskDispatcher.getInstance().runOnMain(() -> {
            switchFragment("DeliveryListFragment");
        });

        if (isMainActivity) {
            // As the main screen: check for a newer version and show the pending bulletin.
            addDisposable(DownloadFileUtil2.checkForUpdate());
            DIProvider.getBulletinManager().tryShowDialog(2);
        }

    }

    /**
     * Gives the status bar a dark font and uses the stub_view view as the status-bar spacer, with
     * fitsSystemWindows off.
     */
    protected void initImmersionBar(ImmersionBar mImmersionBar, boolean backDarkEnable, int panelColor) {
        mImmersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 1.0f)
                .statusBarView(R.id.stub_view)
                .init();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown IDs fall to default and change nothing, so currentFragment keeps the previous
        // tab.
        switch (checkedId) {
            case R.id.overhang_radio_button:
                switchFragment("DeliveryListFragment");
                break;
            case R.id.ship_order_radio_button:
                switchFragment("DeliveryOrderListFragment");
                break;
            default:
                break;
        }
    }

    public void switchFragment(String fragmentTag) {
        // The cast assumes the switcher returns a BaseFragment for these tags; any other type
        // throws a ClassCastException here.
        currentFragment = (BaseFragment) fragmentFactory.getFragment(fragmentTag);
        FragmentUtils.switchFragment(getSupportFragmentManager(), currentFragment, R.id.content_layout);
    }

    @Override
    public void onBackPressed() {
        // handleBackPressed runs on every back press. After it, the list tab posts an
        // OpenDrawerEvent, and any other tab checks the overhang button, which goes back to the
        // list through onCheckedChanged.
        KpApp.getInstance().handleBackPressed(this, drawerLayout);
        if (currentFragment instanceof DeliveryListFragment) {
            TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getClass(), true));
        } else {
            rbOverhang.setChecked(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While ActivityOpenEvent is not active, key-downs skip the fragment and go straight to
        // the default handling.
        if (!ActivityUtils.ActivityOpenEvent.isActive()) {
            return super.onKeyDown(keyCode, event);
        }
        // A fragment returning true consumes the key; false falls through to super.
        if (currentFragment != null && currentFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up events are offered to the fragment's interceptKeyDown, and true consumes them.
        if (currentFragment != null && currentFragment.interceptKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
