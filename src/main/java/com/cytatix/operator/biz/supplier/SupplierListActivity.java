/*
 * Builds the Intents that open the supplier list, launches them through ActivityLauncher with a
 * result callback, and hosts SupplierListFragment. Each start helper goes through createIntent.
 * The helpers differ only in the flags they pass and in the optional data they serialize: a
 * preselected supplier, the IDs already chosen, or a process ID. initContent places the fragment
 * in the container.
 */
package com.cytatix.operator.biz.supplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

import java.util.List;

public class SupplierListActivity extends SupplierListComponentActivity {
    /**
     * Every intent gets select_supplier set to true. The optional list and supplier are serialized
     * through SerializeUtils, and each is added only when it is non-null, so the receiver must
     * allow those extras to be absent.
     */
    public static Intent createIntent(Activity activity, boolean payType, boolean
            simpleSupplier, boolean multipleChoice, List<Long> selectedSuppliers, Supplier supplier) {
        Intent intent = new Intent(activity, SupplierListActivity.class);
        intent.putExtra("select_supplier", true);
        intent.putExtra("pay_type", payType);
        intent.putExtra("simple_supplier", simpleSupplier);
        intent.putExtra("multiple_choice", multipleChoice);
        if (selectedSuppliers != null) intent.putExtra("selectedSuppliers", SerializeUtils
                .serialize(selectedSuppliers));
        if (supplier != null) {
            intent.putExtra("supplier", SerializeUtils.serialize(supplier));
        }
        return intent;
    }

    public static void startForSupplier(Activity activity, Supplier supplier, ActivityLauncher.ResultCallback
            resultCallback) {
        // Single choice in simple mode, with the given supplier passed in, which may be null, as a
        // preselection.
        Intent intent = createIntent(activity, false, true, false, null, supplier);
        ActivityLauncher.forActivity(activity).launch(intent, resultCallback);
    }

    public static void startWithSelection(Activity activity, boolean payType, boolean simpleSupplier, ActivityLauncher
            .ResultCallback resultCallback) {
        // The caller chooses pay_type and simple_supplier. Multiple choice is off and nothing is
        // preselected.
        ActivityLauncher.forActivity(activity).launch(createIntent(activity, payType, simpleSupplier, false, null,
                null), resultCallback);
    }

    public static void startWithProcessId(Activity activity, ActivityLauncher.ResultCallback resultCallback) {
        Intent intent = createIntent(activity, false, true, false, null, null);
        // Only the first process's ID is passed on. If the list is null or empty, no processId
        // extra is set.
        List<ProdProcess> list = DIProvider.getShopManager().getSaleManager().getProdProcesses();
        if (list != null && !list.isEmpty()) {
            intent.putExtra("processId", list.get(0).getProcessId());
        }
        ActivityLauncher.forActivity(activity).launch(intent, resultCallback);
    }

    public static void startMultipleChoice(Activity activity, List<Long> selectedSuppliers,
                                           ActivityLauncher.ResultCallback
                                                   resultCallback) {
        // Example: a list of 3L and 7L gives multiple_choice true, with both IDs serialized under
        // selectedSuppliers.
        Intent intent = createIntent(activity, false, true, true, selectedSuppliers, null);
        ActivityLauncher.forActivity(activity).launch(intent, resultCallback);
    }


    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_fagment);

        // Looking up an existing fragment first prevents a second copy after the activity is
        // recreated, when the fragment manager has already restored one.
        SupplierListFragment fragment = (SupplierListFragment) getSupportFragmentManager().findFragmentById(R.id
                .container);
        if (fragment == null) {
            fragment = new SupplierListFragment();
            // The fragment is added asynchronously, so it may not be attached yet when initContent
            // returns.
            KpActivityManager.addFragmentAsync(getSupportFragmentManager(), fragment, R.id.container);
        }
    }
}
