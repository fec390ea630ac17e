/*
 * Removes an audio block and then notifies the delegate's optional callback with the block id.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.osnova.di.impl.editor.AudioPlayerImpl

internal class RemoveAudioBlockCallback(private val receiver: EditorViewModel) :
    Function1<String, Unit> {
  override fun invoke(id: String) {
    val delegate = receiver.blocksUiProviderDelegate
    // Playback stops only when this block is the one marked as playing.
    if (id == delegate.playingAudioBlockId) {
      (delegate.audioPlayer as AudioPlayerImpl).player.stop()
    }
    delegate.editor().removeBlock(id)
    // Cancels a pending upload of the removed audio block
    delegate.callback?.onAudioBlockRemoved(id)
  }
}
