/*
 * Gives the choose-specification screen one object holding its ten views as non-null fields: a
 * ClearableEditText, two ImageViews, two LinearLayouts, a RecyclerView, the top bar and three
 * TextViews. inflate inflates the layout without attaching it, attaches it by hand if asked, and
 * passes the root to bind. bind checks each id in a fixed sequence and throws a
 * NullPointerException naming the first one absent. Only when all are found does it cast the root
 * and call the private constructor. The fields are final, so a binding never points at another
 * view once it is made.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_choose_specification; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityChooseSpecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view with id cet_search to ClearableEditText, so that view must be of this
   * class or a subclass.
   */
  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout lySaveWrap;

  @NonNull
  public final RecyclerView rvSpecification;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private ActivityChooseSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivExitSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch, @NonNull LinearLayout lySaveWrap,
      @NonNull RecyclerView rvSpecification, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvEmpty, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivExitSearch = ivExitSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.lySaveWrap = lySaveWrap;
    this.rvSpecification = rvSpecification;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so that the call returns the inflated root; the attachToParent flag is
    // handled on the next lines instead.
    View root = inflater.inflate(R.layout.activity_choose_specification, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here, before any
      // binding is attempted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSpecificationBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      // If cet_search and iv_exit_search are found but iv_search is absent, the break leaves id at
      // R.id.iv_search, so the error names that view and the last seven are never checked.
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ly_save_wrap;
      LinearLayout lySaveWrap = ViewBindings.findChildViewById(rootView, id);
      if (lySaveWrap == null) {
        break missingId;
      }

      id = R.id.rv_specification;
      RecyclerView rvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecification == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child check, so a wrong root type shows up as a
      // ClassCastException rather than the missing-view error.
      return new ActivityChooseSpecificationBinding((LinearLayout) rootView, cetSearch,
          ivExitSearch, ivSearch, llSearch, lySaveWrap, rvSpecification, topBar, tvEmpty, tvSave,
          tvTitle);
    }
    // getResourceName renders the failing id as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
