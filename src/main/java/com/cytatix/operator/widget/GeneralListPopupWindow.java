/*
 * Wraps a PopupWindow that spans the full width, sizes to its content and shows the inflated list
 * layout over a translucent background. Tapping the element with id view, the root content view or
 * any list row dismisses the popup, and a row tap then reports that row's position to
 * itemSelectListener when one is stored.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import app.resource.ResColor;
import resource.ResId;
import resource.ResLayout;

public class GeneralListPopupWindow {
    private PopupWindow popupWindow;

    private View contentView;
    private ListView listView;

    private OnItemSelectListener itemSelectListener;

    public GeneralListPopupWindow(final Context context) {
        contentView = View.inflate(context, ResLayout.layout_popup_list, null);
        listView = (ListView) contentView.findViewById(ResId.list);

        popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, ResColor.color_3F000000)));
        popupWindow.setTouchable(true);
        // Focusable plus outside-touchable, together with the background drawable set above, lets
        // the popup close on the back key or on a tap outside it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        contentView.findViewById(ResId.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the listener runs, so the listener sees it already
                // closed; with a null listener a row tap only closes it.
                popupWindow.dismiss();

                if (itemSelectListener != null)
                    itemSelectListener.onItemSelected(position);
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
