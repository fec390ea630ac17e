/*
 * Listener added by the activity's constructor; when a context becomes available it runs injection
 * once, marking the owner as injected and fetching its component as a
 * GalleryActivity_GeneratedInjector.
 */
package ru.galnelio.feature_gallery;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_GalleryActivity$1 implements OnContextAvailableListener {
    public final Hilt_GalleryActivity owner;

    public Hilt_GalleryActivity$1(Hilt_GalleryActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ComponentActivity activity) {
        // The flag is set before the component is fetched, so later context callbacks skip the
        // lookup. getClass() on the injector throws NullPointerException if generatedComponent
        // returned null.
        if (!this.owner.injected) {
            this.owner.injected = true;
            GalleryActivity_GeneratedInjector injector = (GalleryActivity_GeneratedInjector) this.owner.generatedComponent();
            GalleryActivity galleryActivity = (GalleryActivity) this.owner;
            injector.getClass();
        }
    }
}
