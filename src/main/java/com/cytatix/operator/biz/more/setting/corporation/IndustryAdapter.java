/*
 * Renders the industry list for either the main or the secondary selection, highlighting the
 * current choices. The constructor or setData stores the chosen ids and the mode, and setData
 * redraws every row. In secondary mode at most two industries can be chosen, and ids of 0 or below
 * mean an empty slot.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Industry;

import java.util.List;

/**
 * 行业adapter
 */
public class IndustryAdapter extends BaseQuickAdapter<Industry, BaseViewHolder> {

    private long mMainIndustryId;
    private long mSecondIndustryId1;
    private long mSecondIndustryId2;
    private boolean mIsMain;

    public IndustryAdapter(int layoutResId, @Nullable List<Industry> data, long mainIndustryId, long secondIndustryId1, long secondIndustryId2, boolean isMain) {
        super(layoutResId, data);
        mMainIndustryId = mainIndustryId;
        mSecondIndustryId1 = secondIndustryId1;
        mSecondIndustryId2 = secondIndustryId2;
        mIsMain = isMain;
    }

    public void setData(long mMainIndustryId, long mSecondIndustryId1, long mSecondIndustryId2, boolean mIsMain) {
        this.mMainIndustryId = mMainIndustryId;
        this.mSecondIndustryId1 = mSecondIndustryId1;
        this.mSecondIndustryId2 = mSecondIndustryId2;
        this.mIsMain = mIsMain;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Industry item) {
        helper.setText(R.id.tv_industry, item.getIndustryName());
        TextView tvIndustry = helper.getView(R.id.tv_industry);
        if (mIsMain) {
            tvIndustry.setEnabled(true);
            // Main mode enables every row and selects only the one whose id matches the main
            // industry.
            tvIndustry.setSelected(item.industryId == mMainIndustryId);
        } else {
            // When both secondary slots are filled, only the two chosen rows stay enabled, so a
            // third cannot be added until one is removed.
            if (mSecondIndustryId1 > 0 && mSecondIndustryId2 > 0) {
                //已选满两个二级行业时，只有已选项可用
                tvIndustry.setEnabled(item.industryId == mSecondIndustryId1 || item.industryId == mSecondIndustryId2);
            } else {
                tvIndustry.setEnabled(true);
            }
            tvIndustry.setSelected(item.industryId == mSecondIndustryId1 || item.industryId == mSecondIndustryId2);
        }

        // Colour precedence: disabled rows are grey, enabled selected rows are orange, and the
        // rest use the default grey.
        if (!tvIndustry.isEnabled()) {
            tvIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.color_D4D4D4));
        } else if (tvIndustry.isSelected()) {
            tvIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.kpOrange));
        } else {
            tvIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.color_888888));
        }

        // The click is registered on the text view, so it is delivered through the adapter's
        // child-click callback.
        helper.addOnClickListener(R.id.tv_industry);
    }
}
