/*
 * Base fragment for the email sign-up screen that wires Hilt injection into the lifecycle. The
 * first attach wraps the host context in a FragmentContextWrapper and injects the fragment through
 * a component that componentManager() builds lazily. After that, getContext, the layout inflater
 * and the ViewModel factory all go through Hilt. The wrapper and the injected flag are each set
 * once, so later attaches reuse them.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSignUp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EmailSignUpFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach, then kept for the life of this instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * When true, getContext keeps returning the wrapper even after the base fragment's context
     * becomes null.
     */
    public boolean contextFixed = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Prevents a second injection when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    public Hilt_EmailSignUpFragment() {
    }

    public Hilt_EmailSignUpFragment(int fragmentContentId) {
        // Passes a fixed layout resource id to the Fragment constructor.
        super(2131558512);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Wrapping comes first, so the component is reached only after contextWrapper exists.
        initializeContext();
        if (!injected) {
            injected = true;
            ((EmailSignUpFragment_GeneratedInjector) generatedComponent()).inject((EmailSignUpFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must reach the same activity as the existing wrapper; a retained
        // fragment attached to a new activity fails the precondition.
        boolean isExpectedProvidedContext = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.a(isExpectedProvidedContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((EmailSignUpFragment_GeneratedInjector) generatedComponent()).inject((EmailSignUpFragment) this);
        }
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            // super.getContext() avoids recursion: this class's getContext() calls back into
            // initializeContext().
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context, and with the flag unset, null is returned instead of a wrapper.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's ViewModels are built by its factory; any other class goes to the default factory
        // given here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field and the second null check under the lock together ensure that only
        // one manager is ever created, even with concurrent callers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater inflates views with a context wrapper tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
