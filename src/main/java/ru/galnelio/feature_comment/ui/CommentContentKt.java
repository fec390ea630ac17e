/*
 * Lays out one comment as a column holding a header, the comment text, a nested column of link
 * embeds followed by a spacer when any embed exists, and a nested column of media items each
 * wrapped in a substrate view. CommentContent either draws all of this or takes the skip branch,
 * and on both paths ends by storing a UiAction with its arguments in the scope it gets back. The
 * three columns are built with the same sequence: measure policy, key hash, local map, modifier,
 * node branch, then the Updater calls.
 */
package ru.galnelio.feature_comment.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galnelio.core_common.compose.embed.LinkEmbedKt;
import ru.galnelio.core_common.compose.embed.LinkEmbedState;
import ru.galnelio.core_common.compose.media.MediaItemState;
import ru.galnelio.core_common.compose.size.ContentSize;
import ru.galnelio.core_common.compose.subsite.HeaderKt;
import ru.galnelio.core_common.compose.substrate.SubstrateKt;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.core_theme.TextStyleKt;
import ru.galnelio.feature_comment.model.CommentUi;

import unnamed.DispatchingLambda;
import unnamed.MediaItemBlockContent;
import unnamed.MiscUtils;
import unnamed.UiAction;

public abstract class CommentContentKt {

    /**
     * modifier applies only to the outer column; comment must not be null, since its embed list is
     * read before the composer is touched; changedMask is kept unchanged for the restart action.
     */
    public static final void CommentContent(Modifier modifier, CommentUi comment, boolean mediaEnabled, Function1 mediaCallback, Function1 mediaSecondaryCallback, Composer composer, int changedMask) {
        List linkEmbeds = comment.linkEmbed.items;
        GapComposer startRestartGroup = (GapComposer) composer;
        startRestartGroup.k0(-858096961);
        // Adds 4 or 2 for the modifier and 32 or 16 for the comment depending on g, plus 0x6c00.
        // Example: changedMask 0x80 with both checks false gives 0x6c92, and 0x6c92 & 0x2493 is
        // 0x2492 (9362), so Y's second argument is false; with changedMask 0 the same inputs give
        // 0x2412 and it is true.
        int changed = changedMask | (startRestartGroup.g(modifier) ? 4 : 2) | (startRestartGroup.g(comment) ? 32 : 16) | 0x6c00;
        Function1 effectiveMediaCallback;
        Function1 effectiveMediaSecondaryCallback;
        // Bit 7 of the check can only come from changedMask, so the second argument is false only
        // when the caller sets it and both g checks are false; the first argument is bit 0 of
        // changedMask.
        if (startRestartGroup.Y(changed & 1, (changed & 0x2493) != 9362)) {
            // Both media callbacks are created once and remembered in the composition
            Object rememberedCallback = startRestartGroup.T();
            Object empty = Composer.Companion.b;
            if (rememberedCallback == empty) {
                // In this branch the media items get these remembered lambdas, not the
                // mediaCallback and mediaSecondaryCallback parameters.
                rememberedCallback = new DispatchingLambda(11);
                startRestartGroup.t0(rememberedCallback);
            }
            effectiveMediaCallback = (Function1) rememberedCallback;
            // The two slots are read in the same order on every pass, so each slot keeps the same
            // lambda.
            Object rememberedSecondaryCallback = startRestartGroup.T();
            if (rememberedSecondaryCallback == empty) {
                rememberedSecondaryCallback = new DispatchingLambda(12);
                startRestartGroup.t0(rememberedSecondaryCallback);
            }
            effectiveMediaSecondaryCallback = (Function1) rememberedSecondaryCallback;
            OpaqueKey invocationKey = ComposerKt.a;
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, startRestartGroup, 0);
            int currentCompositeKeyHash = Long.hashCode(startRestartGroup.U);
            PersistentCompositionLocalMap currentCompositionLocalMap = startRestartGroup.m();
            Modifier columnModifier = ComposedModifierKt.c(startRestartGroup, modifier);
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // Each m0 in this branch is matched by a later s(true) and each i0 by an s(false); the
            // outer column's match is the last call of the branch, so header, text and both nested
            // columns sit inside it. Keep these pairs balanced when adding children.
            startRestartGroup.m0();
            if (startRestartGroup.T) {
                startRestartGroup.l(nodeFactory);
            } else {
                startRestartGroup.w0();
            }
            Updater.c(startRestartGroup, columnPolicy, ComposeUiNode.Companion.g);
            Updater.c(startRestartGroup, currentCompositionLocalMap, ComposeUiNode.Companion.f);
            Updater.a(startRestartGroup, currentCompositeKeyHash, ComposeUiNode.Companion.j);
            Updater.b(startRestartGroup, ComposeUiNode.Companion.k);
            Updater.c(startRestartGroup, columnModifier, ComposeUiNode.Companion.d);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
            BiasAlignment.Horizontal horizontal = Alignment.Companion.n;
            Modifier.Companion modifierCompanion = Modifier.Q;
            Dp.Companion dpCompanion = Dp.b;
            HeaderKt.header(PaddingKt.k(modifierCompanion, 16, 16, 16, 0.0f, 8), comment.headerState, ContentSize.Compact.INSTANCE, startRestartGroup, 0);
            TextKt.d(comment.text, PaddingKt.h(modifierCompanion, 16, 8), MiscUtils.themeColor(AppTheme.INSTANCE, startRestartGroup), 0L, 0L, null, 0L, 0, false, 0, 0, null, null, TextStyleKt.mediumTitle, startRestartGroup, 48, 0, 262136);
            // Embeds column, nested in the outer one; its matching s(true) comes right after the
            // spacer group.
            ColumnMeasurePolicy embedsPolicy = ColumnKt.a(Arrangement.g(4), horizontal, startRestartGroup, 6);
            int currentCompositeKeyHash2 = Long.hashCode(startRestartGroup.U);
            PersistentCompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.m();
            Modifier embedsModifier = ComposedModifierKt.c(startRestartGroup, PaddingKt.i(modifierCompanion, 16, 0.0f, 2));
            startRestartGroup.m0();
            if (startRestartGroup.T) {
                startRestartGroup.l(nodeFactory);
            } else {
                startRestartGroup.w0();
            }
            Updater.c(startRestartGroup, embedsPolicy, ComposeUiNode.Companion.g);
            Updater.c(startRestartGroup, currentCompositionLocalMap2, ComposeUiNode.Companion.f);
            MiscUtils.updateComposable(currentCompositeKeyHash2, startRestartGroup, ComposeUiNode.Companion.j, startRestartGroup, ComposeUiNode.Companion.k);
            Updater.c(startRestartGroup, embedsModifier, ComposeUiNode.Companion.d);
            startRestartGroup.i0(-1891980782);
            // One LinkEmbed per item in list order; an empty list draws none.
            for (LinkEmbedState linkEmbed : (List<LinkEmbedState>) linkEmbeds) {
                LinkEmbedKt.LinkEmbed(null, linkEmbed, false, null, null, startRestartGroup, 0, 29);
            }
            startRestartGroup.s(false);
            // Both branches open a group, with different keys, that the next s(false) closes, so
            // the group count is the same whether or not the spacer is drawn.
            if (!linkEmbeds.isEmpty()) {
                startRestartGroup.i0(-1891977380);
                SpacerKt.a(startRestartGroup, SizeKt.f(Modifier.Q, 12));
            } else {
                startRestartGroup.i0(1478282767);
            }
            startRestartGroup.s(false);
            startRestartGroup.s(true);
            // Media column, a sibling after the embeds column inside the outer one.
            ColumnMeasurePolicy mediaPolicy = ColumnKt.a(Arrangement.g(4), Alignment.Companion.n, startRestartGroup, 6);
            int currentCompositeKeyHash3 = Long.hashCode(startRestartGroup.U);
            PersistentCompositionLocalMap currentCompositionLocalMap3 = startRestartGroup.m();
            Modifier mediaModifier = ComposedModifierKt.c(startRestartGroup, modifierCompanion);
            startRestartGroup.m0();
            if (startRestartGroup.T) {
                startRestartGroup.l(nodeFactory);
            } else {
                startRestartGroup.w0();
            }
            Updater.c(startRestartGroup, mediaPolicy, ComposeUiNode.Companion.g);
            Updater.c(startRestartGroup, currentCompositionLocalMap3, ComposeUiNode.Companion.f);
            Updater.a(startRestartGroup, currentCompositeKeyHash3, ComposeUiNode.Companion.j);
            Updater.b(startRestartGroup, ComposeUiNode.Companion.k);
            Updater.c(startRestartGroup, mediaModifier, ComposeUiNode.Companion.d);
            ColumnScopeInstance mediaColumnScope = ColumnScopeInstance.a;
            startRestartGroup.i0(2040271887);
            // Each item is drawn by SubstrateView with its substrate; its content is a
            // MediaItemBlockContent carrying the item, mediaEnabled and the effective callbacks.
            for (MediaItemState mediaItemState : (List<MediaItemState>) comment.media.items) {
                SubstrateKt.SubstrateView(modifierCompanion, mediaItemState.substrate, 0, ComposableLambdaKt.b(-1312772257, new MediaItemBlockContent(mediaItemState, mediaEnabled, effectiveMediaCallback, effectiveMediaSecondaryCallback, 0), startRestartGroup), startRestartGroup, 3078);
            }
            startRestartGroup.s(false);
            startRestartGroup.s(true);
            startRestartGroup.s(true);
        } else {
            // Skip branch: no child is emitted, and the callbacks passed in are the ones kept for
            // the restart action.
            startRestartGroup.b0();
            effectiveMediaCallback = mediaCallback;
            effectiveMediaSecondaryCallback = mediaSecondaryCallback;
        }
        RecomposeScopeImpl endRestartGroup = startRestartGroup.w();
        if (endRestartGroup != null) {
            // Holds the caller's original changedMask, not the combined mask, and the effective
            // callbacks: the parameters after a skipped pass, the remembered lambdas after a drawn
            // one.
            endRestartGroup.d = new UiAction(modifier, comment, mediaEnabled, effectiveMediaCallback, effectiveMediaSecondaryCallback, changedMask);
        }
    }
}
