/*
 * Shows a lazily loaded preview list of order-placing layouts for a product's specs. initViews
 * deserializes the spec list and the layout mode from the arguments and builds the SpecStyle rows
 * into specStyles. initListeners attaches the adapter to the separate, initially empty styles
 * list. loadData shows a loading label and, 100 ms later, copies specStyles into styles and
 * refreshes the list. If the spec list is missing or empty, the fragment goes back instead.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.LazyFragment;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecStyle;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecPlaceOrderStyleFragment extends LazyFragment {
  TextView loadingText;
  RecyclerView recyclerView;

  private SpecPlaceOrderStyleAdapter styleAdapter;
  /**
   * Holds the rows prepared in initViews; the adapter displays styles, which receives these rows
   * only in loadData.
   */
  private List<SpecStyle> specStyles;

  private final List<SpecStyle> styles = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_place_order_style;
  }

  @Override
  protected void loadData() {
    loadingText.setVisibility(View.VISIBLE);

    // Drops focus from any child of the list before its rows are replaced.
    View view = recyclerView.findFocus();
    if (view != null) {
      view.clearFocus();
    }

    recyclerView.postDelayed(new Runnable() {
      @Override
      public void run() {
        // styles is appended to, not cleared, so each run of this callback adds the prepared rows
        // again.
        styles.addAll(specStyles);

        styleAdapter.notifyDataSetChanged();

        loadingText.setVisibility(View.GONE);
      }
    }, 100);
  }

  @Override
  protected void initViews() {
    loadingText = rootView.findViewById(R.id.tv_loading);
    recyclerView = rootView.findViewById(R.id.recycler_view);

    specStyles = new ArrayList<>();

    // Mode 1 gives a label row for the third spec (type 4), then a table of the first two (type
    // 3). Mode 2 gives the third spec as type 1, the second as type 1 and the first as a list
    // (type 2). Any other mode gives no rows.
    int specLengthStyle = getArguments().getInt("spec_ele_style", 0);
    List<Spec> specElementList = (List<Spec>) SerializeUtils.deserialize(getArguments().getByteArray("spec_ele_list"));
    if (specElementList != null && !specElementList.isEmpty()) {

      if (specLengthStyle == 1) {
        if (specElementList.size() > 2) {
          List<Spec> styleSpec = new ArrayList<>();
          styleSpec.add(specElementList.get(2));
          specStyles.add(new SpecStyle(styleSpec, 4));
        }

        List<Spec> styleSpec = new ArrayList<>();
        if (specElementList.size() > 1) {
          styleSpec.add(specElementList.get(0));
          styleSpec.add(specElementList.get(1));
        }
        specStyles.add(new SpecStyle(styleSpec, 3));

      } else if (specLengthStyle == 2) {
        if (specElementList.size() > 2) {
          List<Spec> styleSpec = new ArrayList<>();
          styleSpec.add(specElementList.get(2));
          specStyles.add(new SpecStyle(styleSpec, 1));
        }

        List<Spec> styleSpec1 = new ArrayList<>();
        // Mode 2 reads the second spec without a size check, so it needs at least two specs.
        styleSpec1.add(specElementList.get(1));
        specStyles.add(new SpecStyle(styleSpec1, 1));

        List<Spec> styleSpec2 = new ArrayList<>();
        styleSpec2.add(specElementList.get(0));
        specStyles.add(new SpecStyle(styleSpec2, 2));
      }

    } else {
      // 错误
      requireActivity().onBackPressed();
    }


  }

  @Override
  protected void initListeners() {
    styleAdapter = new SpecPlaceOrderStyleAdapter(styles);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(styleAdapter);
    recyclerView.setItemAnimator(null);
  }
}
