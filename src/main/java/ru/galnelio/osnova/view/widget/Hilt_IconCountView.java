/*
 * Base layout for the icon count view, which injects its dependencies through Hilt during
 * construction. The constructor asks for the generated component, and generatedComponent lazily
 * creates the ViewComponentManager. It then casts that component to the injector interface and
 * injects this instance as the concrete IconCountView.
 */
package ru.galnelio.osnova.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_IconCountView extends LinearLayoutCompat implements GeneratedComponentManagerHolder {
    public ViewComponentManager viewComponentManager;
    public boolean injected;

    public Hilt_IconCountView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Injection is skipped in edit mode, such as layout previews.
        if (!this.isInEditMode()) {
            // The flag makes injection happen at most once per instance.
            if (injected == false) {
                injected = true;
                ((IconCountView_GeneratedInjector) generatedComponent())
                    .injectIconCountView((IconCountView) this);
                return;
            }
        }
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this);
        }
        return this.viewComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation here as in componentManager lets either method be called first, and both
        // then share one manager.
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new ViewComponentManager(this);
        }
        return this.viewComponentManager.generatedComponent();
    }
}
