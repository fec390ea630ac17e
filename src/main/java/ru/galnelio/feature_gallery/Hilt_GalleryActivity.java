/*
 * Base activity that lazily creates one ActivityComponentManager per instance and routes the
 * component getter, the default view-model factory and onCreate through it. The constructor
 * registers the listener that performs injection once. onCreate takes a saved-state holder from
 * the manager and fills it from creation extras only when it is empty, and onDestroy clears one of
 * its fields afterwards.
 */
package ru.galnelio.feature_gallery;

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

public abstract class Hilt_GalleryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in componentManager() sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Set to true by the context listener, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public Hilt_GalleryActivity() {
        addOnContextAvailableListener(new Hilt_GalleryActivity$1(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();

        DefaultViewModelFactories.InternalFactoryFactory entryPoint = ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(
                DefaultViewModelFactories.ActivityEntryPoint.class,
                this
        )).getHiltInternalFactoryFactory();

        // Wraps the superclass factory together with two values taken from the entry point;
        // requireNonNull throws if the superclass returned null.
        return new HiltViewModelFactory(
                entryPoint.a,
                Objects.requireNonNull(superFactory),
                entryPoint.b
        );
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // The holder is passed the creation extras only while both of its fields are null, so a
        // holder that already has either field set is left untouched.
        if (savedStateHandleHolder.b == null && savedStateHandleHolder.a == null) {
            savedStateHandleHolder.a(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs without onCreate having assigned the
        // holder; field a is cleared only after the superclass teardown.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }
}
