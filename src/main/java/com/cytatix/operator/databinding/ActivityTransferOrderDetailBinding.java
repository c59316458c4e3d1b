/*
 * Binds the views of R.layout.activity_transfer_order_detail to typed fields so screen code can
 * use them without its own findViewById calls. Callers get an instance from inflate, which
 * inflates the layout and passes the root to bind, or from bind on a root inflated elsewhere. bind
 * resolves 32 required child ids in a fixed order and either builds the binding from all of them
 * or throws, naming the first id it could not find. The private constructor only stores the
 * references, and getRoot hands back the LinearLayout root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTransferOrderDetailBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, which bind casts to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so one call on
   * this field shows or hides all of them together.
   */
  @NonNull
  public final Group groupConfirmor;

  @NonNull
  public final Group groupTotalMoney;

  /**
   * Guidelines are positioning aids with no content, but bind still requires each one, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineContent;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llRemarkContent;

  /**
   * Nothing in this class registers refresh listeners or sets state on this SmartRefreshLayout;
   * callers configure it after binding.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The field's type is the app's ScrollRecyclerView, so the view with id rv_remark_image must be
   * that class or a subclass or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final TextView tvConfirmor;

  @NonNull
  public final TextView tvConfirmorLabel;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalMoneyTitle;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewContentBottom;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewRemark;

  /**
   * Only bind calls this, and only after all 32 lookups have returned a view, so no argument is
   * null.
   */
  private ActivityTransferOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupConfirmor, @NonNull Group groupTotalMoney,
      @NonNull Guideline guidelineContent, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivRemark, @NonNull ImageView ivTo,
      @NonNull LinearLayout llOption, @NonNull LinearLayout llRemarkContent,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull TextView tvConfirmor,
      @NonNull TextView tvConfirmorLabel, @NonNull TextView tvIn, @NonNull TextView tvNum,
      @NonNull TextView tvNumText, @NonNull TextView tvOperator, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOut, @NonNull TextView tvPrintNumber, @NonNull TextView tvRemark,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTotalMoneyTitle, @NonNull View viewCenter, @NonNull View viewContent,
      @NonNull View viewContentBottom, @NonNull View viewHead, @NonNull View viewLine,
      @NonNull View viewRemark) {
    this.rootView = rootView;
    this.groupConfirmor = groupConfirmor;
    this.groupTotalMoney = groupTotalMoney;
    this.guidelineContent = guidelineContent;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivRemark = ivRemark;
    this.ivTo = ivTo;
    this.llOption = llOption;
    this.llRemarkContent = llRemarkContent;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.rvRemarkImage = rvRemarkImage;
    this.tvConfirmor = tvConfirmor;
    this.tvConfirmorLabel = tvConfirmorLabel;
    this.tvIn = tvIn;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.tvOperator = tvOperator;
    this.tvOrderNum = tvOrderNum;
    this.tvOut = tvOut;
    this.tvPrintNumber = tvPrintNumber;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoneyTitle = tvTotalMoneyTitle;
    this.viewCenter = viewCenter;
    this.viewContent = viewContent;
    this.viewContentBottom = viewContentBottom;
    this.viewHead = viewHead;
    this.viewLine = viewLine;
    this.viewRemark = viewRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and its layout_
   * attributes take no effect until it is added somewhere that supplies them.
   */
  @NonNull
  public static ActivityTransferOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so that it can build layout params for the root.
   * Attachment is always false there and done by addView afterwards, because attaching during
   * inflate would return the parent instead of the inflated root that bind needs. attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityTransferOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in field order inside the labeled block, and the first null breaks out with
   * id still holding that view's id. Example: if tv_in and tv_num are both absent, the lookups
   * from group_confirmor through tv_confirmor_label succeed, tv_in breaks out, and the message
   * names only tv_in, because tv_num is never checked.
   */
  @NonNull
  public static ActivityTransferOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the value it has at the break survives to be turned into
    // a resource name.
    int id;
    missingId: {
      id = R.id.group_confirmor;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and its
      // generic result is cast to the declared type. A view with this id but the wrong class
      // therefore fails with ClassCastException instead of the missing-view exception.
      Group groupConfirmor = ViewBindings.findChildViewById(rootView, id);
      if (groupConfirmor == null) {
        break missingId;
      }

      id = R.id.group_total_money;
      Group groupTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalMoney == null) {
        break missingId;
      }

      id = R.id.guideline_content;
      Guideline guidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContent == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_remark_content;
      LinearLayout llRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkContent == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.tv_confirmor;
      TextView tvConfirmor = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmor == null) {
        break missingId;
      }

      id = R.id.tv_confirmor_label;
      TextView tvConfirmorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmorLabel == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money_title;
      TextView tvTotalMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyTitle == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_content_bottom;
      View viewContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBottom == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_remark;
      View viewRemark = ViewBindings.findChildViewById(rootView, id);
      if (viewRemark == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityTransferOrderDetailBinding((LinearLayout) rootView, groupConfirmor,
          groupTotalMoney, guidelineContent, guidelineLeft, guidelineRight, ivRemark, ivTo,
          llOption, llRemarkContent, ptrLayout, recyclerView, rvRemarkImage, tvConfirmor,
          tvConfirmorLabel, tvIn, tvNum, tvNumText, tvOperator, tvOrderNum, tvOut, tvPrintNumber,
          tvRemark, tvStatus, tvTime, tvTotalMoney, tvTotalMoneyTitle, viewCenter, viewContent,
          viewContentBottom, viewHead, viewLine, viewRemark);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/tv_in,
    // which reads better in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
