/*
 * Shows the shop's list of specifications, with a switch for multi-spec mode, a search box and row
 * actions. The row actions enable or disable a spec, delete it, or open it for editing. initViews
 * builds the views and then starts two loads. One loads the product setting, which drives the
 * switch. The other is loadSpecs, which fills `specs` and its pinyin fields and passes the current
 * filter result to the adapter. The switch mirrors bit value 8 of productFlag: toggling it saves a
 * deep copy of the setting and flips the switch back if the save fails. Deleting a spec, or
 * getting OK back from the attribute screen, sets RESULT_OK for this screen's caller.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.Callback;
import app.config.AppConfig;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySpecificationListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.PinyinUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SpecificationListActivity extends BaseBindingActivity<ActivitySpecificationListBinding> implements View.OnClickListener {

    /**
     * Holds whatever list applySearchFilter last gave it: either `specs` itself or a filtered
     * copy.
     */
    private SpecificationListAdapter adapter;

    /**
     * The setting from the last successful load. It is null until loadProductSetting succeeds.
     */
    private ProductSetting productSetting;

    private Activity activity;

    /**
     * The full, unfiltered list from the last load, with uppercase pinyin filled in. It is null
     * until loadSpecs first succeeds.
     */
    private List<Spec> specs;

    /**
     * This listener is kept in a field so it can be detached and reattached around setChecked
     * calls made in code. Otherwise those calls would fire another save.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        onSpecSwitchChanged(buttonView, isChecked);
    };


    /**
     * 清除搜索框. <br>
     */
    private void clearSearch() {
        binding.llSearch.setVisibility(View.GONE);
        binding.cetSearch.setText("");
        TextInputHelper.hideSoftInput(binding.cetSearch);
    }

    //----------------------------添加规格------------------------------------------

    private void addSpec(EditDialog editDialog, String content) {
        // The name is trimmed, so input that is blank or only whitespace keeps the dialog open and
        // shows a toast.
        String specName = content.trim();
        if (TextUtils.isEmpty(specName)) {
            ToastUtils.showShortToast(R.string.input_specification_name);
            return;
        }

        SpecDetail specDetail = DataManager.getInstance().createSpecDetail(specName);
        saveSpecDetail(specDetail);
        // The dialog closes as soon as the save request is sent, not when it succeeds. The list
        // reloads only on success.
        editDialog.dismiss();
    }

    private void showAddSpecDialog(Object view) throws Exception {
        EditDialog editDialog = new EditDialog(this, getString(R.string.add_specification),
                getString(R.string.input_spec_name_hint), "");
        editDialog.setTextListener(text -> addSpec(editDialog, text));
        editDialog.show();
        editDialog.setCompactStyle(40);
    }

    /**
     * Only RESULT_OK is passed on to this screen's caller and reloads the list. Other result codes
     * are ignored.
     */
    private void onAddSpecAttrResult(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            loadSpecs();
        }
    }

    /**
     * The position indexes the list currently shown, which may be a filtered copy rather than
     * `specs`.
     */
    private void onSpecItemClicked(View itemView, int position) {
        Spec spec = adapter.getData().get(position);
        if (spec == null) return;
        // There are three branches. tv_opt toggles the status after a confirm, tv_del deletes
        // after a confirm, and any other view opens the attribute editor.
        if (itemView.getId() == R.id.tv_opt) {
            // A spec with status 0 asks to confirm stopping it; any other status asks to confirm
            // enabling it.
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setContent(String.format(getString(spec.specStatus == 0 ?
                            R.string.confirm_stop_store : R.string.confirm_enable_store), String.format(getString(R.string.msg_title), spec.specName)))
                    .build(activity);
            dialog.setClickListener(new TwoButtonDialog.ButtonClickListener2() {
                @Override
                public void onConfirm(View v) {
                    toggleSpecStatus(spec);
                }
            });
            dialog.show();
        } else if (itemView.getId() == R.id.tv_del) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setContent(getString(R.string.sure_del))
                    .build(activity);
            dialog.setClickListener(new TwoButtonDialog.ButtonClickListener2() {
                @Override
                public void onConfirm(View v) {
                    deleteSpec(spec, position);
                }
            });
            dialog.show();
        } else {
            Intent intent = new Intent(activity, SpecAttrManagerActivity.class);
            intent.putExtra("add_specification", false);
            intent.putExtra("using_local_cache", true);
            // The full list and the chosen spec go to the next screen through the AppConfig
            // singleton, not through the intent. The extras mark this as an edit of an existing
            // spec that uses that cache.
            AppConfig.getInstance().specs = specs;
            AppConfig.getInstance().spec = spec;
            ActivityLauncher.forActivity(activity)
                    .launch(intent, (resultCode, data) -> onAddSpecAttrResult(resultCode, data));
        }
    }

    private void onSpecSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        refreshViewVisibility();
        saveMultiSpecFlag();
    }

    /**
     * Matching is a case-insensitive substring test on the initials, the full pinyin, or the name.
     * For example, the keyword "ab" becomes "AB" and matches a spec whose firstPinYin is "XABY".
     */
    private void applySearchFilter(String keywords) {
        // 根据搜索关键字过滤规格列表
        // 无搜索关键字, 使用完整的分组数据
        List<Spec> filterSpec = new ArrayList<>();
        if (TextUtils.isEmpty(keywords)) {
            // With no keyword, the adapter gets `specs` itself, so both refer to one list until a
            // keyword creates a separate copy.
            filterSpec = specs;
        } else if (specs != null) {
            for (Spec spec : specs) {
                if (spec.firstPinYin.toUpperCase().contains(keywords.toUpperCase())
                        || spec.allPinYin.toUpperCase().contains(keywords.toUpperCase())
                        || spec.specName.toUpperCase().contains(keywords.toUpperCase())) {
                    filterSpec.add(spec);
                }
            }
        }
        adapter.setNewData(filterSpec);
        // 设置空页面显示
        boolean showEmpty = !TextUtils.isEmpty(keywords) && filterSpec.size() == 0;
        binding.tvEmpty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * When the switch is off, this hides the search icon, the list and the add button, and it
     * collapses the search box if it is open.
     */
    private void refreshViewVisibility() {
        if (!binding.switchSpecification.isChecked()) {
            // 关闭多规格功能, 若有展开搜索框, 则收起
            if (binding.llSearch.getVisibility() == View.VISIBLE) {
                clearSearch();
            }
        }

        binding.ivSearch.setVisibility(binding.switchSpecification.isChecked() ? View.VISIBLE : View.GONE);
        binding.recycler.setVisibility(binding.switchSpecification.isChecked() ? View.VISIBLE : View.GONE);
        binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(
                binding.switchSpecification.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void toggleSpecStatus(Spec targetSpec) {
        showLoading("");
        // The flag sent is true when the spec's status is currently 0. On success, the local
        // status flips between 0 and 1 and the whole list redraws. On error, it stays as it was.
        DIProvider.getShopManager().getCustomerManager().updateSpecStatus(targetSpec.specId, targetSpec.specStatus == 0, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                hideKeyboard();
                targetSpec.specStatus = targetSpec.specStatus == 0 ? 1 : 0;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        });
    }

    private void saveMultiSpecFlag() {
        showErrorCode(R.string.saving);

        // The edit goes into a deep copy, so productSetting keeps the old flag until
        // loadProductSetting replaces it. For example, a productFlag of 5 becomes 13 with the
        // switch on, and 13 becomes 5 with it off.
        ProductSetting copyProductSetting = SerializeUtils.deepCopy(productSetting);
        // 多规格开关对应的标志位
        if (binding.switchSpecification.isChecked()) {
            copyProductSetting.productFlag |= 8L;
        } else {
            copyProductSetting.productFlag &= ~8L;
        }
        addDisposable(DIProvider.getShopManager().getSaleManager().saveProductSetting(copyProductSetting, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                hideKeyboard();
                NoOpHelper.trackPageEnd("Set_ProductManagement_MultiSpeSubmit");
                // Reloading keeps productSetting and the switch in step with what the server
                // saved.
                loadProductSetting();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();

                // 恢复开关状态
                binding.switchSpecification.setOnCheckedChangeListener(null);
                binding.switchSpecification.setChecked(!binding.switchSpecification.isChecked());
                binding.switchSpecification.setOnCheckedChangeListener(checkedChangeListener);

                refreshViewVisibility();
            }
        }));
    }

    private void initView() {
        binding.simpleTextActionBar.setRightOnClickListener(view -> showAddSpecDialog(view));
        //根据开关设置是否显示列表 开关的显示设置在获取数据后
        ProductSetting productSetting = DIProvider.getShopManager().getSaleManager().getProductSetting();
        if (productSetting != null && (productSetting.productFlag & 8L) == 0) {
            binding.switchSpecification.setChecked(false);
            refreshViewVisibility();
        }

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());

        adapter = new SpecificationListAdapter();

        adapter.setOnItemClickListener((itemView, position) -> onSpecItemClicked(itemView, position));

        binding.recycler.setAdapter(adapter);

        // 设置搜索框输入监听
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applySearchFilter(s.toString());
            }
        });

    }

    /**
     * The position is read again inside the success callback, so it must still point to the same
     * row when the server replies.
     */
    private void deleteSpec(Spec spec, int position) {

        showLoading("");
        DIProvider.getShopManager().getCustomerManager().deleteSpec(spec, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                hideKeyboard();
                NoOpHelper.trackPageEnd("Set_ProductManagement_MultiSpeSubmit");
                // The row is removed from the adapter's list by position and from `specs` by
                // object. This keeps both lists in step when the adapter holds a filtered copy.
                Spec model = adapter.getData().remove(position);
                specs.remove(model);
                adapter.notifyDataSetChanged();
                // Once the last shown row is deleted, the empty hint appears.
                binding.tvEmpty.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                setResult(RESULT_OK);
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
                ApiException exception = ApiException.wrap(e);
                // Only this error code shows a blocking dialog with the server's message. Every
                // other error ends with no message.
                if (exception.getCode() == 200046) {
                    OneButtonDialog dialog = new OneButtonDialog.Builder()
                            .setTitle(exception.getMsg())
                            .setButtonText(getString(R.string.sure))
                            .build(activity);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        });
    }

    public void saveSpecDetail(SpecDetail specDetail) {
        //保存信息到服务器
        showLoading("");
        // On success, the whole list reloads instead of inserting the returned SpecDetail, so the
        // new spec also gets its pinyin and goes through the filter.
        addDisposable(DIProvider.getShopManager().getCustomerManager().editSpecInfo(specDetail, new Callback<SpecDetail>() {
            @Override
            public void onSuccess(SpecDetail data) {
                hideKeyboard();
                loadSpecs();
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    @Override
    protected void initViews() {
        // The holder and the dialogs use this reference, so it must be set before initView builds
        // the adapter.
        activity = this;
        initView();

        // Both loads start only after initView, because their callbacks use the switch and the
        // adapter that it creates.
        loadProductSetting();
        loadSpecs();


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The search box is only opened here. Its watcher does the filtering.
        if (id == R.id.iv_search) {
            binding.llSearch.setVisibility(View.VISIBLE);
            TextInputHelper.showSoftKeyboard(binding.cetSearch);
        } else if (id == R.id.iv_exit_search) {
            clearSearch();
        }
    }

    private void loadProductSetting() {
        addDisposable(DIProvider.getShopManager().getSaleManager().loadProductSetting(new Callback<ProductSetting>() {
            @Override
            public void onSuccess(ProductSetting data) {
                productSetting = data;
                binding.switchSpecification.setOnCheckedChangeListener(null);
                // The switch is set while its listener is detached, so loading the setting never
                // triggers saveMultiSpecFlag.
                binding.switchSpecification.setChecked((productSetting.productFlag & 8L) != 0);
                binding.switchSpecification.setOnCheckedChangeListener(checkedChangeListener);
                refreshViewVisibility();
            }

            @Override
            public void onError(Throwable e) {
                // A failed load leaves the screen through onBackPressed, which avoids showing a
                // switch state that was never confirmed.
                onBackPressed();
            }
        }));
    }

    private void loadSpecs() {
        addDisposable(DIProvider.getShopManager().getCustomerManager().loadCorpSpecs(new Callback<List<Spec>>() {
            @Override
            public void onSuccess(List<Spec> data) {
                specs = data;
                for (Spec spec : specs) {
                    // The pinyin is stored in uppercase once per load, and applySearchFilter
                    // compares it against the uppercased keyword.
                    spec.allPinYin = PinyinUtils.toPinyin(spec.specName).toUpperCase();
                    spec.firstPinYin = PinyinUtils.getInitials(spec.specName).toUpperCase();
                }
                // The current keyword is applied again, so a reload after an edit or save keeps
                // the user's filter.
                applySearchFilter(Objects.requireNonNull(binding.cetSearch.getText()).toString());
            }

            @Override
            public void onError(Throwable e) {

            }
        }));

    }


    @Override
    protected void afterInit() {
        // Taps on both search icons are handled in onClick.
        setClickListeners(this, new View[]{binding.ivSearch, binding.ivExitSearch});
    }

    @Override
    protected ActivitySpecificationListBinding createBinding() {
        return ActivitySpecificationListBinding.inflate(getLayoutInflater());
    }

    /**
     * Keeps a reference to the list it is given, not a copy, which is why deleteSpec can remove
     * rows through getData.
     */
    public class SpecificationListAdapter extends BaseRvAdapter<SpecificationListHolder> {

        List<Spec> specs;

        public void setNewData(List<Spec> specs) {
            this.specs = specs;
            notifyDataSetChanged();
        }

        @Override
        protected View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_specification_item, parent, false);
        }

        @Override
        public void onBindViewHolder(@NonNull SpecificationListHolder holder, int position) {
            holder.bindSpec(specs.get(position));
        }

        @Override
        protected SpecificationListHolder createViewHolder(View itemView, int viewType) {
            return new SpecificationListHolder(itemView);
        }

        public List<Spec> getData() {
            return specs;
        }

        @Override
        public int getItemCount() {
            // Returns 0 before setNewData is first called, so the list is empty until the specs
            // load.
            return specs != null ? specs.size() : 0;
        }
    }

    public class SpecificationListHolder extends BaseRvAdapter.BaseViewHolder {
        TextView optView, titleView, valueView, statusView;
        SwipeMenuLayout swipeLayout;

        SpecificationListHolder(View itemView) {
            super(itemView);

            optView = itemView.findViewById(R.id.tv_opt);
            titleView = itemView.findViewById(R.id.tv_title);
            valueView = itemView.findViewById(R.id.tv_value);
            statusView = itemView.findViewById(R.id.tv_status);

            swipeLayout = itemView.findViewById(R.id.swipe_layout);

            // Taps on the toggle and delete buttons go through onViewClicked, which reports the
            // view that was tapped. That view's ID selects the branch in onSpecItemClicked.
            optView.setOnClickListener(this::onViewClicked);
            itemView.findViewById(R.id.tv_del).setOnClickListener(this::onViewClicked);

        }

        private void bindSpec(Spec spec) {
            if (spec == null) {
                return;
            }

            titleView.setText(spec.specName);

            // For status 0, the title is black with an arrow and the action reads "disable" on
            // grey. For any other status, the title is grey with a stopped label and the action
            // reads "enabled" on blue.
            if (spec.specStatus == 0) {
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                statusView.setText("");
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.next);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                statusView.setCompoundDrawables(null, null, drawable, null);

                optView.setText(R.string.disable);
                optView.setBackgroundResource(R.color.color_7F7F7F);
            } else {
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                statusView.setText(R.string.is_stop_used);
                statusView.setCompoundDrawables(null, null, null, null);

                optView.setText(R.string.enabled);
                optView.setBackgroundResource(R.color.color_0082FF);
            }

            // The preview joins up to the first 10 element names with a full-width comma. For
            // example, 12 elements show only the first 10, and a spec with no elements shows an
            // empty line.
            int max = 10;
            String value = "";
            for (int i = 0; i < Math.min(max, spec.specElements.size()); i++) {
                value = String.format("%s%s%s", value, i == 0 ? "" : "，",
                        spec.specElements.get(i).elementName);
            }

            valueView.setText(value);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        public void onViewClicked(View v) {
            // The swipe menu closes before the click is dispatched, so it is not left open after
            // an action.
            swipeLayout.smoothClose();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
