/*
 * Re-runs the QuizBlock composable with the arguments captured from an earlier call, in the shape
 * of a Compose Function2 over a Composer and a changed value. invoke ignores its second argument.
 * It sets bit 0 of the captured changed mask, passes the mask through updateChangedFlags, and
 * hands the result to QuizBlock together with the Composer it received.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorQuizKt;

public final class EditorQuizComposable implements Function2 {
  public final Modifier modifier;

  public final String title;

  public final ImmutableList items;

  public final boolean isEnabled;

  public final boolean isSelected;

  public final Function0 onClick;

  public final Function0 onDismiss;

  /**
   * Changed-flags mask from the original call. It is stored unchanged and adjusted only at invoke
   * time.
   */
  public final int changed;

  public EditorQuizComposable(Modifier modifier,
      String title,
      ImmutableList items,
      boolean isEnabled,
      boolean isSelected,
      Function0 onClick,
      Function0 onDismiss,
      int changed) {
    this.modifier = modifier;
    this.title = title;
    this.items = items;
    this.isEnabled = isEnabled;
    this.isSelected = isSelected;
    this.onClick = onClick;
    this.onDismiss = onDismiss;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // Worked example: a captured mask of 6 (binary 110) goes into updateChangedFlags as 7 (binary
    // 111).
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
    EditorQuizKt.QuizBlock(this.modifier,
        this.title,
        this.items,
        this.isEnabled,
        this.isSelected,
        this.onClick,
        this.onDismiss,
        composer,
        updatedFlags);
    return Unit.INSTANCE;
  }
}
