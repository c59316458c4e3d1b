/*
 * Shows a supplier invitation card for the corporation in the current session and lets the user
 * save the card to the album or share it to WeChat. initViews takes the sale manager and the
 * session's corporation id, initParams starts the invite request with them, and loadData wires the
 * retry, save, share and cancel clicks. On success the response is stored in inviteInfo and
 * bindListeners fills the name, contact lines and QR code and hides the loading and retry views;
 * on failure the retry view is shown. Save and share both need inviteInfo and capture lyShareView
 * as one rounded bitmap.
 */
package com.cytatix.operator.widget;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogInviteSupplierBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.InviteSupplierRes;
import com.cytatix.operator.utils.AppFileUtil;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.ToastUtils;

import wechat.WeChatApi;

public class InviteSupplierDialog extends BaseViewBindingDialog<DialogInviteSupplierBinding> {

    /**
     * Kept as the FragmentActivity that AppFileUtil.saveBitmapQuick needs when saving the card.
     */
    private final FragmentActivity activity;
    /**
     * Set in initViews from DIProvider, so loadInviteInfo relies on initViews having run first.
     */
    private CorporationManager supplierRepository;
    /**
     * The session's corporation id, sent to inviteSupplier on the first load and again on every
     * retry.
     */
    private long inviteId;
    /**
     * 邀请信息
     */
    private InviteSupplierRes inviteInfo;

    public InviteSupplierDialog(FragmentActivity activity) {
        super(activity, R.style.DialogActivity);
        this.activity = activity;
    }

    /**
     * Tapping share before the invite info has loaded only shows a toast. Otherwise the card is
     * rendered on the calling thread and sent on the main thread.
     */
    private void shareToWechat() {
        if (inviteInfo == null) {
            ToastUtils.showShortToast(R.string.load_sore_flower_code_error);
            return;
        }
        createShareImage();
    }

    /**
     * 生成分享图，并在主线程发送到微信
     */
    private void createShareImage() {
        // Snapshots lyShareView at its measured size, so the card must be laid out before this
        // runs; the corners are then rounded with an 8 dp radius converted to pixels.
        Bitmap qrCodeContentBitmap = BitmapUtils.createViewBitmap(binding.lyShareView, binding.lyShareView.getMeasuredWidth(), binding.lyShareView.getMeasuredHeight(), false);
        Bitmap shareBitmap = BitmapUtils.toRoundCorner(qrCodeContentBitmap, KeyboardUtils.dpToPx(context, 8.0F));
        // Only the WeChat send is posted to the main thread; the capture above runs on whatever
        // thread called this.
        TaskDispatcher.getInstance().runOnMain(() -> sendBitmapToWechat(shareBitmap));
    }


    /**
     * 保存二维码
     */
    private void saveImageToAlbum() {
        if (inviteInfo == null) {
            ToastUtils.showShortToast(R.string.load_sore_flower_code_error);
            return;
        }
        // Same capture as the share path, also run on the calling thread.
        Bitmap qrCodeContentBitmap = BitmapUtils.createViewBitmap(binding.lyShareView, binding.lyShareView.getMeasuredWidth(), binding.lyShareView.getMeasuredHeight(), false);
        Bitmap shareBitmap = BitmapUtils.toRoundCorner(qrCodeContentBitmap, KeyboardUtils.dpToPx(context, 8.0F));
        AppFileUtil.saveBitmapQuick(activity, shareBitmap);
    }


    /**
     * 发送图文到微信
     */
    private void sendBitmapToWechat(Bitmap bitmap) {
        // Returns without sharing when the dialog has no context.
        if (context == null) {
            return;
        }
        // The bitmap is the only content passed; the three string arguments are empty.
        WeChatApi.getInstance().shareWebpage("", "", bitmap, "", 2002);
    }

    private void loadInviteInfo(long inviteId) {
        // The request is registered with addDisposable, so it is tracked with the dialog's other
        // subscriptions.
        addDisposable(supplierRepository.inviteSupplier(inviteId, new Callback<InviteSupplierRes>() {
            @Override
            public void onSuccess(InviteSupplierRes inviteSupplierRes) {
                inviteInfo = inviteSupplierRes;
                // Called directly so the card is filled as soon as data arrives; its own null
                // check no longer stops it.
                bindListeners();
            }


            @Override
            public void onError(Throwable e) {
                // inviteInfo keeps its previous value here, so a failed retry leaves save and
                // share working if an earlier load succeeded.
                binding.pbLoading.setVisibility(View.GONE);
                binding.tvRetry.setVisibility(View.VISIBLE);
            }
        }));
    }

    @Override
    protected void initViews() {
        supplierRepository = DIProvider.getShopManager().getSaleManager();
        inviteId = SessionManager.getInstance().getSession().getCorpId();
    }

    @Override
    protected void initParams() {
        loadInviteInfo(inviteId);
    }

    @Override
    protected void loadData() {
        binding.tvRetry.setOnClickListener(this::onRetryClick);
        binding.lySaveAlbum.setOnClickListener(this::onSaveAlbumClick);
        binding.lyToWechat.setOnClickListener(this::onShareWechatClick);
        binding.ivCancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    protected void bindListeners() {
        if (inviteInfo == null) {
            return;
        }
        binding.tvCorpName.setText(SessionManager.getInstance().getSession().getCorpName());
        // The localized template is filled with the contact name; the phone line below works the
        // same way.
        binding.tvContactName.setText(String.format(context.getString(R.string.invite_contact_name), inviteInfo.contactName));
        binding.tvContactPhone.setText(String.format(context.getString(R.string.invite_contact_phone), inviteInfo.contactPhone));
        //二维码
        Bitmap qrBitmap = QrCodeUtils.createQrCode(inviteInfo.qrCodeContent);
        binding.ivRqCode.setImageBitmap(qrBitmap);
        binding.tvRetry.setVisibility(View.GONE);
        binding.pbLoading.setVisibility(View.GONE);
    }

    private void onRetryClick(View view) {
        // The retry view stays visible during the reload; bindListeners hides it only when the
        // load succeeds.
        binding.pbLoading.setVisibility(View.VISIBLE);
        loadInviteInfo(inviteId);
    }

    private void onSaveAlbumClick(View view) {
        saveImageToAlbum();
    }

    private void onShareWechatClick(View view) {
        shareToWechat();
    }


    private void onCancelClick(View view) {
        dismiss();
    }


    @Override
    protected DialogInviteSupplierBinding inflateBinding(LayoutInflater inflater) {
        return DialogInviteSupplierBinding.inflate(inflater);
    }

}
