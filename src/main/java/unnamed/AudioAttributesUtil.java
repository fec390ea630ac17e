/*
 * Static helpers that pass a spatialization flag or a spatialization behavior value straight to an
 * AudioAttributes.Builder, changing nothing else on it.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesUtil {

    public static void applyContentSpatialized(AudioAttributes.Builder builder, boolean contentSpatialized) {
        builder.setIsContentSpatialized(contentSpatialized);
    }

    public static void applySpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
