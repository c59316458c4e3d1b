package com.cytatix.operator.biz.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.callback.Callback;
import app.logger.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.album.MallActivity;
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionActivity;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.screenShot.ScreenShotManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The screen after login (and after a company, language, currency or setting change): it rebuilds
 * the business managers for the current session, loads the company's data (staff, company,
 * warehouses, stores, customer tags) with a progress bar, and then opens the main screen that was
 * used last (user key local.current.main.activity, kept by the drawer menu; the sale screen by
 * default). Back is ignored while loading.
 */
public class DataLoadingActivity extends DataLoadingActivityBase<ViewBinding> {

    /** User key written by DrawerMenuFragment when a main area is opened. */
    static final String KEY_CURRENT_MAIN = "local.current.main.activity";

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    /** Registry of the business managers; rebuilt here before the data is loaded. */
    @Inject
    ManagerRegistry dataManager;
    @Inject
    BulletinManager bulletinManager;
    @Inject
    ScreenShotManager screenShotHelper;
    @Inject
    SessionManager sessionManager;

    /** Loads started by startLoads; each one counts once in finished, whether it succeeds or fails. */
    private int total;
    private int finished;
    private boolean mainOpened;

    /**
     * Restarts the app's screens through this loading screen on a cleared task, so the data is
     * loaded again (new company, language, currency or settings) before the main screen opens.
     */
    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, DataLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The intent of the main area named by the user key: sale (default), warehouse, statistic,
     * work_order, material_requisition or mall. It carries is_main_activity, so the main screen
     * runs its update check and bulletin dialog.
     */
    static Intent createMainIntent(Context context, String currentMain) {
        Class<?> target;
        if ("warehouse".equals(currentMain)) {
            target = WarehouseActivity.class;
        } else if ("statistic".equals(currentMain)) {
            target = StatisticActivity2.class;
        } else if ("work_order".equals(currentMain)) {
            target = WorkOrderActivity.class;
        } else if ("material_requisition".equals(currentMain)) {
            target = MaterialRequisitionActivity.class;
        } else if ("mall".equals(currentMain)) {
            target = MallActivity.class;
        } else {
            target = SaleActivity.class;
        }
        Intent intent = new Intent(context, target);
        intent.putExtra("is_main_activity", true);
        return intent;
    }

    @Override
    protected ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_data_loading, null);
        return () -> root;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        progressBar.setMax(100);
        showProgress(0);
    }

    @Override
    protected void afterInit() {
        // The managers are rebuilt off the main thread (API config, schema reset, push init); the
        // loads then start on the main thread, which their callbacks also use.
        addDisposable(Observable.fromCallable(this::rebuildManagers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> startLoads(), this::onRebuildError));
    }

    private Boolean rebuildManagers() {
        dataManager.reinitialize();
        return true;
    }

    private void onRebuildError(Throwable e) {
        AppLog.logException(e);
        showToastMessage(e.getMessage());
        startLoads();
    }

    /**
     * Starts the company's loads at once; the progress moves as each one ends.
     */
    private void startLoads() {
        CorporationManager corpManager = dataManager.getSaleManager();
        sessionManager.fetchStaff();
        if (corpManager == null) {
            openMainActivity();
            return;
        }
        total = 7;
        finished = 0;
        addDisposable(corpManager.loadCorporation(new LoadCallback<>()));
        // the company's settings, which the main screens and the drawer read
        addDisposable(corpManager.loadCorporationSetting(new LoadCallback<>()));
        addDisposable(corpManager.loadProductSetting(new LoadCallback<>()));
        addDisposable(corpManager.loadWarehouses(new LoadCallback<>()));
        addDisposable(corpManager.loadStaffWarehouses(new LoadCallback<>()));
        addDisposable(corpManager.fetchDefaultStores(new LoadCallback<>()));
        addDisposable(corpManager.queryCustomerTags(new LoadCallback<>()));
        // the industry template (which settings rows the company's industry shows); nothing waits for it
        addDisposable(corpManager.loadCorpTemplate());
    }

    private void onLoadEnded() {
        finished++;
        showProgress(total == 0 ? 100 : finished * 100 / total);
        if (finished >= total) {
            openMainActivity();
        }
    }

    private void showProgress(int percent) {
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
        if (tvProgress != null) {
            tvProgress.setText(percent + "%");
        }
    }

    private void openMainActivity() {
        if (mainOpened || isFinishing()) {
            return;
        }
        mainOpened = true;
        // Screenshots are watched from here on; none is handled while this screen is on top.
        screenShotHelper.init(getApplication());
        String currentMain = DataManager.getInstance().loadUserStringOrDefault(KEY_CURRENT_MAIN, "sale");
        startActivity(createMainIntent(this, currentMain));
        finish();
    }

    @Override
    public void onBackPressed() {
        // back is ignored while loading
    }

    /**
     * Counts one load as ended. A failed load is logged and shown; the main screen still opens,
     * and the managers load what is missing when a screen asks for it.
     */
    private class LoadCallback<V> implements Callback<V> {
        @Override
        public void onSuccess(V v) {
            onLoadEnded();
        }

        @Override
        public void onError(Throwable inner) {
            AppLog.logException(inner);
            if (inner != null && inner.getMessage() != null) {
                showToastMessage(inner.getMessage());
            }
            onLoadEnded();
        }
    }
}
