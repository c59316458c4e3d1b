/*
 * Shows the images listed in an asset folder, chosen by app language, as swipeable pages with one
 * indicator dot per page, and shows the go button only on the last page. Tapping go picks the next
 * login screen from the session state and finishes this activity. initViews fixes the order:
 * language first, then the name list, then the adapter and dots, since the list decides the folder
 * and both the page and dot counts. It also stores a banner version value in default preferences.
 */
package com.cytatix.operator.biz.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.databinding.ActivityBannerBinding;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.SpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BannerActivity extends BaseBindingActivity<ActivityBannerBinding> {

    private final int selectedDotRes = R.drawable.shape_kporange_round_6dp;
    private final int unselectedDotRes = R.drawable.shape_oval_d8d8d8_round;
    /**
     * Kept in page order, so index i is the dot for page i; onPageSelected relies on that.
     */
    private final List<ImageView> dotViews = new ArrayList<>();
    private List<String> bannerNames;
    /**
     * Chooses both the folder listed by loadBannerNames and the URL prefix used by the adapter, so
     * names are always looked up in the folder they were listed from.
     */
    private boolean isEnglish = false;

    @Override
    protected ActivityBannerBinding createBinding() {
        return ActivityBannerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        isEnglish = LanguageUtils.getAppLocale().getLanguage().equals("en");
        setStatusBarColorRes(true, R.color.color_F1F1F1);
        bannerNames = loadBannerNames(hostActivity);
        BannerPagerAdapter adapter = new BannerPagerAdapter();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images, go appears only at position 2 and hides again on any swipe
                // back; each dot whose index matches the position gets the selected drawable.
                binding.tvGo.setVisibility(position == bannerNames.size() - 1 ? View.VISIBLE : View.GONE);
                for (int i = 0; i < dotViews.size(); i++) {
                    dotViews.get(i).setImageResource(position == i ? selectedDotRes : unselectedDotRes);
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initIndicators();
        binding.tvGo.setOnClickListener(this::onGoClicked);

        // 设置banner版本号
        SpUtil.getDefaultPreferences().edit().putString("banner_version", "1").apply();
        // On tablet layout the indicator row and go button lose their margins; the existing
        // LayoutParams objects are edited in place.
        if (DeviceUtils.FeatureFlags.isTabletLayout()) {
            // 调整margin
            ConstraintLayout.LayoutParams paramsCircle = (ConstraintLayout.LayoutParams) binding.llCircleIndicator.getLayoutParams();
            paramsCircle.setMargins(0, 0, 0, 0);
            ConstraintLayout.LayoutParams paramsGo = (ConstraintLayout.LayoutParams) binding.tvGo.getLayoutParams();
            paramsGo.setMargins(0, 0, 0, 0);
        }
    }

    private void initIndicators() {
        // Clearing first lets this run again without duplicating dots; dot 0 starts selected to
        // match the pager's first page.
        dotViews.clear();
        binding.llCircleIndicator.removeAllViews();
        int width = getResources().getDimensionPixelSize(R.dimen.dp_6);
        int height = width;
        for (int i = 0; i < bannerNames.size(); i++) {
            ImageView imageView = new ImageView(hostActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            // These margins are raw pixels, unlike the dp_6 size above.
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            if (i == 0) {
                imageView.setImageResource(selectedDotRes);
            } else {
                imageView.setImageResource(unselectedDotRes);
            }
            dotViews.add(imageView);
            binding.llCircleIndicator.addView(imageView, layoutParams);
        }
    }

    private void onGoClicked(View view) {
        navigateOnGo();
    }

    // 跳转到公司登录页面
    public void goToHaveCorporationLogin() {
        Intent intent = new Intent(this, HaveCorporationLoginActivity.class);
        startActivity(intent);
        KpApp.enableDebug = false;
    }

    public void navigateOnGo() {
        int state = SessionManager.getInstance().getSessionState();
        // Session states 3 and 4 go straight to company login; any other state goes to the choice
        // screen. finish runs in both cases, so back does not return here.
        if (state == 3 || state == 4) {
            // 直接进入公司登录页面
            goToHaveCorporationLogin();
        } else {
            // 显示选择登录页面
            goToChooseLogin();
        }
        finish();
    }

    /**
     * Returns names from banner-en or banner in the order AssetManager lists them; an IOException
     * or a null listing yields an empty list, which gives zero pages and zero dots.
     */
    public List<String> loadBannerNames(@NonNull Context context) {
        AssetManager assetManager = context.getAssets();
        String[] strings = null;
        try {
            if (isEnglish) {
                strings = assetManager.list("banner-en");
            } else {
                strings = assetManager.list("banner");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<String> result = new ArrayList<>();
        if (null != strings) {
            result.addAll(Arrays.asList(strings));
        }
        return result;
    }

    public void goToChooseLogin() {
        Intent intent = new Intent(this, ChooseLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a new ImageView for each page and uses that view as the page key, so isViewFromObject
     * is an identity check and destroyItem removes the same view.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(hostActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Uses the same folder that loadBannerNames listed, chosen by the same isEnglish flag.
            Glide.with(hostActivity).load((isEnglish ? "file:///android_asset/banner-en/" : "file:///android_asset/banner/") + bannerNames.get(position)).into(imageView);
            container.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever the adapter reports a data
            // change.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return bannerNames.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }


}
