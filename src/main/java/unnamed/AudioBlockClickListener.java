/*
 * Handles a tap on an audio block view, with kind choosing one of four actions that all go through
 * the view's MusicConnection. Kinds 0 and 1 and the default speed action do anything only when the
 * block is the current track and a media controller is present. Kind 2 toggles play and pause for
 * the current track, and for any other track builds a MediaItem from the block's data and hands it
 * to the controller.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaController;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.leonardo.LeonardoOsnova;
import ru.galnelio.osnova.modules.music.MusicConnection;
import ru.galnelio.osnova.view.widget.blocks.AudioBlockView;

public final class AudioBlockClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final AudioBlockView audioBlockView;

    public AudioBlockClickListener(AudioBlockView audioBlockView, int i) {
        this.kind = i;
        this.audioBlockView = audioBlockView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AudioBlockView currentView = this.audioBlockView;
                // A tap on a block that is not the current track is ignored here, as in kind 1 and
                // the default action.
                if (currentView.isCurrentTrack) {
                    MediaController mediaController = currentView.getMusicConnection().mediaController;
                    if (mediaController != null) {
                        mediaController.v0();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AudioBlockView currentView2 = this.audioBlockView;
                if (currentView2.isCurrentTrack) {
                    MediaController mediaController2 = currentView2.getMusicConnection().mediaController;
                    if (mediaController2 != null) {
                        mediaController2.t0();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                AudioBlockView currentView3 = this.audioBlockView;
                if (currentView3.isCurrentTrack) {
                    currentView3.getMusicConnection().togglePlayPause();
                    return;
                }
                // Reached only for a block that is not the current track; its data becomes a new
                // media item.
                AudioBlockView.Data blockData = currentView3.getBlockData();
                Embeds.DBBlockAudio dBBlockAudio = blockData.block;
                Embeds.DBThumb image = dBBlockAudio != null ? dBBlockAudio.getImage() : null;
                // A missing block or image passes a null uuid to getImageUrl.
                String imageUrl = LeonardoOsnova.getImageUrl(700, image != null ? image.getUuid() : null);
                // A null or empty URL is replaced by the fixed placeholder, so the media item
                // always receives a non-empty image string.
                if (imageUrl == null || imageUrl.length() == 0) {
                    imageUrl = "https://null";
                }
                MusicConnection musicConnection = currentView3.getMusicConnection();
                String hash = blockData.hash;
                // Without a hash no media item is built and the tap does nothing.
                if (hash != null) {
                    int entryId = blockData.entryId;
                    String title = dBBlockAudio != null ? dBBlockAudio.getTitle() : null;
                    // String.valueOf turns a missing block's null URL into the four-letter text
                    // "null" rather than passing null on.
                    String mp3Url = String.valueOf(dBBlockAudio != null ? dBBlockAudio.getMp3url() : null);
                    // The connection is ensured first, so the controller is fetched only after
                    // connecting.
                    musicConnection.ensureConnected();
                    MediaItem createMediaItem = musicConnection.mediaItemFactory.createMediaItem(entryId,
                        blockData.authorId, hash, title, blockData.author, mp3Url, imageUrl.toString());
                    MediaController mediaController3 = musicConnection.getMediaController();
                    if (mediaController3 != null) {
                        mediaController3.T(createMediaItem);
                        return;
                    }
                    return;
                }
                return;
            default:
                AudioBlockView currentView4 = this.audioBlockView;
                if (currentView4.isCurrentTrack) {
                    // transitionPending is set before the speed request, even when no controller
                    // is present to receive it.
                    currentView4.transitionPending = true;
                    // The next speed depends on the value currently in playbackSpeedFlow; a value
                    // outside the cycle, such as 2.0, resets to 1.0.
                    float floatValue = ((Number) currentView4.getMusicConnection().playbackSpeedFlow.getValue()).floatValue();
                    // Cycles the playback speed 1.0 -> 1.25 -> 1.5 -> 1.0
                    float speed = floatValue == 1.0f ? 1.25f : (floatValue == 1.25f ? 1.5f : 1.0f);
                    MediaController mediaController4 = currentView4.getMusicConnection().mediaController;
                    if (mediaController4 != null) {
                        mediaController4.setPlaybackSpeed(speed);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
