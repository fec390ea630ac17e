/*
 * Turns Android audio focus changes into actions on one of three targets, picked by variant.
 * Variant 0 drives an AudioFocusManager's state and player control, variant 1 acts on an
 * OsnovaMediaPlayer's player, and any other value updates a SessionManager's focus flag. The
 * target is cast only when a change arrives, so a mismatched target fails then with
 * ClassCastException.
 */
package unnamed;

import android.media.AudioManager;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.audio.AudioFocusManager;

import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer;
import ru.galnelio.osnova.exoplayer.SessionManager;

public final class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
   public final int variant;
   public final Object target;

   public AudioFocusChangeListener(int variant, Object target) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
      switch (variant) {
         case 0:
            {
               AudioFocusManager manager = (AudioFocusManager) this.target;
               manager.getClass();
               // Codes follow AudioManager: 1 is a gain, -1 a loss, -2 a transient loss and -3 a
               // transient loss that may duck; any other code is only logged.
               if (focusChange != -3 && focusChange != -2) {
                  if (focusChange != -1) {
                     if (focusChange != 1) {
                        LogHelper.logWithValue(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                     } else {
                        // On a gain the manager gets b(2) first, and then the control, if one is
                        // set, gets b(1).
                        manager.b(2);
                        AudioFocusManager.PlayerControl control = manager.c;
                        if (control != null) {
                           control.b(1);
                        }
                     }
                  } else {
                     // On a permanent loss the control gets b(-1) before the manager runs a() and
                     // then b(1).
                     AudioFocusManager.PlayerControl control = manager.c;
                     if (control != null) {
                        control.b(-1);
                     }
                     manager.a();
                     manager.b(1);
                  }
               } else {
                  // A transient loss that allows ducking only pauses for speech content.
                  if (focusChange != -2) {
                     AudioAttributes attributes = manager.d;
                     if (attributes == null || attributes.a != 1) {
                        manager.b(4);
                        return;
                     }
                  }
                  // This point is reached for -2, and for -3 when attributes.a is 1: the control
                  // gets b(0), then the manager gets b(3).
                  AudioFocusManager.PlayerControl control = manager.c;
                  if (control != null) {
                     control.b(0);
                  }
                  manager.b(3);
               }
               return;
            }
         case 1:
            {
               OsnovaMediaPlayer mediaPlayer = (OsnovaMediaPlayer) this.target;
               if (focusChange != 1) {
                  Player player = mediaPlayer.player;
                  if (player != null) {
                     player.I(0.0F);
                  }
               }
               return;
            }
         default:
            {
               SessionManager sessionManager = (SessionManager) this.target;
               // Any code other than 1 clears the flag, including unknown ones; a gain never sets
               // it back to true.
               if (focusChange != 1) {
                  sessionManager.getHasAudioFocus().setValue(Boolean.FALSE);
               }
               return;
            }
      }
   }
}
