package com.cytatix.operator.biz.cloudstore;

import android.graphics.Bitmap;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;

/**
 * Screen and presenter of the cloud store pages built on BaseBizActivity (store card, store
 * settings, option picker). Results come back only through the attached View2.
 */
interface CloudStoreContract {

    interface View2 extends BaseView {

        /** The corporation setting arrived; null counts as a failed load. */
        void showSetting(CorporationSetting setting);

        void onLoadFailed();

        /** The cloud store print template for the current style; null when none exists. */
        void showTemplate(PrintTemplate template);

        void onSaveSucceed();

        void onSaveFailed();
    }

    interface Presenter {

        void attachView(View2 view);

        /** Drops pending requests and the view. */
        void detachView(View2 view);

        void loadSetting();

        /** Saves the whole setting object. */
        void saveSetting(CorporationSetting setting);

        /** Loads the cloud store templates and reports the one for the setting's template style. */
        void loadTemplate();

        /** Shares the cloud store mini program to a WeChat chat, with bitmap as its cover. */
        void shareCloudStore(CorporationSetting setting, Bitmap bitmap);

        /** Shares an image to a WeChat chat, or to the moments timeline. */
        void shareBitmap(Bitmap bitmap, boolean toTimeline);
    }
}
