/*
 * Drives a zoom transition between a thumbnail, given by PhotosInfos position and size, and a
 * full-screen view. getScaleFactor returns the photo-to-screen size ratio on one axis. The scale
 * animations choose a pivot so that scaling by that factor lands the view on the thumbnail. A
 * separate animation fades the background to opaque black, and each animation lasts 300 ms.
 */
package com.cytatix.operator.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.imagepicker.PhotosInfos;

public class PhotoAnimationUtils {
    /**
     * Clamps alpha to 0..1, scales it to 0..255 with truncation, and pads it to two hex digits
     * ahead of black RGB. Example: 0.5 gives 127, "7f" and "#7f000000"; 0.02 gives 5, padded to
     * "#05000000".
     */
    public static String toHexColorAlpha(float alpha) {
        alpha = alpha >= 1F ? 1f : alpha;
        alpha = alpha <= 0F ? 0F : alpha;
        int alphaColor = (int) (255 * alpha);
        String hexColor = Integer.toHexString(alphaColor);//将十进制数转换为十六进制数
        if (hexColor.length() == 1) {
            hexColor = "0" + hexColor;
        }
        if (hexColor.length() == 0) {
            hexColor = "00";
        }
        return "#" + hexColor + "000000";
    }

    /**
     * A photo whose width-to-height ratio is at least the screen ratio is matched on width,
     * otherwise on height. Example: a 540-wide photo on the width branch with a 1080-wide app
     * screen gives 0.5.
     */
    public static float getScaleFactor(Context context, PhotosInfos infos) {
        int photoWidth = infos.getWidth();
        int photoHeight = infos.getHeight();
        float photoRatio = getAspectRatio(photoWidth, photoHeight);
        float screenRatio = ScreenUtils2.getScreenRatio(context);
        if (photoRatio >= screenRatio) {
            return photoWidth * 1.0F / ScreenUtils2.getAppScreenWidth(context);
        }
        return photoHeight * 1.0F / ScreenUtils2.getAppScreenHeight(context);
    }

    /**
     * Width over height in float. A zero height with a positive width gives Infinity, which sends
     * callers to the width branch.
     */
    private static float getAspectRatio(float photoWidth, float photoHeight) {
        return 1.0F * photoWidth / photoHeight;
    }


    /**
     * Each frame paints black at the animated alpha, so after 300 ms the view is fully opaque
     * black.
     */
    public static void animateBackgroundAlpha(View view, float from) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(300);
        valueAnimator.setFloatValues(from, 1f);
        valueAnimator.addUpdateListener(animation -> applyAlphaUpdate(view, animation));
        valueAnimator.start();
    }

    private static void applyAlphaUpdate(View view, ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        String hexAlphaColor = toHexColorAlpha(alpha);
        int color = Color.parseColor(hexAlphaColor);
        view.setBackgroundColor(color);
    }

    public static void animateScaleIn(View view, float deltaScale,
                                      PhotosInfos photosInfo, Animator.AnimatorListener listener) {
        int photoWidth = photosInfo.getWidth();
        int photoHeight = photosInfo.getHeight();
        int photoX = photosInfo.getX();
        int photoY = photosInfo.getY();
        float screenRatio = ScreenUtils2.getScreenRatio(KpApp.getInstance());
        float pivotX;
        float pivotY;
        float photoRatio = getAspectRatio(photoWidth, photoHeight);
        // Scaling by s about pivot p moves the view's top-left to p*(1-s), so pivot =
        // target/(1-s). On the width branch the scaled view is taller than the thumbnail by
        // thumbnailPhotoDrawingHeight - photoHeight, and half of that is taken off photoY so the
        // centred picture sits on the thumbnail; the other branch does the same horizontally.
        // Example: photoX 100 and s 0.5 give pivotX 200, and 200*(1-0.5) = 100.
        if (photoRatio >= screenRatio) {
            float screenHeight = ScreenUtils2.getAppScreenHeight(KpApp.getInstance());
            float thumbnailPhotoDrawingHeight = screenHeight * deltaScale;
            pivotX = photoX / (1 - deltaScale);
            pivotY = (photoY - (thumbnailPhotoDrawingHeight - photoHeight) / 2) / (1 - deltaScale);
        } else {
            float screenWidth = ScreenUtils2.getAppScreenWidth(KpApp.getInstance());
            float thumbnailPhotoDrawingWidth = screenWidth * deltaScale;
            pivotX = (photoX - (thumbnailPhotoDrawingWidth - photoWidth) / 2) / (1 - deltaScale);
            pivotY = (photoY) / (1 - deltaScale);
        }

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, deltaScale, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, deltaScale, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(300);
        animatorSet.start();
        animatorSet.addListener(listener);
    }

    public static void animateScaleOut(final View view, float startToSourceScale,
                                       PhotosInfos photosInfo, Animator.AnimatorListener listener) {
        int photoWidth = photosInfo.getWidth();
        int photoHeight = photosInfo.getHeight();
        int photoX = photosInfo.getX();
        int photoY = photosInfo.getY();
        float screenRatio = ScreenUtils2.getScreenRatio(KpApp.getInstance());
        float pivotX;
        float pivotY;
        float photoRatio = getAspectRatio(photoWidth, photoHeight);
        // The pivot is found as in animateScaleIn, with startToSourceScale as the scale.
        if (photoRatio >= screenRatio) {
            float screenHeight = ScreenUtils2.getAppScreenHeight(KpApp.getInstance());
            float thumbnailPhotoDrawingHeight = screenHeight * startToSourceScale;
            pivotX = photoX / (1 - startToSourceScale);
            pivotY = (photoY - (thumbnailPhotoDrawingHeight - photoHeight) / 2) / (1 - startToSourceScale);
        } else {
            float screenWidth = ScreenUtils2.getAppScreenWidth(KpApp.getInstance());
            float thumbnailPhotoDrawingWidth = screenWidth * startToSourceScale;
            pivotX = (photoX - (thumbnailPhotoDrawingWidth - photoWidth) / 2) / (1 - startToSourceScale);
            pivotY = photoY / (1 - startToSourceScale);
        }

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X,
                view.getScaleX(), startToSourceScale);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view,
                View.SCALE_Y, view.getScaleY(), startToSourceScale);
        // Moving the pivot would make the scaled view jump. The start translation therefore adds
        // (screenWidth/2 - newPivot)*(1 - scale), treating the old pivot as the screen centre, so
        // the view stays where it is. getPivotX() here already reads the new pivot. Translation
        // then runs to 0 while scale runs to startToSourceScale, ending over the thumbnail.
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(view,
                View.TRANSLATION_X, view.getTranslationX() + (ScreenUtils2.getAppScreenWidth(KpApp.getInstance()) / 2 * (1 - view.getScaleX()) -
                        view.getPivotX() * (1 - view.getScaleX())), 0);
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(view,
                View.TRANSLATION_Y, view.getTranslationY() + (ScreenUtils2.getAppScreenHeight(KpApp.getInstance()) / 2 * (1 - view.getScaleY()) -
                        view.getPivotY() * (1 - view.getScaleY())), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translateXAnimator, translateYAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
        animatorSet.addListener(listener);

    }
}
