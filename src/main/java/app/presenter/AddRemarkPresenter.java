/*
 * Presenter for a remark-editing screen. Each public method sends a remark change or an image
 * upload to a manager reached through DIProvider, with a Callback whose onSuccess and onError
 * drive the view. Each request is registered with addDisposable2, inherited from BasePresenter.
 * Most save methods first show a saving message, hide the keyboard in both callbacks, and close
 * the screen with a result only on success, so on error the screen stays open. The saving flag is
 * the only state kept between calls; it is used only by saveRemarkOnce, to block a second request
 * until the first one answers.
 */
package app.presenter;

import app.callback.Callback;

import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AppFileUtil;
import com.lzy.imagepicker.bean.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddRemarkPresenter extends BasePresenter<AddRemarkActivity> {

    //上传图片
    public void uploadProductImages(ArrayList<MediaItem> resultList) {
        view.showToast("");
        List<File> fileList = new ArrayList<>();
        for (MediaItem mediaItem : resultList) {
            File file;
            // TextUtils.isEmpty is true for both null and "", so items without a mediaId are read
            // from their local path, and the rest are fetched into the cache by id.
            if (TextUtils.isEmpty(mediaItem.mediaId)) {
                file = new File(mediaItem.path);
            } else {
                file = AppFileUtil.downloadImageToCache(mediaItem.mediaId);
            }

            // Only non-null files are kept, so the upload list can be shorter than resultList: if
            // downloadImageToCache returns null for one of three items, two files are uploaded.
            if (file != null) {
                fileList.add(file);
            }
        }
        // 开始上传图片
        addDisposable2(DIProvider.getShopManager().getStockManager().uploadFiles2("product_img_origin", fileList, new Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> imageList) {
                view.hideKeyboard();
                // The view gets the list of strings that the upload callback delivers for the
                // files sent under "product_img_origin".
                view.setImageList(imageList);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // On failure the view shows the add_product_image_error2 message, and the image
                // list is not updated.
                view.showImageError(R.string.add_product_image_error2);
            }
        }));
    }

    /**
     * Read and written only by saveRemarkOnce; it is true from the start of that request until
     * either of its callbacks runs.
     */
    private boolean saving;


    //添加备注
    public void saveRemark(long remarkTemplateId, String memo) {
        // The saving string is shown through showErrorCode before the request is sent; the update
        // methods below follow the same pattern.
        view.showErrorCode(R.string.saving);
        addDisposable2(DIProvider.getShopManager().getMaterialManager().updateAccessoryOrderRemark(remarkTemplateId, memo,new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                view.hideKeyboard();
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    //保存/更新 备注明细
    public void updateRemarkDetail(long remarkTemplateId, String remarkTitle, String remarkDetail) {
        view.showErrorCode(R.string.saving);
        addDisposable2(DIProvider.getShopManager().getDeliveryManager().remarkDeliveryOrder2(remarkTemplateId, remarkTitle, remarkDetail, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp result) {
                view.hideKeyboard();
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }


    //更新备注
    public void updateRemarkNote(long remarkTemplateId, String remarkValue, String remarkNote) {
        view.showErrorCode(R.string.saving);
        addDisposable2(DIProvider.getShopManager().getPurchaseManager().updateOrderRemark2(remarkTemplateId, remarkValue, remarkNote, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                view.hideKeyboard();
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }


    public void saveRemarkOnce(long remarkTemplateId, String memo, String remarkPic) {
        // A call made while a request is still pending returns at once, so repeated taps send one
        // request and the ignored call shows nothing.
        if (saving) {
            return;
        }
        saving = true;

        view.showErrorCode(R.string.saving);
        addDisposable2(DIProvider.getShopManager().getRepairManager().updateReceiveOrderRemark(remarkTemplateId, memo, remarkPic, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The flag is cleared before the result is checked, so a false result still allows
                // another attempt.
                saving = false;
                view.hideKeyboard();

                // Boolean.TRUE.equals treats a null result like false, so the save_failure toast
                // is shown instead of an exception being thrown by unboxing.
                if (Boolean.TRUE.equals(result)) {
                    view.finishWithResult();
                } else {
                    view.showToastRes(R.string.save_failure);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The flag is cleared on error as well; otherwise it would stay true and block
                // every later saveRemarkOnce call on this presenter.
                saving = false;
                view.hideKeyboard();
            }
        }));
    }

    //更新备注状态
    public void updateRemarkStatus(long remarkTemplateId, String remarkStatus, String remarkPic) {
        view.showErrorCode(R.string.saving);
        addDisposable2(DIProvider.getShopManager().getRepairManager().updateRepairOrderRemark(remarkTemplateId, remarkStatus, remarkPic, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                view.hideKeyboard();
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }


    //更新备注
    public void updateRemarkInfo(long remarkTemplateId, String remarkTime, String remarkLocation) {
        view.showErrorCode(R.string.saving);
        addDisposable2(DIProvider.getShopManager().getSyncManager().updateStockRemark(remarkTemplateId, remarkTime, remarkLocation, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                view.hideKeyboard();
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    //更新备注
    public void updateRemarkValue(long remarkTemplateId, String remarkValue, String customValue) {
        view.showErrorCode(R.string.saving);
        addDisposable2(DIProvider.getShopManager().getTaskManager().updateRemark(remarkTemplateId, remarkValue, customValue, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                view.hideKeyboard();
                view.finishWithResult();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    //删除备注
    public void deleteRemark(long remarkTemplateId, String remark) {
        // This method shows no saving message and does not hide the keyboard. The request goes
        // through the settings component of getOfflineManager, and the screen closes only on
        // success.
        addDisposable2(DIProvider.getOfflineManager().getSettingsComponent().updateRemarkAsync(remarkTemplateId, remark, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp result) {
                view.finishWithResult();
            }

            // The error callback is empty, so the screen stays as it is and no message is shown.
            @Override
            public void onError(Throwable e) {

            }
        }));
    }


}
