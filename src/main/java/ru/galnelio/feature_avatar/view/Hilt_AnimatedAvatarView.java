/*
 * Gives AnimatedAvatarView Hilt field injection. The constructor gets the view's component from
 * the lazily created ViewComponentManager, casts it to AnimatedAvatarView_GeneratedInjector and
 * injects this view once.
 */
package ru.galnelio.feature_avatar.view;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AnimatedAvatarView extends AvatarView implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_AnimatedAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Skipped in edit mode, where layout previews run without the app's component. The flag is
        // set before inject so the view is injected only once.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((AnimatedAvatarView_GeneratedInjector) generatedComponent()).inject((AnimatedAvatarView) this);
        }
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
