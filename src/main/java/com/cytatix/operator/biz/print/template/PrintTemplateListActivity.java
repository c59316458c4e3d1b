/*
 * Lists the print templates of one template type, taken from the launching intent, and lets the
 * user pick, add, edit or delete them through PrintTemplateListPresenter. initViews relies on
 * templateType and billing already being set by initData, because the title, cached selection,
 * delete mode and adapter flags all come from them. Tapping a row either hands the template to the
 * presenter and closes the screen, or in select mode (billing, or type 13) writes the chosen id
 * into corporation or cloud-print settings. Edits return through an activity result that reloads
 * the list. Deletes either go straight to the presenter or pass a confirm dialog first, depending
 * on delete mode.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityPrintTemplateListBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.List;

import javax.inject.Inject;

public class PrintTemplateListActivity extends PrintTemplateBaseActivity<ActivityPrintTemplateListBinding, PrintTemplateListPresenter> implements PrintTemplateAdapter.ItemDeleteListener {

    /**
     * Source of the stored template ids used as cached selections, and of the setting object
     * updated when a billing template is picked.
     */
    @Inject
    CorporationManager corporationManager;
    private PrintTemplateAdapter adapter;
    private int templateType;
    private boolean billing;
    /**
     * Time of the last accepted row click or successful edit; row clicks within one second of it
     * are rejected.
     */
    private long lastClickTime;
    /**
     * True for table-type and type-13 lists. In that mode a delete needs confirmation and at least
     * two templates. Otherwise a delete tap passes the template straight to saveTemplate.
     */
    private boolean deleteMode = false;
    /**
     * Forwarded to the presenter as its local-setting flag.
     */
    private boolean isTemp;

    @Override
    protected ActivityPrintTemplateListBinding createBinding() {
        return ActivityPrintTemplateListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PrintTemplateListPresenter createPresenter() {
        return new PrintTemplateListPresenter();
    }

    @Override
    public void initViews() {
        String title;
        // Chooses the title for each type. For types 5, 4 and 3 in billing mode, and always for
        // type 13, the presenter is given the template id stored in corporation settings and told
        // to use it as the cached selection.
        switch (templateType) {
            case 5:
                title = getString(!billing ? R.string.delivery_template : R.string.delivery_electronic_billing_temp);
                if (billing) {
                    presenter.setUseCachedId(true);
                    presenter.setCachedTemplateId(corporationManager.getCorpSettingRead().getDeliveryElectronicTemplate());
                }
                break;
            case 4:
                title = getString(!billing ? R.string.transfer_order_template : R.string.transfer_electronic_billing_temp);
                if (billing) {
                    presenter.setUseCachedId(true);
                    presenter.setCachedTemplateId(corporationManager.getCorpSettingRead().getTransferElectronicTemplate());
                }
                break;
            case 6:
                title = getString(R.string.pick_order_template);
                break;
            case 3:
                title = getString(!billing ? R.string.stock_order_template : R.string.stock_order_electronic_billing_temp);
                if (billing) {
                    presenter.setUseCachedId(true);
                    presenter.setCachedTemplateId(corporationManager.getCorpSettingRead().getStockElectronicTemplateId());
                }
                break;
            case 16:
                title = getString(R.string.order_table_template);
                break;
            case 20:
                title = getString(R.string.work_order_template);
                break;
            case 22:
                title = getString(R.string.stock_order_table_temp);
                break;
            case 23:
                title = getString(R.string.transfer_table_temp);
                break;
            case 21:
                title = getString(R.string.material_order_template);
                break;
            case 24:
                title = getString(R.string.repair_order_template);
                break;
            case 13:
                title = getString(R.string.sale_order);
                presenter.setUseCachedId(true);
                presenter.setCachedTemplateId(corporationManager.getCorpSettingRead().getXinyeCloudPrintTemplate());
                break;
            default:
                title = getString(R.string.order_template);
        }
        // The title is the "select" prefix joined directly to the type name, with no separator.
        String actionBarTitle = String.format("%s%s", getString(R.string.select), title);
        // Name of the current media size, with an empty-string fallback; it is shown as the
        // subtitle except on table and type-13 lists.
        String partName = PrintSettingHelper.getInstance().getMmSizeName(this,
            PrintSettingHelper.getInstance().getMediaSize(), "");

        binding.simpleTextActionBar.setTitle(actionBarTitle);
        if (Template.Type.isTableType(templateType) || templateType == 13) {
            deleteMode = true;
        } else {
            binding.simpleTextActionBar.setSubTitle(partName);
        }
        binding.simpleTextActionBar.setRightIcon(R.mipmap.add);
        binding.simpleTextActionBar.setRightOnClickListener(this::onAddClick);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new PrintTemplateAdapter(presenter, billing, this);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        binding.recyclerView.setAdapter(adapter);
        showToast("");
        presenter.setTabIndex(templateType);
    }

    @Override
    protected void initData() {
        // Missing extras give type -1, which falls to the default title, and false for both flags.
        templateType = getIntent().getIntExtra("template_type", -1);
        billing = getIntent().getBooleanExtra("billing", false);
        isTemp = getIntent().getBooleanExtra("isTemp", false);
        presenter.setUseLocalSetting(isTemp);
    }

    @Override
    public void onBackPressed() {
        // the Xinye cloud print list may only be left with a listed template selected
        if (templateType == 13) {
            // Matches ids against the presenter's current template id. An empty list, or a
            // selection that is not in the list, blocks leaving.
            boolean found = false;
            for (PrintTemplate template : adapter.getData()) {
                if (template.templateId == presenter.getTemplateId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                showToastRes(R.string.please_select_template);
                return;
            }
        }
        super.onBackPressed();
    }

    public void showTemplates(List<PrintTemplate> list) {
        hideKeyboard();
        // A null list leaves the current rows as they are; an empty list shows the hint text.
        if (list != null) {
            adapter.setNewData(list);
            binding.tvHint.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void onAddClick(Object o) throws Exception {
        openTemplateEditor(null);
    }

    /**
     * Resets the shared print settings before every open, so adding starts from defaults and
     * editing loads only the given template into them.
     */
    private void openTemplateEditor(PrintTemplate item) {
        PrintSettingHelper.getInstance().reset();
        if (item != null) {
            PrintSettingHelper.getInstance().setTemplate(item);
            item.setEditing(true);
        }
        Intent intent = new Intent(this, AddTemplateActivity.class);
        intent.putExtra("template_type", templateType);
        // The editor receives the current row count along with the type.
        intent.putExtra("template_count", adapter.getItemCount());
        intent.putExtra("enable_order_table_width_setting", Template.Type.isTableType(templateType));
        // The result comes back to onEditResult rather than onActivityResult.
        ActivityLauncher.forFragmentActivity(this).launch(intent, this::onEditResult);
    }

    private void onEditResult(int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            showToast("");
            presenter.loadTemplates();
            // Refreshing lastClickTime here makes row taps in the first second after the reload
            // show the try-later toast.
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * For type 13 the data must be a Long template id. It is cached in the presenter before the
     * screen reports success and leaves through the onBackPressed check.
     */
    public void onSaved(boolean isSelect, Object data) {
        if (templateType == 13) {
            presenter.setCachedTemplateId((Long) data);
        }
        setResult(RESULT_OK);
        onBackPressed();
    }

    private final BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        // Example: a tap 600 ms after the last accepted one is rejected, while one 1000 ms or more
        // later passes and becomes the new reference time.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            showToastRes(R.string.operate_later);
            return;
        }
        lastClickTime = System.currentTimeMillis();
        int id = view.getId();
        if (id == R.id.iv_edit) {
            //编辑模板
            openTemplateEditor((PrintTemplate) adapter.getItem(position));
        } else if (id == R.id.rl_content) {
            PrintTemplate template = this.adapter.getItem(position);
            // Outside select mode the choice goes to the presenter, the tracking page for this
            // type is ended, and the screen closes. Types without a case below use the sales-list
            // page name.
            if (!isSelectMode()) {
                presenter.selectTemplate(template);
                /* 统计使用模版 */
                String pageName = "Set_Print_SalelistMod";
                switch (templateType) {
                    case 6:
                        pageName = "Set_Print_PickinglistMod";
                        break;
                    case 5:
                        pageName = "Set_Print_InvoiceMod";
                        break;
                    case 3:
                        pageName = "Set_Print_WarehouselistMod";
                        break;
                    case 4:
                        pageName = "Set_Print_TransferlistMod";
                        break;
                }
                NoOpHelper.trackPageEnd(pageName);
                finish();
            } else {
                selectTemplate(template);
            }
        }
    };

    /**
     * Billing lists and the type-13 cloud-print list store the selection themselves instead of
     * going through selectTemplate on the presenter.
     */
    private boolean isSelectMode() {
        return billing || templateType == 13;
    }

    private void selectTemplate(PrintTemplate item) {
        if (item != null) {
            // Type 13 saves the choice under the cloud-print setting key. Other types copy the id
            // into the matching corporation-setting field and push the whole setting object, so a
            // type other than 5, 4 or 3 pushes it unchanged.
            if (templateType == 13) {
                presenter.saveTemplateName("xinyeCloudPrintTemplate", item.templateId);
            } else {
                CorporationSetting setting = corporationManager.getCorporationSetting2();
                switch (templateType) {
                    case 5:
                        setting.deliveryElectronicTemplate = item.templateId;
                        break;
                    case 4:
                        setting.transferElectronicTemplate = item.templateId;
                        break;
                    case 3:
                        setting.stockElectronicTemplate = item.templateId;
                        break;
                }
                presenter.updateCorporationSetting(setting);
            }
        } else {
            goBack(true);
        }
    }

    /**
     * Routes a confirmed deletion through setCurrentTemplate, so both delete paths end in
     * presenter.saveTemplate.
     */
    static void deleteTemplate(PrintTemplateListActivity activity, PrintTemplate template) {
        activity.setCurrentTemplate(template);
    }

    private void setCurrentTemplate(PrintTemplate template) {
        presenter.saveTemplate(template);
    }

    /**
     * Opens a non-billing, non-temporary list. All starters end in startWithOptions, whose extra
     * keys must match the ones read in initData.
     */
    public static void start(Context context, int templateType) {
        startWithBilling(context, templateType, false);
    }

    public static void startWithBilling(Context context, int templateType, boolean billing) {
        startWithOptions(context, templateType, billing, false);
    }

    public static void startWithOptions(Context context, int templateType, boolean billing, boolean isTemp) {
        Intent intent = new Intent(context, PrintTemplateListActivity.class);
        intent.putExtra("template_type", templateType);
        intent.putExtra("billing", billing);
        intent.putExtra("isTemp", isTemp);
        context.startActivity(intent);
    }

    @Override
    public void onDeleteClick(int pos) {
        // A position with no item, for example a stale index, is ignored.
        PrintTemplate template = adapter.getItem(pos);
        if (template == null) {
            return;
        }
        if (deleteMode) {
            // With only one template left, deletion is refused so the list never becomes empty.
            if (adapter.getData().size() < 2) {
                ToastUtil.showShortToast(R.string.template_not_deletable);
            } else {
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setMessage(getString(R.string.template_delete_confirm))
                    .setConfirmText(getString(R.string.confirm_delete1))
                    .build(hostActivity);
                dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                    @Override
                    public void onCancel(View v) {

                    }

                    @Override
                    public void onConfirm(View v) {
                        deleteTemplate(PrintTemplateListActivity.this, template);
                    }
                });
                dialog.show();
            }
        } else {
            setCurrentTemplate(template);
        }
    }

    /**
     * Leaves through onBackPressed, so the type-13 selection check still applies.
     */
    public void goBack(boolean show) {
        onBackPressed();
    }
}
