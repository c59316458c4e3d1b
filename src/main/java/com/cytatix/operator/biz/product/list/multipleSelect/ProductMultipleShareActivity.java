/*
 * Share screen for a set of products, shown as tabs over a ViewPager. initData decides which pages
 * exist: a page labelled with the we_chat string, an H5 page, both or neither. It fills tabItems
 * and fragments in step, so each tab index matches a page. initViews reads those lists, links the
 * tab layout and the pager both ways, records whether the chosen tab is the H5 page and restores
 * that choice on the next visit. start packs the product ids, title and button type into the
 * intent.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareFragment;
import com.cytatix.operator.biz.shareH5.ShareH5Fragment;
import com.cytatix.operator.databinding.ActivityProductMultipleShareBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import menu.SimpleTabEntity;

public class ProductMultipleShareActivity extends Hilt_ProductMultipleShareActivity<ActivityProductMultipleShareBinding>
    implements View.OnClickListener {

  private ShareH5Fragment h5ShareFragment;
  private ProductMultipleShareFragment shareFragment;
  /**
   * Tab entries; the entry at index i must match the page at index i in fragments.
   */
  private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
  private List<Fragment> fragments = new ArrayList<>();

  @Inject
  CorporationManager shareSettingManager;

  /**
   * The page count comes from tabItems and the pages from fragments, so both lists must have the
   * same length or getItem fails. Titles are empty because the tab layout draws its own.
   */
  private class SharePagerAdapter extends FragmentPagerAdapter {

    public SharePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return tabItems.size();
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return "";
    }
  }

  public static void start(Context context, List<Long> productIds, String titleName, int type) {
    Intent intent = new Intent(context, ProductMultipleShareActivity.class);
    // The ids go in as a serialized byte array under product_id; the title and the share button
    // type are plain extras.
    intent.putExtra("product_id", SerializeUtils.serialize(productIds));
    intent.putExtra("product_name", titleName);
    intent.putExtra("productListShareButtonType", type);
    context.startActivity(intent);
  }

  @Override
  protected void initViews() {
    binding.tabLayout.setTabData(tabItems);
    binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        binding.viewPager.setCurrentItem(position);
        // Saves whether the chosen page is the H5 one, so the next opening of this screen can
        // start on it.
        SpUtil.getDefaultPreferences().edit()
            .putBoolean("last_used_share_h5_type", fragments.get(position) instanceof ShareH5Fragment)
            .apply();
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Keeps the tab strip in step when the user swipes between pages.
        binding.tabLayout.setCurrentTab(position);
        binding.tabLayout.postDelayed(() -> {
          onTabScrollSettled();
        }, 200);
      }

      private void onTabScrollSettled() {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    binding.viewPager.setAdapter(new SharePagerAdapter(getSupportFragmentManager()));
    // There are at most two pages. With two, a saved H5 choice selects index 1, which is the H5
    // page because initData adds it last. With one, its tab is retitled with the
    // share_product_image_view string and the indicator is hidden. With none, nothing is selected.
    if (fragments.size() > 1) {
      boolean isLastUseH5Type = SpUtil.getDefaultPreferences().getBoolean("last_used_share_h5_type", false);
      if (isLastUseH5Type) {
        binding.tabLayout.setCurrentTab(1);
        binding.viewPager.setCurrentItem(1);
      }
    } else if (!tabItems.isEmpty()) {
      ((SimpleTabEntity) tabItems.get(0)).setTitle(getString(R.string.share_product_image_view));
      binding.tabLayout.setIndicatorHeight(0);
      binding.viewPager.setCurrentItem(0);
    }
  }

  @Override
  public void onClick(View v) {
    //empty
  }

  @Override
  protected void initData() {
    super.initData();
    CorpRead corpRead = CorpSettingUtils.getCorpInfo();
    // The image share page is added only when the corporation info reports isFastVersion() or
    // isHasCloud().
    if (corpRead.isFastVersion() || corpRead.isHasCloud()) {
      tabItems.add(new SimpleTabEntity(getString(R.string.we_chat)));
      shareFragment = new ProductMultipleShareFragment();
      fragments.add(shareFragment);
    }
    // The H5 page is added after the image page, so when both are present it sits at index 1.
    if (shareSettingManager.hasAdvancedFlag()) {
      tabItems.add(new SimpleTabEntity(getString(R.string.webview_share)));
      h5ShareFragment = new ShareH5Fragment();
      fragments.add(h5ShareFragment);
    }
    // With no pages, the loading indicator is hidden here.
    if (tabItems.isEmpty()) {
      hideLoading();
    }
  }

  @Override
  protected void afterInit() {
    setClickListeners(this);
  }

  @Override
  protected ActivityProductMultipleShareBinding createBinding(){
    return ActivityProductMultipleShareBinding.inflate(getLayoutInflater());
  }
}
