/*
 * Lets a corporation renew chosen existing ports, charging at most a capped number of them.
 * initData reads the template id, the cap, the from-event flag and an optional serialized staff
 * and corporation; without a staff it uses the session staff and the sale-manager corporation. One
 * ports list, shared with the adapter, holds each port's choose flag. Row clicks and the
 * select-all icon toggle these flags, and refreshSummary recounts the choice and the total. The
 * confirm click sends an order, and onOrderCreated pays through WeChat or PayOrderActivity. When
 * opened from an event, every exit resets the corp session and restarts ChooseLoginActivity in a
 * cleared task.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.databinding.ActivityChoosePortBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.LongListEncoder;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.callback.TaskDispatcher;
import wechat.WeChatApi;

public class ChoosePortActivity extends ChoosePortHiltActivity<ActivityChoosePortBinding, ChoosePortPresenter> implements
    View.OnClickListener {

  private long templateId;
  /**
   * Cap on billed ports: choosing this many or more is charged as exactly this many.
   */
  private int renewMaxPortNumber;

  private ChoosePortAdapter adapter;
  /**
   * Decimal places for both the displayed totals and the rounded order amount; set to 2 in
   * initData.
   */
  private int scale;

  private ServiceFeeTemplate.ProductDetailsBean productDetail;
  /**
   * Created in initData and handed to the adapter in initViews; setPorts refills this same
   * instance so the adapter keeps seeing it.
   */
  private List<Port> ports;
  /**
   * Besides changing the exit path, this flag becomes the order's createType (1 or 0) and the
   * from_type extra for PayOrderActivity.
   */
  private boolean fromEvent;
  @Inject
  ChoosePortPresenter choosePortPresenter;
  private Staff staff;
  private Corporation corporation;

  @Override
  protected void initViews() {
    binding.tvMoneySymbol.setText(LanguageUtil.getYuanSymbol());
    binding.tvMoneyBottomSymbol.setText(LanguageUtil.getYuanSymbol());
    binding.tvPortNumber.setText(String.format(getString(R.string.renew_port_number_format), 0));
    binding.tvTotalMoney.setText(String.valueOf(0));

    // The discount hint takes the cap for all three of its placeholders.
    binding.tvDesc.setText(
        getString(R.string.renew_port_discount_hint, renewMaxPortNumber, renewMaxPortNumber, renewMaxPortNumber));
    adapter = new ChoosePortAdapter(R.layout.item_of_choose_port, ports);

    binding.rvPort.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rvPort.setHasFixedSize(true);
    binding.rvPort.setItemAnimator(new DefaultItemAnimator());

    binding.rvPort.addItemDecoration(
        new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));
    binding.rvPort.setAdapter(adapter);

    // Called after the adapter is attached, so the list can render empty before the template
    // arrives.
    presenter.loadServiceFeeTemplate(templateId);
  }

  public void onOrderCreated(long orderId) {
    if (WeChatApi.getInstance().isWxInstalled()) {
      List<Long> tokens = new ArrayList<>();
      // Unlike BuyPortActivity, the corp id comes from the resolved corporation field and the
      // tokens are encoded with LongListEncoder.
      tokens.add(corporation.corpId);
      tokens.add(orderId);
      tokens.add(20000003L);
      String templateReq = LongListEncoder.encodeLongList(tokens);
      WeChatApi.getInstance().launchSceneProgram(templateReq);
      if (fromEvent) {
        // In the event case, after a 500 ms delay on the main thread, the corp session is reset,
        // the login screen is opened in a cleared new task and this activity is finished.
        TaskDispatcher.getInstance().scheduleOnMain(() -> {
          SessionManager.getInstance().resetSessionForCorp();
          Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
          finish();
        }, 500);
      } else {
        finish();
      }
    } else {
      if (fromEvent) {
        // The login screen is started before PayOrderActivity, so the payment screen is the one
        // opened last.
        Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
      }
      Intent intent = new Intent(hostActivity, PayOrderActivity.class);
      intent.putExtra("order_id", orderId);
      intent.putExtra("from_type", fromEvent);
      startActivity(intent);
      finish();
    }
  }

  public void setPorts(List<Port> ports) {
    // Clears and refills the list rather than replacing it, because the adapter was built over
    // this same instance; the empty image shows when nothing arrives.
    this.ports.clear();
    this.ports.addAll(ports);
    adapter.notifyDataSetChanged();

    binding.ivEmpty.setVisibility(this.ports.isEmpty() ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * 刷新已选端口数量与总价
   */
  private void refreshSummary() {
    // Counts the chosen ports on every call. The select-all icon is selected only when all ports
    // are chosen, and the confirm button is enabled only when at least one is. With a price of 10
    // and a cap of 3, two chosen ports cost 20, while five cost 30.
    int choosePort = 0;
    for (Port port : ports) {
      if (port.choose) {
        choosePort++;
      }
    }

    binding.ivChoose.setSelected(choosePort == ports.size());

    double totalPrice;

    if (choosePort >= renewMaxPortNumber) {
      totalPrice = productDetail.productPrice * renewMaxPortNumber;
    } else {
      totalPrice = productDetail.productPrice * choosePort;
    }

    binding.tvTotalMoney.setText(NumberFormatUtils.formatNumber(totalPrice, scale));
    binding.tvPortNumber.setText(String.format(getString(R.string.renew_port_number_format), choosePort));
    binding.tvChosen.setEnabled(choosePort > 0);
  }


  @Override
  protected void initData() {
    super.initData();

    scale = 2;

    templateId = getIntent().getLongExtra("template_id", 0);
    renewMaxPortNumber = getIntent().getIntExtra("renew_max_port_number", 0);
    ports = new ArrayList<>();
    // The staff and corporation extras are present only when start was given non-null objects.
    staff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
    if (staff == null) {
      staff = DIProvider.getStaffManager().getCurrentStaff();
      corporation = DIProvider.getShopManager().getSaleManager().getCorporation();
    } else {
      // The corporation extra is read only when a staff extra was present; otherwise both come
      // from the current session.
      corporation = (Corporation) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
    }
    fromEvent = getIntent().getBooleanExtra("from_event", false);

  }

  public void onTemplateLoaded(ServiceFeeTemplate serviceFeeTemplate) {
    // With no product details there is nothing to price, so the screen closes straight away.
    if (serviceFeeTemplate.productDetails == null || serviceFeeTemplate.productDetails.isEmpty()) {
      hostActivity.finish();
      return;
    }
    productDetail = serviceFeeTemplate.productDetails.get(0);
    binding.tvMoney.setText(NumberFormatUtils.formatNumber(productDetail.productPrice, scale));
  }

  @Override
  public void onBackPressed() {
    // When opened from an event, going back resets the corp session and returns to login in a
    // cleared task before this activity finishes.
    if (fromEvent) {
      SessionManager.getInstance().resetSessionForCorp();
      Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    }
    finish();
  }

  @Override
  public void onClick(View view) {
    if (productDetail == null) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_chosen:
        AddServiceOrderReq req = new AddServiceOrderReq();
        // The order is built from the staff and corporation resolved in initData, not from the
        // current session.
        req.corpId = corporation.corpId;
        req.corpName = corporation.corpName;
        req.sequence = DataManager.getInstance().nextSequenceId(ModelType.PORT);
        req.staffId = staff.staffId;
        req.corpPhone = corporation.getAdminAccount();
        req.staffName = staff.staffName;
        req.templteId = productDetail.templateId;
        req.createType = fromEvent ? 1 : 0;
        req.products = new ArrayList<>();
        AddServiceOrderReq.ProductsBean bean = new AddServiceOrderReq.ProductsBean();
        bean.productId = productDetail.productId;
        bean.productName = productDetail.productName;
        bean.productPrice = productDetail.productPrice;
        bean.templteDetailId = productDetail.detailId;
        bean.serviceType = productDetail.serviceExecType;
        bean.portIds = new ArrayList<>();
        // portIds follow list order and include only chosen ports; quantity is their count.
        for (Port port : ports) {
          if (port.choose) {
            bean.portIds.add(port.portId);
          }
        }
        bean.quantity = bean.portIds.size();


        // Uses the same cap rule as refreshSummary: with a price of 15 and a cap of 3, four ports
        // give quantity 4 but a total of 45, rounded to scale.
        if (bean.quantity >= renewMaxPortNumber) {
          req.totalAmount = DoubleUtil.roundTo(productDetail.productPrice * renewMaxPortNumber, scale);
        } else {
          req.totalAmount = DoubleUtil.roundTo(productDetail.productPrice * bean.quantity, scale);
        }

        req.factAmount = req.totalAmount;
        req.products.add(bean);

        presenter.addServiceOrder(req);

        break;

      case R.id.iv_choose:
        // With no ports the click is ignored, so the select-all state only changes when there is
        // something to select.
        if (ports.size() == 0) {
          return;
        }
        // Flips the icon first, then copies its new state to every port, so select-all alternates
        // between choosing all and clearing all.
        binding.ivChoose.setSelected(!binding.ivChoose.isSelected());

        for (Port port : ports) {
          port.choose = binding.ivChoose.isSelected();
        }

        adapter.notifyDataSetChanged();
        refreshSummary();
        break;
    }
  }

  public void showErrorDialog(String msg) {
    OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg)
        .setButtonText(getString(R.string.iknow))
        .build(hostActivity);
    dialog.setCancelable(false);
    dialog.setClickListener(view -> onErrorDialogConfirm(view));
    dialog.show();
  }

  private void onErrorDialogConfirm(View view) {
    // Confirming an error follows the same exit as back: a reset and login when opened from an
    // event, then finish.
    if (fromEvent) {
      SessionManager.getInstance().resetSessionForCorp();
      Intent intent = new Intent(hostActivity, ChooseLoginActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    }
    finish();
  }

  /**
   * Item 点击响应
   *
   * @param holder adapter
   * @param view 实例
   * @param position 条目位置
   */
  private void onItemChildClick(BaseQuickAdapter holder, View view, int position) {
    switch (view.getId()) {
      case R.id.iv_choose:
        // Toggles one port and refreshes that row with the "renew" payload, which the adapter
        // treats as a checkbox-only update.
        ports.get(position).choose = !ports.get(position).choose;
        adapter.notifyItemChanged(position, "renew");
        refreshSummary();
        break;
    }
  }

  /**
   * 启动选择端口界面
   *
   * @param context 上下文
   * @param templateId 被选择套餐的 Id
   * @param renewMaxPortNumber 最大续费端口数量，超过这个数量，将按这个数量计算总费用
   * @param fromEvent 是否由事件进入
   * @param fromLogin 是否从登录进入
   * @param staff 当前操作人对象
   * @param corporation 当前租户对象
   */
  public static void start(Context context, long templateId, int renewMaxPortNumber, boolean fromEvent,
      boolean fromLogin, Staff staff, Corporation corporation) {
    // The from_login extra is written but not read by this class; staff and corporation are
    // serialized to byte arrays only when non-null.
    Intent target = new Intent(context, ChoosePortActivity.class);
    target.putExtra("template_id", templateId);
    target.putExtra("renew_max_port_number", renewMaxPortNumber);
    target.putExtra("from_event", fromEvent);
    target.putExtra("from_login", fromLogin);

    if (staff != null) {
      target.putExtra("staff", SerializeUtils.serialize(staff));
    }
    if (corporation != null) {
      target.putExtra("corporation", SerializeUtils.serialize(corporation));
    }
    context.startActivity(target);
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.ivChoose, binding.tvChosen);
    // Row checkbox clicks reach onItemChildClick because the adapter registers iv_choose as a
    // child click view.
    adapter.setOnItemChildClickListener(this::onItemChildClick);
  }

  @Override
  protected ActivityChoosePortBinding createBinding() {
    return ActivityChoosePortBinding.inflate(getLayoutInflater());
  }

  @Override
  protected ChoosePortPresenter createPresenter() {
    return choosePortPresenter;
  }
}
