/*
 * Lists the cloud printers of one printer type and lets the user pick the default printer, delete
 * one or edit one. When auto-print is shown, it also edits the auto-print part of the corporation
 * setting. initData reads printerType, fromType and isTemp from the intent, derives
 * autoPrintEnabled from them and passes them to CloudPrinterPresenter. onResume starts loading:
 * with auto-print shown and no setting held yet, the presenter loads the setting, then templates,
 * then printers, calling bindSetting, onTemplatesLoaded and onPrintersLoaded in that order;
 * otherwise only printers load. The setting is changed in memory and sent only from onBackPressed
 * or the give-up dialog.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.databinding.ActivityCloudPrinterBinding;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.CloudAutoPrintTipDialog;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CloudPrinterActivity extends CloudPrinterHiltActivity<ActivityCloudPrinterBinding, CloudPrinterPresenter>
        implements View.OnClickListener {

    @Inject
    PrintManager printerManager;

    @Inject
    SessionManager userManager;


    @Inject
    CloudPrinterPresenter cloudPrinterPresenter;
    /**
     * True only for printer type 2 opened with fromType, not in temp mode, by staff whose
     * getStaffRead().notBoss() is false. The refresh methods and onBackPressed do the auto-print
     * work only when it is set.
     */
    private boolean autoPrintEnabled;
    private CloudPrinterAdapter adapter;
    /**
     * Holds the templates the presenter kept (types 0 and 13). It is searched to find the name of
     * setting.aoAutoPrintTemplate.
     */
    private final List<PrintTemplate> templates = new ArrayList<>();
    /**
     * Final and refilled in place, because this is the list object initViews passes to the
     * adapter.
     */
    private final List<CloudPrinter> printers = new ArrayList<>();
    private boolean isTemp;
    private int printerType;
    private boolean fromType;
    /**
     * Null until bindSetting runs. It is then edited field by field and sent whole by
     * presenter.saveSetting.
     */
    private @Nullable
    CorporationSetting setting;

    /**
     * 首次绑定的设置
     */
    private CorporationSetting originalSetting;

    /**
     * The extras written here are read back in initData, where the defaults are from_type false,
     * printer_type 2 and isTemp false.
     */
    public static Intent createIntent(Context context, int printerType, boolean fromType, boolean isTemp) {
        Intent intent = new Intent(context, CloudPrinterActivity.class);
        intent.putExtra("from_type", fromType);
        intent.putExtra("printer_type", printerType);
        intent.putExtra("isTemp", isTemp);
        return intent;
    }

    public static Intent createIntentDefault(Context context, int printerType, boolean fromType) {
        return createIntent(context, printerType, fromType, false);
    }

    public static void start(Context context, int printerType, boolean fromType) {
        context.startActivity(createIntent(context, printerType, fromType, false));
    }

    public static void startWithTemp(Context context, int printerType, boolean fromType, boolean isTemp) {
        context.startActivity(createIntent(context, printerType, fromType, isTemp));
    }

    @Override
    protected CloudPrinterPresenter createPresenter() {
        return cloudPrinterPresenter;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showDefaultPrinter(@Nullable CloudPrinter cloudPrinter) {
        // Label text: "no setting" for null, else printerName, falling back to deviceNo when the
        // name is empty.
        binding.tvPrinter.setText(
                (cloudPrinter == null) ? getString(R.string.no_setting)
                        : (!TextUtils.isEmpty(cloudPrinter.printerName) ? cloudPrinter.printerName : cloudPrinter.deviceNo)
        );
        // The adapter compares deviceId against this printer to show the selected mark on its row.
        adapter.setDefaultPrint(cloudPrinter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Called by the presenter only after the remote delete succeeds, with the position captured at
     * click time.
     */
    public void removePrinterAt(int position) {
        // The auto-print printer label is refreshed afterwards, because refreshPrinterText falls
        // back to another printer when the saved one is gone.
        printers.remove(position);
        adapter.notifyDataSetChanged();
        refreshPrinterText();
    }


    @Override
    protected ActivityCloudPrinterBinding createBinding() {
        return ActivityCloudPrinterBinding.inflate(getLayoutInflater());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        cloudPrinterPresenter.loadPrinters();
    }

    public void onPrintersLoaded(List<CloudPrinter> printers) {
        this.printers.clear();
        this.printers.addAll(printers);
        adapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();

        // The type decides the source: 2 reads the presenter's default (temp or not), 1 the label
        // service printer, anything else the deliver cloud printer. This same choice appears in
        // initViews, onResume and the presenter's deletePrinter.
        CloudPrinter defaultPrinter = printerType == 2 ?
                cloudPrinterPresenter.getDefaultPrinter() : (printerType == 1) ? printerManager.loadLabelServicePrinter() : printerManager.loadDeliverCloudPrinter();
        showDefaultPrinter(defaultPrinter);
        refreshPrinterText();
    }

    /**
     * Matches against the auto-print device id in setting, not the default printer. setting must
     * be non-null, which holds because callers run only when autoPrintEnabled.
     */
    private boolean isSavedPrinter(CloudPrinter item) {
        return item.deviceId == setting.aoAutoPrintDeviceId;
    }

    private boolean isCurrentPrinter(CloudPrinter checkedPrint) {
        return checkedPrint.deviceId == setting.aoAutoPrintDeviceId;
    }

    private boolean isSavedTemplate(PrintTemplate item) {
        return item.templateId == setting.aoAutoPrintTemplate;
    }

    @Override
    protected void afterInit() {
        // Each view listed here is routed to onClick. The two checkbox rows toggle their checkbox
        // there.
        setClickListeners(this, binding.sjiTemplate, binding.tvBind, binding.sjiCloudPrinter, binding.cbPrintPrepaidCloudOrder,
                binding.cbPrintUnpaidCloudOrder, binding.llPrintUnpaidCloudOrder, binding.llPrintPrepaidCloudOrder);
        // Pull-to-refresh only reloads printers; the setting and templates are not fetched again.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh).setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initViews() {
        // Relies on printerType and autoPrintEnabled having already been set by initData.
        adapter = new CloudPrinterAdapter(printers);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.addItemDecoration(
                new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter.bindToRecyclerView(binding.listView);
        CloudPrinter defaultPrinter = printerType == 2 ?
                cloudPrinterPresenter.getDefaultPrinter() : (printerType == 1) ? printerManager.loadLabelServicePrinter() : printerManager.loadDeliverCloudPrinter();
        adapter.setDefaultPrint(defaultPrinter);
        binding.scAutoPrint.setVisibility(autoPrintEnabled ? View.VISIBLE : View.GONE);
        binding.llAutoPrint.setVisibility(autoPrintEnabled ? View.VISIBLE : View.GONE);
        // Software layer on the header view.
        binding.clHeader.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    }

    @Override
    protected void initData() {
        this.isTemp = getIntent().getBooleanExtra("isTemp", false);
        this.fromType = getIntent().getBooleanExtra("from_type", false);
        this.printerType = getIntent().getIntExtra("printer_type", 2);
        // Example: printer_type 2, from_type true, isTemp false and a staff member with notBoss()
        // false gives true; any one other value gives false.
        this.autoPrintEnabled = printerType == 2 && fromType && !userManager.getStaffRead().notBoss() && !isTemp;
        cloudPrinterPresenter.setPrinterType(printerType);
        cloudPrinterPresenter.setTempMode(isTemp);
    }

    /**
     * Position indexes printers, which is the same list the adapter shows.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CloudPrinter cloudPrinter = printers.get(position);
        int id = view.getId();
        if (id == R.id.cl_content) {
            // The presenter stores the printer for the current type and updates the label before
            // this screen may close.
            cloudPrinterPresenter.selectPrinter(cloudPrinter);
            finishWithResult();
        } else if (id == R.id.tv_delete) {
            cloudPrinterPresenter.deletePrinter(cloudPrinter.deviceId, position);
        } else if (id == R.id.tv_edit) {
            // Opens the bind screen in edit mode with the printer passed as serialized bytes under
            // the key "CloudPrinter".
            Intent intent = new Intent(hostActivity, BindCloudPrinterActivity.class);
            intent.putExtra("editable", true);
            byte[] bytes = SerializeUtils.serialize(cloudPrinter);
            intent.putExtra("CloudPrinter", bytes);
            startActivity(intent);
        }
    }

    /**
     * Closes with RESULT_OK only for type 2 opened without fromType. In every other case, choosing
     * a row keeps the screen open.
     */
    private void finishWithResult() {
        if (fromType || printerType != 2) {
            return;
        }

        setResult(RESULT_OK);
        finish();
    }

    public void bindSetting(CorporationSetting setting) {
        // Prevents onCheckedChanged listener invoked in this method.
        binding.scAutoPrint.setOnCheckedChangeListener(null);
        // Bit 0x4000 of cloudStoreFlag is the state behind the auto-print switch.
        binding.scAutoPrint.setChecked((setting.cloudStoreFlag & 0x4000L) != 0);
        binding.scAutoPrint.setOnCheckedChangeListener(this::onAutoPrintCheckedChanged);

        this.setting = setting;
        binding.llAutoPrint.setVisibility((setting.cloudStoreFlag & 0x4000L) != 0 ?
                View.VISIBLE : View.GONE);
        binding.clHeader.requestLayout();

        // soAutoPrintType bit 2 drives the unpaid-order checkbox and bit 1 drives the prepaid one,
        // the same mapping onBackPressed writes back.
        binding.cbPrintUnpaidCloudOrder.setChecked((this.setting.soAutoPrintType & 2) != 0);
        binding.cbPrintPrepaidCloudOrder.setChecked((this.setting.soAutoPrintType & 1) != 0);

        this.setting = setting;

        // Keeps only the first setting ever bound; later calls replace setting but not this.
        if (originalSetting == null) {
            originalSetting = setting;
        }
    }

    /**
     * Shows or hides the auto-print options and keeps bit 0x4000 of setting.cloudStoreFlag in step
     * with the switch.
     */
    private void onAutoPrintCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.llAutoPrint.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        // Turning the switch on with no printers is undone. bindSetting re-applies the unchanged
        // flag while the listener is detached, so the switch and options return to off. A tip then
        // offers to open the bind screen.
        if (isChecked && (printers == null || printers.isEmpty())) {
            bindSetting(setting);
            showAutoPrintTip(true);
            return;
        }

        if (isChecked) {
            showAutoPrintTip(false);
            // New auto-print defaults to prepaid orders only.
            binding.cbPrintPrepaidCloudOrder.setChecked(true);
            binding.cbPrintUnpaidCloudOrder.setChecked(false);
        }

        setting.cloudStoreFlag = isChecked ?
                setting.cloudStoreFlag | 0x4000L
                : setting.cloudStoreFlag & ~0x4000L;
    }

    /**
     * isBindPrinter picks the button text, and only that variant opens the bind screen on confirm.
     */
    private void showAutoPrintTip(boolean isBindPrinter) {
        CloudAutoPrintTipDialog.createBuilder(this)
                .setConfirmText(getString(isBindPrinter ? R.string.to_bind_cloud_printer : R.string.guide_know))
                .setRightCallbackOf(dialog -> onTipConfirmed(isBindPrinter, dialog))
                .buildAndShow();
    }

    private void onTipConfirmed(boolean isBindPrinter, Dialog dialog) {
        if (isBindPrinter) {
            openBindPrinter();
        }
    }

    /**
     * Leaving with auto-print on requires at least one order type, a template and a printer. The
     * first check that fails shows a dialog and keeps the screen open. When all pass, the checkbox
     * states are written into soAutoPrintType and the setting is saved; closeAfterSave then
     * finishes only after the save succeeds.
     */
    @Override
    public void onBackPressed() {
        // Set before any branch, so the result is cancelled whether the screen closes here or
        // after a save.
        setResult(RESULT_CANCELED);

        if (autoPrintEnabled && setting != null) {
            if ((setting.cloudStoreFlag & 0x4000L) != 0) {
                if (!binding.cbPrintUnpaidCloudOrder.isChecked() && !binding.cbPrintPrepaidCloudOrder.isChecked()) {
                    showGiveUpDialog(getString(R.string.to_set_cloud_order_type),
                            getString(R.string.set_cloud_order_type_tip),
                            false);
                    return;
                }

                // A template id of 0 means none chosen. Only this dialog opens the template picker
                // on confirm.
                if (setting.aoAutoPrintTemplate == 0) {
                    showGiveUpDialog(getString(R.string.select_print_template),
                            getString(R.string.select_print_template_tip),
                            true);
                    return;
                }

                if (setting.aoAutoPrintDeviceId == 0) {
                    showGiveUpDialog(getString(R.string.select_printer),
                            getString(R.string.select_printer_tip),
                            false);
                    return;
                }
            } else {
                // With the switch off, the prepaid checkbox is cleared, so prepaid bit 1 is saved
                // as 0; the unpaid bit still follows its checkbox.
                binding.cbPrintPrepaidCloudOrder.setChecked(false);
            }

            // Example: soAutoPrintType 0, prepaid checked and unpaid unchecked gives 0|1 = 1 here
            // and 1&~2 = 1 below.
            setting.soAutoPrintType = binding.cbPrintPrepaidCloudOrder.isChecked() ?
                    (setting.soAutoPrintType | 1) :
                    (setting.soAutoPrintType & ~1);

            setting.soAutoPrintType = binding.cbPrintUnpaidCloudOrder.isChecked() ?
                    (setting.soAutoPrintType | 2) :
                    (setting.soAutoPrintType & ~2);

            // 保存成功后关闭界面
            presenter.saveSetting(setting);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The left button gives up and saves auto-print off. The right button opens the template
     * picker only when toSetTemplate is true.
     */
    private void showGiveUpDialog(String title, String content, boolean toSetTemplate) {
        ChooseDialog.builder(this)
                .setLeftText(getString(R.string.give_up_set))
                .setTitle(title)
                .setContent(content)
                .setRightListener(dialog -> onSetupConfirmed(toSetTemplate, dialog))
                .setLeftListener(dialog -> disableAutoPrint(dialog))
                .show();
    }

    /**
     * Clears the switch bit and both order-type bits, then saves. On success, closeAfterSave
     * finishes the screen.
     */
    private void disableAutoPrint(Dialog dialog) {
        setting.cloudStoreFlag &= ~0x4000L;
        setting.soAutoPrintType &= ~1;
        setting.soAutoPrintType &= ~2;
        presenter.saveSetting(setting);
    }

    /**
     * Used when the setting or the template list fails to load.
     */
    public void closeOnError() {
        finish();
    }

    private void onSetupConfirmed(boolean toSetTemplate, Dialog dialog) {
        if (toSetTemplate) {
            openTemplateSelector();
        }
    }

    public void closeAfterSave() {
        finish();
    }

    /**
     * The row layouts toggle their checkbox so the whole row is tappable. The checkbox states are
     * read only in onBackPressed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_bind) {
            openBindPrinter();
        } else if (id == R.id.sji_cloud_printer) {
            showPrinterDialog();
        } else if (id == R.id.sji_template) {
            openTemplateSelector();
        } else if (id == R.id.ll_print_prepaid_cloud_order) {
            binding.cbPrintPrepaidCloudOrder.setChecked(!binding.cbPrintPrepaidCloudOrder.isChecked());
        } else if (id == R.id.ll_print_unpaid_cloud_order) {
            binding.cbPrintUnpaidCloudOrder.setChecked(!binding.cbPrintUnpaidCloudOrder.isChecked());
        }
    }

    private void openBindPrinter() {
        BindCloudPrinterActivity.start(hostActivity, printerType, fromType);
    }

    /**
     * With no printers there is nothing to choose, so no dialog opens.
     */
    private void showPrinterDialog() {
        if (printers.isEmpty()) {
            return;
        }

        // The dialog gets the list returned by SerializeUtils.deepCopy, and isSelect is set on
        // that list's entry matching the auto-print device.
        List<CloudPrinter> printers = SerializeUtils.deepCopy(this.printers);
        CloudPrinter checkedPrint = Stream.of(printers).filter(this::isCurrentPrinter).findFirst().orElse(null);
        if (checkedPrint != null) {
            checkedPrint.isSelect = true;
        }

        BottomListDialog<CloudPrinter> dialog = new BottomListDialog<>(this, printers,
                getString(R.string.cloud_order_printer), R.style.BottomDialog);
        dialog.setOnItemSelectListener(this::onPrinterChosen);
        dialog.show();
    }

    /**
     * Changes only the in-memory auto-print device. It is saved when leaving through
     * onBackPressed.
     */
    private void onPrinterChosen(int position, CloudPrinter item) {
        setting.aoAutoPrintDeviceId = item.deviceId;
        refreshPrinterText();
    }

    public void onTemplatesLoaded(List<PrintTemplate> printTemplates) {
        templates.clear();
        templates.addAll(printTemplates);
        refreshTemplateText();
    }

    /**
     * Shows the auto-print printer's name and may rewrite aoAutoPrintDeviceId. Example: saved id 7
     * with printers [3, 5] is not found, so the id becomes 3 and printer 3's name shows. With no
     * printers, the id is reset to 0 and "no setting" shows.
     */
    private void refreshPrinterText() {
        if (autoPrintEnabled) {
            CloudPrinter printer = Stream.of(printers).filter(this::isSavedPrinter).findFirst().orElse(null);
            if (printer == null && !printers.isEmpty()) {
                setting.aoAutoPrintDeviceId = printers.get(0).deviceId;
                printer = printers.get(0);
            }
            if (setting.aoAutoPrintDeviceId == 0 || printer == null) {
                setting.aoAutoPrintDeviceId = 0;
                binding.sjiCloudPrinter.setSettingText(R.string.no_setting);
            } else {
                String text = !TextUtils.isEmpty(printer.printerName) ? printer.printerName : printer.deviceNo;
                binding.sjiCloudPrinter.setSettingText(text);
            }
        }
    }

    /**
     * A saved template that is not among the loaded templates is reset to 0, so onBackPressed then
     * asks for a template.
     */
    private void refreshTemplateText() {
        if (autoPrintEnabled) {
            PrintTemplate template = Stream.of(templates).filter(this::isSavedTemplate).findFirst().orElse(null);
            if (setting.aoAutoPrintTemplate == 0 || template == null) {
                setting.aoAutoPrintTemplate = 0;
                binding.sjiTemplate.setSettingText(R.string.no_setting);
            } else {
                binding.sjiTemplate.setSettingText(template.name);
            }
        }
    }

    /**
     * The picker is given the current template id and answers through onTemplateSelected.
     */
    private void openTemplateSelector() {
        ActivityLauncher.forFragmentActivity(this)
                .launch(AutoPrintTemplateActivity.createIntent(this, setting.aoAutoPrintTemplate),
                        this::onTemplateSelected);
    }

    /**
     * Runs on every return to the screen, for example after the bind or edit screens, so the
     * printer list and default label are refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        CloudPrinter defaultPrinter = printerType == 2 ?
                cloudPrinterPresenter.getDefaultPrinter() : (printerType == 1) ? printerManager.loadLabelServicePrinter() : printerManager.loadDeliverCloudPrinter();

        showDefaultPrinter(defaultPrinter);


        // The setting is fetched only once per screen; after that, resumes reload printers and
        // keep the in-memory edits.
        if (autoPrintEnabled && setting == null) {
            cloudPrinterPresenter.loadSetting(true);
        } else {
            cloudPrinterPresenter.loadPrinters();
        }
    }

    private void onTemplateSelected(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The picker returns the template as serialized bytes under "template". A null
            // deserialization leaves the setting unchanged.
            byte[] serialized = data.getByteArrayExtra("template");
            PrintTemplate resultTemplate = SerializeUtils.deserialize(serialized);
            if (resultTemplate == null) {
                return;
            }

            setting.aoAutoPrintTemplate = resultTemplate.templateId;
            if (setting.aoAutoPrintTemplate == 0) {
                binding.sjiTemplate.setSettingText(R.string.no_setting);
            } else {
                binding.sjiTemplate.setSettingText(resultTemplate.name);
            }
        }
    }

    /**
     * Called by the presenter when the printer list fails to load, to stop the refresh spinner.
     */
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
    }
}
