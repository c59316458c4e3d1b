/*
 * Binds staff lists to a RecyclerView. A null entry becomes a header row and a non-null entry
 * becomes a swipeable staff row, with view types taken from ITEM_TYPE ordinals. Each staff row's
 * visibility depends on the mode, on bit 0 of staffStatus, and on the signed-in staff's role. That
 * role decides whether delete is offered. Tapping delete closes the swipe menu and reports the
 * delete view to the item click listener, so the activity can tell it apart from a row tap.
 */
package com.cytatix.operator.biz.staff.manager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.ChineseTextUtil;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import image.ImageLoadManager;

import java.util.List;

public class StaffManagerListAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder> {
  private List<Staff> staffList;
  private final int managerType;
  /**
   * Read once in the constructor. Later changes to the corporation flag are not reflected.
   */
  private boolean hasMinorWorkOrder;

  /**
   * Ordinals are the view type ints. createItemView, createViewHolder and getItemViewType all use
   * ordinal(), so they stay consistent if the order changes.
   */
  public enum ITEM_TYPE {
    ITEM_TYPE_BODY,//内容项
    ITEM_TYPE_DISABLED
  }
  StaffManagerListAdapter(int managerType) {
    hasMinorWorkOrder = DIProvider.getShopManager().getSaleManager().getCorpRead().isHasMinorWorkOrder();
    this.managerType = managerType;
  }

  @Override
  public View createItemView(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(viewType == ITEM_TYPE.ITEM_TYPE_BODY.ordinal() ? R.layout.item_staff_manager : R.layout.staff_managerr_item_header,
                    parent, false);
    return view;
  }

  @Override
  public BaseViewHolder createViewHolder(View view, int viewType) {
    if (viewType == ITEM_TYPE.ITEM_TYPE_BODY.ordinal()) {
      return new ItemViewHolder(view);
    } else {
      return new HeaderViewHolder(view);
    }
  }

  Staff getStaffAt(int position) {
    // Returns null for -1, meaning no position, for an index past the end, for a null list, and
    // for header entries.
    if (position > -1 && staffList != null && position < staffList.size()) {
      return staffList.get(position);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    // Header rows bind nothing.
    if (holder instanceof ItemViewHolder) {
      ((ItemViewHolder) holder).bindStaff(getStaffAt(position), managerType);
    }
  }

  @Override
  public int getItemCount() {
    return staffList == null ? 0 : staffList.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Only called for positions below getItemCount, which is 0 while the list is null, so the list
    // is non-null here.
    ITEM_TYPE type = staffList.get(position) == null ? ITEM_TYPE.ITEM_TYPE_DISABLED : ITEM_TYPE.ITEM_TYPE_BODY;
    return type.ordinal();
  }

  public void setStaffList(List<Staff> staffList) {
    // Keeps the caller's list rather than a copy, then rebinds every row.
    this.staffList = staffList;
    notifyDataSetChanged();
  }

  class HeaderViewHolder extends BaseViewHolder {

    HeaderViewHolder(View view) {
      super(view);
    }

    @Override
    public int getContentId() {
      return 0;
    }
  }


  class ItemViewHolder extends BaseViewHolder {
    SwipeMenuLayout swipeLayout;
    RelativeLayout rootLayout;
    RoundedImageView headImage;
    TextView nameView;
    TextView roleView;
    TextView phoneView;
    TextView delView;
    ImageView selectedView;
    TextView orderAuthView;
    TextView workOrderAuthView;

    ItemViewHolder(View itemView) {
      super(itemView);
      bindViews(itemView);
      setListeners();
    }

    private void bindViews(View itemView) {
      swipeLayout = itemView.findViewById(R.id.swipe_layout);
      rootLayout = itemView.findViewById(R.id.root);
      headImage = itemView.findViewById(R.id.head_image);
      nameView = itemView.findViewById(R.id.tv_name);
      roleView = itemView.findViewById(R.id.tv_staff_role);
      phoneView = itemView.findViewById(R.id.tv_phone);
      delView = itemView.findViewById(R.id.tv_del);
      selectedView = itemView.findViewById(R.id.iv_selected);
      orderAuthView = itemView.findViewById(R.id.tv_staff_order_auth);
      workOrderAuthView = itemView.findViewById(R.id.tv_staff_work_order_auth);
    }

    @Override
    public int getContentId() {
      return R.id.root;
    }

    private void setListeners() {
      delView.setOnClickListener((v) -> {
        onDeleteClicked(v);
      });
    }

    private void onDeleteClicked(View v) {
      swipeLayout.smoothClose();
      if (itemClickListener != null) {
        // Passes delView as the clicked view, which the activity checks against tv_del to start
        // the delete flow.
        itemClickListener.onItemClick(delView, getBindingAdapterPosition());
      }
    }

    public void bindStaff(Staff staff, int managerType) {
      // Every branch below sets delView, roleView and orderAuthView, so recycled rows keep no
      // stale state for those views.
      if (managerType == 50) {
        delView.setVisibility(View.GONE);
        selectedView.setVisibility(View.GONE);
        // Bit 0 of staffStatus set hides the role and order-auth labels in either mode.
        if ((staff.staffStatus & 1L) != 0) {
          roleView.setVisibility(View.GONE);
          orderAuthView.setVisibility(View.GONE);
        } else {
          roleView.setVisibility(View.VISIBLE);
          // The order-auth label needs both staffOrderFlag == 1 and an ultimate corporation.
          if (staff.staffOrderFlag==1&& DIProvider.getShopManager().getSaleManager().getCorpRead().isUltimate() ) {
            orderAuthView.setVisibility(View.VISIBLE);
          } else {
            orderAuthView.setVisibility(View.GONE);
          }
        }
      } else if ((staff.staffStatus & 1L) != 0) {
        // Delete is offered only when the signed-in role is 1 or 2. Role 2 cannot delete another
        // role 2, and role 1 rows never show delete. For example, signed-in role 1 with a row of
        // role 3 shows it.
        if (DIProvider.getStaffManager().getCurrentStaff().role == 1 || DIProvider.getStaffManager().getCurrentStaff().role == 2) {
          if (DIProvider.getStaffManager().getCurrentStaff().role == 2 && staff.role == 2) {
            delView.setVisibility(View.GONE);
          } else {
            delView.setVisibility(staff.role != 1 ? View.VISIBLE : View.GONE);
          }
        } else {
          delView.setVisibility(View.GONE);
        }
        roleView.setVisibility(View.GONE);
        orderAuthView.setVisibility(View.GONE);
      } else {
        delView.setVisibility(View.GONE);
        roleView.setVisibility(View.VISIBLE);
        if (staff.staffOrderFlag==1&& DIProvider.getShopManager().getSaleManager().getCorpRead().isUltimate() ) {
          orderAuthView.setVisibility(View.VISIBLE);
        } else {
          orderAuthView.setVisibility(View.GONE);
        }
      }
      nameView.setText(staff.staffName);
      // Falls back to the email when the phone is null or empty.
      phoneView.setText(!TextUtils.isEmpty(staff.staffPhone) ? staff.staffPhone : staff.staffEmail);
      roleView.setText(staff.getRoleStrRes());
      //工单权限
      workOrderAuthView.setVisibility(hasMinorWorkOrder && ((staff.flag & 1L) != 0) ? View.VISIBLE : View.GONE);
      ImageLoadManager.getInstance().loadAvatarDefault(staff.staffAvatar, headImage, ChineseTextUtil.getShortName(staff.staffName));
    }

  }
}
