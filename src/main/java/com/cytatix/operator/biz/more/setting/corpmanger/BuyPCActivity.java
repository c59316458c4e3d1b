/*
 * Screen for buying a PC service product for the current corporation. initData reads the template
 * id and the corporation. initViews shows the corporation and asks the presenter for the fee
 * template, which comes back through showTemplate. Tapping the open button builds a one-item
 * service order from the stored product detail. onPaymentRequired then pays through a WeChat mini
 * program when WeChat is installed, otherwise through PayOrderActivity, and closes this screen in
 * both cases.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.databinding.ActivityBuyPcBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wechat.WeChatApi;

public class BuyPCActivity extends HiltMvpBindingBuyPCActivity<ActivityBuyPcBinding, BuyPCPresenter> {

    @Inject
    BuyPCPresenter presenter;
    private Corporation corporation;
    private final int pcProductType = 2;
    /**
     * Taken from the template_id extra, and 0 when that extra is absent.
     */
    private long templateId;
    /**
     * Null until showTemplate runs, and submitOrder does nothing while it is null.
     */
    private ServiceFeeTemplate.ProductDetailsBean productDetail;

    @Override
    protected void initViews() {
        // Reads the corporation that initData stores, so initData must run before this method.
        mBinding.tvCorpName.setText(corporation.corpName);
        mBinding.tvPcSymbol.setText(LanguageUtils.getYuanSymbol());
        mBinding.rlPc.setSelected(true);
        mPresenter.loadFeeTemplate(templateId);
    }

    @Override
    protected BuyPCPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityBuyPcBinding createBinding() {
        return ActivityBuyPcBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();
        templateId = getIntent().getLongExtra("template_id", 0);
        corporation = DIProvider.getShopManager().getSaleManager().getCorporation2();
    }

    @Override
    protected void afterInit() {
        mBinding.tvOpen.setOnClickListener(this::submitOrder);
    }

    private void submitOrder(View view) {
        if (productDetail == null) {
            return;
        }
        // The phone sent with the order is the admin account of the current corporation.
        String corpPhone = DIProvider.getShopManager().getSaleManager().getCorporation2().getAdminAccount();
        AddServiceOrderReq req = new AddServiceOrderReq();
        req.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        req.corpName = DIProvider.getStaffManager().getSession().getCorpName();
        req.sequence = DataManager.getInstance().nextSequenceId(ModelType.PORT);
        req.staffId = DIProvider.getStaffManager().getStaffCopy().staffId;
        req.corpPhone = corpPhone;
        req.staffName = DIProvider.getStaffManager().getStaffCopy().staffName;
        req.templteId = productDetail.templateId;
        // Both amounts equal the single product's price because the order holds exactly one unit.
        // For example, a price of 199.00 gives total 199.00 and paid 199.00.
        req.factAmount = req.totalAmount = productDetail.productPrice;
        req.products = new ArrayList<>();
        AddServiceOrderReq.ProductsBean product = new AddServiceOrderReq.ProductsBean();
        product.productId = productDetail.productId;
        product.productName = productDetail.productName;
        product.productPrice = productDetail.productPrice;
        product.templteDetailId = productDetail.detailId;
        product.serviceType = productDetail.serviceExecType;
        product.quantity = 1;
        req.products.add(product);
        mPresenter.createServiceOrder(req);
    }

    public void onPaymentRequired(long orderId) {
        // Ids are encoded in a fixed order: corp id, order id, then a constant. The resulting sign
        // is what launches the mini program.
        if (WeChatApi.getInstance().isWxInstalled()) {
            List<Long> sourceData = new ArrayList<>();
            sourceData.add(DIProvider.getStaffManager().getSession().getCorpId());
            sourceData.add(orderId);
            sourceData.add(20000003L);
            String sign = DIProvider.getShopManager().getSaleManager().encodeIds(sourceData);
            WeChatApi.getInstance().launchSceneProgram(sign);
        } else {
            Intent intent = new Intent(hostActivity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
        // Runs after either payment path, so the purchase screen closes once payment has been
        // handed off.
        hostActivity.finish();
    }

    public void showTemplate(ServiceFeeTemplate template) {
        // Only the first product detail is displayed and ordered. Its content is then rewritten:
        // the first character is dropped and replaced by '·', so "·A·B" becomes "A·B", then
        // "A\n·B", then "·A\n·B".
        productDetail = template.productDetails.get(0);
        // 每个'·'开头的条目各占一行
        productDetail.content = "·" + productDetail.content.substring(1).replace("·", "\n·");
        // The price is shown with two decimal places.
        mBinding.tvPcPrice.setText(NumberFormatUtils.format(productDetail.productPrice, 2));
        mBinding.tvPcName.setText(productDetail.productName);
        mBinding.tvPcIntroduce.setText(productDetail.content);
    }

    public void showErrorDialog(String msg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg).setButtonText(getString(R.string.iknow)).build(hostActivity);
        // Back cannot dismiss the dialog, so its button, which finishes the activity, is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setClickListener(v -> closeActivity(v));
        dialog.show();
    }

    private void closeActivity(View v) {
        hostActivity.finish();
    }
}
