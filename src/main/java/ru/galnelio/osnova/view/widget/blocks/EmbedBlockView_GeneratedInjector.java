/*
 * Hilt_EmbedBlockView's constructor calls inject here to fill an EmbedBlockView's injected fields.
 */
package ru.galnelio.osnova.view.widget.blocks;

public interface EmbedBlockView_GeneratedInjector {
  void inject(EmbedBlockView unused);
}
