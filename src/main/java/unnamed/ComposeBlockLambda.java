/*
 * Packs one composable call and its arguments into a Function2 that takes a Composer and a
 * changed-flags Integer, so the same call can be run again later. A constructor fixes caseIndex,
 * up to two object arguments and one int. invoke switches on caseIndex, casts the stored objects
 * to the types that branch expects, and calls the matching composable with the composer it was
 * given. All fields are final and set once, so every invocation repeats the same call and only the
 * composer and the incoming flags vary.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import ir.ehsannarmani.compose_charts.components.LabelHelperKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.core_common.compose.avatar.AvatarKt;
import ru.galnelio.core_common.compose.composeScopedViewModel.RememberViewModelStoreOwnerHiltKt;
import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_theme.ComposeColorScheme;
import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.core_utils.file.FileSource;
import ru.galnelio.feature_editor_ui.component.tools.EditorToolCallbackMapperKt;
import ru.galnelio.feature_editor_ui.mvvm.EditorScreenKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsCallbacks;
import ru.galnelio.feature_editor_ui.post.tool.EditorTool;
import ru.galnelio.feature_post.ui.block.AudioBlockKt;
import ru.galnelio.feature_post.ui.block.CodeBlockKt;
import ru.galnelio.feature_post.ui.block.ListBlockKt;
import ru.galnelio.feature_post.ui.block.PersonBlockKt;
import ru.galnelio.feature_post.ui.block.QuizBlockKt;
import ru.galnelio.feature_post.ui.block.QuoteBlockKt;
import ru.galnelio.feature_post.ui.model.AudioBlockUi;
import ru.galnelio.feature_post.ui.model.CodeBlockUi;
import ru.galnelio.feature_post.ui.model.ListBlockUi;
import ru.galnelio.feature_post.ui.model.PersonBlockUi;
import ru.galnelio.feature_post.ui.model.QuizBlockUi;
import ru.galnelio.feature_post.ui.model.QuoteBlockUi;
import ru.galnelio.feature_subscriptions_impl.component.PlusContentContainerKt;
import ru.galnelio.feature_subscriptions_impl.ui.price.DiscountKt;

/**
 * Each instance stands for one fixed call. The casts happen only inside invoke, so storing
 * arguments that do not match the chosen caseIndex fails with a ClassCastException when the lambda
 * runs, not when it is built.
 */
public final class ComposeBlockLambda implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 20 have their own branch; any other value, negative
     * or above 20, falls through to the Transition call in default.
     */
    public final int caseIndex;
    /**
     * Cast per branch. It is a Modifier for the block composables, and otherwise a layout item
     * provider, a list, a text style, a colour scheme, a view, a composable lambda or a
     * Transition.
     */
    public final Object firstArg;
    /**
     * Most branches treat this as the caller's changed flags and OR it with 0x1. Cases 11 and 13
     * use it as an item index. Cases 10, 7 and 20 pass it unchanged as an ordinary argument.
     */
    public final int intArg;
    /**
     * Second object argument. The item-provider branches use it as the item key; elsewhere it is a
     * block model, a content lambda, a text or an inline-content list.
     */
    public final Object secondArg;

    /**
     * Always selects branch 11, the lazy-layout item path. The item index goes in intArg and the
     * key in secondArg.
     */
    public ComposeBlockLambda(final int index, final LazyLayoutItemProvider provider, final Object key) {
        this.caseIndex = 11;
        this.firstArg = provider;
        this.intArg = index;
        this.secondArg = key;
    }
    
    /**
     * Always selects branch 13, the pager item path. intArg is the page index that is handed to
     * Item.
     */
    public ComposeBlockLambda(final PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider, final int intArg, final Object secondArg, final int mask) {
        this.caseIndex = 13;
        this.firstArg = pagerLazyLayoutItemProvider;
        this.intArg = intArg;
        this.secondArg = secondArg;
    }
    
    /**
     * General form in which the caller chooses caseIndex, so the argument types must match what
     * that branch casts them to.
     */
    public ComposeBlockLambda(final Object firstArg, final Object secondArg, final int intArg, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.intArg = intArg;
    }
    
    /**
     * Stores the same state as the four-argument general form. Note that the order of parameters
     * differs from the pager and list constructors.
     */
    public ComposeBlockLambda(final Object firstArg, final Object secondArg, final int mask, final int intArg, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.intArg = intArg;
    }
    
    /**
     * Always selects branch 10. The list, the text style and intArg are passed in that order to
     * LabelHelperKt.a.
     */
    public ComposeBlockLambda(final ArrayList list, final TextStyle textStyle, final int intArg, final int mask) {
        this.caseIndex = 10;
        this.firstArg = list;
        this.secondArg = textStyle;
        this.intArg = intArg;
    }
    
    /**
     * Each branch unboxes the flags Integer, so a null or non-Integer second argument throws
     * before any composable runs. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // These locals hold the same values as the final fields, so a branch may read either one.
        final int caseIndex = this.caseIndex;
        final int intArg = this.intArg;
        final Object secondArg = this.secondArg;
        final Object firstArg = this.firstArg;
        switch (caseIndex) {
            // Reached for every caseIndex outside 0 to 20. firstArg must be a Transition, and
            // secondArg plus the forced flags are passed to its a method.
            default: {
                final Transition transition = (Transition)this.firstArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // The low bit is Compose's force flag, so the call made again does not skip. For
                // example, intArg 4 becomes 4 | 0x1 = 5 before updateChangedFlags is applied.
                transition.a(secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 0x1));
                return Unit.INSTANCE;
            }
            // Theme gets the constant 49 through updateChangedFlags instead of the stored flags.
            // 49 is binary 110001, so the force bit is still set, and intArg is passed separately
            // as the last argument.
            case 20: {
                final ComposeColorScheme colorScheme = (ComposeColorScheme)this.firstArg;
                final ComposableLambdaImpl content = (ComposableLambdaImpl)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                ThemeKt.Theme(colorScheme, content, composer, RecomposeScopeImplKt.updateChangedFlags(49), intArg);
                return Unit.INSTANCE;
            }
            case 19: {
                final TextStyle textStyle = (TextStyle)this.firstArg;
                final ComposableLambdaImpl content = (ComposableLambdaImpl)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // The stored text style is applied to the stored content, with the flags forced in
                // the usual way.
                TextKt.ProvideTextStyle(textStyle, content, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            case 18: {
                final ComposeView composeView = (ComposeView)this.firstArg;
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Runs rememberViewModelStoreOwner again with the same view and content lambda.
                RememberViewModelStoreOwnerHiltKt.rememberViewModelStoreOwner(composeView, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            // Cases 17, 16, 15, 14, 12, 3, 2 and 1 share one shape: a Modifier in firstArg, a
            // model or content in secondArg, and the caller's flags with the force bit set.
            case 17: {
                final Modifier modifier = (Modifier)this.firstArg;
                final QuoteBlockUi quoteBlockUi = (QuoteBlockUi)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                QuoteBlockKt.QuoteBlock(modifier, quoteBlockUi, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            case 16: {
                final Modifier modifier = (Modifier)this.firstArg;
                final QuizBlockUi quizBlockUi = (QuizBlockUi)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                QuizBlockKt.QuizBlock(modifier, quizBlockUi, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            case 15: {
                final Modifier modifier = (Modifier)this.firstArg;
                // Here secondArg must be a Function3, not a Function2 as in cases 5 and 6.
                final Function3 content = (Function3)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                PlusContentContainerKt.PlusContentContainer(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            case 14: {
                final Modifier modifier = (Modifier)this.firstArg;
                final PersonBlockUi personBlockUi = (PersonBlockUi)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                PersonBlockKt.PersonBlock(modifier, personBlockUi, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            // Unlike case 11, the pager item is called with no skip check and a fixed flags value
            // of 1. That is why intArg can hold the page index instead of flags.
            case 13: {
                final PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider = (PagerLazyLayoutItemProvider)this.firstArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                pagerLazyLayoutItemProvider.Item(intArg, secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                final Modifier modifier = (Modifier)this.firstArg;
                final ListBlockUi listBlockUi = (ListBlockUi)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                ListBlockKt.ListBlock(modifier, listBlockUi, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            // The only branch that reads the incoming flags itself; it uses them to decide whether
            // to run the item or skip its whole group.
            case 11: {
                final LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider)this.firstArg;
                final Composer composer = (Composer)composerArg;
                final int changed = (Integer)changedArg;
                // If the two low bits equal 2, the caller is reporting that nothing changed and
                // nothing is forced; any other pattern counts as changed. For example, changed 2
                // gives false, while changed 3 or 0 gives true.
                final boolean parametersChanged = (changed & 0x3) != 0x2;
                // This cast ties the branch to GapComposer; any other Composer implementation
                // throws here.
                final GapComposer gapComposer = (GapComposer)composer;
                // Emit the item only when the composer asks for it, otherwise skip the group.
                if (gapComposer.shouldExecute(parametersChanged, changed & 0x1)) {
                    final OpaqueKey groupKey = (OpaqueKey) ComposerKt.getInvocation();
                    // Passing flags 0 leaves the change state of every parameter unknown to Item,
                    // so Item has to compare them itself.
                    lazyLayoutItemProvider.Item(intArg, secondArg, gapComposer, 0);
                }
                else {
                    // Skipping still has to move past this group so that the composer stays in
                    // step with what it recorded for the group.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final ArrayList list = (ArrayList)this.firstArg;
                final TextStyle textStyle = (TextStyle)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // The flags are a fixed 1, and intArg is an ordinary argument here, not the
                // caller's flags.
                LabelHelperKt.a(list, textStyle, intArg, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                final EditorTool editorTool = (EditorTool)this.firstArg;
                final EditorToolsCallbacks editorToolsCallbacks = (EditorToolsCallbacks)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                EditorToolCallbackMapperKt.renderTool(editorTool, editorToolsCallbacks, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            case 8: {
                // This branch needs an ImmutableList, whereas case 10 casts to ArrayList; the two
                // stored types are not interchangeable.
                final ImmutableList list = (ImmutableList)this.firstArg;
                final LazyListState lazyListState = (LazyListState)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                EditorScreenKt.EditorList(list, lazyListState, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            case 7: {
                final Modifier modifier = (Modifier)this.firstArg;
                final String text = (String)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // As in case 20, the flags are fixed and intArg is passed last as its own
                // argument. secondArg must be a String.
                DiscountKt.DiscountBadge(modifier, text, composer, RecomposeScopeImplKt.updateChangedFlags(1), intArg);
                return Unit.INSTANCE;
            }
            case 6: {
                // Case 6 takes an array of provided values and case 5 takes a single one; both
                // wrap the stored Function2 content.
                final ProvidedValue[] array = (ProvidedValue[])this.firstArg;
                final Function2 content = (Function2)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                CompositionLocalKt.CompositionLocalProvider(array, content, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            case 5: {
                final ProvidedValue providedValue = (ProvidedValue)this.firstArg;
                final Function2 content = (Function2)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                CompositionLocalKt.CompositionLocalProvider(providedValue, content, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            case 4: {
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)this.firstArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Here the force bit is OR-ed after updateChangedFlags instead of before it. For
                // example, intArg 4 gives updateChangedFlags(4) | 1. secondArg is the lambda's
                // single parameter.
                composableLambdaImpl.invoke(secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(intArg) | 0x1);
                return Unit.INSTANCE;
            }
            case 3: {
                final Modifier modifier = (Modifier)this.firstArg;
                final CodeBlockUi codeBlockUi = (CodeBlockUi)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                CodeBlockKt.CodeBlock(modifier, codeBlockUi, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            case 2: {
                final Modifier modifier = (Modifier)this.firstArg;
                final FileSource fileSource = (FileSource)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                AvatarKt.Avatar(modifier, fileSource, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Modifier modifier = (Modifier)this.firstArg;
                final AudioBlockUi audioBlockUi = (AudioBlockUi)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                AudioBlockKt.AudioBlock(modifier, audioBlockUi, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
            case 0: {
                final AnnotatedString annotatedString = (AnnotatedString)this.firstArg;
                final List inlineContents = (List)this.secondArg;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Runs InlineChildren again for the stored annotated string and its inline-content
                // list.
                AnnotatedStringResolveInlineContentKt.InlineChildren(annotatedString, inlineContents, composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
