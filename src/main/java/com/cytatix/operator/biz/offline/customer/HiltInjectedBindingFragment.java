/*
 * Base for Hilt-injected MVP fragments with view binding. It lazily builds one
 * FragmentComponentManager per fragment, wraps the fragment's context and layout inflater so
 * lookups can reach that component, and on attach injects the fragment through
 * OfflineCustomerListComponent. Injection must happen in onAttach, before any @Inject field is
 * read. Both onAttach overloads can run for a single attach, so the injected flag keeps injection
 * to one call.
 */
package com.cytatix.operator.biz.offline.customer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.Presenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that wraps its context and injects {@link OfflineCustomerListFragment} from its
 * Hilt component when attached.
 *
 * @param <R> the ViewBinding class.
 * @param <T> the presenter class
 */
abstract class HiltInjectedBindingFragment<R extends ViewBinding, T extends Presenter> extends BaseMvpBindingFragment<R, T>
        implements dagger.hilt.internal.GeneratedComponentManager {

    // Lazily created component manager
    private volatile FragmentComponentManager componentManager;

    // Lock guarding creation of the component manager
    private final Object componentLock = new Object();

    // ContextWrapper returned from getContext()
    private ContextWrapper contextWrapper;

    // Whether getContext() may return the wrapper while the fragment has no context
    private boolean contextAvailable;

    // Whether the fragment was already injected
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call and reuses it afterwards, which is why
     * onAttach(Activity) checks that a later attach comes from the same activity. contextAvailable
     * is true only when Hilt's getContext fix is disabled for that context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before inject runs, so a failed injection is not retried. Any subclass other
     * than OfflineCustomerListFragment fails the cast.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((OfflineCustomerListComponent) generatedComponent()).inject((OfflineCustomerListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Double-checked locking: the volatile field makes a finished manager visible to other
     * threads, and the lock ensures createComponentManager runs at most once.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Before the first attach contextAvailable is still false, so this returns null. After a
        // detach it keeps returning the old wrapper only when the fix is disabled.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The super call comes first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that wraps this fragment, so they can
        // reach its component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must belong to the same activity; re-attaching to a
        // different activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * @return a newly created {@link FragmentComponentManager}
     */
    protected FragmentComponentManager createComponentManager() {
        // Overridable factory that getComponentManager calls only while the field is still null.
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the platform default factory to Hilt, which uses it as the fallback for view
        // models it does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns the generated component of the underlying component manager.
    @Override
    public final Object generatedComponent() {
        // The first call here builds the component manager.
        return getComponentManager().generatedComponent();
    }
}
