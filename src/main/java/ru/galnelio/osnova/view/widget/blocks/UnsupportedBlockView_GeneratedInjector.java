/*
 * Hilt_UnsupportedBlockView's constructor calls inject here to fill an UnsupportedBlockView's
 * injected fields.
 */
package ru.galnelio.osnova.view.widget.blocks;

public interface UnsupportedBlockView_GeneratedInjector {
  void inject(UnsupportedBlockView unused);
}
