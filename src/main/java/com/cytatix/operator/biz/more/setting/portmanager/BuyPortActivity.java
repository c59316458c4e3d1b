/*
 * Lets the current corporation buy a number of new ports priced by a service-fee template.
 * initData reads the template id and corporation, and initViews then shows their defaults and asks
 * the presenter to load the template. showProductDetail keeps the template's first product, which
 * every click needs before it does anything. The plus, minus and next clicks change a quantity
 * kept only as the text of tvPortNumber, and next sends an order request. onOrderCreated then
 * hands payment to WeChat or PayOrderActivity and closes the host activity.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityBuyPortBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wechat.WeChatApi;

public class BuyPortActivity extends BuyPortHiltActivity<ActivityBuyPortBinding, BuyPortPresenter> implements
    View.OnClickListener {

  final private int minQuantity = 2;

  private long templateId;
  private Corporation corporation;
  @Inject
  BuyPortPresenter buyPortPresenter;
  /**
   * Null until showProductDetail runs; onClick ignores every click while it is null, so quantity
   * and order cannot be used before a price is known.
   */
  private ServiceFeeTemplate.ProductDetailsBean productDetail;

  @Override
  protected void initViews() {
    // Reads corporation and templateId, so initData must already have set them; the quantity
    // starts at 1 and the total at 0 until the template price arrives.
    binding.tvCorpName.setText(corporation.corpName);
    binding.tvSymbol.setText(LanguageUtil.getYuanSymbol());
    binding.tvPortNumber.setText(String.valueOf(1));
    binding.tvTotalMoney.setText(String.valueOf(0));
    presenter.loadServiceFeeTemplate(templateId);
  }

  public void showProductDetail(ServiceFeeTemplate serviceFeeTemplate) {
    // Only the first product detail is used, and this line assumes the list is non-empty.
    productDetail = serviceFeeTemplate.productDetails.get(0);

    // Drops the first character, prefixes "·" and puts every later "·" on its own line; for
    // example "·A·B" becomes "A·B", then "A\n·B", then "·A\n·B".
    productDetail.content = "·" + productDetail.content.substring(1).replace("·", "\n·");

    String minPrice = LanguageUtil.getYuanSymbol() + NumberFormatUtils.formatAmount(productDetail.productPrice, 2);

    binding.tvPortPrice.setText(minPrice);
    binding.tvPortUnit.setText(String.format(getString(R.string.format_sale_price), "", productDetail.unitName));

    // The total starts as one unit price, matching the quantity 1 set in initViews.
    binding.tvTotalMoney.setText(NumberFormatUtils.formatNumber(productDetail.productPrice, 2));

    binding.tvPortName.setText(productDetail.productName);
    binding.tvPortIntroduce.setText(productDetail.content);
  }


  /**
   * 单个租户采购端口，获取到支付订单后开始支付
   *
   * @param orderId 支付订单id
   */
  public void onOrderCreated(long orderId) {
    // With WeChat installed, the corp id, the order id and a fixed constant are encoded by the
    // sale manager into one string for the WeChat program; otherwise PayOrderActivity gets the
    // order id. The host activity is finished in both branches.
    if (WeChatApi.getInstance().isWxInstalled()) {
      List<Long> tokens = new ArrayList<>();
      tokens.add(DIProvider.getStaffManager().getSession().getCorpId());
      tokens.add(orderId);
      tokens.add(20000003L);
      String templateReq = DIProvider.getShopManager().getSaleManager().encodeIds(tokens);
      WeChatApi.getInstance().launchSceneProgram(templateReq);
    } else {
      Intent intent = new Intent(hostActivity, PayOrderActivity.class);
      intent.putExtra("order_id", orderId);
      startActivity(intent);
    }
    hostActivity.finish();
  }

  @Override
  protected void initData() {
    super.initData();
    // Falls back to 0 when the extra is absent.
    templateId = getIntent().getLongExtra("template_id", 0);

    corporation = DIProvider.getShopManager().getSaleManager().getCorporation();
  }

  @Override
  public void onClick(View view) {
    // All three buttons need the product price, so clicks are dropped until the template has
    // loaded.
    if (productDetail == null) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_add:
        // The quantity is parsed back from the label each time; adding has no upper bound, so a
        // price of 9.9 going from 2 to 3 shows 29.7 formatted to two decimals.
        int number = Integer.parseInt(binding.tvPortNumber.getText().toString()) + 1;
        binding.tvPortNumber.setText(String.valueOf(number));
        binding.tvTotalMoney.setText(NumberFormatUtils.formatNumber(productDetail.productPrice * number, 2));
        break;
      case R.id.tv_sub:
        int currentNum = Integer.parseInt(binding.tvPortNumber.getText().toString());
        // The quantity never goes below 1; at 1 a hint toast is shown instead.
        if (currentNum > 1) {
          currentNum--;
          binding.tvPortNumber.setText(String.valueOf(currentNum));
          binding.tvTotalMoney.setText(NumberFormatUtils.formatNumber(productDetail.productPrice * currentNum, 2));
        } else {
          showToastRes(R.string.buy_port_number_hint);
        }
        break;
      case R.id.tv_next:
        int chosenCount = Integer.parseInt(binding.tvPortNumber.getText().toString());

        // The admin account is read fresh from the sale manager rather than from the corporation
        // field set in initData.
        String mCorpPhone = DIProvider.getShopManager().getSaleManager().getCorporation().getAdminAccount();

        AddServiceOrderReq req = new AddServiceOrderReq();
        req.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        req.corpName = DIProvider.getStaffManager().getSession().getCorpName();
        req.sequence = DataManager.getInstance().nextSequenceId(ModelType.PORT);
        req.staffId = DIProvider.getStaffManager().getCurrentStaff().staffId;
        req.corpPhone = mCorpPhone;
        req.staffName = DIProvider.getStaffManager().getCurrentStaff().staffName;
        req.templteId = productDetail.templateId;
        // Price times count is rounded to two decimals, and factAmount copies it, so the charged
        // amount equals the total with no discount.
        req.totalAmount = DoubleUtil.roundTo(productDetail.productPrice * chosenCount, 2);
        req.factAmount = req.totalAmount;
        req.products = new ArrayList<>();
        // The order always holds a single product line carrying the chosen quantity.
        AddServiceOrderReq.ProductsBean bean = new AddServiceOrderReq.ProductsBean();
        bean.productId = productDetail.productId;
        bean.productName = productDetail.productName;
        bean.productPrice = productDetail.productPrice;
        bean.templteDetailId = productDetail.detailId;
        bean.serviceType = productDetail.serviceExecType;
        bean.quantity = chosenCount;

        req.products.add(bean);

        presenter.addServiceOrder(req);
        break;
    }
  }

  public void showErrorDialog(String msg) {
    OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg)
        .setButtonText(getString(R.string.iknow))
        .build(hostActivity);
    // The dialog cannot be cancelled, so its button is the only way out, and that button finishes
    // the host activity.
    dialog.setCancelable(false);
    dialog.setClickListener(view -> onErrorDialogConfirm(view));
    dialog.show();
  }


  private void onErrorDialogConfirm(View view) {
    hostActivity.finish();
  }

  @Override
  protected void afterInit() {
    // Only these three views route clicks to onClick.
    setClickListeners(this, binding.tvSub, binding.tvAdd, binding.tvNext);
  }

  @Override
  protected ActivityBuyPortBinding createBinding() {
    return ActivityBuyPortBinding.inflate(getLayoutInflater());
  }

  @Override
  protected BuyPortPresenter createPresenter() {
    // Hands back the injected instance, which becomes the presenter used by initViews and onClick.
    return buyPortPresenter;
  }
}
