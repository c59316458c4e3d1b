/*
 * Runs the corporation upgrade purchase screen. initData reads the template id and current
 * corporation, and initViews shows the corporation and asks the presenter for the fee template.
 * bindTemplate picks the base, PC and port products out of that template and shows them. onClick
 * lets the user toggle the PC add-on and change the port count, recomputing the total each time,
 * then builds an AddServiceOrderReq for the presenter. payOrder, bindTemplate and showErrorDialog
 * are the public methods that take in the created order id, the template or an error message, and
 * the port count lives only in the tvPortNumber text.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.databinding.ActivityCorpUpgradeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import wechat.WeChatApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CorpUpgradeActivity extends MvpBindingActivity<ActivityCorpUpgradeBinding, CorpUpgradePresenter> implements View.OnClickListener {

    /**
     * Field-injected presenter; createPresenter returns this same instance, so injection has to
     * happen before it is called.
     */
    @Inject
    CorpUpgradePresenter presenter;

    /**
     * Fee template to load, from the "template_id" extra, or 0 when the extra is missing.
     */
    private long templateId;
    /**
     * Base product (serviceExecType 7), which is always ordered; stays null until bindTemplate
     * finds it.
     */
    private ServiceFeeTemplate.ProductDetailsBean synthesizeBean;
    /**
     * Optional PC add-on product (serviceExecType 15), added only while ivPcChoose is selected.
     */
    private ServiceFeeTemplate.ProductDetailsBean pcBean;
    /**
     * Per-port product (serviceExecType 12), charged once per unit shown in tvPortNumber.
     */
    private ServiceFeeTemplate.ProductDetailsBean portBean;
    /**
     * Set in initData and read in initViews, so initData has to run first or corp.corpName throws.
     */
    private Corporation corp;
    private final int fixedType = 2;

    @Override
    protected void initViews() {
        binding.tvSynthesizeSymbol.setText(LanguageUtils.getYuanSymbol());
        binding.tvSymbol.setText(LanguageUtils.getYuanSymbol());
        binding.tvCorpName.setText(corp.corpName);
        // Port count starts at 0, so the first total is just the base price.
        binding.tvPortNumber.setText(String.valueOf(0));
        // The base product is shown as always selected and rlSynthesize gets no click listener, so
        // it cannot be deselected.
        binding.rlSynthesize.setSelected(true);
        binding.ivSynthesizeChoose.setVisibility(View.VISIBLE);
        // For expireType 1 the version label is combined with the free-corp label through the
        // name_and_company format; otherwise only the version label is shown.
        if (corp.expireType == 1) {
            binding.tvCorpVersion
                    .setText(String.format(getString(R.string.name_and_company),
                            getString(corp.corpVersion1 == 2 ? R.string.cloud_version1 : R.string.synthesize_version),
                            getString(R.string.free_corp)));
        } else {
            binding.tvCorpVersion.setText(corp.corpVersion1 == 2 ? R.string.cloud_version1 : R.string.synthesize_version);
        }
        // Template loading happens only after the corporation fields are on screen; its result
        // arrives through bindTemplate.
        mPresenter.loadFeeTemplate(templateId);

    }

    public void bindTemplate(ServiceFeeTemplate template) {
        for (ServiceFeeTemplate.ProductDetailsBean productDetailsBean : template.productDetails) {
            // Put every "·" point of the description on its own line
            productDetailsBean.content = "\u00b7" + productDetailsBean.content.substring(1).replace("\u00b7", "\n\u00b7");
            // These are separate ifs rather than else-if, and a later entry with the same
            // serviceExecType replaces an earlier one.
            if (productDetailsBean.serviceExecType == 7) {
                synthesizeBean = productDetailsBean;
            }
            if (productDetailsBean.serviceExecType == 15) {
                pcBean = productDetailsBean;
            }
            if (productDetailsBean.serviceExecType == 12) {
                portBean = productDetailsBean;
            }
        }
        // If any of the three products is absent the screen closes, and onClick's guard keeps taps
        // from using a partly filled set.
        if (synthesizeBean == null || pcBean == null || portBean == null) {
            hostActivity.finish();
            return;
        }
        binding.tvSynthesizeName.setText(synthesizeBean.productName);
        binding.tvSynthesizePrice.setText(NumberFormatUtils.formatDecimal(Double.valueOf(synthesizeBean.productPrice), 2));
        binding.tvSynthesizeSubtitle.setText(synthesizeBean.subTitle);
        // The first total equals the base price because no PC is selected and the port count is 0.
        binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(Double.valueOf(synthesizeBean.productPrice), 2));
        binding.tvSynthesizeIntroduce.setText(synthesizeBean.content);

        String portPrice = LanguageUtils.getYuanSymbol() + NumberFormatUtils.formatDecimal(portBean.productPrice, 2);
        binding.tvPortPrice.setText(portPrice);
        binding.tvPortIntroduce.setText(portBean.content);
        binding.tvPortProductName.setText(portBean.productName);

        String pcPrice = LanguageUtils.getYuanSymbol() + NumberFormatUtils.formatDecimal(pcBean.productPrice, 2);
        binding.tvPcPrice.setText(pcPrice);
        binding.tvPcIntroduce.setText(pcBean.content);
        binding.tvPcProductName.setText(pcBean.productName);
    }

    /**
     * With WeChat installed, the corporation id, the order id and a fixed id are encoded together
     * as JSON and passed to launchSceneProgram; otherwise PayOrderActivity opens with "order_id".
     * Both paths close this screen.
     */
    public void payOrder(long orderId) {
        if (WeChatApi.getInstance().isWxInstalled()) {
            List<Long> orderIds = new ArrayList<>();
            orderIds.add(DIProvider.getStaffManager().getSession().getCorpId());
            orderIds.add(orderId);
            orderIds.add(20000003L);
            String json = DIProvider.getShopManager().getSaleManager().encodeIds(orderIds);
            WeChatApi.getInstance().launchSceneProgram(json);
        } else {
            startActivity(new Intent(hostActivity, PayOrderActivity.class).putExtra("order_id", orderId));
        }
        hostActivity.finish();
    }

    @Override
    protected void initData() {
        super.initData();
        templateId = getIntent().getLongExtra("template_id", 0);
        corp = DIProvider.getShopManager().getSaleManager().getCorporation();
    }

    @Override
    public void onClick(View view) {
        // Prices and product ids come from the fee template, so taps before it is bound are ignored.
        if (synthesizeBean == null || pcBean == null || portBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_pc_choose:
                // The text is only ever set through String.valueOf, so parsing it back gives the
                // current count.
                int portNumber = Integer.parseInt(binding.tvPortNumber.getText().toString());
                binding.ivPcChoose.setSelected(!binding.ivPcChoose.isSelected());
                binding.tvPcIntroduce.setVisibility(binding.ivPcChoose.isSelected() ? View.VISIBLE : View.GONE);
                // Total = base + PC (if selected) + port price × count; for example 100 + 50 + 20
                // × 3 = 210, shown as 210.00.
                binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(Double.valueOf(synthesizeBean.productPrice + (binding.ivPcChoose.isSelected() ? pcBean.productPrice : 0) + portBean.productPrice * portNumber), 2));
                break;
            case R.id.tv_sub:
                int subCount = Integer.parseInt(binding.tvPortNumber.getText().toString());
                // The count stops at 0; tapping minus at 0 only rewrites the same total.
                if (subCount > 0) {
                    subCount--;
                }
                binding.tvPortNumber.setText(String.valueOf(subCount));
                binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(Double.valueOf(synthesizeBean.productPrice + (binding.ivPcChoose.isSelected() ? pcBean.productPrice : 0) + portBean.productPrice * subCount), 2));
                break;
            case R.id.tv_add:
                // No upper limit is applied to the port count.
                int addCount = Integer.parseInt(binding.tvPortNumber.getText().toString()) + 1;
                binding.tvPortNumber.setText(String.valueOf(addCount));
                binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(Double.valueOf(synthesizeBean.productPrice + (binding.ivPcChoose.isSelected() ? pcBean.productPrice : 0) + portBean.productPrice * addCount), 2));
                break;
            case R.id.tv_next:
                int portCount = Integer.parseInt(binding.tvPortNumber.getText().toString());
                // The corporation phone on the order is the corporation's admin account.
                String phoneNumber = DIProvider.getShopManager().getSaleManager().getCorporation().getAdminAccount();
                AddServiceOrderReq addServiceOrderReq = new AddServiceOrderReq();
                addServiceOrderReq.corpId = DIProvider.getStaffManager().getSession().getCorpId();
                addServiceOrderReq.corpName = DIProvider.getStaffManager().getSession().getCorpName();
                // Each order gets a fresh sequence id drawn from the PORT sequence.
                addServiceOrderReq.sequence = DataManager.getInstance().nextSequenceId(ModelType.PORT);
                addServiceOrderReq.staffId = DIProvider.getStaffManager().getStaff().staffId;
                addServiceOrderReq.corpPhone = phoneNumber;
                addServiceOrderReq.staffName = DIProvider.getStaffManager().getStaff().staffName;
                // The order's template id comes from the base product entry.
                addServiceOrderReq.templteId = synthesizeBean.templateId;
                // Same sum as the on-screen total, rounded to 2 decimals; factAmount copies it, so
                // no discount is applied here.
                addServiceOrderReq.totalAmount = DoubleUtil.roundTo(synthesizeBean.productPrice + (binding.ivPcChoose.isSelected() ? pcBean.productPrice : 0) + portBean.productPrice * portCount, 2);
                addServiceOrderReq.factAmount = addServiceOrderReq.totalAmount;
                // Products are added in a fixed order: base first with quantity 1, then ports only
                // when the count is above 0, then the PC only when selected.
                addServiceOrderReq.products = new ArrayList<>();
                AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();
                productsBean.productId = synthesizeBean.productId;
                productsBean.productName = synthesizeBean.productName;
                productsBean.productPrice = synthesizeBean.productPrice;
                productsBean.templteDetailId = synthesizeBean.detailId;
                productsBean.serviceType = synthesizeBean.serviceExecType;
                productsBean.quantity = 1;
                addServiceOrderReq.products.add(productsBean);

                if (portCount > 0) {
                    AddServiceOrderReq.ProductsBean portProductsBean = new AddServiceOrderReq.ProductsBean();
                    portProductsBean.productId = portBean.productId;
                    portProductsBean.productName = portBean.productName;
                    portProductsBean.productPrice = portBean.productPrice;
                    portProductsBean.templteDetailId = portBean.detailId;
                    portProductsBean.serviceType = portBean.serviceExecType;
                    // One port entry carries the whole count instead of one entry per port.
                    portProductsBean.quantity = portCount;
                    addServiceOrderReq.products.add(portProductsBean);
                }
                if (binding.ivPcChoose.isSelected()) {
                    AddServiceOrderReq.ProductsBean pcProductsBean = new AddServiceOrderReq.ProductsBean();
                    pcProductsBean.productId = pcBean.productId;
                    pcProductsBean.productName = pcBean.productName;
                    pcProductsBean.productPrice = pcBean.productPrice;
                    pcProductsBean.templteDetailId = pcBean.detailId;
                    pcProductsBean.serviceType = pcBean.serviceExecType;
                    pcProductsBean.quantity = 1;
                    addServiceOrderReq.products.add(pcProductsBean);
                }

                // The presenter sends the request; the resulting order id comes back through
                // payOrder.
                mPresenter.createServiceOrder(addServiceOrderReq);
                break;
        }
    }

    public void showErrorDialog(String content) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(content)
                .setButtonText(getString(R.string.iknow))
                .build(hostActivity);
        // The dialog cannot be dismissed by back or outside touch, so its button, which closes
        // this screen, is the only way out.
        dialog.setCancelable(false);
        dialog.setClickListener(this::closeActivity);
        dialog.show();
    }

    private void closeActivity(View view) {
        hostActivity.finish();
    }

    @Override
    protected void afterInit() {
        // Listeners are attached after initialisation so taps reach onClick, where the view id
        // selects the action.
        setClickListeners(this, binding.tvSub, binding.tvAdd, binding.tvNext, binding.ivPcChoose);
    }

    @Override
    protected ActivityCorpUpgradeBinding createBinding() {
        return ActivityCorpUpgradeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CorpUpgradePresenter createPresenter() {
        return presenter;
    }
}
