/*
 * Base activity that connects Hilt injection to an AppCompatActivity. Both constructors register a
 * context listener that calls inject(), and inject() casts the component from n() to the generated
 * injector only on its first call. J() builds the ActivityComponentManager lazily under
 * componentLock, onCreate takes a SavedStateHandleHolder from it, and onDestroy later clears that
 * holder's a field. getDefaultViewModelProviderFactory wraps the default factory in a
 * HiltViewModelFactory built from the activity entry point.
 */
package ru.galnelio.osnova.view.activity;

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

public abstract class Hilt_OsnovaActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unlocked null check in J() sees a manager that another thread has fully
   * published.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock;

  public boolean injected;

  public Hilt_OsnovaActivity() {
    componentLock = new Object();
    injected = false;
    addOnContextAvailableListener(new Hilt_OsnovaActivityContextListener(this));
  }

  public Hilt_OsnovaActivity(int contentLayoutId) {
    super(contentLayoutId);
    h();
    componentLock = new Object();
    injected = false;
    addOnContextAvailableListener(new Hilt_OsnovaActivityContextListener(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is filled from the default view-model creation extras only when neither its a nor
    // its b field is set yet.
    savedStateHandleHolder = J().b();
    if (savedStateHandleHolder.b == null && savedStateHandleHolder.a == null) {
      savedStateHandleHolder.a(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The field stays null when onCreate never reached the assignment, so this guard avoids a
    // NullPointerException.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  @Override
  public final Object n() {
    return J().n();
  }

  @Override
  public final ActivityComponentManager J() {
    // Double-checked locking: the lock is taken only while no manager exists, and the second check
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects this activity once; called when a context becomes available.
   */
  public void inject() {
    // inject() is a public virtual method, so the listener reaches a subclass override instead
    // when one exists, as in Hilt_GalleryActivity.
    if (!injected) {
      injected = true;
      ((OsnovaActivity_GeneratedInjector) n()).injectOsnovaActivity((OsnovaActivity) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    DefaultViewModelFactories.InternalFactoryFactory factory = ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(
        DefaultViewModelFactories.ActivityEntryPoint.class,
        this)).a();
    // The Hilt factory gets both parts of the entry-point factory and keeps the framework default
    // as its fallback; requireNonNull fails fast if that default is missing.
    return new HiltViewModelFactory(
        factory.a,
        Objects.requireNonNull(defaultViewModelProviderFactory),
        factory.b
        );
  }
}
