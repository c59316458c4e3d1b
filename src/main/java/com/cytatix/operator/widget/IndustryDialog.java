/*
 * Bottom dialog that lets the user pick one main industry and up to two secondary ones from a
 * three-column grid. setSelection must run before the dialog is first shown, since onCreate hands
 * the selected ids and the mode flag to IndustryAdapter as plain values. Each tap updates the
 * three selected ids by the current mode's rules and pushes them back to the adapter with setData.
 * Confirm maps the ids back to Industry objects, orders the two secondary picks and passes all
 * three to the listener before dismissing.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.corporation.IndustryAdapter;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.List;

/**
 * @classname IndustryDialog
 * @description 行业选择Dialog
 */
public class IndustryDialog extends BaseDialog {

    private Context context;
    private IndustryAdapter industryAdapter;
    private List<Industry> industries;
    private IndustryDialog.OnIndustrySelectedListener listener;
    /**
     * An id of 0 means no selection in that slot; the secondary slots also count as empty when
     * their id is 0 or less.
     */
    private long selectedMainId;
    private long selectedSubId1;
    private long selectedSubId2;
    /**
     * True means the grid picks the main industry; false means it picks the secondary ones.
     */
    private boolean isMainIndustry;

    public IndustryDialog(Context context, List<Industry> industries, @StyleRes int themeResId) {
        super(context, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.dialog_of_industry);
        setCancelable(true);

        this.context = context;
        this.industries = industries;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_industry);
        industryAdapter = new IndustryAdapter(R.layout.item_of_industry, industries, selectedMainId, selectedSubId1, selectedSubId2, isMainIndustry);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Item spacing comes from dp_17; the third argument, 3, matches the grid's span count.
        recyclerView.addItemDecoration(new SpaceItemDecoration(recyclerView.getResources().getDimensionPixelOffset(R.dimen.dp_17), 0, 3));
        recyclerView.setAdapter(industryAdapter);

        industryAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> onConfirmClick(v));
        TextView tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        tvSubTitle.setText(isMainIndustry ? R.string.main_industry_choose_hint : R.string.second_industry_choose_hint);

        ImageView imageView = (ImageView) findViewById(R.id.iv_close);
        findViewById(R.id.v_empty).setOnClickListener(v -> onEmptyClick(v));
        imageView.setOnClickListener(v -> onCloseClick(v));

        // 语言类型为5时缩小标题字号
        if (LanguageUtils.getLanguageType() == 5) {
            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onEmptyClick(View v) {
        dismiss();
    }

    /**
     * Main mode: tapping the current main clears it, and any other tap makes that industry the
     * main one, clearing whichever secondary slot held it. Secondary mode: the current main cannot
     * be picked and only shows a toast, tapping a picked secondary clears it, and otherwise the
     * tap fills the first empty slot; with both slots full the tap changes nothing. Example: sub1
     * 0, sub2 7, tap 9 gives sub1 9.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Industry industry = industries.get(position);
        if (isMainIndustry && selectedMainId == industry.industryId) {
            selectedMainId = 0;
        } else if (isMainIndustry && industry.industryId != selectedSubId1 && industry.industryId != selectedSubId2) {
            selectedMainId = industry.industryId;
        } else if (isMainIndustry && industry.industryId == selectedSubId1) {
            selectedMainId = industry.industryId;
            selectedSubId1 = 0;
        } else if (isMainIndustry) {
            selectedMainId = industry.industryId;
            selectedSubId2 = 0;
        } else if (selectedMainId == industry.industryId) {
            ToastUtil.showShortToastText(context.getString(R.string.choose_second_industry_hint));
        } else if (selectedSubId1 == industry.industryId) {
            selectedSubId1 = 0;
        } else if (selectedSubId2 == industry.industryId) {
            selectedSubId2 = 0;
        } else if (selectedSubId1 <= 0) {
            selectedSubId1 = industry.industryId;
        } else if (selectedSubId2 <= 0) {
            selectedSubId2 = industry.industryId;
        }

        // The adapter receives the ids after every tap, including taps that changed nothing, so
        // its marks always match these fields.
        industryAdapter.setData(selectedMainId, selectedSubId1, selectedSubId2, isMainIndustry);
    }

    private void onConfirmClick(View v) {
        // With no listener the confirm tap does nothing and the dialog stays open.
        if (listener != null) {
            Industry mainIndustry = null;
            Industry subIndustry1 = null;
            Industry subIndustry2 = null;

            for (Industry industry : industries) {
                // The else-if chain puts each Industry into at most one slot, checking main first.
                if (selectedMainId == industry.industryId) {
                    mainIndustry = industry;
                } else if (selectedSubId1 == industry.industryId) {
                    subIndustry1 = industry;
                } else if (selectedSubId2 == industry.industryId) {
                    subIndustry2 = industry;
                }
            }

            // Normalises the secondary pair: a lone second pick moves to the first slot, and two
            // picks are ordered by their position in industries, e.g. sub1 at index 5 and sub2 at
            // index 2 are swapped so sub1 is the earlier one.
            if (subIndustry2 != null && subIndustry1 == null) {
                subIndustry1 = subIndustry2;
                subIndustry2 = null;
            } else if (subIndustry2 != null
                    && industries.indexOf(subIndustry1) > industries.indexOf(subIndustry2)) {
                Industry temp = subIndustry1;
                subIndustry1 = subIndustry2;
                subIndustry2 = temp;
            }

            listener.onSelected(mainIndustry, subIndustry1, subIndustry2);
            dismiss();
        }
    }

    /**
     * Only updates fields; once onCreate has run, the adapter keeps the values it was built with
     * until the next tap calls setData.
     */
    public void setSelection(long mainId, long subId1, long subId2, boolean isMain) {
        selectedMainId = mainId;
        selectedSubId1 = subId1;
        selectedSubId2 = subId2;
        isMainIndustry = isMain;
    }

    public void setOnIndustrySelectedListener(IndustryDialog.OnIndustrySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnIndustrySelectedListener {
        void onSelected(Industry mainIndustry, Industry subIndustry1, Industry subIndustry2);
    }
}
