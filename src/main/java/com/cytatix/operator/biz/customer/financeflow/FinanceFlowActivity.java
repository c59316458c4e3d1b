/*
 * Shows a customer's finance flow and transaction receipts as two tabs and routes a top-bar menu
 * to whichever tab is showing. initData reads the customer or company from the intent extras, and
 * initViews builds one fragment per tab from a page request and opens on the receipt tab.
 * afterInit wires tab switching and the menu button. Menu choices become print, export or forward
 * calls on the current fragment through FlowCallback, and printing first picks a cloud or local
 * printer. initData must run before initViews, since buildFlowRequest reads the customer fields
 * that initData sets.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityFinanceFlowBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.flyco.tablayout.listener.OnTabSelectListener;
import selection.SelectOption;

public class FinanceFlowActivity extends Hilt_FinanceFlowActivity<ActivityFinanceFlowBinding> {
    @Inject
    SessionManager settingsManager;

    @Inject
    PrintManager printerManager;

    @Inject
    CorporationManager cloudConfigManager;

    /**
     * Tab titles, in tab order: index 0 is the finance flow and index 1 is the transaction
     * receipt.
     */
    private final List<String> titles = new ArrayList<>();
    private FinanceFlowFragment financeFlowFragment;
    private TransactionFlowFragment transactionFlowFragment;

    /**
     * Built on the first menu open and reused after that; its item list is swapped to match the
     * current tab.
     */
    SelectListPopup<SelectOption> popupMenu;
    List<SelectOption> flowMenuItems;
    List<SelectOption> receiptMenuItems;

    /**
     * Null when the intent carried no customer; the code then falls back to customerCompany.
     */
    private Customer selectedCustomer;
    private CustomerCompany customerCompany;

    private Activity activity;

    /**
     * Contract that both tab fragments fulfil. setCurrentFragment casts the implementer to
     * Fragment, so every implementer must also be a Fragment.
     */
    public interface FlowCallback {
        int getMode();

        void printFlowWithPrinter(Customer customer, boolean hasDetail, boolean checked, int localPrintCount, int printTypeIndex);

        void exportFlow(Customer customer, boolean hasDetail, String title, boolean checked, boolean needExportOrder, int exportCount);

        void forwardStatement();
    }

    /**
     * Null until initViews runs. Its getMode result picks the menu list: 0 selects the flow items,
     * any other value selects the receipt items.
     */
    private FlowCallback currentFragment;

    /**
     * Uses the selected customer's id, or the company id when no customer was passed. Callers pass
     * flowType 0 for the finance tab and 1 for the transaction tab.
     */
    private FinanceFlowPageRequest buildFlowRequest(int flowType) {
        FinanceFlowPageRequest parameter = new FinanceFlowPageRequest();
        parameter.customerId = selectedCustomer == null ? customerCompany.companyId : selectedCustomer.customerEntity.customerId;
        parameter.rangeType = 4;
        parameter.flowType = flowType;
        return parameter;
    }

    private void initPopupMenu() {
        if (popupMenu == null) {
            flowMenuItems = new ArrayList<>();
            flowMenuItems.add(new ListSelectBean(activity.getString(R.string.print)));
            flowMenuItems.add(new ListSelectBean(activity.getString(R.string.print_details)));
            flowMenuItems.add(new ListSelectBean(activity.getString(R.string.export_water)));
            flowMenuItems.add(new ListSelectBean(activity.getString(R.string.export_water_details)));

            receiptMenuItems = new ArrayList<>();
            receiptMenuItems.add(new ListSelectBean(activity.getString(R.string.print_no_order_detail)));
            receiptMenuItems.add(new ListSelectBean(activity.getString(R.string.print_order_detail)));
            receiptMenuItems.add(new ListSelectBean(activity.getString(R.string.export_statement_no_detail)));
            receiptMenuItems.add(new ListSelectBean(activity.getString(R.string.export_statement_detail)));
            // The forward item is added only for cloud corporations. When present it is the fifth
            // entry, position 4, which onMenuItemSelected sends to forwardStatement.
            if (cloudConfigManager.getCorporation().isHasCloud()) {
                receiptMenuItems.add(new ListSelectBean(getString(R.string.forward_statement)));
            }
            popupMenu = new SelectListPopup<>(activity, currentFragment.getMode() == 0 ? flowMenuItems : receiptMenuItems);
            popupMenu.setSelectListener((position, value) -> onMenuItemSelected(position, value));
        }
        // Runs on every open, because the popup is reused across tab switches and must show the
        // current mode's list.
        popupMenu.setData(currentFragment.getMode() == 0 ? flowMenuItems : receiptMenuItems);
    }

    private void showPopupMenu(View view) {
        initPopupMenu();
        popupMenu.show(activity, binding.topBar);
    }

    /**
     * Maps a menu position to an action on the current fragment, and the meaning of a position
     * differs by mode.
     */
    private void onMenuItemSelected(int position, SelectOption option) {
        Customer selectedCustomer = this.selectedCustomer;
        // With no selected customer, a Customer is filled from the company's fields so the
        // fragment calls always receive a customer with contact and address data.
        if (selectedCustomer == null) {
            selectedCustomer = new Customer();
            selectedCustomer.customerEntity = new Customer.CustomerInfo();
            selectedCustomer.customerEntity.customerId = this.customerCompany.companyId;
            selectedCustomer.customerEntity.companyName = this.customerCompany.companyName;
            selectedCustomer.customerEntity.customerName = this.customerCompany.companyManagerName;
            selectedCustomer.customerEntity.customerPhone = this.customerCompany.companyManagerPhone;

            selectedCustomer.addressEntity = new Customer.Address();
            selectedCustomer.addressEntity.city = this.customerCompany.city;
            selectedCustomer.addressEntity.address = this.customerCompany.address;
            selectedCustomer.addressEntity.country = this.customerCompany.country;
            selectedCustomer.addressEntity.province = this.customerCompany.province;
            selectedCustomer.addressEntity.district = this.customerCompany.district;
        }
        boolean checked = settingsManager.hasFunction(64);
        // Mode 0 passes 10 and any other mode passes 11. The value goes to the fragment as the
        // print or export count.
        int exportCount = currentFragment.getMode() == 0 ? 10 : 11;
        if (currentFragment.getMode() == 0) {
            // Clears the selection marks so the popup shows no stale choice the next time it
            // opens.
            for (SelectOption item : flowMenuItems) {
                item.setSelected(false);
            }
            // Flow mode: position 1 prints with checked set (details), and position 3 exports with
            // needExportOrder set. hasDetail stays false for every flow-mode item.
            if (position == 0 || position == 1) {
                printFlow(selectedCustomer, false, position == 1, exportCount);
            } else {
                currentFragment.exportFlow(selectedCustomer, false, option.getTitle(), checked, position == 3, exportCount);
            }
        } else {
            for (SelectOption item : receiptMenuItems) {
                item.setSelected(false);
            }
            // Receipt mode reverses this: position 1 prints with hasDetail set, position 3 exports
            // with hasDetail set, and checked stays false when printing.
            if (position == 0 || position == 1) {
                printFlow(selectedCustomer, position == 1, false, exportCount);
            } else {
                if (position == 4) {
                    currentFragment.forwardStatement();
                } else {
                    currentFragment.exportFlow(selectedCustomer, position == 3, option.getTitle(), checked, false, exportCount);
                }
            }
        }
    }

    /**
     * The field is assigned before the fragment is shown, so menu actions reach the fragment that
     * is now visible.
     */
    private void setCurrentFragment(FlowCallback fragment) {
        this.currentFragment = fragment;
        KpActivityManager.showFragmentAsync(getSupportFragmentManager(), (Fragment) currentFragment, R.id.fragment_container);
    }

    @Override
    protected void afterInit() {
        binding.topBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Tab 0 shows the finance flow; any other tab shows the transaction receipts.
                if (position == 0) {
                    setCurrentFragment(financeFlowFragment);
                } else {
                    setCurrentFragment(transactionFlowFragment);
                }
            }
        });
        binding.topBar.getRightRelativeLayout().setOnClickListener(view -> showPopupMenu(view));
    }

    @Override
    protected ActivityFinanceFlowBinding createBinding() {
        return ActivityFinanceFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        titles.add(getString(R.string.financial_flow));
        titles.add(getString(R.string.transaction_receipt));
        binding.topBar.setTitlesRes(titles.toArray(new String[0]));

        financeFlowFragment = FinanceFlowFragment.newInstance(buildFlowRequest(0));
        transactionFlowFragment = TransactionFlowFragment.newInstance(buildFlowRequest(1));
        // Selecting tab 1 together with the transaction fragment keeps the bar and the content in
        // step at start.
        binding.topBar.setCurrentTab(1);
        setCurrentFragment(transactionFlowFragment);
    }

    @Override
    protected void initData() {
        activity = this;
        // Both extras are read as serialized objects. The customer may be absent, and the code
        // then relies on the company object.
        selectedCustomer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        customerCompany = (CustomerCompany) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer_company"));
    }

    /**
     * With only the service printer loaded, the print goes straight out with type 0. With only the
     * default printer loaded, it uses type 1. When both or neither are loaded, a dialog lets the
     * user choose cloud or local printing.
     */
    public void printFlow(Customer customer, boolean hasDetail, boolean checked, int exportCount) {
        boolean isLoadServicePrinter = printerManager.loadServicePrinter() != null;
        boolean isLoadDefaultPrinter = printerManager.loadDefaultPrinter() != null;
        if (isLoadServicePrinter && !isLoadDefaultPrinter) {
            currentFragment.printFlowWithPrinter(customer, hasDetail, checked, exportCount, 0);
        } else if (!isLoadServicePrinter && isLoadDefaultPrinter) {
            currentFragment.printFlowWithPrinter(customer, hasDetail, checked, exportCount, 1);
        } else {
            // Both or neither printer available: let the user pick the print type
            List<SelectOption> types = new ArrayList<>();
            types.add(new ListSelectBean(getString(R.string.cloud_print)));
            types.add(new ListSelectBean(getString(R.string.local_print)));
            BottomListDialog<SelectOption> dialog = new BottomListDialog<>(activity, types, getString(R.string.select_print_type), R.style.BottomDialog);
            dialog.setOnItemSelectListener((index, value) -> onPrintTypeSelected(customer, hasDetail, checked, exportCount, index, value));
            dialog.show();
        }
    }

    private void onPrintTypeSelected(Customer customer, boolean hasDetail, boolean checked, int exportCount, int index, SelectOption value) {
        // The dialog lists cloud first, so index 0 maps to print type 0 and every other index maps
        // to type 1.
        this.currentFragment.printFlowWithPrinter(customer, hasDetail, checked, exportCount, index == 0 ? 0 : 1);
    }
}
