/*
 * Overrides inject() with a final version, so the context listener the parent registers injects
 * through GalleryActivity_GeneratedInjector, guarded by its own injected flag.
 */
package ru.galnelio.osnova.view.activity;

public abstract class Hilt_GalleryActivity extends OsnovaActivity {
  public boolean injected;

  public Hilt_GalleryActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((GalleryActivity_GeneratedInjector) n()).injectGalleryActivity((GalleryActivity) this);
    }
  }
}
