/*
 * Computes one padding value per post block and caches the list in the composition. A key string
 * is built from a number for each block's type, and the stored list is reused unless the key is
 * reported as changed or the slot holds Composer.Companion.b. Each block's top padding depends on
 * its own type and on the block before it; horizontal padding is 0 for media and list blocks and
 * 16 for the rest. A block of any type outside the eighteen known ones throws
 * NoWhenBranchMatchedException.
 */
package ru.galnelio.feature_post.ui.block;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.unit.Dp;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_post.ui.model.AudioBlockUi;
import ru.galnelio.feature_post.ui.model.BlockUi;
import ru.galnelio.feature_post.ui.model.ButtonBlockUi;
import ru.galnelio.feature_post.ui.model.CodeBlockUi;
import ru.galnelio.feature_post.ui.model.DividerBlockUi;
import ru.galnelio.feature_post.ui.model.EmbedBlockUi;
import ru.galnelio.feature_post.ui.model.HeaderBlockUi;
import ru.galnelio.feature_post.ui.model.LinkBlockUi;
import ru.galnelio.feature_post.ui.model.ListBlockUi;
import ru.galnelio.feature_post.ui.model.MediaBlockUi;
import ru.galnelio.feature_post.ui.model.PersonBlockUi;
import ru.galnelio.feature_post.ui.model.QuizBlockUi;
import ru.galnelio.feature_post.ui.model.QuoteBlockUi;
import ru.galnelio.feature_post.ui.model.SpotifyBlockUi;
import ru.galnelio.feature_post.ui.model.TelegramBlockUi;
import ru.galnelio.feature_post.ui.model.TextBlockUi;
import ru.galnelio.feature_post.ui.model.TitleBlockUi;
import ru.galnelio.feature_post.ui.model.UnsupportedBlockUi;
import ru.galnelio.feature_post.ui.model.YaMusicBlockUi;

public abstract class RememberBlockPaddingKt {
    /**
     * Returns paddings in the same order as the list; every element must be a BlockUi, since each
     * one is cast.
     */
    public static final ImmutableList rememberBlockPadding(final List list, Composer $composer) {
        OpaqueKey opaqueKey = ComposerKt.a;
        // The cached paddings are keyed by the sequence of block types
        ArrayList blockTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        // The numbers 0 to 17 feed only the cache key, so renumbering them changes nothing but
        // when the list is rebuilt.
        for (Object element : list) {
            BlockUi type = (BlockUi) element;
            int typeIndex;
            if (type instanceof TextBlockUi) {
                typeIndex = 0;
            } else if (type instanceof HeaderBlockUi) {
                typeIndex = 1;
            } else if (type instanceof DividerBlockUi) {
                typeIndex = 2;
            } else if (type instanceof TitleBlockUi) {
                typeIndex = 3;
            } else if (type instanceof LinkBlockUi) {
                typeIndex = 4;
            } else if (type instanceof MediaBlockUi) {
                typeIndex = 5;
            } else if (type instanceof EmbedBlockUi) {
                typeIndex = 6;
            } else if (type instanceof YaMusicBlockUi) {
                typeIndex = 7;
            } else if (type instanceof SpotifyBlockUi) {
                typeIndex = 8;
            } else if (type instanceof ButtonBlockUi) {
                typeIndex = 9;
            } else if (type instanceof QuoteBlockUi) {
                typeIndex = 10;
            } else if (type instanceof ListBlockUi) {
                typeIndex = 11;
            } else if (type instanceof AudioBlockUi) {
                typeIndex = 12;
            } else if (type instanceof UnsupportedBlockUi) {
                typeIndex = 13;
            } else if (type instanceof PersonBlockUi) {
                typeIndex = 14;
            } else if (type instanceof QuizBlockUi) {
                typeIndex = 15;
            } else if (type instanceof TelegramBlockUi) {
                typeIndex = 16;
            } else if (type instanceof CodeBlockUi) {
                typeIndex = 17;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            blockTypes.add(Integer.valueOf(typeIndex));
        }
        // The key is built by CollectionsKt.H from the type numbers, with mask 63 passing default
        // values for the five optional arguments.
        String key = CollectionsKt.H(blockTypes, null, null, null, null, 63);
        GapComposer gapComposer = (GapComposer) $composer;
        boolean invalid = gapComposer.g(key);
        Object cached = gapComposer.T();
        Composer.a.getClass();
        // Only block types go into the key, so a list whose blocks change content but keep the
        // same type sequence returns the earlier paddings.
        if (invalid || cached == Composer.Companion.b) {
            int size = list.size();
            ArrayList paddings = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                // prev is null for the first block, and every branch gives it the same top padding
                // as a block after a title, 0.
                BlockUi prev = index == 0 ? null : (BlockUi) list.get(index - 1);
                BlockUi item = (BlockUi) list.get(index);
                int top;
                if (item instanceof TextBlockUi) {
                    // Text sits flush after a title or at the start, 4 after a divider, and 12
                    // after any other known block.
                    if (prev instanceof TitleBlockUi || prev == null) {
                        top = 0;
                    } else if (prev instanceof DividerBlockUi) {
                        top = 4;
                    } else if ((prev instanceof TextBlockUi) || (prev instanceof HeaderBlockUi) || (prev instanceof QuizBlockUi) || (prev instanceof ListBlockUi) || (prev instanceof AudioBlockUi) || (prev instanceof UnsupportedBlockUi) || (prev instanceof PersonBlockUi) || (prev instanceof QuoteBlockUi) || (prev instanceof ButtonBlockUi) || (prev instanceof SpotifyBlockUi) || (prev instanceof YaMusicBlockUi) || (prev instanceof LinkBlockUi) || (prev instanceof MediaBlockUi) || (prev instanceof TelegramBlockUi) || (prev instanceof CodeBlockUi) || (prev instanceof EmbedBlockUi)) {
                        top = 12;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (item instanceof DividerBlockUi) {
                    // A divider gets 4 after text, so text, divider, text keeps 4 on both sides of
                    // the divider; after any other block it gets 12.
                    if (prev instanceof TitleBlockUi || prev == null) {
                        top = 0;
                    } else if (prev instanceof TextBlockUi) {
                        top = 4;
                    } else if ((prev instanceof QuizBlockUi) || (prev instanceof AudioBlockUi) || (prev instanceof UnsupportedBlockUi) || (prev instanceof PersonBlockUi) || (prev instanceof QuoteBlockUi) || (prev instanceof ButtonBlockUi) || (prev instanceof SpotifyBlockUi) || (prev instanceof YaMusicBlockUi) || (prev instanceof DividerBlockUi) || (prev instanceof HeaderBlockUi) || (prev instanceof LinkBlockUi) || (prev instanceof MediaBlockUi) || (prev instanceof ListBlockUi) || (prev instanceof TelegramBlockUi) || (prev instanceof CodeBlockUi) || (prev instanceof EmbedBlockUi)) {
                        top = 12;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if ((item instanceof QuizBlockUi) || (item instanceof AudioBlockUi) || (item instanceof UnsupportedBlockUi) || (item instanceof PersonBlockUi) || (item instanceof QuoteBlockUi) || (item instanceof ButtonBlockUi) || (item instanceof SpotifyBlockUi) || (item instanceof YaMusicBlockUi) || (item instanceof HeaderBlockUi) || (item instanceof LinkBlockUi) || (item instanceof MediaBlockUi) || (item instanceof TitleBlockUi) || (item instanceof ListBlockUi) || (item instanceof TelegramBlockUi) || (item instanceof CodeBlockUi) || (item instanceof EmbedBlockUi)) {
                    if (prev instanceof TitleBlockUi || prev == null) {
                        top = 0;
                    } else if (prev instanceof DividerBlockUi) {
                        top = 12;
                    } else if ((prev instanceof QuizBlockUi) || (prev instanceof AudioBlockUi) || (prev instanceof UnsupportedBlockUi) || (prev instanceof PersonBlockUi) || (prev instanceof QuoteBlockUi) || (prev instanceof ButtonBlockUi) || (prev instanceof SpotifyBlockUi) || (prev instanceof YaMusicBlockUi) || (prev instanceof HeaderBlockUi) || (prev instanceof TextBlockUi) || (prev instanceof LinkBlockUi) || (prev instanceof MediaBlockUi) || (prev instanceof ListBlockUi) || (prev instanceof TelegramBlockUi) || (prev instanceof CodeBlockUi) || (prev instanceof EmbedBlockUi)) {
                        top = 20;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Media and list blocks span the full width
                int horizontal = (item instanceof MediaBlockUi || item instanceof ListBlockUi) ? 0 : 16;
                float f = top;
                Dp.Companion companion = Dp.b;
                float f1 = horizontal;
                // horizontal fills the first and third arguments and top the second; both are
                // widened to float before the call.
                paddings.add(PaddingKt.c(f1, f, f1, 0.0f, 8));
            }
            Object obj = new ImmutableList(paddings);
            // The new list is stored through t0 and also returned directly from this call.
            gapComposer.t0(obj);
            cached = obj;
        }
        // The slot holds the list stored on an earlier call or the one just built.
        ImmutableList result = (ImmutableList) cached;
        OpaqueKey opaqueKey2 = ComposerKt.a;
        return result;
    }
}
