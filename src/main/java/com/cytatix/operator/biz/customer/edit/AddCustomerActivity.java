/*
 * Shows a QR code for adding customers and opens the customer editor when the add button is
 * tapped. initViews picks the QR source from the corporation's isOpenCustomCloud flag. Each branch
 * first reads a per-user cached string from DataManager and fetches over the network only when
 * that string is empty. The custom-cloud branch needs two chained calls: first a code id, then the
 * mini-program image for that id. Every image path ends in showQrCode, and every failure shows the
 * same load-error toast.
 */
package com.cytatix.operator.biz.customer.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddCustomerBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.CodecUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.Callback;
import app.logger.AppLog;
import com.jakewharton.rxbinding2.view.RxView;

public class AddCustomerActivity extends InjectableBindingActivity<ActivityAddCustomerBinding> {

    /**
     * Filled by AddCustomerMembersInjector through InjectableBindingActivity.injectActivity. It is
     * package-visible because that injector assigns it directly.
     */
    @Inject
    CorporationManager customerManager;
    @Inject
    SessionManager userSession;

    @Override
    protected ActivityAddCustomerBinding createBinding() {
        return ActivityAddCustomerBinding.inflate(getLayoutInflater());
    }

    /**
     * BitmapFactory.decodeByteArray returns null for bytes it cannot decode, which sets an empty
     * image rather than reaching the catch. A null array throws inside the try, so it ends in the
     * error toast.
     */
    private void showQrCode(byte[] data) {
        try {
            Bitmap weChatBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            binding.ivWechat.setImageBitmap(weChatBitmap);
        } catch (Exception e) {
            AppLog.logException(e);
            showToastRes(R.string.load_sore_flower_code_error);
        }
    }

    /**
     * Second step of the custom-cloud path, run only after loadCustomCodeId succeeds. It passes
     * the same key string that initViews reads from DataManager.
     */
    private void requestQrCode(String codeId) {
        addDisposable(customerManager.getMiniProgramQrCode(codeId, userSession.getSession().getStaffId(), "local.custom_cloud_join.wxa.image2", new Callback<byte[]>() {
            @Override
            public void onSuccess(byte[] data) {
                hideKeyboard();
                showQrCode(data);
            }

            @Override
            public void onError(Throwable throwable) {
                hideKeyboard();
                showToastRes(R.string.load_sore_flower_code_error);
            }
        }));
    }

    @Override
    protected void afterInit() {
        // throttleFirst keeps the first tap and drops taps in the following second. For taps at 0
        // ms, 400 ms and 1200 ms, the editor opens at 0 ms and at 1200 ms.
        addDisposable(RxView.clicks(binding.tvAddCustomer)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::openEditCustomer));
    }

    @Override
    protected void initViews() {
        // The flag chooses which cache key and which manager call are used. Both branches end in
        // showQrCode.
        if (customerManager.getCorporation().isOpenCustomCloud()) {
            String image = DataManager.getInstance().loadCurrentUserString("local.custom_cloud_join.wxa.image2", false, null);

            // TextUtils.isEmpty is true for both null and "", so a missing cache entry and an
            // empty one both trigger a fetch.
            if (TextUtils.isEmpty(image)) {
                showToast("");
                Map<String, Object> params = new HashMap<>();
                params.put("type", 3);
                params.put("corpId", userSession.getSession().getCorpId());
                params.put("staffId", userSession.getSession().getStaffId());
                addDisposable(customerManager.loadCustomCodeId(params, new Callback<FlowerCodeIdResp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        hideKeyboard();
                        showToastRes(R.string.load_sore_flower_code_error);
                    }

                    @Override
                    public void onSuccess(FlowerCodeIdResp resp) {
                        // Chains into requestQrCode. The QR request is never made without a code
                        // id from this response.
                        requestQrCode(resp.codeId);
                    }
                }));
            } else {
                // Cached path: no network call is made, and the stored string is turned into bytes
                // and decoded directly.
                showQrCode(CodecUtil.encodeToBytes(image));
            }
        } else {
            String image = DataManager.getInstance().loadCurrentUserString("local.add_customer.wxa.image2", false, null);
            if (TextUtils.isEmpty(image)) {
                showToast("");
                addDisposable(customerManager.getCorpQrCode(
                        userSession.getSession().getAccountId(),
                        0L, 20000004L, "local.add_customer.wxa.image2", new Callback<byte[]>() {
                            @Override
                            public void onSuccess(byte[] data) {
                                hideKeyboard();
                                showQrCode(data);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                hideKeyboard();
                                showToastRes(R.string.load_sore_flower_code_error);
                            }
                        }));
            } else {
                showQrCode(CodecUtil.encodeToBytes(image));
            }
        }
    }

    /**
     * The unused parameter and the throws clause let this method serve as the RxJava Consumer for
     * the click stream.
     */
    private void openEditCustomer(Object o) throws Exception {
        Intent intent = new Intent(this, EditCustomerActivity.class);
        startActivity(intent);
    }
}
