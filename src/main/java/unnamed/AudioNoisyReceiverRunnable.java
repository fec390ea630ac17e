/*
 * Runnable that, depending on mode, registers or unregisters the AudioBecomingNoisyManager's
 * receiver b through its member a. Mode 0 registers, and any other value unregisters.
 */
package unnamed;

import android.content.IntentFilter;

import androidx.media3.common.audio.AudioBecomingNoisyManager;

public final class AudioNoisyReceiverRunnable implements Runnable {
    public final AudioBecomingNoisyManager manager;
    public final int mode;

    public AudioNoisyReceiverRunnable(AudioBecomingNoisyManager audioBecomingNoisyManager, int i) {
        this.mode = i;
        this.manager = audioBecomingNoisyManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                AudioBecomingNoisyManager audioBecomingNoisyManager = this.manager;
                // The filter uses the platform AUDIO_BECOMING_NOISY broadcast action, which the
                // system sends when audio output is about to switch away from headphones or
                // similar outputs.
                audioBecomingNoisyManager.a.registerReceiver(audioBecomingNoisyManager.b, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
                return;
            default:
                AudioBecomingNoisyManager audioBecomingNoisyManager2 = this.manager;
                // Android throws IllegalArgumentException when unregistering a receiver that is
                // not registered, so a mode-0 run must have happened first.
                audioBecomingNoisyManager2.a.unregisterReceiver(audioBecomingNoisyManager2.b);
                return;
        }
    }
}
