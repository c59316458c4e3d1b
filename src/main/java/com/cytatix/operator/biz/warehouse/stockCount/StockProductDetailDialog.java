/*
 * Bottom-sheet version of the product count editor, driven by a StockProductDetailPresenter that
 * the caller hands in. The constructor attaches itself as the presenter's view, seeds the
 * presenter with the row's product and barcode, builds the window and the list, and renders at
 * once through showInventoryProduct. During requests a loading dialog is opened by showToast and
 * dismissed by hideLoading or hideKeyboard. The dialog ends through showEmptyView (which notifies
 * OnDismissListener first), through onClose, or through a tap on vEmpty. editable controls both
 * the confirm button and submission.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.databinding.DialogStockProductDetailBinding;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.LoadingDialogFactory;

import app.logger.AppLog;

public class StockProductDetailDialog extends BaseDialog
        implements StockProductDetailView, StockProductDetailAdapter.StockProductDetailItemListener {

    protected StockProductDetailPresenter presenter;
    private Activity activity;
    private DialogStockProductDetailBinding binding;
    private OnDismissListener callback;

    private Dialog loadingDialog;
    private StockProductDetailAdapter adapter;
    /**
     * When false, the confirm button is made invisible and onConfirmClick refuses to submit.
     */
    private boolean editable = true;

    public interface OnDismissListener {

        void onConfirm();
    }


    public StockProductDetailDialog(@NonNull Activity activity,
            InventoryProduct item, String barcode, boolean editable,
            StockProductDetailPresenter presenter) {
        super(activity, R.style.bottom_sheet_dialog_full);
        this.presenter = presenter;
        // attachView comes before the product is set. The product must be in place before the
        // closing showInventoryProduct call reads it.
        presenter.attachView(this);
        this.activity = activity;
        this.presenter.product = item;
        this.presenter.barcode = barcode;
        this.editable = editable;
        binding = DialogStockProductDetailBinding.inflate(getLayoutInflater());

        Window win = this.getWindow();
        if (win != null) {
            // The soft keyboard starts hidden, and both outside taps and back cancel the dialog.
            this.setCanceledOnTouchOutside(true);
            this.setCancelable(true);
            win.setGravity(Gravity.BOTTOM);
            win.setContentView(binding.getRoot());
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            win.setWindowAnimations(R.style.BottomDialogAnimation);
            win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        setContentView(binding.getRoot());

        // INVISIBLE keeps the button's space in the layout. The adapter also receives editable.
        binding.tvConfirm.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this.activity));
        binding.rvContent.setHasFixedSize(true);
        adapter = new StockProductDetailAdapter(this.activity,
                binding.keyboardWrap.getRoot(), this.presenter.rowItems, editable,
                this.presenter.precision);
        adapter.setItemListener(this);
        binding.rvContent.setAdapter(adapter);

        binding.vEmpty.setOnClickListener(this::onCloseClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);

        showInventoryProduct(this.presenter.product);
    }

    private void onConfirmClick(View view) {
        if (!editable) {
            ToastUtil.showShortToast(R.string.inventory_update_tips);
            return;
        }

        presenter.submitStockCount();
    }

    private void setDialogVisible(Dialog dialog, boolean visible) {
        // A null dialog is a no-op. show is called only when the dialog is not already showing,
        // while hiding always dismisses.
        if (dialog == null) {
            return;
        }

        try {
            boolean isShowing = dialog.isShowing();
            if (visible && !isShowing) {
                dialog.show();
            } else if (!visible) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // Failures here, such as a window token that is no longer valid, are logged and not
            // rethrown.
            AppLog.logException(e);
        }
    }

    @Override
    public void hideKeyboard() {
        // The shared presenter ends every request with hideKeyboard, so the loading dialog goes too.
        setDialogVisible(loadingDialog, false);
        InputMethodManager inputManager = (InputMethodManager) this.getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The soft keyboard can be closed only through a focused view's window token, so nothing
        // is hidden when no view has focus.
        View focus = this.getCurrentFocus();
        if (focus != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        // Called whatever the value of hasFocus, so any focus change also dismisses the loading
        // dialog.
        hideKeyboard();
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showShortToastText(msg);
    }

    @Override
    public void showEmptyView() {
        // The callback runs before dismiss, so the dialog is still showing when it runs. A null
        // callback is skipped.
        if (callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    @Override
    public void showInventoryProduct(InventoryProduct product) {
        // Follows the same order as the activity version, without the sameProduct bookkeeping,
        // because this view has no back-press completion.
        presenter.resolveScanTarget();

        onAmountChanged();
        presenter.updateProductItems(product);

        refreshList();
        presenter.scrollToPendingBatch(binding.rvContent);
    }

    public void showLoadingDialog(String message, boolean cancelable,
            DialogInterface.OnCancelListener listener) {
        // The dialog is built once, with the first message, and starts out not cancelable. Later
        // calls do not pass their message to it. A cancelable call turns cancelling on, and it
        // stays on for later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFactory
                    .createLoadingDialog(activity, message, false);
        }

        if (cancelable) {
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(listener);
        }
        setDialogVisible(loadingDialog, true);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onTagSelected(Element element) {
        presenter.updateElement(element);
    }

    /**
     * Close requests are ignored. The dialog ends through onClose, showEmptyView or vEmpty.
     */
    @Override
    public void close() {

    }

    @Override
    public boolean isCloseable() {
        // Reports itself as closeable, unlike the activity.
        return true;
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAmountChanged() {
        binding.tvTotalStock
                .setText(presenter.getStockText(activity, presenter.product, presenter.precision));
    }

    @Override
    public void showToast(String message) {
        // Shows the message in the non-cancelable loading dialog rather than as a toast.
        // showMessage is the method that actually toasts.
        showLoadingDialog(message, false, null);
    }

    @Override
    public void hideLoading() {
        setDialogVisible(loadingDialog, false);
    }

    @Override
    public void showErrorCode(int code) {
        // code is a string resource id, resolved through the activity.
        showToast(activity.getString(code));
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onTabSelected(Element element) {
        presenter.updateElement(element);
    }

    @Override
    public void showProductInfo(Product product) {
        if (product != null) {
            // Starts the stock flow screen from the host activity rather than from the dialog's
            // context.
            StockFlowActivity
                    .start(activity, product.unitList, product.specDetailList,
                            product.auxiliaryUnitName);
        }
    }

    @Override
    public void onStockFlowClicked(InventoryProduct item) {
        // Only the row's productId is used.
        presenter.loadProductById(item.productId);
    }

    public void setCallback(OnDismissListener callback) {
        this.callback = callback;
    }
}
