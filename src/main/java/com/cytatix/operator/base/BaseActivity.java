package com.cytatix.operator.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cytatix.operator.R;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Root of the app's activities: styles the status bar, hands the content set-up to
 * {@link #initContent}, keeps the screen's Rx subscriptions and releases them (with
 * {@link #onReleaseResources}) when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This screen, for dialogs and launches made from listeners.
     */
    public AppCompatActivity hostActivity;

    /** The same screen under the name some subclasses read. */
    public AppCompatActivity mActivity;

    protected ImmersionBar immersionBar;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private boolean released = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = mActivity = this;
        immersionBar = ImmersionBar.with(this);
        applyStatusBarStyle(immersionBar, true, R.color.white);
        immersionBar.init();
        initContent(savedInstanceState);
    }

    /**
     * Builds the screen's content: views, data and listeners.
     */
    protected abstract void initContent(@Nullable Bundle savedInstanceState);

    /**
     * Default status bar: the given colour behind dark (or light) icons, content below it.
     */
    protected void applyStatusBarStyle(ImmersionBar bar, boolean darkFont, int statusBarColor) {
        bar.fitsSystemWindows(true)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(darkFont, 0.2f);
    }

    public ImmersionBar getImmersionBar() {
        return immersionBar;
    }

    /**
     * Colours the status bar with a colour resource, with dark or light icons.
     */
    public void setStatusBarColorRes(boolean darkFont, @ColorRes int colorRes) {
        immersionBar.statusBarColor(colorRes).statusBarDarkFont(darkFont, 0.2f).init();
    }

    /**
     * Colours the status bar with a colour resource at the given opacity (0 = fully transparent,
     * e.g. for full-screen scanners drawing under the bar), with dark or light icons.
     */
    public void setStatusBarColorAlpha(boolean darkFont, @ColorRes int colorRes, float alpha) {
        immersionBar.statusBarColor(colorRes, alpha).statusBarDarkFont(darkFont, 0.2f).init();
    }

    /**
     * Colours the status bar with a colour text ("#RRGGBB"), e.g. one sent by a web page.
     */
    public void setStatusBarColorText(boolean darkFont, String color) {
        immersionBar.statusBarColor(color).statusBarDarkFont(darkFont, 0.2f).init();
    }

    /**
     * Keeps a subscription so that it is disposed with the screen.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    protected void setClickListeners(View.OnClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Releases what the screen holds (dialogs, listeners, presenters); runs once, when the screen
     * is destroyed.
     */
    @CallSuper
    protected void onReleaseResources() {
    }

    @Override
    protected void onDestroy() {
        if (!released) {
            released = true;
            onReleaseResources();
        }
        disposables.clear();
        super.onDestroy();
    }
}
