/*
 * Shows a corporation's service state (version, expiry, PC and cloud add-ons, live feature, ports)
 * and sends the user to the matching purchase, renewal or order screen. initData creates the port
 * and fee lists. initViews then hands the port list to CorpServicePortAdapter, renders the cached
 * fees and corporation, and calls mPresenter.loadServiceFees. showServiceFees turns fee types into
 * has*Fee flags that updateButtons and showCorpInfo read, so fees must be shown before corporation
 * info. Most purchase clicks in onClick take the templateId of the first fee with a given type and
 * do nothing when none is found.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.databinding.ActivityCorpServiceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wechat.WeChatApi;

/**
 * Registered as the click listener for its own views in afterInit; every button case in onClick
 * depends on that registration.
 */
public class CorpServiceActivity extends HiltMvpBindingCorpServiceActivity<ActivityCorpServiceBinding, CorpServicePresenter>
        implements View.OnClickListener {
    /**
     * Returned from createPresenter; other methods go through mPresenter instead.
     */
    @Inject
    CorpServicePresenter presenter;
    /**
     * Read only in updateButtons, to check whether the corporation has cloud before showing the
     * live row.
     */
    @Inject
    CorporationManager corporationManager;

    /**
     * Created in initData and passed to the adapter in initViews; showPorts refills this same list
     * in place.
     */
    private List<Port> ports;
    /**
     * Filled by showServiceFees and searched by showCorpInfo and onClick; it must exist before
     * initViews runs.
     */
    private List<ServiceFee> serviceFees;
    private CorpServicePortAdapter portAdapter;

    /**
     * Set by showServiceFees from fee types: 1 trial, 2 renew, 3 more ports, 4 official, 5
     * upgrade, 6 PC, 7 live (unless liveFlag is 5), 9 cloud.
     */
    private boolean hasOfficialFee = false;
    private boolean hasTrialFee = false;
    private boolean hasRenewFee = false;
    private boolean hasMorePortFee = false;
    private boolean hasUpgradeFee = false;
    private boolean hasPcFee = false;
    private boolean hasLiveFee = false;
    private boolean hasCloudFee = false;

    /**
     * Picks one button layout in priority order: official first, then renew or trial together with
     * upgrade, then renew or trial alone, then upgrade alone. With none of these flags set, the
     * button area's visibility is left unchanged. For example, trial plus upgrade fees with no
     * official fee takes the second branch.
     */
    private void updateButtons() {
        boolean canOfficial = hasOfficialFee;
        // A trial fee and a renew fee both go through tvRenew; onClick decides which path by
        // checking hasRenewFee.
        boolean canRenewOrTrial = hasTrialFee || hasRenewFee;
        boolean canUpgrade = hasUpgradeFee;
        if (canOfficial) {
            binding.llButton.setVisibility(View.VISIBLE);
            binding.tvOpenOfficial.setVisibility(View.VISIBLE);
            binding.tvUpgrade.setVisibility(View.GONE);
            binding.tvRenew.setVisibility(View.GONE);
        } else if (canRenewOrTrial && canUpgrade) {
            binding.llButton.setVisibility(View.VISIBLE);
            binding.tvOpenOfficial.setVisibility(View.GONE);
            binding.tvUpgrade.setVisibility(View.GONE);
            binding.tvRenew.setVisibility(View.VISIBLE);
            binding.tvUpgrade.setTextColor(ContextCompat.getColor(hostActivity, R.color.kpOrange));
            binding.tvUpgrade.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kporange);

            // The cast holds only while tvUpgrade sits inside a LinearLayout; a width of 0 with
            // weight 1 makes it share the row's width.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvUpgrade
                    .getLayoutParams();
            layoutParams.width = 0;
            layoutParams.weight = 1;
            binding.tvUpgrade.setLayoutParams(layoutParams);
        } else if (canRenewOrTrial) {
            binding.llButton.setVisibility(View.VISIBLE);
            binding.tvOpenOfficial.setVisibility(View.GONE);
            binding.tvUpgrade.setVisibility(View.GONE);
            binding.tvRenew.setVisibility(View.VISIBLE);
            // With upgrade hidden, the renew button's left margin is removed so it lines up on its
            // own.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvRenew
                    .getLayoutParams();
            layoutParams.leftMargin = 0;
            binding.tvRenew.setLayoutParams(layoutParams);
        } else if (canUpgrade) {
            binding.llButton.setVisibility(View.VISIBLE);
            binding.tvOpenOfficial.setVisibility(View.GONE);
            binding.tvUpgrade.setVisibility(View.GONE);
            binding.tvRenew.setVisibility(View.GONE);

            binding.tvUpgrade.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
            binding.tvUpgrade.setBackgroundResource(R.drawable.shape_kporange_round_4dp);
        }

        binding.tvBuyMorePort.setVisibility(hasMorePortFee ? View.VISIBLE : View.GONE);
        // The live row needs both a live fee and a corporation that has cloud.
        binding.rlLive.setVisibility(hasLiveFee && corporationManager.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initViews() {
        // Non-boss staff lose the order-record entry and the line drawn above it.
        binding.line.setVisibility(DIProvider.getStaffManager().getCurrentStaff().notBoss() ? View.GONE : View.VISIBLE);
        binding.tvOrderRecord.setVisibility(DIProvider.getStaffManager().getCurrentStaff().notBoss() ? View.GONE : View.VISIBLE);
        // ports is the list made in initData; a null here would leave showPorts with nothing to
        // refill.
        portAdapter = new CorpServicePortAdapter(R.layout.item_of_corp_service_port, ports);
        binding.rvPort.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvPort.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvPort.setHasFixedSize(true);
        binding.rvPort.setItemAnimator(new DefaultItemAnimator());
        binding.rvPort.setAdapter(portAdapter);

        // Fees go first so the has*Fee flags and the serviceFees list are ready when showCorpInfo
        // reads them.
        showServiceFees(DIProvider.getShopManager().getSaleManager().getServiceFees());
        showCorpInfo(DIProvider.getShopManager().getSaleManager().getCorporation2());
        // Cached data is drawn at once; the load may bring fresher fees later.
        mPresenter.loadServiceFees();
    }

    /**
     * Renders version, PC, cloud, expiry and live rows from one corporation snapshot. It reads
     * hasPcFee, hasCloudFee and serviceFees, so showServiceFees must have run first.
     */
    public void showCorpInfo(Corporation corporation) {
        // corpType 1 marks a trial corporation here; elsewhere it also hides the PC and cloud
        // purchase rows.
        binding.tvTrial.setVisibility(corporation.corpType == 1 ? View.VISIBLE : View.GONE);

        // Only version 1 evaluates PC and cloud rows; version 2 hides PC, and any other value
        // clears the version text.
        switch (corporation.corpVersion1) {
            case 1: {
                if (corporation.isIndustryVersion()) {
                    binding.tvCorpVersion.setText(getString(R.string.industry_name, corporation.mainIndustryName));
                } else {
                    binding.tvCorpVersion.setText(R.string.kp_basic_version);
                }
                // pcStatus 1 shows "trialing" and 2 shows "opened". Any other value offers the buy
                // button, gated on hasPcFee, unless the corporation is a trial.
                switch (corporation.pcStatus) {
                    default:
                        if (corporation.corpType == 1) {
                            binding.llPc.setVisibility(View.GONE);
                        } else {
                            binding.llPc.setVisibility(View.VISIBLE);
                            binding.tvBuyPc.setVisibility(hasPcFee ? View.VISIBLE : View.GONE);
                            binding.tvPcStatus.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        binding.llPc.setVisibility(View.VISIBLE);
                        binding.tvPcStatus.setText(R.string.trialing);
                        binding.tvBuyPc.setVisibility(View.GONE);
                        binding.tvPcStatus.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.llPc.setVisibility(View.VISIBLE);
                        binding.tvPcStatus.setText(R.string.opened);
                        binding.tvBuyPc.setVisibility(View.GONE);
                        binding.tvPcStatus.setVisibility(View.VISIBLE);
                        break;
                }

                // Checked in order. A trial corporation, cloudType 1 or the corpPlugin bit with
                // value 2 hides cloud purchase. Otherwise, with a cloud fee and the bit with value
                // 1 set, cloudExpireType 1 shows "all valid" and cloudStatus 1 or 2 shows the
                // expiry date. cloudStatus 3 shows the date with no other conditions. For example,
                // corpPlugin 3 has the value-2 bit set, so the row is hidden.
                if (corporation.corpType == 1
                        || corporation.cloudType == 1
                        || (corporation.corpPlugin & 2) != 0) {
                    binding.llBuyCloud.setVisibility(View.GONE);
                } else if (hasCloudFee
                        && corporation.cloudExpireType == 1
                        && (corporation.corpPlugin & 1) != 0) {
                    binding.llBuyCloud.setVisibility(View.VISIBLE);
                    binding.tvBuyCloud.setVisibility(View.GONE);
                    binding.tvCloudExpireTime.setText(getString(R.string.all_valid));
                } else if (hasCloudFee && (corporation.corpPlugin & 1) != 0
                        && (corporation.cloudStatus == 2 || corporation.cloudStatus == 1)) {
                    binding.llBuyCloud.setVisibility(View.VISIBLE);
                    binding.tvCloudExpireTime.setText(DateUtils.formatTime(corporation.cloudExpireTime, "yyyy-MM-dd"));
                } else if (corporation.cloudStatus == 3) {
                    binding.llBuyCloud.setVisibility(View.VISIBLE);
                    binding.tvCloudExpireTime.setText(DateUtils.formatTime(corporation.cloudExpireTime, "yyyy-MM-dd"));
                } else {
                    binding.llBuyCloud.setVisibility(View.GONE);
                }

                break;
            }
            case 2: {
                if (corporation.isIndustryVersion()) {
                    binding.tvCorpVersion.setText(getString(R.string.industry_name, corporation.mainIndustryName));
                } else {
                    binding.tvCorpVersion.setText(R.string.cloud_version);
                }
                binding.llPc.setVisibility(View.GONE);
                break;
            }
            default:
                binding.tvCorpVersion.setText("");
                break;
        }

        // Uses the locale manager's calendar time as "now" so the expiry window matches the time
        // the rest of the app uses.
        long now = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        if (corporation.expireType == 1) {
            binding.tvExpireTime.setText(R.string.all_valid);
            binding.tvExpireHint.setVisibility(View.GONE);
            binding.tvFeeCorp.setVisibility(View.VISIBLE);
        } else {
            // Both bounds are strict. With now at day 0, an expiry on day 10 shows the warning
            // hint; one already past, or more than a month away, shows only the date.
            if (corporation.expireDate > now && corporation.expireDate < DateUtils.addOneMonth(now)) {
                binding.tvExpireTime.setText(DateUtils.formatTime(corporation.expireDate, "yyyy-MM-dd"));
                binding.tvExpireHint.setVisibility(View.VISIBLE);
                binding.tvFeeCorp.setVisibility(View.GONE);
            } else {
                binding.tvExpireTime.setText(DateUtils.formatTime(corporation.expireDate, "yyyy-MM-dd"));
                binding.tvExpireHint.setVisibility(View.GONE);
                binding.tvFeeCorp.setVisibility(View.GONE);
            }
        }

        binding.tvCorpName.setText(corporation.corpName);

        // Only the first fee of type 7 sets the live labels. A liveFlag outside 0–4 leaves the
        // previous text unchanged. The label set here later decides the extra that onClick passes
        // on.
        for(ServiceFee serviceFee : serviceFees) {
            if (serviceFee.type == 7) {
                switch (serviceFee.liveFlag) {
                    case 0:
                        binding.tvLiveOperate.setText(R.string.know_details);
                        binding.tvLiveSubTitle.setText(R.string.know_live_hint);
                        break;
                    case 1:
                    case 2:
                        binding.tvLiveOperate.setText(R.string.open_now);
                        binding.tvLiveSubTitle.setText(String.format(getString(R.string.trial_time_format), DateUtils.formatTime(corporation.liveExpireTime, "yyyy-MM-dd HH:mm")));
                        break;
                    case 3:
                    case 4:
                        binding.tvLiveOperate.setText(R.string.buy_time1);
                        binding.tvLiveSubTitle.setText(String.format(getString(R.string.valid_time_format), DateUtils.formatTime(corporation.liveExpireTime, "yyyy-MM-dd HH:mm")));
                        break;
                }
                break;
            }
        }
    }

    /**
     * Takes one of two payment paths. If WeChat is installed, it encodes the corp id, the order id
     * and a fixed code, in that order, into one id and launches that. Otherwise it opens
     * PayOrderActivity with the order id.
     */
    public void payOrder(long orderId) {
        if (WeChatApi.getInstance().isWxInstalled()) {
            List<Long> path = new ArrayList<>();
            path.add(DIProvider.getStaffManager().getSession().getCorpId());
            path.add(orderId);
            path.add(20000003L);
            String id = DIProvider.getShopManager().getSaleManager().encodeIds(path);
            WeChatApi.getInstance().launchSceneProgram(id);
        } else {
            Intent intent = new Intent(hostActivity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
    }

    /**
     * A null or empty result keeps the previous ports and skips the notify. The count label and
     * visibility always reflect the list as it stands after the call.
     */
    public void showPorts(List<Port> ports) {
        if (ports != null && !ports.isEmpty()) {
            this.ports.clear();
            this.ports.addAll(ports);
            portAdapter.notifyDataSetChanged();
        }
        binding.tvPortNumber.setText(String.format(getString(R.string.port_number_format), this.ports.size()));
        binding.llPort.setVisibility(this.ports.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces the fee list, then raises a flag for each fee type present and redraws the buttons.
     * The serviceFees argument must not be null because addAll reads it.
     */
    public void showServiceFees(List<ServiceFee> serviceFees) {
        this.serviceFees.clear();
        this.serviceFees.addAll(serviceFees);
        for(ServiceFee serviceFee :  this.serviceFees) {
            if (serviceFee.type == 1) {
                hasTrialFee = true;
            }
            if (serviceFee.type == 2) {
                hasRenewFee = true;
            }
            if (serviceFee.type == 3) {
                hasMorePortFee = true;
            }
            if (serviceFee.type == 4) {
                hasOfficialFee = true;
            }
            if (serviceFee.type == 5) {
                hasUpgradeFee = true;
            }
            if (serviceFee.type == 6) {
                hasPcFee = true;
            }
            // A live fee with liveFlag 5 is kept in the list but does not count as available.
            if (serviceFee.type == 7 && serviceFee.liveFlag != 5) {
                hasLiveFee = true;
            }
            if (serviceFee.type == 9) {
                hasCloudFee = true;
            }
        }
        updateButtons();
    }

    /**
     * Creates both lists that initViews and showServiceFees use, so it must run before them.
     */
    @Override
    protected void initData() {
        super.initData();

        ports = new ArrayList<>();
        serviceFees = new ArrayList<>();
    }

    @Override
    protected CorpServicePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        // Each purchase case uses the first matching fee's templateId. A templateId of 0 means no
        // such fee, and the click then does nothing.
        switch (v.getId()) {
            case R.id.tv_open_official: {
                long templateId = 0;
                for(ServiceFee sf : serviceFees) {
                    if (sf.type == 4) {
                        templateId = sf.templateId;
                        break;
                    }
                }
                if (templateId == 0) {
                    break;
                }

                Intent intent = new Intent(hostActivity, CorpOpenOfficialActivity.class);
                intent.putExtra("template_id", templateId);
                startActivity(intent);
                break;
            }
            case R.id.tv_buy_cloud: {
                // Unlike the other cases, this one does not check the templateId for 0 before
                // starting the cloud purchase screen.
                ServiceFee cloudFee = serviceFees.stream().filter(CorpServiceActivity::isCloudFee).findFirst().orElse(null);
                if (cloudFee != null) {
                    PayCloudStoreActivity.start(this , cloudFee.templateId);
                }
                break;
            }
            case R.id.tv_upgrade: {
                long templateId = 0;
                for(ServiceFee sf : serviceFees) {
                    if (sf.type == 5) {
                        templateId = sf.templateId;
                        break;
                    }
                }
                if (templateId == 0) {
                    break;
                }

                Intent intent = new Intent(hostActivity, CorpUpgradeActivity.class);
                intent.putExtra("template_id", templateId);
                startActivity(intent);
                break;
            }
            // A renew fee creates an order from its template through the presenter. Without one,
            // the trial fee's template and its renewMaxPortNum go to the port chooser instead.
            case R.id.tv_renew: {
                if (hasRenewFee) {
                    long templateId = 0;
                    for(ServiceFee sf : serviceFees) {
                        if (sf.type == 2) {
                            templateId = sf.templateId;
                            break;
                        }
                    }
                    if (templateId == 0) {
                        break;
                    }

                    mPresenter.createOrderFromTemplate(templateId);
                } else {
                    long templateId = 0;
                    int renewMaxPortNum = 0;
                    for(ServiceFee sf : serviceFees) {
                        if (sf.type == 1) {
                            templateId = sf.templateId;
                            renewMaxPortNum = sf.renewMaxPortNum;
                            break;
                        }
                    }
                    if (templateId == 0) {
                        break;
                    }
                    ChoosePortActivity.start(hostActivity, templateId, renewMaxPortNum, false,
                            false, null, null);
                }
                break;
            }
            case R.id.tv_service_phone:
                // A device with no dialer throws ActivityNotFoundException, which shows a toast
                // instead of crashing.
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showShortToast(R.string.current_not_dial);
                }
                break;
            case R.id.tv_order_record:
                startActivity(new Intent(hostActivity, RenewRecordActivity.class));
                break;
            case R.id.iv_port:
                // The icon's selected state is the only record of whether the port list is
                // expanded.
                binding.ivPort.setSelected(!binding.ivPort.isSelected());
                binding.rvPort.setVisibility(binding.ivPort.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_buy_more_port: {
                long templateId = 0;
                for(ServiceFee sf : serviceFees) {
                    if (sf.type == 3) {
                        templateId = sf.templateId;
                        break;
                    }
                }
                if (templateId == 0) {
                    break;
                }
                Intent intent = new Intent(hostActivity, BuyPortActivity.class);
                intent.putExtra("template_id", templateId);
                startActivity(intent);
                break;
            }
            case R.id.tv_buy_pc: {
                long templateId = 0;
                for(ServiceFee sf : serviceFees) {
                    if (sf.type == 6) {
                        templateId = sf.templateId;
                        break;
                    }
                }
                if (templateId == 0) {
                    break;
                }
                Intent intent = new Intent(hostActivity, BuyPCActivity.class);
                intent.putExtra("template_id", templateId);
                startActivity(intent);
                break;
            }

            // The extra is chosen by matching the button's current label against the strings set
            // in showCorpInfo. A label matching none of them sends no extra.
            case R.id.tv_live_operate: {
                long templateId = 0;
                for(ServiceFee sf : serviceFees) {
                    if (sf.type == 7) {
                        templateId = sf.templateId;
                        break;
                    }
                }
                if (templateId == 0) {
                    break;
                }
                Intent intent = new Intent(hostActivity, LiveOpenActivity.class);
                intent.putExtra("template_id", templateId);
                if (binding.tvLiveOperate.getText().toString().equals(getString(R.string.know_details))) {
                    intent.putExtra("bg_open_live", 52);
                } else if (binding.tvLiveOperate.getText().toString().equals(getString(R.string.open_now))) {
                    intent.putExtra("bg_open_live", 51);
                } else if (binding.tvLiveOperate.getText().toString().equals(getString(R.string.buy_time1))) {
                    intent.putExtra("bg_open_live", 53);
                }
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press its button to close it.
     */
    public void showErrorDialog(String msg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(msg)
                .setButtonText(getString(R.string.iknow))
                .build(hostActivity);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Serves as the stream predicate for the cloud purchase click; it matches the same fee type
     * that sets hasCloudFee.
     */
    private static boolean isCloudFee(ServiceFee serviceFee) {
        return serviceFee.type == 9;
    }

    @Override
    protected ActivityCorpServiceBinding createBinding() {
        return ActivityCorpServiceBinding.inflate(getLayoutInflater());
    }

    /**
     * Only the views listed here reach onClick; a new button must be added to this list as well.
     */
    @Override
    protected void afterInit() {
        setClickListeners(this, binding.tvOpenOfficial, binding.tvUpgrade, binding.tvRenew , binding.tvServicePhone,
                binding.tvOrderRecord, binding.ivPort, binding.tvBuyMorePort, binding.tvBuyPc, binding.tvLiveOperate, binding.tvBuyCloud);
    }
}
