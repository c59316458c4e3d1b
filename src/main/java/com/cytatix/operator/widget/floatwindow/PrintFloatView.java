/*
 * Shows a print job's state in the floating window: a content container, a state line, a warning
 * icon and a loading indicator. getChildView() inflates the layout and caches those views;
 * setContent(), updateStatus(), setStatus() and setLabelPrintStatus() then update them and record
 * jobStatus. Terminal states remove the window from the WindowManager, and a click in a failure
 * state resets the display and removes it too.
 */
package com.cytatix.operator.widget.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatix.operator.pojo.PrintJob;

import app.config.AppConfig;

import resource.IdResourceIds;
import resource.LayoutResourceIds;
import app.resource.StringResourceIds;

public class PrintFloatView extends FloatView {
    private RelativeLayout rootLayout;

    private FrameLayout webViewContainer;
    private TextView stateText;
    private ImageView warningIcon;
    private View loadingView;
    /**
     * Read by onFloatClick to decide whether a click acts; stays PENDING until a status method
     * runs.
     */
    private PrintJob.JobStatus jobStatus = PrintJob.JobStatus.PENDING;

    public PrintFloatView(Context context) {
        super(context);

    }

    @Override
    public View getChildView() {
        rootLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(LayoutResourceIds.float_window_layout, null);
        webViewContainer = rootLayout.findViewById(IdResourceIds.webview_container);
        stateText = rootLayout.findViewById(IdResourceIds.tv_state);
        warningIcon = rootLayout.findViewById(IdResourceIds.iv_warning);
        loadingView = rootLayout.findViewById(IdResourceIds.pb_loading);
        // The click listener sits on the whole floating view, not on the inflated layout.
        setOnClickListener(this::onFloatClick);
        return rootLayout;
    }

    /**
     * Static and uses the app-wide context from AppConfig, so it works without a view; states not
     * listed, such as PENDING and RENDER_FAILED, give an empty string.
     */
    public static String getStatusText(PrintJob.JobStatus state) {
        String text = "";
        switch (state) {
            case RENDERING_WEB:
                text = AppConfig.getInstance().getContext().getString(StringResourceIds.to_prepare_data);
                break;
            case CONNECTING:
                text = AppConfig.getInstance().getContext().getString(StringResourceIds.connect_printer_);
                break;
            case CONNECT_FAILED:
                text = AppConfig.getInstance().getContext().getString(StringResourceIds.connect_printer_fail);
                break;
            case PRINTING:
                text = AppConfig.getInstance().getContext().getString(StringResourceIds.printing1);
                break;
            case COMPLETED:
                text = AppConfig.getInstance().getContext().getString(StringResourceIds.finished_printing);
                break;
            case SEND_FAILED:
                text = AppConfig.getInstance().getContext().getString(StringResourceIds.printing_failed);
                break;
        }
        return text;
    }

    /**
     * 悬浮窗的点击事件
     */
    private void onFloatClick(View view) {
        // Only these three failure states react; in any other state the click does nothing.
        if (jobStatus == PrintJob.JobStatus.CONNECT_FAILED
                || jobStatus == PrintJob.JobStatus.RENDER_FAILED
                || jobStatus == PrintJob.JobStatus.SEND_FAILED) {
            stateText.setText(StringResourceIds.to_prepare_data);
            warningIcon.setVisibility(INVISIBLE);
            loadingView.setVisibility(VISIBLE);
            windowManager.removeView(PrintFloatView.this);
        }

    }


    /**
     * Replaces any previous content with the given view and moves to RENDERING_WEB, which shows
     * the loading indicator.
     */
    public void setContent(View contentView) {
        webViewContainer.removeAllViews();
        webViewContainer.addView(contentView);
        setStatus(PrintJob.JobStatus.RENDERING_WEB);
    }

    /**
     * Each listed state sets the text and toggles icon and spinner: in-progress states show the
     * spinner, failures show the warning. Every other state, including PRINTING, COMPLETED and
     * SEND_FAILED, skips the view updates and removes the window only when remove is true.
     */
    public void updateStatus(PrintJob.JobStatus status, boolean remove) {
        jobStatus = status;
        switch (status) {
            case RENDERING_WEB:
                stateText.setText(StringResourceIds.to_prepare_data);
                warningIcon.setVisibility(INVISIBLE);
                loadingView.setVisibility(VISIBLE);
                break;
            case CONNECTING:
                stateText.setText(StringResourceIds.connect_printer_);
                warningIcon.setVisibility(INVISIBLE);
                loadingView.setVisibility(VISIBLE);
                break;
            case CONNECT_FAILED:
                stateText.setText(StringResourceIds.connect_printer_fail);
                warningIcon.setVisibility(VISIBLE);
                loadingView.setVisibility(INVISIBLE);
                break;
            case RENDER_FAILED:
                stateText.setText(StringResourceIds.rendering_failed);
                warningIcon.setVisibility(VISIBLE);
                loadingView.setVisibility(INVISIBLE);
                break;
            default:
                if (remove) {
                    windowManager.removeView(PrintFloatView.this);
                }
                break;
        }
    }

    /**
     * Example: PRINTING changes only the text and keeps the icon and spinner as they were.
     */
    public void setLabelPrintStatus(PrintJob.JobStatus status) {
        jobStatus = status;
        stateText.setText(getStatusText(status));
        // The label text is set before the switch, so every state updates it, even ones whose
        // window is then removed.
        switch (status) {
            case RENDERING_WEB:
                warningIcon.setVisibility(INVISIBLE);
                loadingView.setVisibility(VISIBLE);
                break;
            case CONNECTING:
                warningIcon.setVisibility(INVISIBLE);
                loadingView.setVisibility(VISIBLE);
                break;
            case PRINTING:
                break;
            // SEND_FAILED sets the warning before removal, so the view already shows it if show()
            // attaches it again.
            case SEND_FAILED:
                warningIcon.setVisibility(VISIBLE);
                loadingView.setVisibility(INVISIBLE);
                windowManager.removeView(this);
                break;
            // Any other state, including COMPLETED, CONNECT_FAILED and RENDER_FAILED, removes the
            // window.
            default:
                windowManager.removeView(this);
                break;
        }
    }

    public PrintJob.JobStatus getStatus() {
        return jobStatus;
    }

    public void clearContent() {
        webViewContainer.removeAllViews();
    }

    public void setStateText(String text) {
        stateText.setText(text);
    }

    /**
     * Always removes the window for states that updateStatus does not list.
     */
    public void setStatus(PrintJob.JobStatus status) {
        updateStatus(status, true);
    }

}
