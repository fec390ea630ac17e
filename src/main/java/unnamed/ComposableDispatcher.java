/*
 * Holds up to three arguments and an int for a later restart of one composable, then, when Compose
 * calls it with a composer, casts the arguments back to the types that composable expects and
 * calls it again. Each constructor stores its parameters into first, second and third in its own
 * order, and id then decides which cast pattern invoke applies, so an instance must pair a field
 * layout with an id whose case expects that layout. Every branch returns Unit.INSTANCE, and ids
 * outside 0 to 20 fall through to the text-link branch.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import ir.ehsannarmani.compose_charts.LineChartKt;
import ir.ehsannarmani.compose_charts.models.HorizontalIndicatorProperties;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheetHeaderItemKt;
import ru.galnelio.core_common.compose.dialog.composeWrapper.DialogLifecycleKt;
import ru.galnelio.core_common.compose.size.ContentSize;
import ru.galnelio.core_common.compose.subsite.HeaderKt;
import ru.galnelio.core_common.compose.subsite.HeaderState;
import ru.galnelio.core_common.compose.substrate.Substrate;
import ru.galnelio.core_common.compose.substrate.SubstrateKt;
import ru.galnelio.core_utils.text.Text;
import ru.galnelio.feature_achievements.component.SubsiteAchievementsKt;
import ru.galnelio.feature_editor_ui.component.tools.EditorToolKt;
import ru.galnelio.feature_editor_ui.post.tool.ToolState;
import ru.galnelio.feature_post.ui.component.DatesMenuState;
import ru.galnelio.feature_post.ui.component.HeaderSubtitleKt;
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarState;
import ru.galnelio.feature_statistics.mvvm.components.StatisticsToolbarStateKt;
import ru.galnelio.feature_subscriptions_impl.component.PlusModalLayoutKt;
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.components.DiscoveryFilterToolbarKt;
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccess;
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccessCallbacks;
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccessDialogKt;
import ru.galnelio.osnova.mvvm.gif.GifBottomSheetKt;
import ru.galnelio.osnova.mvvm.gif.model.GifState;
import ru.galnelio.osnova.view.widget.floatingMenu.FloatingItemKt;

/**
 * Re-invokes one of several composables with its captured arguments; {@code id} selects which one.
 */
public final class ComposableDispatcher implements Function2 {
   public final int id;
   /**
    * Most cases pass this through updateChangedFlags after ORing in bit 1, so a stored 6 becomes
    * 7; several cases instead pass it raw as an ordinary argument.
    */
   public final int changed;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Stores the arguments in declaration order with a caller-chosen id; changed comes first here,
    * unlike in the other constructors.
    */
   public ComposableDispatcher(int changed, int id, Object first, Object second, Object third) {
      this.id = id;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * Puts the composable lambda in third and the function in second, the layout that cases 9 and
    * 16 read back.
    */
   public ComposableDispatcher(Object first, ComposableLambdaImpl content, Function second, int changed, int id) {
      this.id = id;
      this.first = first;
      this.third = content;
      this.second = second;
      this.changed = changed;
   }

   /**
    * Maps its first, second and fourth parameters to first, second and third, takes changed from
    * the third parameter, and takes id from the last.
    */
   public ComposableDispatcher(Object first, Object second, int changed, Object third, int unusedFlags, int id) {
      this.id = id;
      this.first = first;
      this.second = second;
      this.changed = changed;
      this.third = third;
   }

   /**
    * Fixes id 8; the int stored here is later passed as EditorTool's second argument rather than
    * as flags.
    */
   public ComposableDispatcher(Modifier modifier, int changed, ToolState toolState, Function0 onClick, int unusedFlags) {
      this.id = 8;
      this.first = modifier;
      this.changed = changed;
      this.second = toolState;
      this.third = onClick;
   }

   /**
    * Takes the modifier first and changed from the fifth parameter, with the id supplied by the
    * caller.
    */
   public ComposableDispatcher(Modifier modifier, Object second, Object third, int unusedFlags, int changed, int id) {
      this.id = id;
      this.first = modifier;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * Fixes id 2: the captured lambda is later invoked directly with first and second as its two
    * arguments.
    */
   public ComposableDispatcher(ComposableLambdaImpl content, Object first, Object second, int changed) {
      this.id = 2;
      this.third = content;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch(this.id) {
      // Case 0 passes the offset provider, alignment and content lambda to
      // AndroidSelectionHandles_androidKt.a with the stored flags plus the force bit.
      case 0: {
         OffsetProvider offsetProvider = (OffsetProvider)this.first;
         Alignment alignment = (Alignment)this.second;
         ComposableLambdaImpl content = (ComposableLambdaImpl)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         AndroidSelectionHandles_androidKt.a(offsetProvider, alignment, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 1 passes the access value, callbacks object and dismiss callback to
      // CommentAccessDialog.
      case 1: {
         CommentAccess access = (CommentAccess)this.first;
         CommentAccessCallbacks callbacks = (CommentAccessCallbacks)this.second;
         Function0 onDismiss = (Function0)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         CommentAccessDialogKt.CommentAccessDialog(access, callbacks, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 2 applies the steps in the other order: updateChangedFlags runs on the stored int
      // first and the low bit is ORed in afterwards. The lambda then receives first and second as
      // its parameters.
      case 2: {
         ComposableLambdaImpl content = (ComposableLambdaImpl)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
         content.invoke(this.first, this.second, composer, flags);
         return Unit.INSTANCE;
      }
      // Case 3 passes only the force bit as flags and hands the stored int to ContextMenuUiKt.b as
      // the trailing argument.
      case 3: {
         Modifier modifier = (Modifier)this.first;
         ContextMenuColors colors = (ContextMenuColors)this.second;
         Function1 builder = (Function1)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         ContextMenuUiKt.b(modifier, colors, builder, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
         return Unit.INSTANCE;
      }
      // Case 4 reads the colors from first and the modifier from second, the reverse of case 3's
      // field order.
      case 4: {
         ContextMenuColors colors = (ContextMenuColors)this.first;
         Modifier modifier = (Modifier)this.second;
         ComposableLambdaImpl content = (ComposableLambdaImpl)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         ContextMenuUiKt.a(colors, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 5 passes the session, data provider and dismiss callback to
      // DefaultTextContextMenuDropdownProvider_androidKt.c, with the stored flags plus the force
      // bit.
      case 5: {
         TextContextMenuSession session = (TextContextMenuSession)this.first;
         TextContextMenuDataProvider dataProvider = (TextContextMenuDataProvider)this.second;
         Function0 onDismiss = (Function0)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         DefaultTextContextMenuDropdownProvider_androidKt.c(session, dataProvider, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 6 re-runs DialogLifecycle with the parent ViewGroup, the ComposeView and the content
      // lambda.
      case 6: {
         ViewGroup parent = (ViewGroup)this.first;
         ComposeView composeView = (ComposeView)this.second;
         ComposableLambdaImpl content = (ComposableLambdaImpl)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         DialogLifecycleKt.DialogLifecycle(parent, composeView, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 7 passes the two Function0 actions from second and third to DiscoveryFilterToolbar in
      // that order.
      case 7: {
         Modifier modifier = (Modifier)this.first;
         Function0 firstAction = (Function0)this.second;
         Function0 secondAction = (Function0)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         DiscoveryFilterToolbarKt.DiscoveryFilterToolbar(modifier, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 8 sends only the force bit as flags; the stored int goes in as EditorTool's second
      // positional argument.
      case 8: {
         Modifier modifier = (Modifier)this.first;
         ToolState toolState = (ToolState)this.second;
         Function0 onClick = (Function0)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         int flags = RecomposeScopeImplKt.updateChangedFlags(1);
         EditorToolKt.EditorTool(modifier, this.changed, toolState, onClick, composer, flags);
         return Unit.INSTANCE;
      }
      // Case 9 reads the content from third and the click callback from second, but passes them to
      // FloatingItem as content first, then click.
      case 9: {
         Modifier modifier = (Modifier)this.first;
         ComposableLambdaImpl content = (ComposableLambdaImpl)this.third;
         Function0 onClick = (Function0)this.second;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         FloatingItemKt.FloatingItem(modifier, content, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 10 passes a featured banner state and its click callback to FeaturedBanner.
      case 10: {
         Modifier modifier = (Modifier)this.first;
         GifState.Featured.BannerState bannerState = (GifState.Featured.BannerState)this.second;
         Function0 onClick = (Function0)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         GifBottomSheetKt.FeaturedBanner(modifier, bannerState, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 11 passes the header state and content size to Header.
      case 11: {
         Modifier modifier = (Modifier)this.first;
         HeaderState headerState = (HeaderState)this.second;
         ContentSize contentSize = (ContentSize)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         HeaderKt.Header(modifier, headerState, contentSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 12, like case 3, passes the force bit as flags and the stored int raw as a trailing
      // argument to HeaderSubtitle.
      case 12: {
         Modifier modifier = (Modifier)this.first;
         String subtitle = (String)this.second;
         DatesMenuState datesMenuState = (DatesMenuState)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         HeaderSubtitleKt.HeaderSubtitle(modifier, subtitle, datesMenuState, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
         return Unit.INSTANCE;
      }
      // Case 13 hands second and third to LazyLayoutItemContentFactoryKt.a without casting them,
      // with the stored int between them, and passes only the force bit as flags.
      case 13: {
         LazyLayoutItemProvider itemProvider = (LazyLayoutItemProvider)this.first;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         int flags = RecomposeScopeImplKt.updateChangedFlags(1);
         LazyLayoutItemContentFactoryKt.a(itemProvider, this.second, this.changed, this.third, composer, flags);
         return Unit.INSTANCE;
      }
      // Case 14 passes the lifecycle owner, the start-stop effect scope and the effects function
      // to LifecycleEffectKt.b.
      case 14: {
         LifecycleOwner lifecycleOwner = (LifecycleOwner)this.first;
         LifecycleStartStopEffectScope scope = (LifecycleStartStopEffectScope)this.second;
         Function1 effects = (Function1)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         LifecycleEffectKt.b(lifecycleOwner, scope, effects, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 15 passes a raw List and indicator properties to LineChartKt.a; the list is cast
      // without any check of its element type.
      case 15: {
         Modifier modifier = (Modifier)this.first;
         List values = (List)this.second;
         HorizontalIndicatorProperties indicatorProperties = (HorizontalIndicatorProperties)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         LineChartKt.a(modifier, values, indicatorProperties, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 16 takes the dismiss callback from first, the footer lambda from second and the
      // content lambda from third, and passes them in the order dismiss, content, footer.
      case 16: {
         Function0 onDismiss = (Function0)this.first;
         ComposableLambdaImpl content = (ComposableLambdaImpl)this.third;
         ComposableLambdaImpl footer = (ComposableLambdaImpl)this.second;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         PlusModalLayoutKt.PlusModalLayout(onDismiss, content, footer, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 17 passes a Text title and a click callback to SimpleBottomSheetHeaderItem.
      case 17: {
         Modifier modifier = (Modifier)this.first;
         Text title = (Text)this.second;
         Function0 onClick = (Function0)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         SimpleBottomSheetHeaderItemKt.SimpleBottomSheetHeaderItem(modifier, title, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 18 passes the toolbar state and a click callback to StatisticsToolbar.
      case 18: {
         Modifier modifier = (Modifier)this.first;
         StatisticsToolbarState toolbarState = (StatisticsToolbarState)this.second;
         Function0 onClick = (Function0)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         StatisticsToolbarStateKt.StatisticsToolbar(modifier, toolbarState, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 19 reads the click callback before the text, the reverse of the other
      // callback-and-value cases, matching the argument order SubsiteAchievements is called with.
      case 19: {
         Modifier modifier = (Modifier)this.first;
         Function0 onClick = (Function0)this.second;
         String text = (String)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         SubsiteAchievementsKt.SubsiteAchievements(modifier, onClick, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      // Case 20 does not use the stored int as flags: the flags come from the constant 3079, and
      // the stored int is passed as Substrate's third argument.
      case 20: {
         Modifier modifier = (Modifier)this.first;
         Substrate substrate = (Substrate)this.second;
         ComposableLambdaImpl content = (ComposableLambdaImpl)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).getClass();
         int flags = RecomposeScopeImplKt.updateChangedFlags(3079);
         SubstrateKt.Substrate(modifier, substrate, this.changed, content, composer, flags);
         return Unit.INSTANCE;
      }
      // Every id not matched above, including negative ids and ids over 20, lands here and calls b
      // on the TextLinkScope in first with the keys array and the block.
      default: {
         TextLinkScope linkScope = (TextLinkScope)this.first;
         Object[] keys = (Object[])this.second;
         Function1 block = (Function1)this.third;
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         linkScope.b(keys, block, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
      }
   }
}
