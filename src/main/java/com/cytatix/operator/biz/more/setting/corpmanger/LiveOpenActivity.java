/*
 * Screen for opening or renewing the live service: it lists the live advantages, shows the
 * products of one fee template and turns the chosen product into a service order. initData reads
 * the open type, template id and cached corporation, initViews builds both grids and asks the
 * presenter for the template, and afterInit wires the clicks, so the code needs them to run in
 * that order. Selection state lives in the select flag of each entry in productDetails, which the
 * product adapter also renders. The public show and pay methods update the screen or close it.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.databinding.ActivityLiveOpenBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wechat.WeChatApi;

/**
 * 直播服务开通/续费界面
 */
public class LiveOpenActivity extends HiltMvpBindingLiveOpenActivity<ActivityLiveOpenBinding, LiveOpenPresenter>
    implements View.OnClickListener {

  /**
   * Chooses which buttons initViews shows; the 51 here is replaced in initData by the intent
   * extra, which falls back to 0.
   */
  private int openType = 51;
  /**
   * Id of the fee template whose products are loaded; 0 when the intent carries none.
   */
  private long templateId;
  private Corporation corporation;

  /**
   * Fixed list of eight advantage entries, shown four per row.
   */
  private List<SimpleSelectBean> advantages;
  /**
   * Backing list given to productAdapter; showProductDetails fills it, and it holds the select
   * flags.
   */
  private List<ServiceFeeTemplate.ProductDetailsBean> productDetails;
  private LiveProductAdapter productAdapter;

  @Inject
  LiveOpenPresenter presenter;

  @Override
  protected LiveOpenPresenter createPresenter() {
    return presenter;
  }

  @Override
  protected ActivityLiveOpenBinding createBinding() {
    return ActivityLiveOpenBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void afterInit() {
    // Needs initViews to have run first, since productAdapter is only created there.
    setClickListeners(this, binding.tvLiveTrial, binding.tvLiveOpen, binding.tvLiveRenew, binding.tvContract);

    productAdapter.setOnItemClickListener((adapter, view, position) -> {
      selectProduct(adapter, view, position);
    });
  }

  @Override
  protected void initViews() {
    binding.tvCorpName.setText(corporation.corpName);

    String contractContent;
    // Type 53 is the renewal layout with the expiry time; 52 offers both trial and open; any other
    // value, a missing extra included, offers open only.
    if (openType == 53) {
      binding.llTime.setVisibility(View.VISIBLE);
      binding.tvLiveTime.setText(String.format(getString(R.string.live_valid_time_format), DateUtils.formatTime(corporation.liveExpireTime, "yyyy-MM-dd HH:mm")));
      // Compares the current time in milliseconds from LocaleManager with liveExpireTime, so the
      // expired hint shows only once the expiry has passed.
      if (LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() > corporation.liveExpireTime) {
        binding.tvExpireHint.setVisibility(View.VISIBLE);
      } else {
        binding.tvExpireHint.setVisibility(View.GONE);
      }

      binding.tvLiveTrial.setVisibility(View.GONE);
      binding.tvLiveOpen.setVisibility(View.GONE);
      binding.tvLiveRenew.setVisibility(View.VISIBLE);
      contractContent = "<font color=\"#7f7f7f\">" + getString(R.string.live_contract_renew_hint) + "</font><font color=\"#0082FF\">" + getString(R.string.live_contract) + "</font>";
    } else if (openType == 52) {
      binding.llTime.setVisibility(View.GONE);
      binding.tvLiveTrial.setVisibility(View.VISIBLE);
      binding.tvLiveOpen.setVisibility(View.VISIBLE);
      binding.tvLiveRenew.setVisibility(View.GONE);
      contractContent = "<font color=\"#7f7f7f\">" + getString(R.string.live_contract_open_hint) + "</font><font color=\"#0082FF\">" + getString(R.string.live_contract) + "</font>";
    } else {
      binding.llTime.setVisibility(View.GONE);
      binding.tvLiveTrial.setVisibility(View.GONE);
      binding.tvLiveOpen.setVisibility(View.VISIBLE);
      binding.tvLiveRenew.setVisibility(View.GONE);
      contractContent = "<font color=\"#7f7f7f\">" + getString(R.string.live_contract_open_hint) + "</font><font color=\"#0082FF\">" + getString(R.string.live_contract) + "</font>";
    }
    // The contract line is grey hint text followed by the blue contract title in font tags, which
    // Html.fromHtml turns into styled text.
    binding.tvContract.setText(Html.fromHtml(contractContent));

    LiveAdvantageAdapter advantageAdapter = new LiveAdvantageAdapter(R.layout.item_of_live_advantage, advantages);
    // Advantages use a four-column grid and products below use three; the last argument of each
    // SpaceItemDecoration equals that grid's span count.
    GridLayoutManager advantageLayoutManager = new GridLayoutManager(hostActivity, 4);
    binding.rvLiveAdvantage.setLayoutManager(advantageLayoutManager);
    binding.rvLiveAdvantage.setHasFixedSize(true);
    binding.rvLiveAdvantage.setItemAnimator(new DefaultItemAnimator());
    binding.rvLiveAdvantage.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_25), 0, 4));
    binding.rvLiveAdvantage.setAdapter(advantageAdapter);


    // productDetails is passed in here and is later refilled in place by showProductDetails, which
    // then only notifies the adapter.
    productAdapter = new LiveProductAdapter(R.layout.item_of_live_product, productDetails);
    GridLayoutManager productLayoutManager = new GridLayoutManager(hostActivity, 3);
    binding.rvLiveProduct.setLayoutManager(productLayoutManager);
    binding.rvLiveProduct.setHasFixedSize(true);
    binding.rvLiveProduct.setItemAnimator(new DefaultItemAnimator());
    binding.rvLiveProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 3));
    binding.rvLiveProduct.setAdapter(productAdapter);

    // Loading starts only after productAdapter exists, because showProductDetails notifies it.
    basePresenter.loadFeeTemplate(templateId);
  }

  @Override
  protected void initData() {
    super.initData();

    openType = getIntent().getIntExtra("bg_open_live", 0);
    templateId = getIntent().getLongExtra("template_id", 0L);

    // Cached corporation, read here before initViews uses its name and live expiry time.
    corporation = DIProvider.getShopManager().getSaleManager().getCorporation2();

    productDetails = new ArrayList<>();

    // 第二个参数为图标资源id
    advantages = new ArrayList<>();
    advantages.add(new SimpleSelectBean(getString(R.string.conn_cloud), (long) R.drawable.ic_live_conn_cloud, false));
    advantages.add(new SimpleSelectBean(getString(R.string.sync_data), (long) R.drawable.ic_live_sync_data, false));
    advantages.add(new SimpleSelectBean(getString(R.string.we_chat_look), (long) R.drawable.ic_live_we_chat_look, false));
    advantages.add(new SimpleSelectBean(getString(R.string.traffic_referral), (long) R.drawable.ic_live_traffic_referral, false));
    advantages.add(new SimpleSelectBean(getString(R.string.auth_setting), (long) R.drawable.ic_live_auth_setting, false));
    advantages.add(new SimpleSelectBean(getString(R.string.shielding_counterparts), (long) R.drawable.ic_live_shielding_counterparts, false));
    advantages.add(new SimpleSelectBean(getString(R.string.people_coach), (long) R.drawable.ic_live_people_coach, false));
    advantages.add(new SimpleSelectBean(getString(R.string.buy_now_use_now), (long) R.drawable.ic_live_buy_now_use_now, false));
  }

  /**
   * 展示商品列表
   *
   * @param serviceFeeTemplate serviceFeeTemplate
   */
  public void showProductDetails(ServiceFeeTemplate serviceFeeTemplate) {
    // Reformats each product's content and preselects every product whose flag is 1, also putting
    // its text in the introduction view.
    for (ServiceFeeTemplate.ProductDetailsBean productDetail : serviceFeeTemplate.productDetails) {
      // 在每个「·」前换行（首字符除外）
      String content = "·" + productDetail.content.substring(1).replace("·", "\n·");
      productDetail.content = content;

      // If several products have flag 1 they all end up selected and the introduction shows the
      // last one, while the order buttons use the first.
      if (productDetail.flag == 1) {
        productDetail.select = true;
        binding.tvLiveIntroduce.setText(content);
      }
    }

    // Refills the shared list in place rather than replacing it, then redraws.
    productDetails.clear();
    productDetails.addAll(serviceFeeTemplate.productDetails);
    productAdapter.notifyDataSetChanged();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_live_trial:
        // 直播版申请试用
        basePresenter.refreshServiceState();
        break;
      case R.id.tv_live_open:
      case R.id.tv_live_renew:
        // 创建服务费订单
        ServiceFeeTemplate.ProductDetailsBean productDetail = null;
        for (ServiceFeeTemplate.ProductDetailsBean candidate : productDetails) {
          if (candidate.select) {
            productDetail = candidate;
            break;
          }
        }
        if (productDetail == null) {
          return;
        }
        // Same order shape as CorpServicePresenter.createOrderFromTemplate, but built from the
        // chosen product rather than the template's first: one product, quantity 1, and total and
        // paid amounts both equal to its price.
        String corpPhone = DIProvider.getShopManager().getSaleManager().getCorporation2().getAdminAccount();
        AddServiceOrderReq addServiceOrderReq = new AddServiceOrderReq();
        addServiceOrderReq.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        addServiceOrderReq.corpName = DIProvider.getStaffManager().getSession().getCorpName();
        addServiceOrderReq.sequence = DataManager.getInstance().nextSequenceId(ModelType.PORT);
        addServiceOrderReq.staffId = DIProvider.getStaffManager().getStaff().staffId;
        addServiceOrderReq.corpPhone = corpPhone;
        addServiceOrderReq.staffName = DIProvider.getStaffManager().getStaff().staffName;
        addServiceOrderReq.templteId = productDetail.templateId;
        addServiceOrderReq.totalAmount = productDetail.productPrice;
        addServiceOrderReq.factAmount = productDetail.productPrice;

        addServiceOrderReq.products = new ArrayList<>();
        AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();
        productsBean.productId = productDetail.productId;
        productsBean.productName = productDetail.productName;
        productsBean.productPrice = productDetail.productPrice;
        productsBean.templteDetailId = productDetail.detailId;
        productsBean.serviceType = productDetail.serviceExecType;
        productsBean.quantity = 1;
        addServiceOrderReq.products.add(productsBean);
        basePresenter.createServiceOrder(addServiceOrderReq);
        break;
      case R.id.tv_contract:
        // Opens the live rules page with no action bar.
        LiveRoleWebViewActivity.start(hostActivity, getRuleUrl(), getString(R.string.live_role_title), true);
        break;
      default:
        break;
    }
  }

  private String getRuleUrl() {
    // Rule page address built from the API manager's base URL for the webview key plus a fixed
    // path.
    return DIProvider.getApiManager().getBaseUrl("webview.") + "/live/rule.html";
  }

  /**
   * 选择商品
   */
  private void selectProduct(BaseQuickAdapter adapter, View view, int position) {
    // Keeps the selection single: only the tapped position is marked, every other product is
    // cleared, and the introduction shows the tapped product's content.
    for (int i = 0; i < productDetails.size(); i++) {
      if (i == position) {
        productDetails.get(i).select = true;
        binding.tvLiveIntroduce.setText(productDetails.get(i).content);
      } else {
        productDetails.get(i).select = false;
      }
    }
    // Full redraw because both the old and the new selection rows change.
    productAdapter.notifyDataSetChanged();
  }

  /**
   * 支付订单
   *
   * @param serverId 订单id
   */
  public void payOrder(long serverId) {
    // With WeChat installed, payment goes through a WeChat program launched with an order string
    // from encodeIds; otherwise PayOrderActivity opens with the order id.
    if (WeChatApi.getInstance().isWxInstalled()) {
      // The encoded list holds the corporation id, the order id, then a fixed constant, in that
      // order.
      List<Long> list = new ArrayList<>();
      long corpId = DIProvider.getStaffManager().getSession().getCorpId();
      list.add(corpId);
      list.add(serverId);
      list.add(20000003L);
      String orderSn = DIProvider.getShopManager().getSaleManager().encodeIds(list);
      WeChatApi.getInstance().launchSceneProgram(orderSn);
    } else {
      Intent intent = new Intent(hostActivity, PayOrderActivity.class);
      intent.putExtra("order_id", serverId);
      startActivity(intent);
    }
    // Either way this screen closes right after handing off payment.
    hostActivity.finish();
  }

  public void showTrialSuccessDialog() {
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setContent(getString(R.string.live_trial_success_hint))
        .setConfirmButtonText(getString(R.string.look_guide))
        .build(hostActivity);
    // Not cancelable, so the user must pick a button; both buttons close this screen, and confirm
    // first opens the course page.
    dialog.setCancelable(false);
    dialog.setClickListener(new TwoButtonDialog.ButtonClickListener() {
      @Override
      public void onConfirm(View view) {
        LiveRoleWebViewActivity.start(hostActivity, getCourseUrl(), getString(R.string.live_course_title), true);

        hostActivity.finish();
      }

      @Override
      public void onCancel(View view) {
        hostActivity.finish();
      }
    });
    dialog.show();
  }

  public void showMessageDialog(String msg) {
    OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
        .setTitle(msg)
        .setButtonText(getString(R.string.iknow))
        .build(hostActivity);
    // Also not cancelable; its only button closes the screen through onDialogCancel.
    oneButtonDialog.setCancelable(false);
    oneButtonDialog.setClickListener(this::onDialogCancel);
    oneButtonDialog.show();
  }

  /**
   * Fixed course address used by the trial success dialog.
   */
  private String getCourseUrl() {
    return "https://guide.example/live/course";
  }

  private void onDialogCancel(View view) {
    hostActivity.finish();
  }
}
