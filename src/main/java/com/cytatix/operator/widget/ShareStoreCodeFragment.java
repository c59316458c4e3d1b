/*
 * Screen that shows a staff member's store code and shares it. Setup reads the corporation
 * setting, builds the route, visitor-price and staff pickers, then requests a code id and the QR
 * image for it; each picker change clears codeLoaded and repeats that request. codeLoaded gates
 * sharing the captured code to a chat and saving it to the album. The custom-cloud button shares a
 * captured store card, either through the two-stage callback chain or directly. Each share reports
 * its button type, and subscriptions are collected in one composite that is disposed when the view
 * is destroyed.
 */
package com.cytatix.operator.widget;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.config.AppConfig;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentShareStoreCodeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.AiProductReportReq;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.AppFileUtil;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.AuthorityUtils;

import image.ImageLoadManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permission.PermissionRequester;
import selection.SelectableItem;

import wechat.WeChatApi;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

public class ShareStoreCodeFragment extends BaseBindingFragment<FragmentShareStoreCodeBinding> implements View.OnClickListener {

    /**
     * Kept so the failure callback can clear the logo load it belongs to.
     */
    private Target<Bitmap> logoRequest;

    /**
     * Supplies the corporation data, cached settings, code ids, QR bytes and staff list used here;
     * the share callbacks reach it through getPresenter.
     */
    private CorporationManager presenter;
    /**
     * Starts as the cached setting and is replaced when loadCorporationSetting returns; the
     * custom-cloud share reads its notice from here.
     */
    private CorporationSetting corporationSetting;
    /**
     * The staff the code is generated for; starts as a copy of the logged-in staff and changes
     * through the staff picker.
     */
    private Staff currentStaff;
    /**
     * Created lazily by addDisposable, so it is null until the first subscription.
     */
    private CompositeDisposable disposables3;
    /**
     * Null until the staff list loads, so tapping the staff row does nothing before then.
     */
    private BottomListDialog<Staff> staffDialog;
    /**
     * True only after QR bytes decode and are displayed; cleared on every picker change and on
     * load errors, and checked before the chat share and the album save.
     */
    private boolean codeLoaded;

    /**
     * Stays null when the permission check or the display-for-all flag fails, which leaves the
     * price row inert.
     */
    private BottomListDialog<ProductSetting.PriceType> visitorPriceDialog;
    private BottomListDialog<RouteOption> routeDialog;
    /**
     * Its pageId picks the code type: 20000001 gives type 1, and any other value gives type 2.
     */
    private RouteOption selectedRoute;
    private List<CustomerTag> customerTags;
    /**
     * Zero means no price type is chosen, and the code requests then omit wxacodePriceTypeId.
     */
    private long visitorPriceTypeId;

    @Override
    protected FragmentShareStoreCodeBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentShareStoreCodeBinding.inflate(inflater);
    }

    /**
     * Entry in the route picker; pageId decides which code type and share page are requested.
     */
    public static class RouteOption implements SelectableItem {
        private boolean selected;
        private String title;
        private long pageId;

        public RouteOption(boolean selected, String title, long pageId) {
            this.selected = selected;
            this.title = title;
            this.pageId = pageId;
        }

        public static RouteOption create(boolean selected, String title, long pageId) {
            return new RouteOption(selected, title, pageId);
        }

        @Override
        public boolean getSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }
    }

    @Override
    protected void beforeInitViews() {
        presenter = DIProvider.getShopManager().getSaleManager();
        currentStaff = DIProvider.getStaffManager().getStaffCopy();
        // corporationSetting must be non-null here, because the flag test below dereferences it.
        corporationSetting = presenter.getCorporationSetting2();
        // Customer tags are fetched only when the CUSTOMER_TAG bit is set in customerFlag;
        // otherwise, or if the fetch returns null, an empty list is used, so the field is never
        // null after this method.
        if ((corporationSetting.customerFlag & CorporationSetting.CustomerFlag.CUSTOMER_TAG) != 0L) {
            customerTags = presenter.getCustomerTags();
        }
        if (this.customerTags == null) {
            this.customerTags = new ArrayList<>();
        }
    }

    @Override
    protected void initViews() {
        binding.storeName.setText(presenter.getCorpRead().getCorpName());
        binding.viewStoreCode.storeName1.setText(presenter.getCorpRead().getCorpName());
        binding.tvStaffName.setText(currentStaff.staffName);
        binding.viewStoreCode.tvStaffName1.setText(currentStaff.staffName);
        fillCloudStoreInfo();
        // When the feature flag is on, the code image, divider and hint get tighter margins from
        // the 8, 10 and 15 dp dimensions; the params are set back so the layout picks them up.
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivCode.getLayoutParams();
            LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) binding.line1.getLayoutParams();
            LinearLayout.LayoutParams hintLayoutParams = (LinearLayout.LayoutParams) binding.tvHint.getLayoutParams();
            layoutParams.setMargins(0, requireContext().getResources().getDimensionPixelSize(R.dimen.dp_8), 0, 0);
            lineLayoutParams.setMargins(0, requireContext().getResources().getDimensionPixelSize(R.dimen.dp_10), 0, requireContext().getResources().getDimensionPixelSize(R.dimen.dp_10));
            hintLayoutParams.setMargins(0, requireContext().getResources().getDimensionPixelSize(R.dimen.dp_15), 0, 0);
            binding.ivCode.setLayoutParams(layoutParams);
            binding.line1.setLayoutParams(lineLayoutParams);
            binding.tvHint.setLayoutParams(hintLayoutParams);
        }

        // One handler serves all rows, and onClick dispatches on the view id.
        setClickListeners(this, binding.llStaffName, binding.llCustom, binding.llToWechat,
            binding.llToWechatTimeline,
            binding.llBody, binding.llRoute, binding.llVisitorsPrice);
        // Order matters: requestFlowerCode reads selectedRoute.pageId and visitorPriceTypeId, so
        // the route and price setup must run before it.
        setupRouteSelector();
        setupVisitorPrice();
        requestFlowerCode();
        loadCorporationSetting();
        loadStaffList();
    }

    /**
     * Builds the price picker from enabled price types only. Example: with types at indexes 0
     * (disabled), 1 and 2 and cloudPriceIndex 2, the list holds types 1 and 2, and type 2 is
     * preselected; with cloudPriceIndex 0 nothing matches, so the first enabled type, index 1, is
     * chosen.
     */
    private void setupVisitorPrice() {
        // Without this permission or the display-for-all flag, the row stays hidden and no dialog
        // is created.
        if (!AuthorityUtils.hasOrderExtendPermission(64L)) {
            return;
        }
        if ((corporationSetting.cloudStoreFlag & CorporationSetting.CloudStoreFlag.DISPLAY_PRICE_FOR_ALL) != 0L) {
            binding.line2.setVisibility(View.VISIBLE);
            binding.llVisitorsPrice.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        List<ProductSetting.PriceType> availablePriceTypes = new ArrayList<>();
        ProductSetting productSetting = DIProvider.getShopManager().getSaleManager().getProductSetting2();
        List<ProductSetting.PriceType> priceTypeList = productSetting.priceTypeAuthorityList();
        boolean isIndexChosen = false;
        for (int index = 0; index < priceTypeList.size(); index++) {
            if (priceTypeList.get(index).priceTypeStatus) {
                ProductSetting.PriceType priceType = priceTypeList.get(index);
                // cloudPriceIndex is compared with the position in the full list, disabled entries
                // included, not with the position among enabled ones.
                if (index == corporationSetting.cloudPriceIndex) {
                    priceType.setSelected(true);
                    visitorPriceTypeId = priceType.priceTypeId;
                    binding.tvVisitorsPrice.setText(priceType.getTitle());
                    isIndexChosen = true;
                } else {
                    priceType.setSelected(false);
                }
                availablePriceTypes.add(priceType);
            }
        }
        // 未设置默认访客价格，则使用第一个可用的价格体系
        if (!isIndexChosen && !availablePriceTypes.isEmpty()) {
            ProductSetting.PriceType firstPriceType = availablePriceTypes.get(0);
            firstPriceType.setSelected(true);
            visitorPriceTypeId = firstPriceType.priceTypeId;
            binding.tvVisitorsPrice.setText(firstPriceType.getTitle());
        }
        // The dialog receives the same PriceType objects whose selected flags were just set, so it
        // opens with the current choice marked.
        visitorPriceDialog = new BottomListDialog<>(requireContext(), availablePriceTypes, requireContext().getString(R.string.choose_default_visitor_price), R.style.BottomDialog);
        visitorPriceDialog.setOnItemSelectListener((index, item) -> {
            onVisitorPriceSelected(index, item);
        });
    }

    /**
     * Two fixed routes, with home first and preselected; requestFlowerCode and shareToCustomCloud
     * compare their pageIds against 20000001.
     */
    private void setupRouteSelector() {
        List<RouteOption> options = new ArrayList<>();
        RouteOption toIndex = RouteOption.create(true,
            requireContext().getString(R.string.to_index_hint), 20000001L);
        RouteOption toDetail = RouteOption.create(false,
            requireContext().getString(R.string.to_detail_hint), 20000002L);
        options.add(toIndex);
        options.add(toDetail);
        // 默认去首页
        selectedRoute = toIndex;
        binding.tvRoute.setText(selectedRoute.title);
        routeDialog = new BottomListDialog<>(requireContext(), options, requireContext().getString(R.string.assign_page), R.style.BottomDialog);
        routeDialog.setOnItemSelectListener(this::onRouteSelected);
    }

    /**
     * Fills the cloud store card that the custom-cloud share captures as its image.
     */
    private void fillCloudStoreInfo() {
        // 云店页面显示的内容
        CorpRead corpRead = presenter.getCorpRead();
        CorpSettingRead corpSettingRead = presenter.getCorpSettingRead();
        String phone = "";
        // Contact types 0 and 1 each fall back to an email when the phone is empty; type 2 uses
        // the configured phone without fallback, and any other value leaves the text empty.
        switch (corpSettingRead.getCloudStoreContactType()) {
            case 0:
                // 当前员工的联系方式
                phone = SessionManager.getInstance().getStaffRead().getStaffPhone();
                if (TextUtils.isEmpty(phone)) {
                    phone = SessionManager.getInstance().getStaffRead().getStaffEmail();
                }
                break;
            case 1:
                // 企业管理员手机号
                phone = corpRead.getAdminPhone();
                if (TextUtils.isEmpty(phone)) {
                    phone = corpRead.getAdminEmail();
                }
                break;
            case 2:
                // 自定义
                phone = corpSettingRead.getCloudStoreContactPhone();
                break;
            default:
        }
        binding.viewShareCloudStore.tvPhone.setText(phone);
        binding.viewShareCloudStore.tvAddress.setText(corpRead.getAddress());
        binding.viewShareCloudStore.tvCloudStoreName.setText(corpRead.getCorpName());
        // The corp logo loads into the card, with the default enterprise image used as both
        // placeholder and error image.
        ImageLoadManager.getInstance().loadWithPlaceholder("user_header_img", corpRead.getCorpLogo(),
            binding.viewShareCloudStore.ivCloudStore, R.mipmap.enterprise_default_image,
            R.mipmap.enterprise_default_image, true);
    }

    /**
     * Each selection handler updates its label, clears codeLoaded so sharing is blocked until the
     * new code shows, and requests a fresh code.
     */
    private void onVisitorPriceSelected(int index, ProductSetting.PriceType priceType) {
        visitorPriceTypeId = priceType.priceTypeId;
        binding.tvVisitorsPrice.setText(priceType.getTitle());
        codeLoaded = false;
        requestFlowerCode();
    }

    private void onRouteSelected(int index, RouteOption option) {
        selectedRoute = option;
        binding.tvRoute.setText(option.title);
        codeLoaded = false;
        requestFlowerCode();
    }

    /**
     * Updates both the visible staff name and the copy in the capturable code view, so the shared
     * or saved image shows the chosen staff.
     */
    private void onStaffSelected(int index, Staff staff) {
        currentStaff = staff;
        binding.tvStaffName.setText(staff.staffName);
        binding.viewStoreCode.tvStaffName1.setText(currentStaff.staffName);
        codeLoaded = false;
        requestFlowerCode();
    }

    /**
     * Hands the captured bitmap to WeChatApi with empty title, description and link strings.
     */
    private void sendShareImage(Bitmap cloudBitmap) {
        if (requireContext() != null) {
            WeChatApi.getInstance().shareWebpage("", "", cloudBitmap, "", 2002);
        }
    }

    /**
     * 截取店铺码并发送给朋友
     */
    private void captureAndSend() {

        // Runs on a background thread (see shareToWechat); the capture happens there, and the
        // share is posted back to the main thread.
        Bitmap shareBitmap = BitmapUtils.viewToBitmap(binding.viewStoreCode.rootCode);
        TaskDispatcher.getInstance().runOnMain(() -> sendShareImage(shareBitmap));
    }

    /**
     * Shared by every QR request; a failure resets codeLoaded so chat sharing and album saving
     * stay blocked.
     */
    private final Callback<byte[]> qrCodeCallback = new Callback<byte[]>() {
        @Override
        public void onSuccess(byte[] result) {
            showQrCode(result);
        }

        @Override
        public void onError(Throwable t) {
            codeLoaded = false;
            showToastRes(R.string.load_sore_flower_code_error);
        }
    };

    /**
     * A null bitmap from undecodable bytes is turned into an exception so it takes the same error
     * path as any other decode failure. On success, both the on-screen image and the capture view
     * get the bitmap and the loading indicator is hidden.
     */
    private void showQrCode(byte[] codeByte) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(codeByte, 0, codeByte.length);
            if (bitmap == null) {
                throw new IllegalStateException("QR bytes could not be decoded");
            }
            binding.ivCode.setImageBitmap(bitmap);
            binding.viewStoreCode.ivCode1.setImageBitmap(bitmap);
            codeLoaded = true;
            binding.ivLoading.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            codeLoaded = false;
            showToastRes(R.string.load_sore_flower_code_error);
        }
    }

    /**
     * Two chained requests: first a code id built from the route type, corp, staff, optional price
     * type and, in test builds, env set to trial; then the QR bytes for that id and staff.
     * Example: detail route, staff 7 and price type 0 give type 2 and staffId 7, with no price
     * key.
     */
    private void requestFlowerCode() {
        binding.ivLoading.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("type", selectedRoute.pageId == 20000001L ? 1 : 2);
        params.put("corpId", presenter.getCorpRead().getCorpId());
        params.put("staffId", currentStaff.staffId);
        if (visitorPriceTypeId != 0L) {
            params.put("wxacodePriceTypeId", visitorPriceTypeId);
        }
        if (AppConfig.isTestBuild()) {
            params.put("env", "trial");
        }
        addDisposable(presenter.loadCustomCodeId(params, new Callback<FlowerCodeIdResp>() {
            @Override
            public void onSuccess(FlowerCodeIdResp resp) {
                // The QR result goes to qrCodeCallback, which decodes it and sets codeLoaded.
                addDisposable(presenter.loadQrCode(resp.codeId, null, currentStaff.staffId, qrCodeCallback));
            }

            @Override
            public void onError(Throwable t) {
                showToastRes(R.string.get_flowercode_failed);
            }
        }));
    }

    /**
     * Disposes every subscription added so far; called when the view is destroyed.
     */
    public void disposeDisposables() {
        if (disposables3 != null) {
            disposables3.dispose();
        }
    }

    /**
     * Null disposables are ignored, and the composite is created on first use.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            if (disposables3 == null) {
                disposables3 = new CompositeDisposable();
            }
            disposables3.add(disposable);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_staff_name) {
            // Null until the staff list has loaded.
            if (staffDialog != null) {
                staffDialog.show();
            }
        } else if (id == R.id.ll_custom) {
            if (corporationSetting == null) {
                showToastRes(R.string.load_data_error);
                return;
            }

            // Captures the cloud store card. Only if the capture returns null is the corp logo
            // loaded and shared instead, and the bundled mini program icon is used if that load
            // fails.
            Bitmap bitmap = BitmapUtils.viewToBitmap(binding.viewShareCloudStore.getRoot());
            if (bitmap != null) {
                shareToCustomCloud(bitmap);
            } else {
                logoRequest = ImageLoadManager.getInstance().loadBitmapDefault(requireContext(), presenter.getCorpRead().getCorpLogo(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        shareToCustomCloud(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Bitmap miniBitmap = BitmapFactory.decodeResource(requireContext().getResources(), R.mipmap.mini_program_object_icon);
                        shareToCustomCloud(miniBitmap);
                        ImageLoadManager.getInstance().clearTarget(requireContext(), logoRequest);
                    }
                });
            }
        } else if (id == R.id.ll_to_wechat) {
            shareToWechat();
        } else if (id == R.id.ll_to_wechat_timeline) {
            saveCodeToAlbum();
        } else if (id == R.id.ll_route) {
            // routeDialog is always built in initViews, so no null check is needed here.
            routeDialog.show();
        } else if (id == R.id.ll_visitors_price) {
            if (visitorPriceDialog != null) {
                visitorPriceDialog.show();
            }
        }
    }

    /**
     * Saves the captured code view. Without media permission, a dialog first explains why, and its
     * confirm button requests the permission. The type 3 report is sent after the save or the
     * dialog starts.
     */
    private void saveCodeToAlbum() {
        if (!codeLoaded) {
            showToastRes(R.string.load_sore_flower_code_error);
            return;
        }

        if (binding != null && requireContext() != null) {
            Bitmap shareBitmap = BitmapUtils.viewToBitmap(binding.viewStoreCode.rootCode);
            if (PermissionDialogHelper.hasPermissions(requireContext(), PermissionUtils.Groups.mediaPermissions())) {
                AppFileUtil.saveBitmapQuick((FragmentActivity) requireContext(), shareBitmap);
            } else {
                ChooseDialog.builder(requireContext())
                    .setTitleRes(R.string.apply_for_permission)
                    .setContentRes(R.string.save_media_permission_hint)
                    .setRightListener(dialog -> saveBitmapWithPermission(shareBitmap, dialog))
                    .setLeftListener(ShareStoreCodeFragment::onPermissionDenied)
                    .show();
            }
        } else {
            showToastRes(R.string.save_image_failed);
        }
        reportShareAction(3);
    }

    /**
     * Requests the media permissions and saves once they are granted; a denial shows the storage
     * error toast.
     */
    private void saveBitmapWithPermission(Bitmap shareBitmap, Dialog d) {
        PermissionRequester.with((FragmentActivity) requireContext()).permissions(PermissionUtils.Groups.mediaPermissions()).request((granted, grantedList, deniedList) -> {
            if (granted) {
                AppFileUtil.saveBitmapQuick((FragmentActivity) requireContext(), shareBitmap);
            } else {
                showToastRes(R.string.external_storage_error);
            }
        });
    }

    private static void onPermissionDenied(Dialog d) {
        // 用户取消，不处理
    }

    /**
     * The caption is the welcome string formatted with the corp name. With custom cloud open, the
     * code id request goes through CustomCloudShareCallback and then CloudInfoShareCallback, which
     * sends the card; otherwise the mini program share goes out at once, with page 1 for the home
     * route and 5 otherwise. Type 1 is reported immediately in both cases.
     */
    private void shareToCustomCloud(Bitmap bitmap) {
        String noticeText = String.format(requireContext().getString(R.string.welcome_place_order1),
            presenter.getCorpRead().getCorpName());
        if (presenter.getCorpRead().isOpenCustomCloud()) {
            // Same parameters as requestFlowerCode, minus the test-build env entry.
            Map<String, Object> params = new HashMap<>();
            params.put("type", selectedRoute.pageId == 20000001L ? 1 : 2);
            params.put("corpId", presenter.getCorpRead().getCorpId());
            params.put("staffId", currentStaff.staffId);
            if (visitorPriceTypeId != 0L) {
                params.put("wxacodePriceTypeId", visitorPriceTypeId);
            }
            addDisposable(presenter.loadCustomCodeId(params, new CustomCloudShareCallback(this, noticeText, bitmap)));
        } else {
            WeChatApi.getInstance().shareMiniProgramDefault("", noticeText,
                corporationSetting.cloudStoreNotice, bitmap,
                selectedRoute.pageId == 20000001L ? 1 : 5,
                    currentStaff.staffId, visitorPriceTypeId);
        }
        reportShareAction(1);
    }

    /**
     * Requires a displayed code. Capture and send run off the main thread, while the type 2 report
     * is sent right away.
     */
    private void shareToWechat() {
        if (!codeLoaded) {
            showToastRes(R.string.load_sore_flower_code_error);
            return;
        }

        TaskDispatcher.getInstance().runInBackground(this::captureAndSend);
        reportShareAction(2);
    }

    /**
     * 分享结果上报
     */
    public void reportShareAction(int shareCloudShopButtonType) {
        AiProductReportReq.ReportItem reportItem = new AiProductReportReq.ReportItem();
        reportItem.shareCloudShopButtonType = shareCloudShopButtonType;
        reportItem.shareCloudShop = 1;
        ManagerRegistry.getInstance().getCustomerManager().uploadScanReport2(reportItem);
    }

    /**
     * Sorts staff by ascending role, marks only the first entry matching the logged-in staff id as
     * chosen, then builds the picker. An error leaves staffDialog null, so the staff row stays
     * inert.
     */
    private void loadStaffList() {
        addDisposable(presenter.fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> result) {
                Collections.sort(result, Comparator.comparingInt(staff -> staff.role));
                if (result.size() > 0) {
                    for (Staff staff : result) {
                        if (staff.staffId == DIProvider.getStaffManager().getStaffId()) {
                            staff.choose = true;
                            break;
                        }
                    }
                }
                showStaffDialog(result);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    /**
     * The selected flag follows the staff the code currently shows, which may differ from the
     * logged-in staff marked as chosen; the dialog gets a copy of the list.
     */
    private void showStaffDialog(List<Staff> staffList) {
        for (Staff s : staffList) {
            s.setSelected(s.staffId == currentStaff.staffId);
        }
        List<Staff> staffs = new ArrayList<>(staffList);
        staffDialog = new BottomListDialog<>(requireContext(), staffs, requireContext().getString(
            R.string.choose_handler_person), R.style.BottomDialog);
        staffDialog.setOnItemSelectListener((index, item) -> onStaffSelected(index, item));
    }

    private void loadCorporationSetting() {
        // The fresh setting replaces the cached one; on error the cached one stays.
        addDisposable(presenter.loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting result) {
                corporationSetting = result;
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Disposes first so pending callbacks stop before the view is torn down.
        disposeDisposables();
        super.onDestroyView();
    }

    // Accessors for the share callbacks declared outside this class
    static CorporationManager getPresenter(ShareStoreCodeFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Read by CloudInfoShareCallback at send time, so it returns the most recently loaded setting.
     */
    static CorporationSetting getCorporationSetting(ShareStoreCodeFragment fragment) {
        return fragment.corporationSetting;
    }

}
