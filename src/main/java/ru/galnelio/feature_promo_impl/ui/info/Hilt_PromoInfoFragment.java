/*
 * Hilt base for PromoInfoFragment: on attach it wraps the host context, then injects the fragment
 * once through the generated component. The component manager is created lazily under a lock and
 * used by injection through generatedComponent. The context wrapper is also returned from
 * getContext and given to the layout inflater, and ViewModel creation goes through Hilt's fragment
 * factory.
 */
package ru.galnelio.feature_promo_impl.ui.info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import ru.galnelio.core_common.view.BaseBSDF;

public abstract class Hilt_PromoInfoFragment extends BaseBSDF implements GeneratedComponentManagerHolder
{
	/**
	 * Volatile so the unlocked null check in componentManager sees a fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean fragmentContextFixed = false;
	public final Object componentLock = new Object();
	/**
	 * Guards against injecting twice when both onAttach overloads run for the same attach.
	 */
	public boolean injected = false;

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		initContextWrapper();

		if (!injected) {
			injected = true;
			// The component must implement PromoInfoFragment_GeneratedInjector and this must be a
			// PromoInfoFragment, or the casts throw ClassCastException.
			PromoInfoFragment_GeneratedInjector injector = (PromoInfoFragment_GeneratedInjector) generatedComponent();
			injector.injectFragment((PromoInfoFragment) this);
		}
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);

		ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
		// A later attach must come from the same activity the existing wrapper belongs to;
		// otherwise the state check fails with this message.
		Preconditions.checkState(
			wrapper == null
					|| FragmentComponentManager.findActivity(wrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);

		initContextWrapper();

		if (!injected) {
			injected = true;
			PromoInfoFragment_GeneratedInjector injector = (PromoInfoFragment_GeneratedInjector) generatedComponent();
			injector.injectFragment((PromoInfoFragment) this);
		}
	}

	@Override
	public final Object generatedComponent()
	{
		return componentManager().generatedComponent();
	}

	@Override
	public final FragmentComponentManager componentManager()
	{
		if (componentManager == null) {
			synchronized (componentLock) {
				// Checked again inside the lock so two threads racing past the first check still
				// create one manager.
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	public final void initContextWrapper()
	{
		if (contextWrapper == null) {
			// Needs the host context from super, so it works only after super.onAttach; the fix
			// flag is read once, when the wrapper is made.
			contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
			fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
		}
	}

	@Override
	public final Context getContext()
	{
		// With no host, before the first attach or with the fix flag on, behaves like a plain fragment and returns null.
		if (super.getContext() == null && (contextWrapper == null || fragmentContextFixed)) {
			return null;
		}
		// Past the check, the existing wrapper is returned even with no host context when the fix
		// flag is off.
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater so inflated views get a context that wraps it together with this
		// fragment.
		return base.cloneInContext(new ViewComponentManager.FragmentContextWrapper(base, this));
	}
}
