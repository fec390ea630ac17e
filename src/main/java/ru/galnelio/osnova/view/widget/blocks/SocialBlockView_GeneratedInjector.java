/*
 * Hilt_SocialBlockView's constructor calls inject here to fill a SocialBlockView's injected
 * fields.
 */
package ru.galnelio.osnova.view.widget.blocks;

public interface SocialBlockView_GeneratedInjector {
  void inject(SocialBlockView unused);
}
