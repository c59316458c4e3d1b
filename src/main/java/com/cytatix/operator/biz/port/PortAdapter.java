/*
 * Shows a list of Port objects in a RecyclerView, one row per port, with its code, expiry time and
 * a coloured state label. setPorts swaps in a new list and refreshes every row. createItemView
 * inflates the row layout and onCreateViewHolder wraps it in a PortHolder. onBindViewHolder
 * fetches the Port for the position through getPort and hands it to PortHolder.bind.
 */
package com.cytatix.operator.biz.port;

import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.widget.BaseRecyclerAdapter;

import java.util.List;

public class PortAdapter extends BaseRecyclerAdapter {
  /**
   * Stays null until setPorts runs. The caller's list is stored as given, so later edits to it
   * show only after another notify.
   */
  private List<Port> ports = null;

  @Override
  public BaseViewHolder2 onCreateViewHolder(View itemView, int viewType) {
    return createHolder(itemView, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder, through createHolder, only returns PortHolder.
    bindHolder((PortHolder) holder, position);
  }

  public void setPorts(List<Port> ports) {
    this.ports = ports;
    notifyDataSetChanged();
  }

  /**
   * Returns null for position -1, which is RecyclerView.NO_POSITION, before any list is set, or
   * past the end. Callers such as the click handler must therefore check for null.
   */
  public Port getPort(int position) {
    if (position == -1 || ports == null || position >= ports.size()) {
      return null;
    }
    return ports.get(position);
  }

  @Override
  public View createItemView(ViewGroup parent, int viewType) {
    // attachToRoot is false: the parent supplies the layout params, and the RecyclerView adds the
    // row itself later.
    return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_port, parent, false);
  }

  public PortHolder createHolder(View itemView, int viewType) {
    return new PortHolder(itemView);
  }

  public void bindHolder(PortHolder holder, int position) {
    holder.bind(getPort(position));
  }

  @Override
  public int getItemCount() {
    return ports != null ? ports.size() : 0;
  }

  class PortHolder extends BaseViewHolder2 {
    @BindView(R.id.tv_port_name)
    TextView tvPortName;
    @BindView(R.id.tv_port_state)
    TextView tvPortState;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;

    public PortHolder(View root) {
      super(root);
      ButterKnife.bind(this, root);
    }

    /**
     * A null port skips every update, so the row keeps whatever it showed before.
     */
    public void bind(Port port) {
      if (port != null) {
        Resources resources = getContext().getResources();
        // The localized port label is followed directly by the code, with no separator between
        // them.
        tvPortName.setText(String.format("%s%s",
            resources.getString(R.string.port), port.portCode));
        tvLastTime.setText(String.format("%s: %s", resources.getString(R.string.expire_time),
            DateUtils.format(port.expireTime, "yyyy-MM-dd HH:mm")));
        int stateRes;
        int bgRes;
        // portStatus 1 shows the bind text on green, 2 free on blue, and 4 expired on red. Any
        // other value, for example 3, falls to default and shows R.string.free on the green
        // background.
        switch (port.portStatus) {
          case 1:
            stateRes = R.string.bind_;
            bgRes = R.drawable.bg_green_solid_round;
            break;
          case 2:
            stateRes = R.string.free;
            bgRes = R.drawable.bg_blue_solid_round;
            break;
          case 4:
            stateRes = R.string.expired;
            bgRes = R.drawable.bg_red_solid_round;
            break;
          default:
            stateRes = R.string.free;
            bgRes = R.drawable.bg_green_solid_round;
            break;
        }
        tvPortState.setText(stateRes);
        tvPortState.setBackgroundResource(bgRes);
      }
    }

    @Override
    public int getRootId() {
      return R.id.root;
    }
  }
}
