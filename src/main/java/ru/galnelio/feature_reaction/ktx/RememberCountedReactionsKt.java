/*
 * Remembers, within a composition, a reaction list adjusted to the locally selected id: the newly
 * selected reaction gains a vote, the deselected one loses one, and donation entries pass through
 * unchanged.
 */
package ru.galnelio.feature_reaction.ktx;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_reaction.state.ReactionUi;

public abstract class RememberCountedReactionsKt {
    public static final List<ReactionUi> rememberCountedReactions(ImmutableList immutableReactions, int selectedReactionId, Composer $composer, int $changed) {
        GapComposer localComposer = (GapComposer) $composer;
        // Bits 1–3 of $changed belong to immutableReactions: a value of 4 there forces a rebuild,
        // and 0 leaves it to g; for example $changed 0 gives 0^6 = 6 > 4, so g is consulted.
        boolean localInvalid = (($changed & 0xe ^ 6) > 4 && localComposer.g(immutableReactions)) || ($changed & 6) == 4;
        localInvalid |= (($changed & 0x70 ^ 0x30) > 32 && localComposer.e(selectedReactionId)) || ($changed & 0x30) == 32;
        Object remembered = localComposer.T();
        if (!localInvalid && remembered != Composer.Companion.b) {
            return (List<ReactionUi>) remembered;
        }

        ArrayList<ReactionUi> result = new ArrayList<>(CollectionsKt.p(immutableReactions, 10));
        for (ReactionUi reaction : (List<ReactionUi>) immutableReactions.value) {
            // Donation entries go into the result as they are and keep their own selection flag.
            if (!reaction.isDonation) {
                boolean isSelected = reaction.id == selectedReactionId;
                int count;
                // A reaction that loses the selection drops one vote, never below zero
                if (reaction.isSelected && !isSelected) {
                    count = reaction.count - 1;
                    if (count < 0) {
                        count = 0;
                    }
                } else {
                    count = reaction.count;
                }

                // A newly selected reaction gains one vote
                if (!reaction.isSelected && isSelected) {
                    // This replaces the count from the branch above: id 7, unselected, count 5
                    // with selectedReactionId 7 yields 6, while a selected id 3 with count 3
                    // yields 2.
                    count = reaction.count + 1;
                }

                reaction = new ReactionUi(reaction.id, count, isSelected, reaction.isDefault, reaction.isSelectAvailable, reaction.isDonation, reaction.source, reaction.order);
            }
            result.add(reaction);
        }

        localComposer.t0(result);
        return result;
    }
}
