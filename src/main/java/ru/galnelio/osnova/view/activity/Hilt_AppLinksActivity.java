/*
 * Hilt base class for AppLinksActivity. The constructor registers a context-available listener
 * that calls injectAppLinks, and injectAppLinks asks the activity's generated component to inject
 * this instance at most once. That component comes from an ActivityComponentManager, which is
 * created lazily on first use and reused by every later call. The default ViewModel factory is
 * replaced by Hilt's activity factory, which wraps the AppCompatActivity one.
 */
package ru.galnelio.osnova.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppLinksActivity extends AppCompatActivity
        implements GeneratedComponentManagerHolder {
    /**
     * This field is volatile so the unlocked null check in getComponentManager sees a manager that
     * another thread has fully published.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set on the first injection so that later calls, from the listener or from a subclass, do
     * nothing.
     */
    private boolean injected = false;

    Hilt_AppLinksActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectAppLinks();
                    }
                });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; getComponentManager calls it at most
     * once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectAppLinks() {
        if (!injected) {
            // The flag is set before the injection call, so a re-entrant call made during
            // injection returns at once.
            injected = true;
            ((AppLinksActivity_GeneratedInjector) generatedComponent()).injectAppLinksActivity(
                    UnsafeCasts.unsafeCast(this));
        }
    }
}
