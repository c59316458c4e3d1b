/*
 * Lists ports sorted by port code and opens PortDetailActivity for a tapped row. initView reads
 * the caller's from_type, sets up the list and adapter, and then calls loadPorts to fetch from the
 * port manager. The loading indicator hides when the request ends, whether it succeeds or fails.
 * Coming back from the detail screen runs loadPorts again, so changes made there appear in the
 * list.
 */
package com.cytatix.operator.biz.port;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.DataCenter;
import com.cytatix.operator.data.callback.ResultCallback;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Collections;
import java.util.List;

public class PortListActivity extends BaseBizActivity {
  @BindView(R.id.simpleTextActionBar)
  SimpleActionBar simpleTextActionBar;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.pb)
  AVLoadingIndicatorView pb;
  private PortAdapter adapter;
  /**
   * Defaults to -1 when the extra is absent; only the value 33 changes anything here, by hiding
   * the action bar's right button.
   */
  private int fromType;

  @Override
  public void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_port);
    fromType = getIntent().getIntExtra("from_type", -1);
    setupRecyclerView();
    loadPorts();
  }

  private void setupRecyclerView() {
    simpleTextActionBar.getRightRelativeLayout().setVisibility(fromType == 33
        ? View.GONE : View.VISIBLE);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    adapter = new PortAdapter();
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener((view, position) -> {
      Intent intent = new Intent(this, PortDetailActivity.class);
      // getPort returns null for an invalid position. The detail screen is still started in that
      // case, just without the "port" extra.
      Port port = adapter.getPort(position);
      if (port != null) {
        intent.putExtra("port", SerializeUtils.serialize(port));
      }
      // Reload the list once the detail screen returns
      ActivityResultHelper.with(this)
          .startForResult(intent, (resultCode, data) -> loadPorts());
    });
  }

  private void loadPorts() {
    addRequest(DataCenter.getInstance().getPortManager().getPortList(new ResultCallback<List<Port>>() {
      @Override
      public void onSuccess(List<Port> data) {
        // The list is sorted in place in ascending portCode order; for example, codes 12, 3, 7
        // become 3, 7, 12. Long.compare avoids the overflow that a subtraction-based comparator
        // can hit.
        Collections.sort(data, (o1, o2) -> Long.compare(o1.portCode, o2.portCode));
        pb.setVisibility(View.GONE);
        adapter.setPorts(data);
      }

      @Override
      public void onError(Throwable error) {
        // Errors are not reported to the user: the indicator is hidden and the adapter keeps its
        // previous rows, or none on the first load.
        pb.setVisibility(View.GONE);
      }
    }));
  }
}
