/*
 * Abstract FrameLayout base that builds one Hilt ViewComponentManager per view on first use and
 * exposes that manager's generated component; subclasses can override createComponentManager to
 * change what is built.
 */
package ru.galnelio.osnova.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SubsiteCoverView extends FrameLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        // Goes through the getter so the manager exists before its component is read.
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // Built on the first call and cached, so later calls return the same manager.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    protected Hilt_SubsiteCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
