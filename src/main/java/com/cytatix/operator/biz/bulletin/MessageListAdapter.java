/*
 * Binds BulletinItem rows for BaseQuickAdapter. onCreateDefViewHolder builds each row and tags its
 * TextViews with three ids made once when the class loads, and convert finds the views by those
 * ids to fill the texts. The msgType fixed at construction, together with each item's content,
 * decides whether the summary shows.
 */
package com.cytatix.operator.biz.bulletin;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.utils.DateUtils;

import java.util.List;

import selection.BulletinItem;

/**
 * Rows of one message type in MessageListActivity: title (bold while unread), summary and time.
 * The rows are built in code (one vertical LinearLayout per row with three TextViews), so the
 * adapter needs no item layout. Activity information (type 1) shows no summary, only its title.
 */
public class MessageListAdapter<T extends BulletinItem> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Static so every row and every lookup in convert share the same ids; generateViewId keeps
     * them clear of the ids generated for resources.
     */
    static final int ID_TITLE = View.generateViewId();
    static final int ID_CONTENT = View.generateViewId();
    static final int ID_TIME = View.generateViewId();

    private final int msgType;

    public MessageListAdapter(List<T> data, int msgType) {
        super(data);
        this.msgType = msgType;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int padding = parent.getResources().getDimensionPixelSize(R.dimen.dp_15);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        // RecyclerView.LayoutParams are used because the row is the item view itself: full width,
        // with a height that wraps its texts.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The add order fixes the vertical order: title, summary, time.
        row.addView(newText(row, ID_TITLE, 16f, R.color.black));
        row.addView(newText(row, ID_CONTENT, 14f, R.color.color_7F7F7F));
        row.addView(newText(row, ID_TIME, 12f, R.color.color_7F7F7F));
        return createBaseViewHolder(row);
    }

    private static TextView newText(ViewGroup parent, int id, float sizeSp, int colorRes) {
        TextView textView = new TextView(parent.getContext());
        textView.setId(id);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(ContextCompat.getColor(parent.getContext(), colorRes));
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        TextView title = helper.getView(ID_TITLE);
        title.setText(item.getTitle());
        // Set for read items too, since a recycled holder may still be bold from an unread item.
        title.setTypeface(item.isUnRead() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        TextView content = helper.getView(ID_CONTENT);
        // For example, with msgType TYPE_ACTIVITY the summary hides even when content exists; with
        // any other type it hides only for null or empty content.
        boolean showContent = msgType != MessageActivity.TYPE_ACTIVITY && !TextUtils.isEmpty(item.getContent());
        content.setVisibility(showContent ? View.VISIBLE : View.GONE);
        content.setText(showContent ? item.getContent() : "");

        TextView time = helper.getView(ID_TIME);
        // A time of 0 or less leaves the field blank; otherwise it shows year-month-day followed
        // by hours and minutes in 24-hour form.
        time.setText(item.getTime() > 0 ? DateUtils.formatTime(item.getTime(), "yyyy-MM-dd HH:mm") : "");
    }

    public int getMsgType() {
        return msgType;
    }
}
