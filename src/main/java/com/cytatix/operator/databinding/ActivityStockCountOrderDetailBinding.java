/*
 * Gives typed access to the views of the activity_stock_count_order_detail layout. Both inflate
 * overloads create the view tree and then call bind, so an instance is only ever produced by bind.
 * bind looks up each required child by id in a fixed order and passes the results to the private
 * constructor. The constructor stores them in final public fields that point into that tree for as
 * long as the binding is kept. If any lookup returns null, bind throws instead of returning, so a
 * caller never receives a partly filled binding; the included title layout is stored as its own
 * binding, not as a plain View.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Each public field refers to the live view found by bind, not a copy, so changing text,
 * visibility or listeners through a field acts on the view shown on screen.
 */
public final class ActivityStockCountOrderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its RelativeLayout type comes from the cast in bind, which
   * throws ClassCastException if the layout's top view is of another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final ImageView ivItemFilter;

  @NonNull
  public final ImageView ivItemSort;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llHandlerName;

  /**
   * Typed as ConstraintLayout despite its ll prefix, like llRemark; if the layout changes this
   * view's class, this field, the constructor parameter and the local in bind must change
   * together, or bind fails with ClassCastException when it assigns the looked-up view.
   */
  @NonNull
  public final ConstraintLayout llItemFilter;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llOrderRelated;

  @NonNull
  public final ConstraintLayout llRemark;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout lyAddProdWrap;

  /**
   * Also a ConstraintLayout, while the other ly-prefixed fields are LinearLayouts, so the prefixes
   * alone do not tell the view class.
   */
  @NonNull
  public final ConstraintLayout lyBottomCount;

  @NonNull
  public final LinearLayout lyRfidScan;

  @NonNull
  public final LinearLayout lyScan;

  /**
   * Held with the SmartRefreshLayout library type, so callers can use that library's refresh
   * methods on it directly without casting.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvRemarkImage;

  /**
   * Holds the binding that bind built from the title view rather than the View itself, so that
   * layout's children are reached through this nested binding.
   */
  @NonNull
  public final StockCountOrderDetailTitleBinding title;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountQty;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvHandlerName;

  @NonNull
  public final TextView tvHandlerNameTitle;

  @NonNull
  public final TextView tvHaveCount;

  @NonNull
  public final TextView tvItemFilter;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderRelated;

  @NonNull
  public final TextView tvOrderRelatedTitle;

  @NonNull
  public final TextView tvProfitCount;

  @NonNull
  public final TextView tvProfitCountQty;

  @NonNull
  public final TextView tvProfitHaveCount;

  @NonNull
  public final TextView tvProfitQty;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvWarehouseTitle;

  /**
   * Only typed as View, so just View methods are available on it and on vStaticsLine without a
   * cast; bind also looks them up as View, so any view class at these ids is accepted.
   */
  @NonNull
  public final View vPlaceholder;

  @NonNull
  public final View vStaticsLine;

  private ActivityStockCountOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ClassicsHeader classicsHeader,
      @NonNull ImageView ivItemFilter, @NonNull ImageView ivItemSort,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llHandlerName, @NonNull ConstraintLayout llItemFilter,
      @NonNull LinearLayout llOrderNo, @NonNull LinearLayout llOrderRelated,
      @NonNull ConstraintLayout llRemark, @NonNull LinearLayout llWarehouse,
      @NonNull LinearLayout lyAdd, @NonNull LinearLayout lyAddProdWrap,
      @NonNull ConstraintLayout lyBottomCount, @NonNull LinearLayout lyRfidScan,
      @NonNull LinearLayout lyScan, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvRemarkImage,
      @NonNull StockCountOrderDetailTitleBinding title, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvCountQty,
      @NonNull TextView tvDate, @NonNull TextView tvDateTitle, @NonNull TextView tvHandlerName,
      @NonNull TextView tvHandlerNameTitle, @NonNull TextView tvHaveCount,
      @NonNull TextView tvItemFilter, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderRelated,
      @NonNull TextView tvOrderRelatedTitle, @NonNull TextView tvProfitCount,
      @NonNull TextView tvProfitCountQty, @NonNull TextView tvProfitHaveCount,
      @NonNull TextView tvProfitQty, @NonNull TextView tvQty, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvUpdate, @NonNull TextView tvWarehouse,
      @NonNull TextView tvWarehouseTitle, @NonNull View vPlaceholder, @NonNull View vStaticsLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.classicsHeader = classicsHeader;
    this.ivItemFilter = ivItemFilter;
    this.ivItemSort = ivItemSort;
    this.llBottom = llBottom;
    this.llDate = llDate;
    this.llHandlerName = llHandlerName;
    this.llItemFilter = llItemFilter;
    this.llOrderNo = llOrderNo;
    this.llOrderRelated = llOrderRelated;
    this.llRemark = llRemark;
    this.llWarehouse = llWarehouse;
    this.lyAdd = lyAdd;
    this.lyAddProdWrap = lyAddProdWrap;
    this.lyBottomCount = lyBottomCount;
    this.lyRfidScan = lyRfidScan;
    this.lyScan = lyScan;
    this.ptrLayout = ptrLayout;
    this.rvProduct = rvProduct;
    this.rvRemarkImage = rvRemarkImage;
    this.title = title;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvCountQty = tvCountQty;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvHandlerName = tvHandlerName;
    this.tvHandlerNameTitle = tvHandlerNameTitle;
    this.tvHaveCount = tvHaveCount;
    this.tvItemFilter = tvItemFilter;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderRelated = tvOrderRelated;
    this.tvOrderRelatedTitle = tvOrderRelatedTitle;
    this.tvProfitCount = tvProfitCount;
    this.tvProfitCountQty = tvProfitCountQty;
    this.tvProfitHaveCount = tvProfitHaveCount;
    this.tvProfitQty = tvProfitQty;
    this.tvQty = tvQty;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvUpdate = tvUpdate;
    this.tvWarehouse = tvWarehouse;
    this.tvWarehouseTitle = tvWarehouseTitle;
    this.vPlaceholder = vPlaceholder;
    this.vStaticsLine = vStaticsLine;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the root
   * with its layout-specific type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and, per LayoutInflater, its
   * layout_ attributes from XML are not turned into LayoutParams; use the three-argument form when
   * a parent is at hand.
   */
  @NonNull
  public static ActivityStockCountOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockCountOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot: with true, LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search and cast the wrong view. The parent
    // is still passed so the root gets LayoutParams matching it.
    View root = inflater.inflate(R.layout.activity_stock_count_order_detail, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated roots and roots supplied by callers go through the
    // same lookups and the same failure.
    return bind(root);
  }

  /**
   * Works on any view tree whose top view is a RelativeLayout containing every required id,
   * whether it came from inflate or from a layout set elsewhere. Lookups run in the order written
   * below, and the constructor is reached only after the last one succeeds.
   */
  @NonNull
  public static ActivityStockCountOrderDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; id then names it in the exception below.
    int id;
    // Lookup results are locals declared inside this block, so after a break only id is still in
    // scope; it is the one value the failure path needs.
    missingId: {
      // Lookup order matters for errors only: when several views are absent, the exception names
      // whichever comes first here, e.g. with both tv_date and tv_qty absent, id still holds
      // R.id.tv_date when the block is left.
      id = R.id.app_bar_layout;
      // ViewBindings.findChildViewById returns null rather than throwing when no view with the id
      // is found, which is why each result is null-checked before the next step.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.classics_header;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.iv_item_filter;
      ImageView ivItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFilter == null) {
        break missingId;
      }

      id = R.id.iv_item_sort;
      ImageView ivItemSort = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSort == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_handler_name;
      LinearLayout llHandlerName = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerName == null) {
        break missingId;
      }

      id = R.id.ll_item_filter;
      ConstraintLayout llItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (llItemFilter == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_order_related;
      LinearLayout llOrderRelated = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRelated == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      ConstraintLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.ly_add;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      id = R.id.ly_add_prod_wrap;
      LinearLayout lyAddProdWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyAddProdWrap == null) {
        break missingId;
      }

      id = R.id.ly_bottom_count;
      ConstraintLayout lyBottomCount = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomCount == null) {
        break missingId;
      }

      id = R.id.ly_rfid_scan;
      LinearLayout lyRfidScan = ViewBindings.findChildViewById(rootView, id);
      if (lyRfidScan == null) {
        break missingId;
      }

      id = R.id.ly_scan;
      LinearLayout lyScan = ViewBindings.findChildViewById(rootView, id);
      if (lyScan == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      RecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View and only null-checked here; its typing is left to
      // StockCountOrderDetailTitleBinding.bind on the next line.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding replaces the raw title View from here on and is what the constructor
      // stores; it is built before the remaining lookups run.
      StockCountOrderDetailTitleBinding binding_title = StockCountOrderDetailTitleBinding.bind(title);

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_qty;
      TextView tvCountQty = ViewBindings.findChildViewById(rootView, id);
      if (tvCountQty == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_handler_name;
      TextView tvHandlerName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerName == null) {
        break missingId;
      }

      id = R.id.tv_handler_name_title;
      TextView tvHandlerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_have_count;
      TextView tvHaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveCount == null) {
        break missingId;
      }

      id = R.id.tv_item_filter;
      TextView tvItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFilter == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_related;
      TextView tvOrderRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRelated == null) {
        break missingId;
      }

      id = R.id.tv_order_related_title;
      TextView tvOrderRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit_count;
      TextView tvProfitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitCount == null) {
        break missingId;
      }

      id = R.id.tv_profit_count_qty;
      TextView tvProfitCountQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitCountQty == null) {
        break missingId;
      }

      id = R.id.tv_profit_have_count;
      TextView tvProfitHaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitHaveCount == null) {
        break missingId;
      }

      id = R.id.tv_profit_qty;
      TextView tvProfitQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitQty == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_title;
      TextView tvWarehouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseTitle == null) {
        break missingId;
      }

      id = R.id.v_placeholder;
      View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all of them found a view, which is
      // the only way this method returns normally.
      id = R.id.v_statics_line;
      View vStaticsLine = ViewBindings.findChildViewById(rootView, id);
      if (vStaticsLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only here, after all child lookups, so a wrong root
      // type surfaces as ClassCastException once every child id was found; if children are also
      // missing, the NullPointerException below comes first.
      return new ActivityStockCountOrderDetailBinding((RelativeLayout) rootView, appBarLayout,
          classicsHeader, ivItemFilter, ivItemSort, llBottom, llDate, llHandlerName, llItemFilter,
          llOrderNo, llOrderRelated, llRemark, llWarehouse, lyAdd, lyAddProdWrap, lyBottomCount,
          lyRfidScan, lyScan, ptrLayout, rvProduct, rvRemarkImage, binding_title, topBar,
          tvConfirm, tvCount, tvCountQty, tvDate, tvDateTitle, tvHandlerName, tvHandlerNameTitle,
          tvHaveCount, tvItemFilter, tvOrderNo, tvOrderRelated, tvOrderRelatedTitle, tvProfitCount,
          tvProfitCountQty, tvProfitHaveCount, tvProfitQty, tvQty, tvRemark, tvRemarkTitle,
          tvUpdate, tvWarehouse, tvWarehouseTitle, vPlaceholder, vStaticsLine);
    }
    // getResourceName gives the full resource name, which ends in id/ followed by the id's name
    // (for example id/tv_confirm), so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so there is one exception type and one message format for all
    // required views; only the name part differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
