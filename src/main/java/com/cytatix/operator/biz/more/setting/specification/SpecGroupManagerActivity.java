/*
 * Edits the elements and settings of one group inside a spec detail, and saves the whole detail
 * when the user presses back. initData takes the detail from the AppConfig cache (deep-copied,
 * then cleared) or from a serialized extra, then picks the group named by the "index" extra. Any
 * failure leaves the group null, and the screen closes. initViews shows the group's elements,
 * which can be reordered by long-press drag, and sets up the dialogs for adding an element and
 * editing the group. Every change is made in place on group, and through it on specDetail.
 * showSaveSuccess returns the saved detail under "spec_detail".
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivitySpecGroupManagerBinding;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;
import com.cytatix.operator.utils.ItemDragHelper;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.EditSpecGroupDialog;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.Date;

import javax.inject.Inject;

import app.config.AppConfig;

public class SpecGroupManagerActivity extends HiltSpecGroupActivity<ActivitySpecGroupManagerBinding, SpecDetailPresenter> implements SpecDetailView,
        SpecGroupManagerAdapter.SpecGroupManageListener {
    private SpecGroupManagerAdapter adapter;
    /**
     * The whole detail is kept, not just the group, because duplicate checks and the save work on
     * all groups.
     */
    private SpecDetail specDetail;
    private int index;
    /**
     * An element of specDetail.proSpecGroups, so changes to it also change specDetail.
     */
    private SpecGroup group;
    private ItemDragHelper dragHelper;
    private EditDialog addElementDialog;
    private EditSpecGroupDialog groupDialog;

    @Inject
    SpecDetailPresenterImpl specDetailPresenter;

    private void showAddElementDialog(View view) {
        addElementDialog.show();
        addElementDialog.setCompactStyle(40);
        addElementDialog.setInputText("");
    }

    private void showEditGroupDialog(View view) {
        groupDialog.show();
        groupDialog.setMaxLength(40);
        // The status option is hidden for groups of type 0; its checked state mirrors
        // specGroupStatus 0.
        groupDialog.setSelectLayoutVisibility(group.specGroupType == 0 ? View.GONE : View.VISIBLE);
        groupDialog.setSelected(group.specGroupStatus == 0);
        groupDialog.setContent(group.specGroupName);
    }

    private void onDeleteElement(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SpecElement specElement = (SpecElement) adapter.getData().get(position);
        // Only a null element or one with elementId 0 is removed; any other tap on the child view
        // leaves the list unchanged.
        if (specElement == null || specElement.elementId == 0) {
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    private void addNewElement(String newAttr, boolean isShow) {
        String inputAttrName = newAttr.trim();
        if (TextUtils.isEmpty(inputAttrName)) {
            ToastUtils.showShortToast(R.string.spec_attr_name_tips);
            return;
        }

        if (inputAttrName.length() > 40) {
            ToastUtils.showShortToastText(String.format(getString(R.string.input_spec_attr_limit), 40));
            return;
        }

        // Inserts at the front of the group; null means the name already exists, and the dialog
        // stays open.
        SpecElement specElement = group.addNewFirst(inputAttrName, isShow);
        if (specElement == null) {
            ToastUtils.showShortToast(R.string.input_spec_ele_name_exist);
            return;
        }
        specDetail.resetElementStatus(specElement);
        adapter.notifyDataSetChanged();
        addElementDialog.dismiss();
    }

    private void updateGroupName(String inputGroupName) {
        // Trimmed before the checks, so whitespace-only input counts as empty; for example "
        // Color " becomes "Color".
        inputGroupName = inputGroupName.trim();

        if (TextUtils.isEmpty(inputGroupName)) {
            ToastUtils.showShortToast(R.string.input_spec_group_name);
            return;
        }

        if (inputGroupName.length() > 40) {
            ToastUtils.showShortToastText(String.format(getString(R.string.input_spec_attr_limit), 40));
            return;
        }

        // group status is 0 when the dialog option is selected, otherwise 1
        if (!specDetail.updateGroup(group, inputGroupName, groupDialog.isSelected() ? 0 : 1)) {
            // A false result from updateGroup is reported as an existing group name, and the
            // dialog stays open.
            ToastUtils.showShortToast(R.string.input_spec_group_name_exist);
            return;
        }

        refreshHeader(group);
        adapter.notifyDataSetChanged();
        groupDialog.dismiss();
    }

    private void refreshHeader(SpecGroup group) {
        binding.tvSpecName.setText(getString(R.string.spec_group_name) + "：" + group.specGroupName);
        // The status label is shown only when specGroupStatus is 1.
        binding.tvStatus.setVisibility(group.specGroupStatus == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSaveSuccess(SpecDetail specDetail) {
        Intent intent = new Intent();
        intent.putExtra("spec_detail", SerializeUtils.serialize(specDetail));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The modify time is stamped in epoch milliseconds on every back press, even when nothing
        // changed.
        group.modifyTime = (new Date()).getTime();
        // The screen closes only from showSaveSuccess or showSaveError.
        specDetailPresenter.saveSpecDetail(specDetail);
    }

    @Override
    protected void initViews() {
        binding.simpleTextActionBar.setTitle(R.string.spec_group_manage);
        refreshHeader(group);
        binding.simpleTextActionBar.getRightRelativeLayout().setOnClickListener(this::showAddElementDialog);
        binding.ivEdit.setOnClickListener(this::showEditGroupDialog);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLongPressDragEnabled(true);
        binding.recyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Rows of different view types never swap.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }
                // Holder positions count the recycler view's header views, so the header count is
                // subtracted to index the adapter data; with 1 header, holder position 3 maps to
                // element 2.
                int src = srcHolder.getBindingAdapterPosition() - binding.recyclerView.getHeaderCount();
                int target = targetHolder.getBindingAdapterPosition() - binding.recyclerView.getHeaderCount();
                SpecElement srcElement = adapter.getItem(src);
                SpecElement targetElement = adapter.getItem(target);
                // Both elements need a name; a row with an empty name neither moves nor lets
                // another row pass it.
                if (!TextUtils.isEmpty(srcElement.elementName) && !TextUtils.isEmpty(targetElement.elementName)) {
                    KeyboardUtils.moveListItem(adapter.getData(), src, target);
                    adapter.notifyItemMoved(src, target);
                    // The indexes are renumbered after every single-step move, so the group's
                    // order follows the list.
                    group.resetIndex();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });

        // Created with null data; the group's elements are set after the drag helper is attached.
        adapter = new SpecGroupManagerAdapter(R.layout.adapter_spec_group_manager, null);
        adapter.setSpecGroupManageListener(this);
        adapter.setOnItemChildClickListener(this::onDeleteElement);
        binding.recyclerView.setAdapter(adapter);
        dragHelper = new ItemDragHelper(binding.recyclerView, true, this);
        adapter.setNewData(group.specGroupElements);

        addElementDialog = new EditDialog(this, getString(R.string.add_new_spec),
                getString(R.string.input_spec_attr_name), "", false, getString(R.string.new_spec_hint));
        addElementDialog.setCheckHintText(getString(R.string.new_spec_hint2));
        addElementDialog.setOnConfirmListener(this::addNewElement);
        groupDialog = new EditSpecGroupDialog(this, getString(R.string.spec_add_update_group),
                getString(R.string.input_spec_group_name_hint), group.specGroupName);
        groupDialog.setCallback(this::updateGroupName);
    }

    @Override
    public void onStatusClick(SpecElement element) {
        // Toggles the status between 0 and 1; any value other than 0 becomes 0.
        element.elementStatus = element.elementStatus == 0 ? 1 : 0;
        specDetail.resetElementStatus(element);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        try {
            // The cached detail is deep-copied and then cleared from AppConfig.
            if (getIntent().getBooleanExtra("using_local_cache", false)) {
                specDetail = SerializeUtils.deepCopy(AppConfig.getInstance().specDetail);
                AppConfig.getInstance().specDetail = null;
            } else {
                specDetail = (SpecDetail) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail"));
            }
            // A missing extra gives index 0. An out-of-range index, including -1, throws inside
            // the try, so group stays null.
            index = getIntent().getIntExtra("index", 0);
            group = specDetail.proSpecGroups.get(index);
        } catch (Exception ignore) {
        }

        // super.onBackPressed leaves without the save in this class's onBackPressed.
        if (group == null) {
            super.onBackPressed();
        }
    }

    @Override
    public void showSaveError() {
        // Leaves through super, so no result is set here.
        super.onBackPressed();
    }

    @Override
    protected ActivitySpecGroupManagerBinding createBinding() {
        return ActivitySpecGroupManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SpecDetailPresenter createPresenter() {
        return specDetailPresenter;
    }

}
