/*
 * Bottom dialog that lists saved history strings for a key and hands the tapped one back. The
 * constructor builds the adapter with the history type and attaches it to the recycler view.
 * showHistory must run before the list means anything: it sets the title, remembers the key, loads
 * that key's list through DataManager and shows the hint when the list is empty. A row tap passes
 * the stored key and the row's string to the listener, then dismisses. The empty area and cancel
 * only dismiss.
 */
package com.cytatix.operator.widget.historydialog;

import android.app.Activity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.widget.BaseBottomDialog;
import com.cytatix.operator.widget.OnItemClickListener;

import java.util.List;

public class HistoryBottomDialog extends BaseBottomDialog {
    @BindView(R.id.rv_recyclerView)
    RecyclerView mHistoryRecyclerView;
    private HistorySelectListener mListener;
    private String mKey;
    private HistoryAdapter mAdapter;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.hint)
    TextView hint;
    private int mHistoryType;
    /**
     * A tap is ignored, and the dialog stays open, when no listener is set; otherwise the position
     * indexes the adapter's current items, cast to String.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (mListener != null) {
                mListener.onHistorySelected(mKey,
                        (String) mAdapter.getItems().get(position));
                dismiss();
            }
        }
    };

    public HistoryBottomDialog(Activity activity, int historyType) {
        super(activity);
        // Must be assigned before initRecyclerView, which builds the adapter from it.
        this.mHistoryType = historyType;
        // Runs right after super(activity), so it relies on the bound view fields already being
        // set by then.
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_history;
    }

    private void initRecyclerView() {
        mAdapter = new HistoryAdapter(mHistoryType);
        mAdapter.setOnItemClickListener(mItemClickListener);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mHistoryRecyclerView.setHasFixedSize(true);
        mHistoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mHistoryRecyclerView.setAdapter(mAdapter);
    }

    public void showHistory(String item, String key) {
        // The title is the history_ string with item appended directly, with no separator.
        title.setText(String.format("%s%s", context.getString(R.string.history_), item));
        // Kept so a later tap reports the same key the list was loaded for.
        this.mKey = key;
        List<String> histories = DataManager.getInstance().loadList(key, false);
        // The hint shows only for an empty list, e.g. 0 entries makes it VISIBLE and 3 entries
        // hides it.
        hint.setVisibility(histories.size() > 0 ? View.GONE : View.VISIBLE);
        mAdapter.setType(key);
        mAdapter.setItems(histories);
    }

    /**
     * Both ids fall through to the same dismiss.
     */
    @OnClick({R.id.v_empty, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_empty:
            case R.id.tv_cancel: {
                dismiss();
                break;
            }
        }
    }

    // 历史选择的监听器
    public interface HistorySelectListener {

        // 当历史被选择时候回调
        // type 选择的类型
        // history 选择的历史
        void onHistorySelected(String type, String history);
    }


    /**
     * Passing null makes row taps do nothing.
     */
    public void setListener(HistorySelectListener listener) {
        mListener = listener;
    }

}
