/*
 * Gives typed access to the child views of the activity_add_point_rule layout. Either inflate
 * overload builds the view tree and passes its root to bind, the one place a binding is
 * constructed. bind looks up every field's view by resource id in a fixed order and stops at the
 * first one that is absent. In that case it throws a NullPointerException that names the id, so a
 * returned binding never holds a null field. Callers read the public final fields directly and use
 * getRoot as the view to show.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Holds references only and adds no listeners or state. Once bind returns, every field points at a
 * view inside the tree whose top is getRoot, and the fields keep pointing at those same objects
 * for the life of the instance.
 */
public final class ActivityAddPointRuleBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. bind fills it by casting the view it was given, so
   * the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is found with the same id pattern in bind. The non-null
   * annotation holds because bind breaks out before construction whenever a lookup returns null.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ConstraintLayout body1;

  @NonNull
  public final ConstraintLayout body2;

  @NonNull
  public final ConstraintLayout body3;

  @NonNull
  public final CheckBox cbAllCustomer;

  @NonNull
  public final CheckBox cbAllProduct;

  @NonNull
  public final CheckBox cbPartCustomer;

  @NonNull
  public final CheckBox cbPartCustomerExclude;

  @NonNull
  public final CheckBox cbPartProduct;

  @NonNull
  public final CheckBox cbPartProductExclude;

  /**
   * Declared as the app's own NumberEditTextView, not EditText. The view found under et_point must
   * be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NumberEditTextView etPoint;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final EditText etRuleName;

  @NonNull
  public final LinearLayout llAllCustomer;

  @NonNull
  public final LinearLayout llAllProduct;

  @NonNull
  public final LinearLayout llNewCustomer;

  @NonNull
  public final LinearLayout llNewProduct;

  @NonNull
  public final LinearLayout llPartCustomer;

  @NonNull
  public final LinearLayout llPartCustomerExclude;

  @NonNull
  public final LinearLayout llPartProduct;

  @NonNull
  public final LinearLayout llPartProductExclude;

  @NonNull
  public final LinearLayout llPriceType;

  @NonNull
  public final SwitchCompat scNewCustomer;

  @NonNull
  public final SwitchCompat scNewProduct;

  /**
   * Typed as the app's SimpleActionBar, so the same class rule applies to the view with id
   * top_bar.
   */
  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvPointHint;

  @NonNull
  public final TextView tvPointTitle;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectCustomer;

  @NonNull
  public final TextView tvSelectCustomerExclude;

  @NonNull
  public final TextView tvSelectProduct;

  @NonNull
  public final TextView tvSelectProductExclude;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so bind is the only way to get an instance, and the null checks there cannot be
   * skipped. Arguments arrive in the same order as the fields and are stored as given.
   */
  private ActivityAddPointRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull ConstraintLayout body1,
      @NonNull ConstraintLayout body2, @NonNull ConstraintLayout body3,
      @NonNull CheckBox cbAllCustomer, @NonNull CheckBox cbAllProduct,
      @NonNull CheckBox cbPartCustomer, @NonNull CheckBox cbPartCustomerExclude,
      @NonNull CheckBox cbPartProduct, @NonNull CheckBox cbPartProductExclude,
      @NonNull NumberEditTextView etPoint, @NonNull NumberEditTextView etPrice,
      @NonNull EditText etRuleName, @NonNull LinearLayout llAllCustomer,
      @NonNull LinearLayout llAllProduct, @NonNull LinearLayout llNewCustomer,
      @NonNull LinearLayout llNewProduct, @NonNull LinearLayout llPartCustomer,
      @NonNull LinearLayout llPartCustomerExclude, @NonNull LinearLayout llPartProduct,
      @NonNull LinearLayout llPartProductExclude, @NonNull LinearLayout llPriceType,
      @NonNull SwitchCompat scNewCustomer, @NonNull SwitchCompat scNewProduct,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvPointHint,
      @NonNull TextView tvPointTitle, @NonNull TextView tvPriceSymbol,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvPriceType, @NonNull TextView tvSave,
      @NonNull TextView tvSelectCustomer, @NonNull TextView tvSelectCustomerExclude,
      @NonNull TextView tvSelectProduct, @NonNull TextView tvSelectProductExclude,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.body = body;
    this.body1 = body1;
    this.body2 = body2;
    this.body3 = body3;
    this.cbAllCustomer = cbAllCustomer;
    this.cbAllProduct = cbAllProduct;
    this.cbPartCustomer = cbPartCustomer;
    this.cbPartCustomerExclude = cbPartCustomerExclude;
    this.cbPartProduct = cbPartProduct;
    this.cbPartProductExclude = cbPartProductExclude;
    this.etPoint = etPoint;
    this.etPrice = etPrice;
    this.etRuleName = etRuleName;
    this.llAllCustomer = llAllCustomer;
    this.llAllProduct = llAllProduct;
    this.llNewCustomer = llNewCustomer;
    this.llNewProduct = llNewProduct;
    this.llPartCustomer = llPartCustomer;
    this.llPartCustomerExclude = llPartCustomerExclude;
    this.llPartProduct = llPartProduct;
    this.llPartProductExclude = llPartProductExclude;
    this.llPriceType = llPriceType;
    this.scNewCustomer = scNewCustomer;
    this.scNewProduct = scNewProduct;
    this.topBar = topBar;
    this.tvPointHint = tvPointHint;
    this.tvPointTitle = tvPointTitle;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceType = tvPriceType;
    this.tvSave = tvSave;
    this.tvSelectCustomer = tvSelectCustomer;
    this.tvSelectCustomerExclude = tvSelectCustomerExclude;
    this.tvSelectProduct = tvSelectProduct;
    this.tvSelectProductExclude = tvSelectProductExclude;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  /**
   * Returns the same root object that bind received, not a copy, and satisfies ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root's layout_* attributes then get no parent to
   * resolve against, so the caller must attach the root itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityAddPointRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityAddPointRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. With true, LayoutInflater
    // returns the parent instead of the layout root, and bind would search and cast the wrong
    // view. Passing parent still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.activity_add_point_rule, parent, false);
    // Attaches by hand after inflation, so the layout root is both added and kept for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported by bind's exception. Inflating alone does not check the ids.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, for example with an include. rootView must be the
   * layout's top ConstraintLayout, and every id below must be found beneath it.
   */
  @NonNull
  public static ActivityAddPointRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    // The labeled block lets every failed check share one exit. id always holds the last id tried,
    // so after a break it names the view that was missing.
    missingId: {
      // The lookup order sets which id is reported. If body and body1 are found but body2 is not,
      // the break leaves id as R.id.body2, and later views such as body3 are never searched.
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body1;
      ConstraintLayout body1 = ViewBindings.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.body2;
      ConstraintLayout body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.body3;
      ConstraintLayout body3 = ViewBindings.findChildViewById(rootView, id);
      if (body3 == null) {
        break missingId;
      }

      // findChildViewById returns a generic type inferred from the variable. If a view with this
      // id exists but is not a CheckBox, a ClassCastException is thrown here rather than the
      // missing-view error.
      id = R.id.cb_all_customer;
      CheckBox cbAllCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbAllCustomer == null) {
        break missingId;
      }

      id = R.id.cb_all_product;
      CheckBox cbAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbAllProduct == null) {
        break missingId;
      }

      id = R.id.cb_part_customer;
      CheckBox cbPartCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbPartCustomer == null) {
        break missingId;
      }

      id = R.id.cb_part_customer_exclude;
      CheckBox cbPartCustomerExclude = ViewBindings.findChildViewById(rootView, id);
      if (cbPartCustomerExclude == null) {
        break missingId;
      }

      id = R.id.cb_part_product;
      CheckBox cbPartProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbPartProduct == null) {
        break missingId;
      }

      id = R.id.cb_part_product_exclude;
      CheckBox cbPartProductExclude = ViewBindings.findChildViewById(rootView, id);
      if (cbPartProductExclude == null) {
        break missingId;
      }

      // The first of the custom-widget lookups. A null result means no view with et_point exists
      // under rootView, since a wrong class would have thrown instead.
      id = R.id.et_point;
      NumberEditTextView etPoint = ViewBindings.findChildViewById(rootView, id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_rule_name;
      EditText etRuleName = ViewBindings.findChildViewById(rootView, id);
      if (etRuleName == null) {
        break missingId;
      }

      id = R.id.ll_all_customer;
      LinearLayout llAllCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llAllCustomer == null) {
        break missingId;
      }

      id = R.id.ll_all_product;
      LinearLayout llAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (llAllProduct == null) {
        break missingId;
      }

      id = R.id.ll_new_customer;
      LinearLayout llNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llNewCustomer == null) {
        break missingId;
      }

      id = R.id.ll_new_product;
      LinearLayout llNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (llNewProduct == null) {
        break missingId;
      }

      id = R.id.ll_part_customer;
      LinearLayout llPartCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llPartCustomer == null) {
        break missingId;
      }

      id = R.id.ll_part_customer_exclude;
      LinearLayout llPartCustomerExclude = ViewBindings.findChildViewById(rootView, id);
      if (llPartCustomerExclude == null) {
        break missingId;
      }

      id = R.id.ll_part_product;
      LinearLayout llPartProduct = ViewBindings.findChildViewById(rootView, id);
      if (llPartProduct == null) {
        break missingId;
      }

      id = R.id.ll_part_product_exclude;
      LinearLayout llPartProductExclude = ViewBindings.findChildViewById(rootView, id);
      if (llPartProductExclude == null) {
        break missingId;
      }

      id = R.id.ll_price_type;
      LinearLayout llPriceType = ViewBindings.findChildViewById(rootView, id);
      if (llPriceType == null) {
        break missingId;
      }

      id = R.id.sc_new_customer;
      SwitchCompat scNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (scNewCustomer == null) {
        break missingId;
      }

      id = R.id.sc_new_product;
      SwitchCompat scNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (scNewProduct == null) {
        break missingId;
      }

      // An absent top_bar stops binding here, so none of the TextView lookups after it run.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_point_hint;
      TextView tvPointHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPointHint == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_customer;
      TextView tvSelectCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCustomer == null) {
        break missingId;
      }

      id = R.id.tv_select_customer_exclude;
      TextView tvSelectCustomerExclude = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCustomerExclude == null) {
        break missingId;
      }

      id = R.id.tv_select_product;
      TextView tvSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProduct == null) {
        break missingId;
      }

      id = R.id.tv_select_product_exclude;
      TextView tvSelectProductExclude = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProductExclude == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The final check. Getting past it means all lookups succeeded and the constructor call
      // below is reached.
      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Reached only if no break occurred. The cast throws a ClassCastException if the given root
      // is not a ConstraintLayout, even when all child views are present.
      return new ActivityAddPointRuleBinding((ConstraintLayout) rootView, body, body1, body2,
          body3, cbAllCustomer, cbAllProduct, cbPartCustomer, cbPartCustomerExclude, cbPartProduct,
          cbPartProductExclude, etPoint, etPrice, etRuleName, llAllCustomer, llAllProduct,
          llNewCustomer, llNewProduct, llPartCustomer, llPartCustomerExclude, llPartProduct,
          llPartProductExclude, llPriceType, scNewCustomer, scNewProduct, topBar, tvPointHint,
          tvPointTitle, tvPriceSymbol, tvPriceTitle, tvPriceType, tvSave, tvSelectCustomer,
          tvSelectCustomerExclude, tvSelectProduct, tvSelectProductExclude, tvTitle, tvTitle1,
          tvTitle2, tvTitle3);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry form, such as com.cytatix.operator:id/body2, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind get no binding object at all on a
    // layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
