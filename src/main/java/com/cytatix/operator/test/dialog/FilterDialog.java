/*
 * Shows filter items in an end-aligned dialog and reports its lifecycle to weakly held
 * DialogCallback objects. The builder collects item sources, a title and a type, wraps its
 * consumers in one callback and constructs the dialog, which takes a FilterItem from each source,
 * attaches each item, then registers that callback. Buttons go through dispatchCallback with
 * numeric codes: confirm validates first, then hands a DialogBinder to the host or completes and
 * dismisses. Each dismiss ends with a dismiss event, preceded by a cancel event unless confirm
 * ran.
 */
package com.cytatix.operator.test.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogFilterBinding;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.widget.BaseDialog;

import filter.FilterItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 筛选弹框。
 */
public class FilterDialog extends BaseDialog implements FilterDialogContract {
    private final List<FilterItem> items = new ArrayList<>();
    private DialogAdapter adapter;
    /**
     * Built once at field initialisation and passed to host.attach on each validated confirm.
     */
    private final DialogHost.HostListener hostListener = new DialogBinder(this);
    private List<WeakReference<DialogCallback>> callbacks;
    /**
     * Strong reference to the builder's callback; callbacks holds it only weakly, so without this
     * field it could be collected and complete or dismiss events would be lost.
     */
    private final DialogCallback callback;
    private final int type;
    private final DialogFilterBinding binding;
    private final Activity activity;
    private final String title;
    private final DialogHost host;
    /**
     * Set by confirm just before dismiss so that dismiss skips the cancel event; dismiss resets
     * it.
     */
    private boolean confirmed;

    FilterDialog(@NonNull Activity activity, int type, String title, @NonNull List<FilterItemSource<?>> items, @NonNull DialogCallback callback, DialogHost host) {
        super(activity, R.style.RightDialog);
        getWindow().setGravity(Gravity.END);
        setHeight(-1);
        binding = DialogFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        // Here items is the constructor parameter, which shadows the field; collectItem fills the
        // field in source order.
        Stream.of(items).forEach(this::collectItem);
        this.activity = activity;
        this.host = host;
        this.type = type;
        this.callback = callback;
        this.title = title;
        // The list exists before items are attached, so any addCallback an item makes during
        // attachDialog succeeds and lands ahead of the builder's callback.
        initCallbacks(callback);
        // Reads title, type, activity and the filled items, hence it runs after they are set.
        setupViews();
        bindClickListeners();
    }

    private void collectItem(FilterItemSource<?> source) {
        items.add(source.getItem());
    }

    private void initCallbacks(DialogCallback callback) {
        callbacks = new ArrayList<>();
        Stream.of(items).forEach(this::bindItem);
        addCallback(callback);
    }

    private void setupViews() {
        // Only null hides the title; an empty string leaves an empty visible title. The builder
        // defaults to the filteren string resource.
        if (title == null) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(title);
        }
        adapter = new DialogAdapter(items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.bindToRecyclerView(binding.recyclerView);
        // Type 1, the builder default, gives the orange button; every other value gives blue.
        binding.tvConfirm.setBackgroundResource(type == 1 ? R.drawable.selector_orange_radius : R.drawable.selector_blue_radius);
        if (!DeviceUtils.FeatureFlags.isImmersionBarDisabled()) {
            ImmersionBar.with(activity, this)
                    .navigationBarColor(R.color.white)
                    .statusBarColor(R.color.white)
                    .supportActionBar(false)
                    .statusBarDarkFont(true, 1f)
                    .init();
            int height = ImmersionBar.getStatusBarHeight(activity);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            // Pushes the title below the status bar: with a 60px status bar and dp_22 resolving to
            // 66px, the top margin is 126px.
            layoutParams.setMargins(0, height + activity.getResources().getDimensionPixelSize(R.dimen.dp_22), 0, 0);
            binding.tvTitle.setLayoutParams(layoutParams);
            if (ImmersionBar.isNavigationAtBottom(activity)) {
                LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) binding.llBottom.getLayoutParams();
                bottomParams.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(activity));
                binding.llBottom.setLayoutParams(bottomParams);
            }
        }
    }

    private void bindClickListeners() {
        binding.tvClear.setOnClickListener(this::onClearClick);
        binding.viewDismiss.setOnClickListener(this::onDismissClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void onClearClick(View view) {
        dispatchCallback(4);
    }

    private void onConfirmClick(View view) {
        // Stops at the first callback whose validate returns false and leaves the dialog open;
        // with a host, the dialog neither completes nor dismisses here.
        if (dispatchCallback(3)) {
            if (host != null) {
                host.attach(hostListener);
            } else {
                confirm();
            }
        }
    }

    /**
     * confirmed is false here, so this yields a cancel event followed by a dismiss event.
     */
    private void onDismissClick(View view) {
        dismiss();
    }

    /**
     * 方法描述: 完成筛选并关闭弹框。
     */
    private void confirm() {
        // Complete events fire while the dialog is still showing; setting confirmed before dismiss
        // gives the order complete, then dismiss, with no cancel.
        dispatchCallback(2);
        confirmed = true;
        dismiss();
    }

    /**
     * A back press cancels the dialog, and Dialog.cancel calls dismiss, so it also reports cancel
     * then dismiss; events fire after the window closes.
     */
    @Override
    public void dismiss() {
        if (!DeviceUtils.FeatureFlags.isImmersionBarDisabled()) {
            ImmersionBar.destroy(activity, this);
        }
        super.dismiss();
        if (!confirmed) {
            dispatchCallback(6);
        }
        confirmed = false;
        dispatchCallback(1);
    }

    @Override
    public void show() {
        super.show();
        // Fires after the window is shown; the builder's callback forwards this to
        // confirmConsumer.
        dispatchCallback(5);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void addCallback(DialogCallback callback) {
        // No duplicate check, so adding the same callback twice notifies it twice per event.
        callbacks.add(new WeakReference<>(callback));
    }

    /**
     * 通知所有回调，已回收的引用会被移除。
     *
     * @param type 1 关闭 2 完成 3 校验 4 清空 5 显示 6 取消
     * @return 校验时有回调不通过则返回false
     */
    private boolean dispatchCallback(int type) {
        List<WeakReference<DialogCallback>> weakReferences = callbacks;
        // Iterates the live list and removes cleared references through the iterator; a callback
        // calling addCallback while being notified would make the next step throw
        // ConcurrentModificationException.
        Iterator<WeakReference<DialogCallback>> iterator = weakReferences.iterator();
        while (iterator.hasNext()) {
            DialogCallback next = iterator.next().get();
            if (next == null) {
                iterator.remove();
            } else {
                switch (type) {
                    case 1:
                        next.onDismiss();
                        break;
                    case 4:
                        next.onClear();
                        break;
                    case 2:
                        next.onComplete();
                        break;
                    case 6:
                        next.onCancel();
                        break;
                    case 3:
                        // The early return skips the rest: if the second of three callbacks fails,
                        // the third is never asked.
                        if (!next.validate()) {
                            return false;
                        }
                        break;
                    case 5:
                        next.onShow();
                }
            }
        }
        return true;
    }

    /**
     * 方法描述: 将item添加到弹框中。
     *
     * @param holder 筛选项
     */
    private void bindItem(FilterItem holder) {
        holder.attachDialog(this);
    }

    public static class FilterDialogBuilder {
        private int type = 1;
        private final List<FilterItemSource<?>> items;
        private final Activity activity;
        private String title;
        private CompleteConsumer<List<FilterItemSource<?>>> completeConsumer;
        private DismissConsumer<List<FilterItemSource<?>>> dismissConsumer;
        private ConfirmConsumer<List<FilterItemSource<?>>> confirmConsumer;
        private DialogHost host;

        public FilterDialogBuilder(Activity activity, @NonNull List<FilterItemSource<?>> items) {
            this.items = items;
            this.activity = activity;
            title = activity.getResources().getString(R.string.filteren);
        }

        public FilterDialogBuilder setCompleteConsumer(CompleteConsumer<List<FilterItemSource<?>>> callback) {
            completeConsumer = callback;
            return this;
        }

        /**
         * 方法描述: 设置筛选弹框的类型。
         *
         * @param type 弹框类型
         */
        public FilterDialogBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * 方法描述: 设置筛选框的标题。
         *
         * @param title 标题
         */
        public FilterDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 方法描述: 链式调用创建筛选弹框。
         */
        public FilterDialog build() {
            // onClear, onCancel and validate do nothing, validate always passing; the other three
            // hooks hand the builder's same items list to their consumer when one is set.
            DialogCallback callback = new DialogCallback() {
                @Override
                public void onClear() {
                }

                @Override
                public boolean validate() {
                    return true;
                }

                @Override
                public void onComplete() {
                    // The consumer field is read at event time, so calling setCompleteConsumer
                    // after build still takes effect.
                    if (FilterDialogBuilder.this.completeConsumer != null) {
                        FilterDialogBuilder.this.completeConsumer.accept(FilterDialogBuilder.this.items);
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onDismiss() {
                    if (FilterDialogBuilder.this.dismissConsumer != null) {
                        FilterDialogBuilder.this.dismissConsumer.accept(FilterDialogBuilder.this.items);
                    }
                }

                @Override
                public void onShow() {
                    if (FilterDialogBuilder.this.confirmConsumer != null) {
                        FilterDialogBuilder.this.confirmConsumer.accept(FilterDialogBuilder.this.items);
                    }
                }
            };
            return new FilterDialog(activity, type, title, items, callback, host);
        }
    }

}
