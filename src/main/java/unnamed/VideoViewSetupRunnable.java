/*
 * Player work for a VideoView, packaged as a Runnable and chosen by kind. Kind 0 releases the
 * player. Any other kind plays the media item's URL and sets repeat mode from the view's loop
 * setting. It passes true to M and the view's player listener to i0, and attaches a
 * DebugTextViewHelper to the debug text view. Finally it makes the OsnovaMediaPlayer the texture
 * view's surface listener and passes its surface to the player's f().
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.util.DebugTextViewHelper;

import ru.galnelio.osnova.databinding.WidgetBlockVideoBinding;
import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer;
import ru.galnelio.osnova.view.widget.media.MediaItem;
import ru.galnelio.osnova.view.widget.media.VideoView;

public final class VideoViewSetupRunnable implements Runnable {
    public final int kind;
    public final VideoView view;

    public VideoViewSetupRunnable(VideoView videoView, int kind) {
        this.kind = kind;
        this.view = videoView;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        VideoView videoView = this.view;
        switch (kind) {
            case 0:
                videoView.releasePlayer();
                break;
            default:
                OsnovaMediaPlayer osnovaMediaPlayer = videoView.getOsnovaMediaPlayer();
                WidgetBlockVideoBinding widgetBlockVideoBinding = videoView.binding;
                MediaItem mediaItem = videoView.mediaItem;
                // A null mediaItem makes String.valueOf produce the text null, which is still
                // passed to play.
                osnovaMediaPlayer.play(String.valueOf(mediaItem != null ? mediaItem.mediaUrl : null));
                Player player = osnovaMediaPlayer.exoPlayer;
                // Each step rereads exoPlayer and skips itself when it is null.
                if (player != null) {
                    player.setRepeatMode(videoView.isLoopEnabled() ? 1 : 0);
                }
                Player player2 = osnovaMediaPlayer.exoPlayer;
                if (player2 != null) {
                    player2.M(true);
                }
                Player player3 = osnovaMediaPlayer.exoPlayer;
                if (player3 != null) {
                    player3.i0(videoView.playerListener);
                }
                ExoPlayer player4 = osnovaMediaPlayer.exoPlayer;
                if (player4 != null) {
                    // Every run of this branch creates a new helper and replaces any earlier one
                    // stored on the view.
                    DebugTextViewHelper debugTextViewHelper = new DebugTextViewHelper(player4, widgetBlockVideoBinding.debugTextView);
                    videoView.debugTextViewHelper = debugTextViewHelper;
                    // The d flag is set before c is given to i0 and b() is called, so this block
                    // runs at most once per helper.
                    if (!debugTextViewHelper.d) {
                        debugTextViewHelper.d = true;
                        debugTextViewHelper.a.i0(debugTextViewHelper.c);
                        debugTextViewHelper.b();
                    }
                }
                OsnovaMediaPlayer osnovaPlayer = videoView.getOsnovaMediaPlayer();
                TextureView textureView = widgetBlockVideoBinding.textureView;
                osnovaPlayer.getClass();
                osnovaPlayer.volumePending = true;
                textureView.setSurfaceTextureListener(osnovaPlayer);
                // A texture that is already available does not fire the listener just registered,
                // so the surface is built here and the available callback is invoked directly with
                // the view's size.
                if (textureView.isAvailable()) {
                    osnovaPlayer.surface = new Surface(textureView.getSurfaceTexture());
                    SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                    if (surfaceTexture != null) {
                        osnovaPlayer.onSurfaceTextureAvailable(surfaceTexture, textureView.getWidth(), textureView.getHeight());
                    }
                }
                Player player5 = osnovaPlayer.exoPlayer;
                if (player5 != null) {
                    player5.f(osnovaPlayer.surface);
                }
                break;
        }
    }
}
