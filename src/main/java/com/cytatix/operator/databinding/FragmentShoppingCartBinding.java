/*
 * Binds the views of the fragment_shopping_cart layout to typed fields so callers can reach them
 * without repeated lookups. A caller gets an instance through one of the inflate methods or
 * through bind. Inflating builds the view tree from the layout and, if asked, adds it to a parent.
 * bind then looks up each required child by its resource id, and either builds the binding from
 * all of them or throws naming the first id it could not find. Every instance is created through
 * bind, and it holds the root plus one final reference per looked-up view.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.ad.ADContentView;
import com.cytatix.operator.widget.dragView.DragView;

/**
 * Implements the androidx ViewBinding contract, whose single required method is getRoot. Instances
 * cannot be made directly, because the constructor is private. Every public field is final and is
 * set exactly once, so a binding always refers to the same view tree for its whole life.
 */
public final class FragmentShoppingCartBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, exactly the object handed to bind after it is cast to
   * RelativeLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on holds a view that bind found beneath the root by the matching
   * R.id value. None can be null in a constructed binding, because bind throws before construction
   * if any lookup comes back empty.
   */
  @NonNull
  public final ADContentView adView;

  @NonNull
  public final FragmentContainerView commonShoppingCartFragment;

  @NonNull
  public final ImageView ivCustomerNext;

  @NonNull
  public final ImageView ivLiveRedCircle;

  @NonNull
  public final ImageView ivNearLive;

  @NonNull
  public final ImageView ivNearLivePack;

  @NonNull
  public final ImageView ivPriceTypeDrop;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUnreadBulletin;

  /**
   * The field is named after the id R.id.ll unchanged, like every other field here.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAddProduct;

  @NonNull
  public final LinearLayout llAddProductToAi;

  @NonNull
  public final LinearLayout llAddProductToShopping;

  @NonNull
  public final LinearLayout llChangeCustomer;

  @NonNull
  public final LinearLayout llChangePriceType;

  @NonNull
  public final LinearLayout llCustomerDebt;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llNearLive;

  @NonNull
  public final LinearLayout llOrderState;

  @NonNull
  public final RelativeLayout rlAddProduct;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlNearLive;

  /**
   * The RecyclerView reference only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvNearLive;

  @NonNull
  public final NestedScrollView scrollViewMsg;

  @NonNull
  public final SimpleActionBar selectCustomerActionBar;

  /**
   * Both DragView fields require the views under their ids to actually be DragView instances, or
   * the typed assignment in bind fails.
   */
  @NonNull
  public final DragView slAddProduct;

  @NonNull
  public final DragView slAddProductAi;

  @NonNull
  public final TextView tvAddProductToShopping;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerProductRecord;

  @NonNull
  public final TextView tvLastDebt;

  @NonNull
  public final TextView tvLastDebtTitle;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvPrintLabel;

  @NonNull
  public final TextView tvProductCategory;

  @NonNull
  public final TextView tvProductCategoryTitle;

  @NonNull
  public final TextView tvProductUnitCategory;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Stores already-resolved views and checks nothing itself. Argument order must match the single
   * call in bind exactly, since many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentShoppingCartBinding(@NonNull RelativeLayout rootView, @NonNull ADContentView adView,
      @NonNull FragmentContainerView commonShoppingCartFragment, @NonNull ImageView ivCustomerNext,
      @NonNull ImageView ivLiveRedCircle, @NonNull ImageView ivNearLive,
      @NonNull ImageView ivNearLivePack, @NonNull ImageView ivPriceTypeDrop,
      @NonNull ImageView ivSearch, @NonNull ImageView ivUnreadBulletin, @NonNull LinearLayout ll,
      @NonNull LinearLayout llAddProduct, @NonNull LinearLayout llAddProductToAi,
      @NonNull LinearLayout llAddProductToShopping, @NonNull LinearLayout llChangeCustomer,
      @NonNull LinearLayout llChangePriceType, @NonNull LinearLayout llCustomerDebt,
      @NonNull LinearLayout llCustomerInfo, @NonNull LinearLayout llLive,
      @NonNull LinearLayout llNearLive, @NonNull LinearLayout llOrderState,
      @NonNull RelativeLayout rlAddProduct, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlNearLive, @NonNull RecyclerView rvNearLive,
      @NonNull NestedScrollView scrollViewMsg, @NonNull SimpleActionBar selectCustomerActionBar,
      @NonNull DragView slAddProduct, @NonNull DragView slAddProductAi,
      @NonNull TextView tvAddProductToShopping, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerProductRecord,
      @NonNull TextView tvLastDebt, @NonNull TextView tvLastDebtTitle,
      @NonNull TextView tvMsgContent, @NonNull TextView tvOrderState,
      @NonNull TextView tvPriceType, @NonNull TextView tvPrintLabel,
      @NonNull TextView tvProductCategory, @NonNull TextView tvProductCategoryTitle,
      @NonNull TextView tvProductUnitCategory, @NonNull TextView tvSave,
      @NonNull TextView tvTotalMoney) {
    // Plain assignments in declaration order, with no side effects on the views themselves.
    this.rootView = rootView;
    this.adView = adView;
    this.commonShoppingCartFragment = commonShoppingCartFragment;
    this.ivCustomerNext = ivCustomerNext;
    this.ivLiveRedCircle = ivLiveRedCircle;
    this.ivNearLive = ivNearLive;
    this.ivNearLivePack = ivNearLivePack;
    this.ivPriceTypeDrop = ivPriceTypeDrop;
    this.ivSearch = ivSearch;
    this.ivUnreadBulletin = ivUnreadBulletin;
    this.ll = ll;
    this.llAddProduct = llAddProduct;
    this.llAddProductToAi = llAddProductToAi;
    this.llAddProductToShopping = llAddProductToShopping;
    this.llChangeCustomer = llChangeCustomer;
    this.llChangePriceType = llChangePriceType;
    this.llCustomerDebt = llCustomerDebt;
    this.llCustomerInfo = llCustomerInfo;
    this.llLive = llLive;
    this.llNearLive = llNearLive;
    this.llOrderState = llOrderState;
    this.rlAddProduct = rlAddProduct;
    this.rlBottom = rlBottom;
    this.rlNearLive = rlNearLive;
    this.rvNearLive = rvNearLive;
    this.scrollViewMsg = scrollViewMsg;
    this.selectCustomerActionBar = selectCustomerActionBar;
    this.slAddProduct = slAddProduct;
    this.slAddProductAi = slAddProductAi;
    this.tvAddProductToShopping = tvAddProductToShopping;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerProductRecord = tvCustomerProductRecord;
    this.tvLastDebt = tvLastDebt;
    this.tvLastDebtTitle = tvLastDebtTitle;
    this.tvMsgContent = tvMsgContent;
    this.tvOrderState = tvOrderState;
    this.tvPriceType = tvPriceType;
    this.tvPrintLabel = tvPrintLabel;
    this.tvProductCategory = tvProductCategory;
    this.tvProductCategoryTitle = tvProductCategoryTitle;
    this.tvProductUnitCategory = tvProductUnitCategory;
    this.tvSave = tvSave;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Satisfies ViewBinding by returning the stored root with its concrete RelativeLayout type. It
   * is the view a fragment or activity would hand to the framework as its content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. It forwards null and false, so the tree is inflated detached
   * and the root gets no layout params from any parent.
   */
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null, since
   * addView is called on it directly. When attachToParent is false, parent is only passed to the
   * inflater.
   */
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attachment, so the inflater returns the layout's own root
    // rather than the parent. That root is the view bind needs. Attachment, if requested, is done
    // separately just below.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    // Adding the child after inflating gives the same result as inflating with attachment. The
    // returned root stays the layout root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All inflated roots go through bind, so the same id checks apply whichever entry point was
    // used.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView in a fixed order and fails fast on the first
   * absent id. findChildViewById assigns to a typed local, so a view with the right id but the
   * wrong class fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the only way out to the error path. Each failed lookup breaks out with
    // id still holding the id just tried. For example, if ad_view is found but
    // common_shopping_cart_fragment is not, id equals R.id.common_shopping_cart_fragment when
    // control reaches the message. Only that first missing id is reported; later ones are never
    // checked.
    missingId: {
      // The order of these lookups decides which missing id the exception names when several are
      // absent. Reordering them changes the reported id, but not whether bind succeeds.
      id = R.id.ad_view;
      // Lookups search the views beneath rootView. The root itself is not a candidate for any of
      // these ids.
      ADContentView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.common_shopping_cart_fragment;
      FragmentContainerView commonShoppingCartFragment = ViewBindings.findChildViewById(rootView, id);
      if (commonShoppingCartFragment == null) {
        break missingId;
      }

      id = R.id.iv_customer_next;
      ImageView ivCustomerNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerNext == null) {
        break missingId;
      }

      id = R.id.iv_live_red_circle;
      ImageView ivLiveRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRedCircle == null) {
        break missingId;
      }

      id = R.id.iv_near_live;
      ImageView ivNearLive = ViewBindings.findChildViewById(rootView, id);
      if (ivNearLive == null) {
        break missingId;
      }

      id = R.id.iv_near_live_pack;
      ImageView ivNearLivePack = ViewBindings.findChildViewById(rootView, id);
      if (ivNearLivePack == null) {
        break missingId;
      }

      id = R.id.iv_price_type_drop;
      ImageView ivPriceTypeDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTypeDrop == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_unread_bulletin;
      ImageView ivUnreadBulletin = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadBulletin == null) {
        break missingId;
      }

      // Same pattern as above. id is reassigned before each lookup so the error path always names
      // the right resource.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_add_product;
      LinearLayout llAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (llAddProduct == null) {
        break missingId;
      }

      id = R.id.ll_add_product_to_ai;
      LinearLayout llAddProductToAi = ViewBindings.findChildViewById(rootView, id);
      if (llAddProductToAi == null) {
        break missingId;
      }

      id = R.id.ll_add_product_to_shopping;
      LinearLayout llAddProductToShopping = ViewBindings.findChildViewById(rootView, id);
      if (llAddProductToShopping == null) {
        break missingId;
      }

      id = R.id.ll_change_customer;
      LinearLayout llChangeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llChangeCustomer == null) {
        break missingId;
      }

      id = R.id.ll_change_price_type;
      LinearLayout llChangePriceType = ViewBindings.findChildViewById(rootView, id);
      if (llChangePriceType == null) {
        break missingId;
      }

      id = R.id.ll_customer_debt;
      LinearLayout llCustomerDebt = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDebt == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_near_live;
      LinearLayout llNearLive = ViewBindings.findChildViewById(rootView, id);
      if (llNearLive == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      // The RelativeLayout lookups here are children of the root, separate from the root
      // RelativeLayout cast at the end.
      id = R.id.rl_add_product;
      RelativeLayout rlAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlAddProduct == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_near_live;
      RelativeLayout rlNearLive = ViewBindings.findChildViewById(rootView, id);
      if (rlNearLive == null) {
        break missingId;
      }

      id = R.id.rv_near_live;
      RecyclerView rvNearLive = ViewBindings.findChildViewById(rootView, id);
      if (rvNearLive == null) {
        break missingId;
      }

      id = R.id.scroll_view_msg;
      NestedScrollView scrollViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMsg == null) {
        break missingId;
      }

      // This id is in camelCase while the others use underscores, and it is referenced exactly as
      // declared in R.
      id = R.id.selectCustomerActionBar;
      SimpleActionBar selectCustomerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerActionBar == null) {
        break missingId;
      }

      id = R.id.sl_add_product;
      DragView slAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (slAddProduct == null) {
        break missingId;
      }

      id = R.id.sl_add_product_ai;
      DragView slAddProductAi = ViewBindings.findChildViewById(rootView, id);
      if (slAddProductAi == null) {
        break missingId;
      }

      // The remaining lookups are all TextView. Any view registered under these ids that is not a
      // TextView or a subclass fails at assignment.
      id = R.id.tv_add_product_to_shopping;
      TextView tvAddProductToShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductToShopping == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_product_record;
      TextView tvCustomerProductRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerProductRecord == null) {
        break missingId;
      }

      id = R.id.tv_last_debt;
      TextView tvLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebt == null) {
        break missingId;
      }

      id = R.id.tv_last_debt_title;
      TextView tvLastDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_print_label;
      TextView tvPrintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_category;
      TextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = R.id.tv_product_category_title;
      TextView tvProductCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_unit_category;
      TextView tvProductUnitCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnitCategory == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The last required id. Reaching the line after this check means all lookups succeeded.
      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found. A root of another type
      // raises ClassCastException here even though all ids were present.
      return new FragmentShoppingCartBinding((RelativeLayout) rootView, adView,
          commonShoppingCartFragment, ivCustomerNext, ivLiveRedCircle, ivNearLive, ivNearLivePack,
          ivPriceTypeDrop, ivSearch, ivUnreadBulletin, ll, llAddProduct, llAddProductToAi,
          llAddProductToShopping, llChangeCustomer, llChangePriceType, llCustomerDebt,
          llCustomerInfo, llLive, llNearLive, llOrderState, rlAddProduct, rlBottom, rlNearLive,
          rvNearLive, scrollViewMsg, selectCustomerActionBar, slAddProduct, slAddProductAi,
          tvAddProductToShopping, tvCancelOrder, tvCustomerName, tvCustomerProductRecord,
          tvLastDebt, tvLastDebtTitle, tvMsgContent, tvOrderState, tvPriceType, tvPrintLabel,
          tvProductCategory, tvProductCategoryTitle, tvProductUnitCategory, tvSave, tvTotalMoney);
    }
    // Reached only via break. getResourceName turns the numeric id back into its
    // package:type/entry form, so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, the same exception type for every absent
    // id. Callers that need to tell which view was missing must read the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
