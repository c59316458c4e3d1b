/*
 * Shows ports in a refreshable list with renew and buy-port buttons beneath it, with loading done
 * through PortManagerPresenter. initData creates the ports and serviceFees lists, initViews hands
 * ports to the adapter and starts the first load, and afterInit attaches listeners to that
 * adapter, so the three must run in that order. showPortList and updateBottomButtons are public
 * entry points that clear and refill the shared lists in place, and the rest of the class reads
 * from them. Tapping a row opens the port detail, the row's call button sends a push message to
 * the port's last bound staff, and the top bar's right area opens the renewal records.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityPortManagerBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PushManager;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 端口管理
 */

public class PortManagerActivity extends Hilt_PortManagerActivity<ActivityPortManagerBinding, PortManagerPresenter> implements View.OnClickListener {

    @Inject
    PortManagerPresenter presenter;

    private PortManagerAdapter adapter;
    /**
     * Same instance the adapter displays; it is assigned only in initData and afterwards only
     * cleared and refilled, so the adapter always sees the current rows.
     */
    private List<Port> ports;
    /**
     * Latest service fees: type 1 entries back the renew button and type 3 entries back the
     * buy-port button.
     */
    private List<ServiceFee> serviceFees;

    @Override
    protected void afterInit() {
        setClickListeners(this, new View[]{binding.tvNeedRenew, binding.tvBuyPort});
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                basePresenter.loadPorts(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                basePresenter.loadPorts(false);
            }
        });
        // The adapter is created in initViews, so these listeners assume initViews has already
        // run.
        adapter.setOnItemClickListener((adapter, view, position) -> openPortDetail(adapter, view, position));
        // tv_call is the only child view the adapter registers for clicks, so every child click is
        // treated as a call request.
        adapter.setOnItemChildClickListener((adapter, view, position) -> showCallDialog(adapter, view, position));
        // 续费记录
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::openRenewRecord);
    }

    @Override
    protected void initViews() {
        // Hidden first and set again below once the current staff's role is checked.
        binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
        // Language type 5 gets a smaller title (15sp) and right-hand text (12sp).
        if (LanguageUtil.getLanguageType() == 5) {
            binding.topBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            binding.topBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        adapter = new PortManagerAdapter(R.layout.item_of_port_manager, ports);
        binding.rvPort.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvPort.setHasFixedSize(true);
        binding.rvPort.setItemAnimator(new DefaultItemAnimator());
        binding.rvPort.addItemDecoration(new SpaceItemDecoration(hostActivity.getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvPort.setAdapter(adapter);
        // Service fees are requested only when corpType is not 1; otherwise nothing here leads to
        // updateBottomButtons and the bottom bar keeps its layout default.
        if (DIProvider.getShopManager().getSaleManager().getCorporation().corpType != 1) {
            basePresenter.loadServiceFees();
        }
        // The renew-record entry shows only when notBoss() is false.
        binding.topBar.getRightRelativeLayout().setVisibility(DIProvider.getStaffManager().getCurrentStaff().notBoss() ? View.GONE: View.VISIBLE);

        basePresenter.loadPorts(true);

    }


    @Override
    protected ActivityPortManagerBinding createBinding() {
        return ActivityPortManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PortManagerPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {
        super.initData();

        ports = new ArrayList<>();
        serviceFees = new ArrayList<>();
    }

    /**
     * Linear scan that stops at the first fee with the given type; an empty list yields false.
     */
    private boolean hasServiceFeeType(int type) {
        boolean needRenewBoolean = false;
        for (ServiceFee serviceFee : serviceFees) {
            if (serviceFee.type == type) {
                needRenewBoolean = true;
                break;
            }
        }
        return needRenewBoolean;
    }

    private void openPortDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(hostActivity, PortDetailActivity.class);
        intent.putExtra("port_id", ports.get(position).portId);
        // The detail screen is told to offer renewal exactly when the renew button is showing
        // here.
        intent.putExtra("show_renew", binding.tvNeedRenew.getVisibility() == View.VISIBLE);
        if (binding.tvNeedRenew.getVisibility() == View.VISIBLE) {
            long templateId = 0;
            int renewMaxPortNum = 0;
            for (ServiceFee serviceFee : serviceFees) {
                if (serviceFee.type == 1) {
                    templateId = serviceFee.templateId;
                    renewMaxPortNum = serviceFee.renewMaxPortNum;
                    break;
                }
            }
            // If the renew button is visible but no type-1 fee has a non-zero templateId, the
            // detail screen is not opened at all; e.g. fees holding only a type 3 entry leave
            // templateId at 0 and the tap does nothing.
            if (templateId == 0L) {
                return;
            }
            intent.putExtra("renew_max_port_number", renewMaxPortNum);
            intent.putExtra("template_id", templateId);
        }
        startActivity(intent);
    }

    private void showCallDialog(BaseQuickAdapter adapter, View view, int position) {
        // Reads through the adapter, which holds the same list instance as ports.
        Port port = this.adapter.getItem(position);

        // The title names the port's lastBindDeviceInfo; confirming hands the port to
        // sendCallRequest.
        ChooseDialog.builder(hostActivity)
                .setTitle(String.format(getString(R.string.call_title), port.lastBindDeviceInfo))
                .setContent(R.string.call_hint)
                .setConfirmText(getString(R.string.call))
                .setOnConfirmListener(dialog -> {
                    sendCallRequest(port, dialog);
                }).show();
    }


    /**
     * Also ends any running refresh or load-more animation, which is why showPortList calls it
     * after each update; ivEmpty is made INVISIBLE rather than GONE, so it keeps its space.
     */
    public void updateEmptyView() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (ports.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
        }
    }


    public void showPortList(List<Port> portList, boolean isFinish) {
        // Load more stays enabled only while isFinish is true.
        binding.refreshLayout.setEnableLoadMore(isFinish);

        // Rows are replaced, not appended, so portList must carry every row to show, earlier pages
        // included.
        ports.clear();
        ports.addAll(portList);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public void updateBottomButtons(List<ServiceFee> serviceFeeList) {
        serviceFees.clear();
        serviceFees.addAll(serviceFeeList);

        // Four branches cover both fee types, only buy (type 3), only renew (type 1), or neither.
        boolean buyPortBoolean = hasServiceFeeType(3);
        boolean needRenewBoolean = hasServiceFeeType(1);
        if (buyPortBoolean && needRenewBoolean) {
            binding.flBottom.setVisibility(View.VISIBLE);
            binding.tvNeedRenew.setVisibility(View.VISIBLE);
            binding.tvBuyPort.setVisibility(View.VISIBLE);
        } else if (buyPortBoolean) {
            binding.flBottom.setVisibility(View.VISIBLE);
            binding.tvNeedRenew.setVisibility(View.GONE);
            binding.tvBuyPort.setVisibility(View.VISIBLE);
            // Only the buy-only branch restyles tv_buy_port with white text on the orange
            // selector; the other branches leave its colors as they were.
            binding.tvBuyPort.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
            binding.tvBuyPort.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.selector_orange));
        } else if (needRenewBoolean) {
            binding.flBottom.setVisibility(View.VISIBLE);
            binding.tvNeedRenew.setVisibility(View.VISIBLE);
            binding.tvBuyPort.setVisibility(View.GONE);
        } else {
            // With neither fee type the whole bottom bar is hidden.
            binding.flBottom.setVisibility(View.GONE);
            binding.tvBuyPort.setVisibility(View.GONE);
            binding.tvNeedRenew.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Uses the first type-3 fee; with none, or a templateId of 0, the tap is ignored.
        if (i == R.id.tv_buy_port) {
            long templateId = 0;
            for (ServiceFee serviceFee : serviceFees) {
                if (serviceFee.type == 3) {
                    templateId = serviceFee.templateId;
                    break;
                }
            }
            if (templateId == 0L) {
                return;
            }
            Intent intent = new Intent(hostActivity, BuyPortActivity.class);
            intent.putExtra("template_id", templateId);
            startActivity(intent);

        } else if (i == R.id.tv_need_renew) {
            long templateId = 0;
            int renewMaxPortNum = 0;
            for (ServiceFee serviceFee : serviceFees) {
                if (serviceFee.type == 1) {
                    templateId = serviceFee.templateId;
                    renewMaxPortNum = serviceFee.renewMaxPortNum;
                    break;
                }
            }
            if (templateId == 0L) {
                return;
            }
            // Opens port selection with the first type-1 fee's template and its renewMaxPortNum as
            // the limit.
            ChoosePortActivity.start(hostActivity, templateId, renewMaxPortNum, false, false, null, null);

        }
    }

    private void sendCallRequest(Port port, Dialog dialog) {
        // Push message type 1 goes to the port's lastBindStaffId; CallResultCallback shows a toast
        // on success and nothing on failure.
        PushManager.getInstance().sendPushMsg(1, port.lastBindStaffId, new CallResultCallback(this));

    }

    private void openRenewRecord(View view) {
        startActivity(new Intent(hostActivity, RenewRecordActivity.class));
    }
}
