package com.cytatix.operator.biz.bulletin.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import n7.b_2;
import n7.d_2;

/**
 * Injects MessageListActivity's fields from a context-available listener registered in the
 * constructor. So the presenter field is set early in onCreate, before createPresenter can hand it
 * out.
 */
abstract class MessageListHiltBase<
                R extends ViewBinding, T extends Presenter>
        extends BaseMvpBindingActivity<R, T> implements b_2 {
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  /**
   * Double-checked lazy creation. The volatile field makes other threads see a fully built
   * manager, and the lock ensures only one is ever created.
   */
  public final ActivityComponentManager getComponentManager() {
      if (component == null) {
        synchronized (componentLock) {
            if (component == null) {
              component = createComponentManager();
            }
        }
      }
      return component;
  }

  protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
  }

  private boolean injected = false;
  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override public void onContextAvailable(Context context) {
            injectMembers();
        }
    });
  }

  MessageListHiltBase() {
    super();
    registerInjector();
  }

  /**
   * The flag keeps injection to at most once, even if the listener fires again.
   */
  protected void injectMembers() {
    if (injected==false) {
      injected = true;
      ((MessageListInjector) q4()).injectActivity((MessageListActivity) d_2.a(this));
    }
  }

  @Override
  public final Object q4() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
