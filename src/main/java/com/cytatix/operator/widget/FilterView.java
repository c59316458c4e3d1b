/*
 * Shows a bar of three filter columns. Column 0 is a plain button that reports (0, 0, null) to the
 * listener. Columns 1 and 2 open one shared FilterPopupWindow filled from data1 or data2; picking
 * an item shows its title in that column and reports the column, position and item. Each of those
 * two columns keeps its open state in its TextView's tag and shows an up arrow while open.
 * Dismissing the popup resets both arrows and both tags. Column texts can come from the fv_text0,
 * fv_text1 and fv_text2 attributes or from the setters.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.Styleables;
import com.cytatix.operator.model.FilterItem;
import com.cytatix.operator.utils.ToastUtils;

import java.util.List;

/**
 * 列表筛选
 */

public class FilterView extends RelativeLayout {

    /**
     * Toast text shown when column 1 is tapped with null or empty data; set through
     * setNullDataHint1.
     */
    String nullDataHint;
    String filter2DefaultText;
    String filter1DefaultText;
    RelativeLayout filter2Layout;
    RelativeLayout filter1Layout;
    RelativeLayout filter0Layout;
    TextView filter2Text;
    TextView filter1Text;
    TextView filter0Text;

    private OnFilterItemClickListener filterItemClickListener;
    /**
     * Created on the first open and reused for both columns; its data and listener are replaced on
     * each open.
     */
    private FilterPopupWindow popupWindow;
    private List<FilterItem> data1 = null;
    private List<FilterItem> data2 = null;

    public interface OnFilterItemClickListener {

        void onFilterItemClick(int column, int position, FilterItem filterItem);

    }

    public FilterView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Both constructors call this with defStyleAttr 0. It inflates the layout into this view and
     * hooks all three columns to one click listener.
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.three_filter_layout, this);

        filter0Layout = (RelativeLayout) view.findViewById(R.id.rl_filter0);
        filter1Layout = (RelativeLayout) view.findViewById(R.id.rl_filter1);
        filter2Layout = (RelativeLayout) view.findViewById(R.id.rl_filter2);

        filter0Text = (TextView) view.findViewById(R.id.tv_filter0);
        filter1Text = (TextView) view.findViewById(R.id.tv_filter1);
        filter2Text = (TextView) view.findViewById(R.id.tv_filter2);

        filter0Layout.setOnClickListener(itemClickListener);
        filter1Layout.setOnClickListener(itemClickListener);
        filter2Layout.setOnClickListener(itemClickListener);

        filter1DefaultText = filter1Text.getText().toString();
        filter2DefaultText = filter2Text.getText().toString();

        // Attributes are read only when the view comes from XML. Absent texts keep the layout's
        // text, because the setters ignore null or empty values. The TypedArray is recycled once
        // the three texts are read.
        if(attrs!=null){
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.FilterViewStyleable.filterView,
                    defStyleAttr, 0);
            String defaultText0 = typedArray.getString(R.styleable.filterView_fv_text0);
            String defaultText1 = typedArray.getString(R.styleable.filterView_fv_text1);
            String defaultText2 = typedArray.getString(R.styleable.filterView_fv_text2);

            setFilter0Text(defaultText0);
            setFilter1Text(defaultText1);
            setFilter2Text(defaultText2);

            typedArray.recycle();
        }
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener l) {
        this.filterItemClickListener = l;
    }

    /**
     * A popup that already exists is told through notifyDataChanged; before the first open the
     * list is only stored.
     */
    public void setData1(List<FilterItem> data) {
        this.data1 = data;
        if (popupWindow != null) {
            popupWindow.notifyDataChanged();
        }
    }

    public void setData2(List<FilterItem> data) {
        this.data2 = data;
        if (popupWindow != null) {
            popupWindow.notifyDataChanged();
        }
    }

    /**
     * Non-empty text also makes column 0's layout visible; null or empty text changes neither the
     * text nor the visibility.
     */
    public void setFilter0Text(String defaultText) {
        if (filter0Text != null && !TextUtils.isEmpty(defaultText)) {
            filter0Layout.setVisibility(VISIBLE);
            filter0Text.setText(defaultText);
        }
    }

    public void setFilter1Text(String defaultText) {
        if (filter1Text != null && !TextUtils.isEmpty(defaultText)) {
            filter1Text.setText(defaultText);
        }
    }

    public void setFilter2Text(String defaultText) {
        if (filter2Text != null && !TextUtils.isEmpty(defaultText)) {
            filter2Text.setText(defaultText);
        }
    }

    public void setNullDataHint1(String hint) {
        this.nullDataHint = hint;
    }

    /**
     * The view's context must be an Activity, since it is cast for show. The listener is rebuilt
     * on each open so that its callback reports the column that opened the popup and updates that
     * column's text.
     */
    private void showPopup(final int column) {
        if (popupWindow == null) {
            popupWindow = new FilterPopupWindow(getContext(), null);
        }

        switch (column) {
            case 1:
                popupWindow.setData(data1);
                popupWindow.setListener(new FilterPopupWindow.FilterPopupListener() {
                    @Override
                    public void onItemClick(int position, FilterItem filterItem) {
                        setFilter1Text(filterItem.getTitle());
                        if (filterItemClickListener != null) {
                            filterItemClickListener.onFilterItemClick(column, position, filterItem);
                        }
                    }

                    @Override
                    public void onItemsSelected(List<FilterItem> result) {

                    }

                    @Override
                    public void onDismiss() {
                        resetArrows();
                    }
                });
                break;
            case 2:
                popupWindow.setData(data2);
                popupWindow.setListener(new FilterPopupWindow.FilterPopupListener() {
                    @Override
                    public void onItemClick(int position, FilterItem filterItem) {
                        setFilter2Text(filterItem.getTitle());
                        if (filterItemClickListener != null) {
                            filterItemClickListener.onFilterItemClick(column, position, filterItem);
                        }
                    }

                    @Override
                    public void onItemsSelected(List<FilterItem> result) {

                    }

                    @Override
                    public void onDismiss() {
                        resetArrows();
                    }
                });
                break;
            default:
                break;
        }
        popupWindow.show((Activity) getContext(), this);
    }

    /**
     * setCompoundDrawables draws with the bounds it is given, so they are set to the drawable's
     * minimum size first. Both columns are reset because they share the one popup.
     */
    private void resetArrows() {
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.drop_big_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        filter1Text.setCompoundDrawables(null, null, drawable, null);
        filter2Text.setCompoundDrawables(null, null, drawable, null);
        filter1Text.setTag(false);
        filter2Text.setTag(false);
    }

    /**
     * Dispatches on the id of the tapped column layout.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Drawable drawable;
            switch (view.getId()) {
                case R.id.rl_filter0:
                    if (filterItemClickListener != null)
                        filterItemClickListener.onFilterItemClick(0, 0, null);
                    break;
                case R.id.rl_filter1:
                    // With null or empty data, column 1 only shows the hint toast and leaves its
                    // arrow and tag unchanged.
                    if (data1 == null || data1.isEmpty()) {
                        ToastUtils.show(nullDataHint);
                        return;
                    }

                    // A null tag means the column was never opened. The identity comparison with
                    // Boolean.valueOf(false) holds because setTag(false) autoboxes to the same
                    // cached Boolean.FALSE. A tap while the column is open only flips the tag and
                    // arrow back and does not call showPopup.
                    if (filter1Text.getTag() == null || filter1Text.getTag() == Boolean.valueOf(false)) {
                        filter1Text.setTag(true);
                        showPopup(1);
                        drawable = getContext().getResources().getDrawable(R.mipmap.up_big_black);
                    } else {
                        filter1Text.setTag(false);
                        drawable = getContext().getResources().getDrawable(R.mipmap.drop_big_black);
                    }
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    filter1Text.setCompoundDrawables(null, null, drawable, null);
                    break;
                case R.id.rl_filter2:
                    // Same open and close toggle as column 1, but using data2.
                    if (filter2Text.getTag() == null || filter2Text.getTag() == Boolean.valueOf(false)) {
                        filter2Text.setTag(true);
                        showPopup(2);
                        drawable = getContext().getResources().getDrawable(R.mipmap.up_big_black);
                    } else {
                        filter2Text.setTag(false);
                        drawable = getContext().getResources().getDrawable(R.mipmap.drop_big_black);
                    }
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    filter2Text.setCompoundDrawables(null, null, drawable, null);
                    break;
            }
        }
    };
}
