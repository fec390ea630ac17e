/*
 * Base activity that sets up dependency injection for the list item debug screen. The constructor
 * registers a listener that injects once the context is available. A lazily created component
 * manager supplies the generated component, and view models are built through a Hilt factory that
 * wraps the default one. onCreate takes the saved-state holder from that manager and seeds it with
 * creation extras when it is empty. onDestroy sets the holder's a field back to null.
 */
package ru.galnelio.osnova.debugScreens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;

public abstract class Hilt_ListItemDebugActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that the unlocked first check in componentManager sees a manager fully published
     * by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor used only to guard creation of the component manager.
     */
    public final Object lock = new Object();
    /**
     * Written by the context listener and left true, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public Hilt_ListItemDebugActivity() {
        addOnContextAvailableListener(new Hilt_ListItemDebugActivity$1(this));
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories.InternalFactoryFactory factoryFactory = ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(DefaultViewModelFactories.ActivityEntryPoint.class, this)).getHiltInternalFactoryFactory();
        return new HiltViewModelFactory(factoryFactory.a, Objects.requireNonNull(defaultViewModelProviderFactory), factoryFactory.b);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through componentManager so the manager is created here if the listener has not
        // already done it.
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // Creation extras are only set while the holder has neither a handle nor extras
        if (holder.b != null || holder.a != null) {
            return;
        }
        this.savedStateHandleHolder.a(getDefaultViewModelCreationExtras());
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null if onCreate never reached the assignment, so it is checked before clearing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }
}
