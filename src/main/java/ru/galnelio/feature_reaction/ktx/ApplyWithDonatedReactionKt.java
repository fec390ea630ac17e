/*
 * Adds a donated entry to a reaction list when there are donations or showing it is forced;
 * otherwise the input list comes back as it is.
 */
package ru.galnelio.feature_reaction.ktx;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.galnelio.core_utils.file.FileSource;
import ru.galnelio.core_utils.media.Leonardo;
import ru.galnelio.feature_reaction.state.ReactionUi;

public abstract class ApplyWithDonatedReactionKt {
    public ApplyWithDonatedReactionKt() {
    }

    public static final List<ReactionUi> addDonatedReaction(ArrayList<ReactionUi> $this$addDonatedReaction, int donatedCount, boolean isDonatedSelected, boolean forceShow) {
        // Counts of zero or below skip the entry unless forceShow is set: donatedCount 0 with
        // forceShow false returns the input, while forceShow true appends an entry showing 0.
        if (!(donatedCount > 0) && !forceShow) {
            return $this$addDonatedReaction;
        } else {
            ArrayList newReactions = CollectionsKt.k0($this$addDonatedReaction);
            // The donated reaction goes last, with the largest possible id
            newReactions.add(new ReactionUi(Integer.MAX_VALUE, donatedCount, isDonatedSelected, false, true, true, new FileSource.External(Leonardo.rawUrl("ebf05d2c-df8a-5c9c-b08a-7bde5d9d3633")), -1));
            return newReactions;
        }
    }
}
