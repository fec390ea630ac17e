/*
 * Hilt base class for OsnovaSlingerActivity, built on SlingerActivity. When a context becomes
 * available, the registered listener runs injectOsnovaSlinger, which casts the generated component
 * to the injector interface and injects this activity. A flag makes sure this happens only the
 * first time. The component is obtained through one lazily created ActivityComponentManager that
 * is shared by all calls. The ViewModel factory from the superclass is wrapped by Hilt's activity
 * factory.
 */
package ru.galnelio.osnova.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import pl.allegro.android.slinger.SlingerActivity;

public abstract class Hilt_OsnovaSlingerActivity extends SlingerActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile because getComponentManager reads it outside the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Starts false; the first injectOsnovaSlinger call sets it, so injection happens once per
     * activity instance.
     */
    private boolean injected = false;

    Hilt_OsnovaSlingerActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOsnovaSlinger();
                    }
                });
    }

    protected void injectOsnovaSlinger() {
        // Checked and set without a lock, so it relies on being called from one thread, as the
        // context-available listener is.
        if (!injected) {
            injected = true;
            ((OsnovaSlingerActivity_GeneratedInjector) generatedComponent()).injectOsnovaSlingerActivity(UnsafeCasts.unsafeCast(this));
        }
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
        // The field is checked once without the lock for speed and again inside it, so only one
        // manager is ever created.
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
     * Called only from getComponentManager, at most once; subclasses may override it to provide
     * another manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
