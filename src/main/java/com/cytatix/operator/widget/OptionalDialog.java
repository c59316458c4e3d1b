/*
 * A dialog with left, right and option buttons, each tied to an optional caller-supplied action
 * that receives the dialog itself. Callers chain the three setters before showing it. loadData
 * routes clicks on the three views to onClick, which passes the matching stored action to
 * CallbackUtils.safeInvoke along with a dispatcher that calls it with this dialog. Left and right
 * close the dialog after their action, while the option button leaves it open.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogOptionalBinding;
import com.cytatix.operator.utils.CallbackUtils;

public class OptionalDialog extends BaseViewBindingDialog<DialogOptionalBinding> implements View.OnClickListener {

	private OnDialogAction leftAction;
	private OnDialogAction rightAction;
	private OnDialogAction optionAction;

	/**
	 * The callback gets the dialog so the handler can dismiss or inspect it itself.
	 */
	public interface OnDialogAction {
		void onAction(Dialog dialog);
	}

	public OptionalDialog(@NonNull Context context) {
		this(context, R.style.common_dialog);
	}

	/**
	 * Setters return this so calls can be chained, e.g. new
	 * OptionalDialog(ctx).setLeftAction(a).setRightAction(b).
	 */
	public OptionalDialog setLeftAction(OnDialogAction leftAction) {
		this.leftAction = leftAction;
		return this;
	}

	public OptionalDialog setRightAction(OnDialogAction rightAction) {
		this.rightAction = rightAction;
		return this;
	}

	public OptionalDialog setOptionAction(OnDialogAction optionAction) {
		this.optionAction = optionAction;
		return this;
	}

	public OptionalDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		// Width is set to WRAP_CONTENT so the dialog sizes to its content.
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected DialogOptionalBinding inflateBinding(LayoutInflater inflater) {
		return DialogOptionalBinding.inflate(inflater);
	}

	@Override
	protected void initParams() {
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void bindListeners() {

	}

	@Override
	protected void loadData() {
		//设置点击事件
		setClickListeners(this, binding.tvLeft, binding.tvRight, binding.tvOption);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.tv_left) {
			CallbackUtils.safeInvoke(leftAction, this::dispatchLeft);
			dismiss();
		} else if (viewId == R.id.tv_right) {
			CallbackUtils.safeInvoke(rightAction, this::dispatchRight);
			dismiss();
		} else if (viewId == R.id.tv_option) {
			// There is no dismiss here: after the option action runs the dialog stays showing, so
			// the action must close it if needed.
			CallbackUtils.safeInvoke(optionAction, this::dispatchOption);
		}
	}

	private void dispatchLeft(OnDialogAction action) {
		action.onAction(this);
	}

	private void dispatchRight(OnDialogAction action) {
		action.onAction(this);
	}

	private void dispatchOption(OnDialogAction action) {
		action.onAction(this);
	}

	/**
	 * Holds the context and the localized cancel and confirm labels, read once in its constructor;
	 * it declares no other members.
	 */
	public static class Builder {
		private Context context;
		private String cancelText;
		private String confirmText;

		public Builder(Context context) {
			this.context = context;
			this.cancelText = context.getString(R.string.cancel);
			this.confirmText = context.getString(R.string.confirm);
		}
	}
}
