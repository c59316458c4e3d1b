/*
 * Compound view whose "viewing statistics" label either forwards taps to an outside listener or
 * shows statistics it already holds. It starts in forwarding mode, and the listener is expected to
 * load data and then call setData or setStatistics. Those calls store the list and switch to
 * showing mode. A single item replaces the label inline, while several items open a popup anchored
 * at statisticsLine. resetStatistics returns to forwarding mode with the label visible, and
 * showError shows an error text inline.
 */
package com.cytatix.operator.widget.summary;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.ScreenUtil;

import java.util.List;

public class SummaryView extends RelativeLayout {
    private Context context;
    private Activity activity;
    private TextView titleView;
    private TextView valueView;
    private LinearLayout summaryLayout;
    private TextView viewingStatisticsView;
    private List<SummaryItem> statisticsData;
    /**
     * True means taps on the label go to clickListener. setStatistics and showError set it to
     * false, and resetStatistics sets it back to true.
     */
    private boolean externalClickMode = true;
    private OnClickListener clickListener;
    private SummaryPopupWindow popupWindow;
    private View statisticsLine;

    public SummaryView(Context context) {
        super(context);
        initViews(context);
    }

    public SummaryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_summary, this);
        summaryLayout = view.findViewById(R.id.ll_summary);
        titleView = view.findViewById(R.id.tv_summary);
        valueView = view.findViewById(R.id.tv_summary_value);
        statisticsLine = view.findViewById(R.id.statistics_line);
        viewingStatisticsView = (TextView) view.findViewById(R.id.tv_viewing_statistics);
        // Only the label's tap is routed. Taps elsewhere in this view reach no listener.
        viewingStatisticsView.setOnClickListener(this::onStatisticsClick);
    }

    private void onStatisticsClick(View view) {
        if (externalClickMode) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        } else {
            showStatistics();
        }
    }

    /**
     * Stores the listener instead of attaching it to this view, so it fires only through
     * onStatisticsClick while in forwarding mode.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    /**
     * showPopupAdjusted uses this activity, so it must be set before data with more than one item
     * is shown.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<SummaryItem> data) {
        setStatistics(data, true);
    }

    private void showStatistics() {
        // With null or empty data nothing changes. In showing mode, for example after showError,
        // the label tap then does nothing.
        if (statisticsData != null && !statisticsData.isEmpty()) {
            if (statisticsData.size() == 1) {
                summaryLayout.setVisibility(VISIBLE);
                viewingStatisticsView.setVisibility(GONE);
                SummaryItem summaryItem = statisticsData.get(0);
                titleView.setText(summaryItem.getTitle());
                valueView.setText(summaryItem.getValue());
            } else {
                // Created once and reused, so later data only replaces its items.
                if (popupWindow == null) {
                    popupWindow = new SummaryPopupWindow(context);
                }
                popupWindow.setItems(statisticsData);
                ScreenUtil.showPopupAdjusted(activity, statisticsLine, popupWindow);
            }
        }
    }

    public void resetStatistics() {
        externalClickMode = true;
        summaryLayout.setVisibility(GONE);
        viewingStatisticsView.setVisibility(VISIBLE);
    }

    /**
     * Passing false stores the data and switches mode without displaying it; the next label tap
     * shows it.
     */
    public void setStatistics(List<SummaryItem> data, boolean feedbackEnabled) {
        statisticsData = data;
        externalClickMode = false;
        if (feedbackEnabled) {
            showStatistics();
        }
    }

    public void showError() {
        externalClickMode = false;
        summaryLayout.setVisibility(VISIBLE);
        viewingStatisticsView.setVisibility(GONE);
        titleView.setText(context.getString(R.string.service_error_hint1));
    }
}
