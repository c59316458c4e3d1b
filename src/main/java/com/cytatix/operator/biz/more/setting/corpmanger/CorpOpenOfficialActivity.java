/*
 * Lets a corporation on a trial pick a paid version, set a number of ports and an optional PC
 * product, then place a service order for them. initData takes the staff and corporation from the
 * intent or from the current session, and initViews asks the presenter for the fee template. The
 * presenter hands the result to bindTemplate, which stores the four products that later clicks
 * price through getSelectedProduct and updateTotalMoney. The next button builds an
 * AddServiceOrderReq for the presenter, and onOrderCreated then opens WeChat or the pay screen.
 * The fromLogin flag decides whether leaving the screen also resets the session and returns to the
 * login chooser.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.callback.TaskDispatcher;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.databinding.ActivityCorpOpenOfficialBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.LongListEncoder;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wechat.WeChatApi;

public class CorpOpenOfficialActivity
    extends
    HiltMvpBindingCorpOpenOfficialActivity<ActivityCorpOpenOfficialBinding, CorpOpenOfficialPresenter> implements
    View.OnClickListener {

  /**
   * True only when the intent carried a serialized staff. It then sets the order's createType to 1
   * and sends every exit through the login chooser.
   */
  private boolean fromLogin;
  private Staff staff;
  private Corporation corporation;
  //云版本
  private ServiceFeeTemplate.ProductDetailsBean cloudVersionBean;
  //综合版
  private ServiceFeeTemplate.ProductDetailsBean synthesizeVersionBean;
  //pc产品
  private ServiceFeeTemplate.ProductDetailsBean pcProductBean;
  //端口产品
  private ServiceFeeTemplate.ProductDetailsBean portProductBean;

  /**
   * Compared with corporation.corpVersion1. When they are equal, the first version slot shows the
   * cloud product; otherwise it shows the comprehensive product.
   */
  private final int initialVersion = 2;

  @Inject
  CorpOpenOfficialPresenter corpOpenOfficialPresenter;

  /**
   * Defaults to 0 when the intent has no "template_id" extra.
   */
  private long templateId;

  @Override
  protected void initData() {
    super.initData();
    templateId = getIntent().getLongExtra("template_id", 0);
    // A staff extra marks entry from the login flow, and the corporation then must come from the
    // intent too. Without it, both come from the injected managers for the current session.
    staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
    if (staff == null) {
      staff = DIProvider.getStaffManager().getStaffCopy();
      corporation = DIProvider.getShopManager().getSaleManager().getCorporation();
    } else {
      corporation = (Corporation) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
      fromLogin = true;
    }
  }

  @Override
  protected CorpOpenOfficialPresenter createPresenter() {
    return corpOpenOfficialPresenter;
  }

  @Override
  protected ActivityCorpOpenOfficialBinding createBinding() {
    return ActivityCorpOpenOfficialBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void afterInit() {
    super.afterInit();
    setClickListeners(this,
        binding.tvSub,
        binding.tvAdd,
        binding.tvNext,
        binding.llMoreVersion,
        binding.ivPcChoose,
        binding.rlVersion1,
        binding.rlVersion2);
  }

  @Override
  protected void initViews() {
    // Either field may be null if deserialization failed or no session exists, and every later
    // step reads both. The screen therefore closes before any view is bound.
    if (staff == null || corporation == null) {
      showToastRes(R.string.data_error);
      hostActivity.finish();
      return;
    }
    binding.tvCorpName.setText(corporation.corpName);
    // Only the label changes here: corpVersion1 of 2 shows the cloud-version trial, and any other
    // value shows the comprehensive-version trial.
    if (corporation.corpVersion1 == 2) {
      binding.tvCorpVersion.setVisibility(View.VISIBLE);
      binding.tvCorpVersion.setText(String.format(getString(R.string.trial_format), getString(R.string.cloud_version1)));
    } else {
      binding.tvCorpVersion.setVisibility(View.VISIBLE);
      binding.tvCorpVersion.setText(String.format(getString(R.string.trial_format), getString(R.string.synthesize_version)));
    }
    binding.tvSymbol.setText(LanguageUtils.getYuanSymbol());
    binding.tvTotalMoney.setText(String.valueOf(0));
    // The total stays 0 until the template arrives and bindTemplate fills in real prices.
    presenter.loadFeeTemplate(templateId);
  }

  //云版本vs综合版
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_next:
        // Before bindTemplate runs, every product field is null, so this returns the null
        // comprehensive bean and the click does nothing.
        ServiceFeeTemplate.ProductDetailsBean selectedVersionItem = getSelectedProduct();
        if (selectedVersionItem == null) {
          break;
        }
        AddServiceOrderReq req = new AddServiceOrderReq();
        req.corpId = corporation.corpId;
        req.corpName = corporation.corpName;
        req.sequence = DataManager.getInstance().nextSequenceId(ModelType.PORT);
        req.staffId = staff.staffId;
        req.corpPhone = corporation.getAdminAccount();
        req.staffName = staff.staffName;
        req.templteId = selectedVersionItem.templateId;
        // Tells the server whether the order came from the login flow (1) or from inside the app
        // (0).
        req.createType = fromLogin ? 1 : 0;
        req.products = new ArrayList<>();
        AddServiceOrderReq.ProductsBean versionBean = new AddServiceOrderReq.ProductsBean();
        versionBean.productId = selectedVersionItem.productId;
        versionBean.productName = selectedVersionItem.productName;
        versionBean.productPrice = selectedVersionItem.productPrice;
        versionBean.templteDetailId = selectedVersionItem.detailId;
        versionBean.serviceType = selectedVersionItem.serviceExecType;
        versionBean.quantity = 1;
        req.products.add(versionBean);
        // A cloud-version order (type 4) has just the version line. Any other version also adds
        // the port line and, if ticked, the PC line.
        if (selectedVersionItem.serviceExecType != 4) {
          int portNumber = Integer.parseInt(binding.tvPortNumber.getText().toString());
          AddServiceOrderReq.ProductsBean portProduct = new AddServiceOrderReq.ProductsBean();
          portProduct.productId = portProductBean.productId;
          portProduct.productName = portProductBean.productName;
          portProduct.productPrice = portProductBean.productPrice;
          portProduct.templteDetailId = portProductBean.detailId;
          portProduct.serviceType = portProductBean.serviceExecType;
          portProduct.quantity = portNumber;
          req.products.add(portProduct);
          if (binding.ivPcChoose.isSelected()) {
            AddServiceOrderReq.ProductsBean pcProduct = new AddServiceOrderReq.ProductsBean();
            pcProduct.productId = pcProductBean.productId;
            pcProduct.productName = pcProductBean.productName;
            pcProduct.productPrice = pcProductBean.productPrice;
            pcProduct.templteDetailId = pcProductBean.detailId;
            pcProduct.serviceType = pcProductBean.serviceExecType;
            pcProduct.quantity = 1;
            req.products.add(pcProduct);
            // The total is rounded to two decimals. For example, version 100 + port 20 × 3 + PC 50
            // gives 210.00.
            req.totalAmount = DoubleUtil.roundTo(selectedVersionItem.productPrice + portProductBean.productPrice * portNumber
                + pcProductBean.productPrice, 2);
          } else {
            req.totalAmount = DoubleUtil.roundTo(selectedVersionItem.productPrice + portProductBean.productPrice * portNumber, 2);
          }
        } else {
          req.totalAmount = selectedVersionItem.productPrice;
        }
        // No discount is applied, so the actual amount always equals the total.
        req.factAmount = req.totalAmount;
        presenter.createServiceOrder(req);
        break;
      //端口数量增减
      case R.id.tv_add:
        int number = Integer.parseInt(binding.tvPortNumber.getText().toString()) + 1;
        binding.tvPortNumber.setText(String.valueOf(number));
        updateTotalMoney(getSelectedProduct());
        break;
      case R.id.tv_sub:
        int cnt = Integer.parseInt(binding.tvPortNumber.getText().toString());
        // The port count cannot go below 1. At 1, a hint is shown instead of decrementing.
        if (cnt > 1) {
          binding.tvPortNumber.setText(String.valueOf(--cnt));
          updateTotalMoney(getSelectedProduct());
        } else {
          showToastRes(R.string.ynthesize_must_one_port_hint);
        }
        break;
      //是否选中PC产品
      case R.id.iv_pc_choose:
        // The selected state of this icon is the only record of whether PC is chosen. The order
        // request and updateTotalMoney both read it.
        binding.ivPcChoose.setSelected(!binding.ivPcChoose.isSelected());
        binding.tvPcIntroduce.setVisibility(binding.ivPcChoose.isSelected() ? View.VISIBLE : View.GONE);
        updateTotalMoney(getSelectedProduct());
        break;
      //点击展示更多
      case R.id.ll_more_version:
        binding.rlVersion2.setVisibility(View.VISIBLE);
        binding.rlMoreVersion.setVisibility(View.GONE);
        break;
      //选择版本1
      case R.id.rl_version1:
        // Slot 1 holds the cloud product when corpVersion1 equals initialVersion, and the
        // comprehensive product otherwise. The port and PC rows are therefore shown only when the
        // comprehensive product ends up selected.
        binding.rlVersion1.setSelected(true);
        binding.ivVersionChoose1.setVisibility(View.VISIBLE);
        binding.rlVersion2.setSelected(false);
        binding.ivVersionChoose2.setVisibility(View.GONE);
        // Selection flags are set before this call because getSelectedProduct reads them to choose
        // the bean.
        ServiceFeeTemplate.ProductDetailsBean selectedVersionItem1 = getSelectedProduct();
        updateTotalMoney(selectedVersionItem1);
        binding.tvVersionIntroduce.setText(selectedVersionItem1.content);
        if (corporation.corpVersion1 == initialVersion) {
          binding.llCostlyService.setVisibility(View.GONE);
          binding.tvPortIntroduce.setVisibility(View.GONE);
          binding.tvPcIntroduce.setVisibility(View.GONE);
        } else {
          binding.llCostlyService.setVisibility(View.VISIBLE);
          binding.tvPortIntroduce.setVisibility(View.VISIBLE);
          binding.tvPcIntroduce.setVisibility(binding.ivPcChoose.isSelected() ? View.VISIBLE : View.GONE);
        }
        break;
      //选择版本2
      case R.id.rl_version2:
        // Mirror of the slot 1 case. When corpVersion1 equals initialVersion, slot 2 is the
        // comprehensive product, so the paid extras become visible.
        binding.rlVersion1.setSelected(false);
        binding.ivVersionChoose1.setVisibility(View.GONE);
        binding.rlVersion2.setSelected(true);
        binding.ivVersionChoose2.setVisibility(View.VISIBLE);
        ServiceFeeTemplate.ProductDetailsBean selectedVersionItem2 = getSelectedProduct();
        updateTotalMoney(selectedVersionItem2);
        binding.tvVersionIntroduce.setText(selectedVersionItem2.content);
        if (corporation.corpVersion1 == initialVersion) {
          binding.llCostlyService.setVisibility(View.VISIBLE);
          binding.tvPortIntroduce.setVisibility(View.VISIBLE);
          binding.tvPcIntroduce.setVisibility(binding.ivPcChoose.isSelected() ? View.VISIBLE : View.GONE);
        } else {
          binding.llCostlyService.setVisibility(View.GONE);
          binding.tvPcIntroduce.setVisibility(View.GONE);
          binding.tvPortIntroduce.setVisibility(View.GONE);
        }
        break;
    }
  }

  /**
   * Maps the selected slot to a product. With corpVersion1 of 2, slot 1 gives cloud and slot 2
   * gives comprehensive. With any other value the mapping is reversed, so slot 2 gives cloud and
   * slot 1 gives comprehensive.
   */
  private ServiceFeeTemplate.ProductDetailsBean getSelectedProduct() {
    if ((corporation.corpVersion1 == initialVersion && binding.rlVersion1.isSelected()) ||
        (corporation.corpVersion1 != initialVersion && binding.rlVersion2.isSelected())) {
      return cloudVersionBean;
    } else {
      return synthesizeVersionBean;
    }
  }

  /**
   * Sorts the template's products by serviceExecType: 4 cloud, 5 comprehensive, 15 PC, 12 port. If
   * two products share a type, the later one wins.
   */
  public void bindTemplate(ServiceFeeTemplate serviceFeeTemplate) {
    for (ServiceFeeTemplate.ProductDetailsBean productDetailsBean : serviceFeeTemplate.productDetails) {
      // Drops the first character, puts "·" in front, and starts a new line before every other
      // "·". For example, "·A·B" becomes "·A\n·B". Empty or null content is kept as is.
      productDetailsBean.content = TextUtils.isEmpty(productDetailsBean.content) ? productDetailsBean.content :
          ("·" + productDetailsBean.content.substring(1).replace("·", "\n·"));
      if (productDetailsBean.serviceExecType == 4) {
        cloudVersionBean = productDetailsBean;
      }
      if (productDetailsBean.serviceExecType == 5) {
        synthesizeVersionBean = productDetailsBean;
      }
      if (productDetailsBean.serviceExecType == 15) {
        pcProductBean = productDetailsBean;
      }
      if (productDetailsBean.serviceExecType == 12) {
        portProductBean = productDetailsBean;
      }
    }
    // Every later price calculation uses all four products, so the screen closes silently if any
    // type is missing.
    if (cloudVersionBean == null || synthesizeVersionBean == null || pcProductBean == null || portProductBean == null) {
      hostActivity.finish();
      return;
    }
    binding.rlVersion1.setVisibility(View.VISIBLE);
    binding.rlVersion1.setSelected(true);
    binding.ivVersionChoose1.setVisibility(View.VISIBLE);
    binding.tvVersionSymbol1.setText(LanguageUtils.getYuanSymbol());
    binding.tvVersionSymbol2.setText(LanguageUtils.getYuanSymbol());
    binding.rlMoreVersion.setVisibility(View.VISIBLE);
    // Sets the starting selection, which is always slot 1. With corpVersion1 of 2 that is cloud,
    // priced alone. With 1 it is comprehensive plus one port, PC off. With any other value it is
    // comprehensive plus one port and PC on.
    if (corporation.corpVersion1 == initialVersion) {
      binding.tvVersionName1.setText(cloudVersionBean.productName);
      binding.tvVersionName2.setText(synthesizeVersionBean.productName);
      binding.tvVersionPrice1.setText(MoneyFormatter.format(cloudVersionBean.productPrice, 2));
      binding.tvVersionPrice2.setText(MoneyFormatter.format(synthesizeVersionBean.productPrice, 2));
      binding.tvVersionIntroduce.setText(cloudVersionBean.content);
      binding.tvTotalMoney.setText(MoneyFormatter.format(cloudVersionBean.productPrice, 2));
      binding.tvVersionSubtitle1.setVisibility(View.GONE);
      binding.tvVersionSubtitle2.setText(synthesizeVersionBean.subTitle);
    } else if (corporation.corpVersion1 == 1) {//综合版
      binding.tvVersionName1.setText(synthesizeVersionBean.productName);
      binding.tvVersionName2.setText(cloudVersionBean.productName);
      binding.tvVersionPrice1.setText(MoneyFormatter.format(synthesizeVersionBean.productPrice, 2));
      binding.tvVersionPrice2.setText(MoneyFormatter.format(cloudVersionBean.productPrice, 2));
      // Matches updateTotalMoney with a port count of 1 and PC not ticked. Example: 300 + 20 =
      // 320.00.
      binding.tvTotalMoney.setText(MoneyFormatter.format(synthesizeVersionBean.productPrice + portProductBean.productPrice, 2));
      binding.tvPortIntroduce.setVisibility(View.VISIBLE);
      binding.llCostlyService.setVisibility(View.VISIBLE);
      binding.tvVersionIntroduce.setText(synthesizeVersionBean.content);
      binding.ivPcChoose.setSelected(false);
      binding.tvVersionSubtitle1.setText(synthesizeVersionBean.subTitle);
      binding.tvVersionSubtitle2.setVisibility(View.GONE);
    } else {
      binding.tvVersionName1.setText(synthesizeVersionBean.productName);
      binding.tvVersionName2.setText(cloudVersionBean.productName);
      binding.tvVersionPrice1.setText(MoneyFormatter.format(synthesizeVersionBean.productPrice, 2));
      binding.tvVersionPrice2.setText(MoneyFormatter.format(cloudVersionBean.productPrice, 2));
      binding.tvTotalMoney.setText(MoneyFormatter.format(synthesizeVersionBean.productPrice + portProductBean.productPrice +
          pcProductBean.productPrice, 2));
      binding.tvPortIntroduce.setVisibility(View.VISIBLE);
      binding.tvPcIntroduce.setVisibility(View.VISIBLE);
      binding.llCostlyService.setVisibility(View.VISIBLE);
      binding.tvVersionIntroduce.setText(synthesizeVersionBean.content);
      binding.ivPcChoose.setSelected(true);
      binding.tvVersionSubtitle1.setText(synthesizeVersionBean.subTitle);
      binding.tvVersionSubtitle2.setVisibility(View.GONE);
    }
    binding.tvPcProductName.setText(pcProductBean.productName);
    binding.tvPortProductName.setText(portProductBean.productName);
    String formattedPortPrice = LanguageUtils.getYuanSymbol() + MoneyFormatter.format(portProductBean.productPrice, 2);
    binding.tvPortPrice.setText(formattedPortPrice);
    // Resets the count to 1 so the starting totals above, which assume one port, stay consistent
    // with it.
    binding.tvPortNumber.setText(String.valueOf(1));
    String formattedPcPrice = LanguageUtils.getYuanSymbol() + MoneyFormatter.format(pcProductBean.productPrice, 2);
    binding.tvPcPrice.setText(formattedPcPrice);
    binding.tvPortIntroduce.setText(portProductBean.content);
    binding.tvPcIntroduce.setText(pcProductBean.content);
  }

  /**
   * Called after the presenter creates the order. When WeChat is installed, payment goes through a
   * WeChat mini program. Otherwise the app's own pay screen opens.
   */
  public void onOrderCreated(long orderId) {
    if (WeChatApi.getInstance().isWxInstalled()) {
      // The list holds the corp id, the order id and a fixed code, in that order, and is encoded
      // into a single launch parameter.
      List<Long> params = new ArrayList<>();
      params.add(corporation.corpId);
      params.add(orderId);
      params.add(20000003L);
      String encodedParams = LongListEncoder.encodeLongList(params);
      WeChatApi.getInstance().launchSceneProgram(encodedParams);
      if (fromLogin) {
        // From the login flow, the session is reset and the login chooser is shown after a 500 ms
        // delay on the main thread, rather than at once.
        TaskDispatcher.getInstance().scheduleOnMain(this::logoutToChooseLogin, 500L);
      } else {
        finish();
      }
    } else {
      if (fromLogin) {
        // The chooser clears the task and is started before the pay screen, so the pay screen is
        // opened on top of it.
        Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
      }
      Intent intent = new Intent(hostActivity, PayOrderActivity.class);
      intent.putExtra("order_id", orderId);
      // Passes fromLogin on to PayOrderActivity.
      intent.putExtra("from_type", fromLogin);
      startActivity(intent);
      finish();
    }
  }

  /**
   * Cloud (type 4) shows only its own price. Any other version adds count × port price and, if PC
   * is ticked, the PC price. For example, 300 + 2 × 20 + 50 = 390.00.
   */
  private void updateTotalMoney(ServiceFeeTemplate.ProductDetailsBean selectedVersionItem) {
    // Relies on tvPortNumber always holding an integer, which bindTemplate and the add/sub
    // handlers write.
    int portNumber = Integer.parseInt(binding.tvPortNumber.getText().toString());
    if (selectedVersionItem.serviceExecType == 4) {
      binding.tvTotalMoney.setText(MoneyFormatter.format(selectedVersionItem.productPrice, 2));
    } else {
      binding.tvTotalMoney.setText(MoneyFormatter.format(selectedVersionItem.productPrice + portNumber * portProductBean.productPrice +
          (binding.ivPcChoose.isSelected() ? pcProductBean.productPrice : 0), 2));
    }
  }

  /**
   * The dialog cannot be cancelled, so its button is the only way out, and that button leaves
   * through exitIfFromLogin.
   */
  public void showMessageDialog(String message) {
    OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(message)
        .setButtonText(getString(R.string.iknow))
        .build(hostActivity);
    oneButtonDialog.setCancelable(false);
    oneButtonDialog.setClickListener(this::exitIfFromLogin);
    oneButtonDialog.show();
  }

  /**
   * Unlike exitIfFromLogin, this always resets the corp session and opens the chooser, whatever
   * fromLogin holds. It is used only on the WeChat path after fromLogin has already been checked.
   */
  private void logoutToChooseLogin() {
    SessionManager.getInstance().resetSessionForCorp();
    Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  @Override
  public void onBackPressed() {
    // Back does not simply pop the screen. From the login flow it also clears the session, so the
    // user returns to the login chooser.
    exitIfFromLogin(null);
  }

  /**
   * The view parameter is unused. It is there so the method can serve as the dialog's click
   * listener, and back passes null.
   */
  private void exitIfFromLogin(View view) {
    if (fromLogin) {
      SessionManager.getInstance().resetSessionForCorp();
      Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    }
    finish();
  }
}
