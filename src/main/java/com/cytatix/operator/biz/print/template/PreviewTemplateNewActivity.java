/*
 * Marked deprecated; asks the print manager for a receipt image of one order rendered with one
 * template and shows it in a zoomable image view. It then saves the image to a file and opens that
 * file in a zoom-enabled web view. The request is registered with addDisposable. On success the
 * bitmap is shown, and after 500 ms it is written on a background thread, then control returns to
 * the main thread to open the page. Any request error closes the screen.
 */
package com.cytatix.operator.biz.print.template;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.ImageSource;
import app.logger.AppLog;
import com.cytatix.operator.R;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityNewPreviewTemplateBinding;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.utils.AppFileUtil;
import com.cytatix.operator.utils.LanguageUtil;

import javax.inject.Inject;

@Deprecated
public class PreviewTemplateNewActivity extends PreviewTemplateBaseActivity<ActivityNewPreviewTemplateBinding> {

    /**
     * printService and userManager are field-injected, while the staff id is read straight from
     * the SessionManager singleton.
     */
    @Inject
    PrintManager printService;
    @Inject
    SessionManager userManager;

    @Override
    protected void initViews() {
        requestPreview();
    }

    /**
     * 开始产生小票图片
     */
    private void requestPreview() {
        showLoading(R.string.loading);

        WebPrinter printer = new WebPrinter();
        printer.staffId = SessionManager.getInstance().getStaffId();
        printer.corpId = userManager.getSession().getCorpId();
        // Missing order_id or template_id extras fall back to 0.
        printer.orderId = getIntent().getLongExtra("order_id", 0L);
        printer.templateId = getIntent().getLongExtra("template_id", 0L);
        printer.language = LanguageUtil.getLocaleCode();
        printer.printer = "app_screenshots";

        addDisposable(printService.getOrderPicJson(printer, new Callback<WebPrintBase64Res>() {
            @Override
            public void onSuccess(WebPrintBase64Res webPrintBase64Res) {
                hideKeyboard();
                Bitmap bitmap = AppFileUtil.decodeBase64ToBitmap(webPrintBase64Res.data);
                // Compares the bitmap height with the view's current height in pixels; a taller
                // image switches the view's minimum scale type to 4. Media size 0 then also sets
                // scale 2, centred on source point (0, 0).
                boolean scale = bitmap.getHeight() > (mBinding.ivImg.getHeight());
                if (scale) {
                    mBinding.ivImg.setMinimumScaleType(4);
                }
                mBinding.ivImg.setImage(ImageSource.bitmap(bitmap));
                if (PrintSettingHelper.getInstance().getMediaSize() == 0) {
                    mBinding.ivImg.setScaleAndCenter(2, new PointF());
                }
                // The 500 ms delay and background thread keep the file write off the UI thread
                // once the image is on screen.
                TaskDispatcher.getInstance().runInBackgroundDelayed(() -> saveBitmap(bitmap), 500);
            }

            /**
             * 保存图片，以便能用webView打开
             */
            private void saveBitmap(Bitmap bitmap) {
                // On failure, path stays empty and success stays false, so openPreview does
                // nothing. Both are copied into final locals so the lambda can capture them.
                boolean success = false;
                String path = "";
                try {
                    path = AppFileUtil.getSubDir("data/print") + "/previewTemplate.jpg";
                    AppFileUtil.saveBitmapToPng(path, bitmap, false);
                    success = true;
                } catch (Exception e) {
                    AppLog.logException(e);
                }

                boolean finalSuccess = success;
                String finalPath = path;
                TaskDispatcher.getInstance().runOnMain(() -> openPreview(finalSuccess, finalPath));
            }

            private void openPreview(boolean success, String path) {
                if (success) {
                    KpWebViewActivity.startWithZoom(PreviewTemplateNewActivity.this, "file://" + path,
                            getString(R.string.print_preview), true, true, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request error closes the screen without setting a result.
                hideKeyboard();
                finish();
            }
        }));
    }

    @Override
    protected ActivityNewPreviewTemplateBinding createBinding() {
        return ActivityNewPreviewTemplateBinding.inflate(getLayoutInflater());
    }
}
