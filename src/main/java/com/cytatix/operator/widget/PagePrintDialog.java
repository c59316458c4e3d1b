/*
 * Lets the user pick a page range and a print target, local or service, for one order, and can
 * fetch a server-rendered PDF preview. The order id comes from the public constructor, and the
 * upper bound for the start page comes from setMaxQty. The confirm button or a confirm key
 * validates the two quantity fields, passes start, end and both checkbox states to the
 * OnPrintConfirmListener, then dismisses. Preview requests a base64 document through PrintManager,
 * decodes it to a temp file on the document handler, then opens the viewer from the print handler.
 */
package com.cytatix.operator.widget;

import app.callback.Callback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.DialogPagePrintBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;

public class PagePrintDialog extends BaseViewBindingDialog<DialogPagePrintBinding> implements View.OnClickListener {
	private long orderId;
	/**
	 * This is the upper limit for the start field and stays 0 until setMaxQty is called; before
	 * that, any positive start entry is rewritten to 0.
	 */
	private int maxQty = 0;
	private OnPrintConfirmListener listener;
	/**
	 * Created on the first preview and reused for later ones.
	 */
	private Dialog loadingDialog;

	public PagePrintDialog(@NonNull Context context, long orderId) {
		// Delegates to the private themed constructor, then records the order whose pages are
		// printed and previewed.
		this(context, R.style.common_dialog);
		this.orderId = orderId;
	}

	private PagePrintDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	protected DialogPagePrintBinding inflateBinding(LayoutInflater inflater) {
		return DialogPagePrintBinding.inflate(inflater);
	}

	@Override
	protected void initParams() {
	}

	@Override
	protected void initViews() {
		// Service printing starts checked only when the session has function 8 and the cash
		// manager reports a service printer; otherwise local printing starts checked.
		boolean supportCloudPrint =
				SessionManager.getInstance().hasFunction(8)
						&& ManagerRegistry.getInstance().getCashManager().getServicePrinter() != null;
		if (supportCloudPrint) {
			binding.cbServicePrint.setChecked(true);
		} else {
			binding.cbLocalPrint.setChecked(true);
		}
	}

	@Override
	protected void loadData() {
		setClickListeners(this, binding.llLocalPrint, binding.llServicePrint, binding.tvLeft, binding.tvRight, binding.tvPrintPreview);

		binding.addSubView.setListener(new SimpleTextWatcher() {
			@Override public void afterTextChanged(Editable s) {
				binding.addSubView.refreshButtonState();
				// Only the start field is capped. Typing 12 with maxQty 10 shows a hint, rewrites
				// the field to 10 and moves the cursor to the end. setQty re-enters this watcher,
				// but 10 is not greater than 10, so the check does not fire again.
				if (NumberParser.parseInt(s.toString()) > maxQty) {
					ToastUtil.showShortToastText(context.getString(R.string.partial_print_hint));
					binding.addSubView.setQty(String.valueOf(maxQty));
					TextInputHelper.moveCursorToEnd(binding.addSubView.getEtQty());
				}
			}
		});

		// The end field has no cap; its range is checked only on submit.
		binding.addSubViewEnd.setListener(new SimpleTextWatcher() {
			@Override public void afterTextChanged(Editable s) {
				binding.addSubViewEnd.refreshButtonState();
			}
		});

		setOnKeyListener(this::onKey);
	}

	@Override
	protected void bindListeners() {
		// The start field begins at 1 and the end field begins empty, so submitting without an end
		// value parses it with fallback 0 and fails the end-before-start check.
		binding.addSubView.setup(1, 0, false, false);
		binding.addSubView.setAllowNegative(false);
		binding.addSubView.setQty("1");
		binding.addSubViewEnd.setup(1, 0, false, false);
		binding.addSubViewEnd.setAllowNegative(false);
		binding.addSubViewEnd.setQtyText("", false);

		TextView etQty = binding.addSubView.getEtQty();
		// Select-all on focus lets a new number replace the old one in one entry, and the numeric
		// input type brings up a digit keyboard.
		etQty.setSelectAllOnFocus(true);
		etQty.setInputType(InputType.TYPE_CLASS_NUMBER);
		TextView etQtyEnd = binding.addSubViewEnd.getEtQty();
		etQtyEnd.setSelectAllOnFocus(true);
		etQtyEnd.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	public void setMaxQty(int maxQty) {
		this.maxQty = maxQty;
	}

	public void setListener(OnPrintConfirmListener listener) {
		this.listener = listener;
	}

	private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (KeyCodeUtils.isConfirmKey(keyCode)) {
			submitPartialPrint();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
		}
		// Returning false lets the dialog's normal key handling continue after these actions.
		return false;
	}

	private void submitPartialPrint() {
		// Trace: start 3 and end 7 pass both checks and report 3 to 7, while start 5 and end 2
		// show page_print_error_hint and keep the dialog open.
		int startQty = NumberParser.parseIntOr(binding.addSubView.getEtQty().getText().toString(), 0);
		int endQty = NumberParser.parseIntOr(binding.addSubViewEnd.getEtQty().getText().toString(), 0);
		if (startQty <= 0) {
			ToastUtil.showShortToastText(context.getString(R.string.partial_print_hint1));
			return;
		}
		if (endQty < startQty) {
			ToastUtil.showShortToast(R.string.page_print_error_hint);
			return;
		}
		CallbackUtils.safeInvoke(listener, callback -> notifyResult(startQty, endQty, callback));
		// The dialog dismisses after safeInvoke whether or not a listener was set.
		dismiss();
	}

	private void previewPrint() {
		// Preview needs API 21 or higher; older devices get a toast and no request is sent.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			ToastUtil.showShortToast(R.string.print_preview_not_support);
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialogFactory.createLoadingDialog(getContext(), context.getString(R.string.loading), false);
		}
		loadingDialog.show();
		// Two managers are used. The cash manager from DIProvider switches cloud sizing on when
		// the service box is checked and loads the type-0 template at the resulting size. The
		// PrintManager singleton sends the request and owns the handlers.
		PrintManager printManager = PrintManager.getInstance();
		PrintManager printManager2 = DIProvider.getShopManager().getCashManager();
		printManager2.setUseCloudSize(binding.cbServicePrint.isChecked());
		PrintTemplate template = printManager2.loadTemplateByType(0,
				printManager2.loadTemplateSize());
		WebPrinter webPrinter = new WebPrinter();
		webPrinter.staffId = SessionManager.getInstance().getStaffId();
		webPrinter.corpId = SessionManager.getInstance().getSession().getCorpId();
		webPrinter.orderId = orderId;
		webPrinter.language = LanguageUtils.getLocaleCode();
		webPrinter.templateId = template.templateId;
		// Preview always starts from page 1, whatever range is typed in the dialog.
		webPrinter.startPage = 1;
		addDisposable(printManager.requestPicByType(0, webPrinter, new Callback<WebPrintBase64Res>() {
			@Override
			public void onSuccess(final WebPrintBase64Res response) {
				// Decoding runs on the document handler, and showPreview is posted to the print
				// handler only after decoding returns, so the viewer opens a fully written file.
				printManager.getDocumentHandler().post(() -> {
					String basePath = FileManager.getSubDir("data/print");
					// Each preview overwrites the same temp_preview.pdf file.
					final String filePath = basePath + "/temp_preview.pdf";
					FileManager.decodeBase64ToFile(response.data, filePath);
					printManager.getPrintHandler().post(() -> showPreview(filePath));
				});
			}

			@Override
			public void onError(Throwable e) {
				// SimpleErrorConsumer has already shown the message; only the loading dialog is left.
				if (loadingDialog != null) loadingDialog.dismiss();
			}

			private void showPreview(String filePath) {
				// The loading dialog is closed before the viewer starts, just as it is on the
				// error path.
				if (loadingDialog != null) loadingDialog.dismiss();
				ProductImagePreviewActivity.startPdfPreview(getContext(), filePath, context.getString(R.string.print_preview1));
			}
		}));
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Tapping one target unchecks the other and toggles itself, so a second tap on local
		// leaves neither target checked.
		if (viewId == R.id.ll_local_print) {
			binding.cbServicePrint.setChecked(false);
			binding.cbLocalPrint.setChecked(!binding.cbLocalPrint.isChecked());
		} else if (viewId == R.id.ll_service_print) {
			binding.cbLocalPrint.setChecked(false);
			binding.cbServicePrint.setChecked(!binding.cbServicePrint.isChecked());
		} else if (viewId == R.id.tv_left) {
			dismiss();
		} else if (viewId == R.id.tv_right) {
			submitPartialPrint();
		} else if (viewId == R.id.tv_print_preview) {
			previewPrint();
		}
	}

	/**
	 * Checkbox states are read at confirm time, so the listener gets whatever targets are checked
	 * then, possibly neither.
	 */
	private void notifyResult(int startQty, int endQty, OnPrintConfirmListener callback) {
		callback.onConfirm(startQty, endQty, binding.cbLocalPrint.isChecked(),
				binding.cbServicePrint.isChecked());
	}

	/**
	 * Receives the validated range, with start at least 1 and end at least start, plus the two
	 * target flags.
	 */
	public interface OnPrintConfirmListener {
		void onConfirm(int startPosition, int endPosition, boolean selectLocal, boolean selectOnline);
	}
}
