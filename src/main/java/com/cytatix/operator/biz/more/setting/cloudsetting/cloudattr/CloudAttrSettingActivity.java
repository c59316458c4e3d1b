/*
 * Screen that lists cloud product attributes, each with a switch, and saves every toggle at once.
 * initViews sets up the RecyclerView and asks the presenter to load. The presenter calls back into
 * showAttrList with the data, or into goBack on failure, and each switch change reaches the
 * presenter through onAttrChecked.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCloudAttrSettingBinding;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class CloudAttrSettingActivity extends BaseMvpBindingActivity<ActivityCloudAttrSettingBinding, CloudAttrPresenter> {

    /**
     * This is the same list instance the adapter was built with, and it is final. showAttrList
     * therefore refills it in place instead of handing the adapter a new list.
     */
    private final List<ProAttrEntity> attrList = new ArrayList<>();
    private CloudAttrAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CloudAttrSettingActivity.class));
    }

    @Override
    protected void initViews() {
        // The adapter is created before loadAttrs runs, so it exists when showAttrList notifies
        // it.
        adapter = new CloudAttrAdapter(attrList, (position, categories) -> onAttrChecked(position, categories));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setItemAnimator(new DefaultItemAnimator());
        binding.rvList.setHasFixedSize(true);
        binding.rvList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp,
                true));
        adapter.bindToRecyclerView(binding.rvList);
        presenter.loadAttrs();
    }

    public void showAttrList(List<ProAttrEntity> list) {
        attrList.clear();
        attrList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The position is not used; only the toggled entity is sent.
     */
    private void onAttrChecked(int position, ProAttrEntity categories) {
        // 保存云仓的属性相关信息
        presenter.saveAttr(categories);
    }

    @Override
    protected ActivityCloudAttrSettingBinding createBinding() {
        return ActivityCloudAttrSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CloudAttrPresenter createPresenter() {
        return new CloudAttrPresenter();
    }

    public void goBack() {
        onBackPressed();
    }
}
