package com.cytatix.operator.biz.product.add.specification;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.KeyboardUtils;

import java.util.List;

/**
 * Binds one row per category in the shared display list, using the shared selection list to tell
 * whether and where each category is selected. The activity receives child clicks on the row,
 * title, summary, number and top-button views.
 */
public class SpecificationCategoryAdapter extends BaseQuickAdapter<Spec, BaseViewHolder> {

    private boolean mCanEdit;
    private List<Spec> mChooseSpecList;
    private int padding;

    SpecificationCategoryAdapter(int layoutResId, @Nullable List<Spec> data, List<Spec> mChooseSpecList, int padding) {
        super(layoutResId, data);
        this.mChooseSpecList = mChooseSpecList;
        this.padding = padding;
    }

    /**
     * True as soon as any element has a non-empty uri; a category with no elements gives false.
     */
    private boolean specEleHasPic(Spec data) {
        for (SpecElement specElement : data.specElements) {
            if (!TextUtils.isEmpty(specElement.uri)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, Spec data) {
        // sort is the 1-based position in the selection list, and 0 means not selected; the second
        // selected category shows "2".
        int sort = 0;
        for (Spec chooseSpec : mChooseSpecList) {
            if (data.specId == chooseSpec.specId) {
                sort = mChooseSpecList.indexOf(chooseSpec) + 1;
                break;
            }
        }
        helper.getView(R.id.iv_ele_pic).setVisibility(specEleHasPic(data) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_sort).setSelected(sort > 0);
        helper.setText(R.id.tv_sort, "" + sort);
        helper.setText(R.id.tv_category_title, data.specName);
        StringBuilder builder = new StringBuilder();
        // Selected rows list only the chosen elements; other rows also list elements whose
        // elementStatus is 0.
        if (sort > 0) {
            for (SpecElement specElement : data.specElements) {
                if (specElement.choose) {
                    builder.append(specElement.elementName);
                    builder.append(",");
                }
            }
        } else {
            for (SpecElement specElement : data.specElements) {
                if (specElement.choose || specElement.elementStatus == 0) {
                    builder.append(specElement.elementName);
                    builder.append(",");
                }
            }
        }

        String specification = builder.toString();
        if (TextUtils.isEmpty(specification)) {
            helper.setText(R.id.tv_specification, "");
        } else {
            // Drops the trailing comma, so "Red,Blue," is shown as "Red,Blue".
            helper.setText(R.id.tv_specification, specification.substring(0, specification.length() - 1));
        }
        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.tv_category_title);
        helper.addOnClickListener(R.id.tv_specification);
        helper.addOnClickListener(R.id.tv_sort);
        helper.addOnClickListener(R.id.tv_top);
        TextView tvSort = helper.getView(R.id.tv_sort);
        // Enlarges the small number view's touch area by padding on each side, with padding given
        // by the activity.
        KeyboardUtils.expandTouchArea(tvSort, padding, padding, padding, padding);
    }
}
