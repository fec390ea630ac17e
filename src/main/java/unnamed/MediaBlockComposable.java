/*
 * Re-runs the MediaItemRows composable with arguments captured from an earlier call, in the shape
 * of a Compose Function2 over a Composer and a changed value. invoke ignores its second argument.
 * The first captured mask gets bit 0 set and goes through updateChangedFlags. The second mask is
 * forwarded exactly as captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_common.compose.media.MediaItemState;
import ru.galnelio.feature_post.ui.block.MediaBlockKt;

public final class MediaBlockComposable implements Function2 {
  public final Modifier modifier;

  public final ImmutableList images;

  public final ImmutableList videos;

  public final MediaItemState state;

  public final boolean isVisible;

  public final int index;

  public final boolean isLoading;

  public final Function1 onClick;

  public final Function1 onLongClick;

  /**
   * First changed-flags mask. It is rewritten at invoke time before being passed on.
   */
  public final int changed;

  /**
   * Second int mask. Unlike changed, it is forwarded to MediaItemRows untouched.
   */
  public final int changed1;

  public MediaBlockComposable(Modifier modifier,
      ImmutableList images,
      ImmutableList videos,
      MediaItemState state,
      boolean isVisible,
      int index,
      boolean isLoading,
      Function1 onClick,
      Function1 onLongClick,
      int changed,
      int changed1) {
    this.modifier = modifier;
    this.images = images;
    this.videos = videos;
    this.state = state;
    this.isVisible = isVisible;
    this.index = index;
    this.isLoading = isLoading;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.changed = changed;
    this.changed1 = changed1;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // Worked example: a captured changed of 0 reaches MediaItemRows as updateChangedFlags(1),
    // while changed1 is not modified.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
    // Arguments must follow MediaItemRows's parameter order, with the Composer placed before both
    // int masks.
    MediaBlockKt.MediaItemRows(this.modifier,
        this.images,
        this.videos,
        this.state,
        this.isVisible,
        this.index,
        this.isLoading,
        this.onClick,
        this.onLongClick,
        composer,
        updatedFlags,
        this.changed1);
    return Unit.INSTANCE;
  }
}
