/*
 * Value model for a block of media items with a corner flag; equals, hashCode and toString are all
 * derived from both fields.
 */
package ru.galnelio.feature_post.ui.model;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_common.compose.media.MediaItemState;

public final class MediaBlockUi
implements BlockUi
{

    public final ImmutableList<MediaItemState> medias;
    public final boolean addCorner;

    public MediaBlockUi(ImmutableList<MediaItemState> medias, boolean addCorner) {
        this.medias = medias;
        this.addCorner = addCorner;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaBlockUi) {
                final MediaBlockUi mediaBlockUi = (MediaBlockUi) obj;
                if (this.medias.equals(mediaBlockUi.medias) && this.addCorner == mediaBlockUi.addCorner) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Medias hash times 31 plus the flag hash; for example, a medias hash of 2 with addCorner
        // true gives 62 + 1231 = 1293.
        return Boolean.hashCode(this.addCorner) + (this.medias.hashCode() * 31);
    }

    public String toString() {
        return "MediaBlockUi(medias=" + this.medias + ", addCorner=" + this.addCorner + ")";
    }
}
