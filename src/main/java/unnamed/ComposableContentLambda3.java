/*
 * Holds the arguments of one of two composables so the call can be repeated. Variant 0 renders a
 * BlockUi through BlockUiToComposable, and variant 1 passes its values to RadioButtonKt.a in the
 * same order. Each constructor fixes the variant and fills shared fields whose runtime type
 * depends on it. invoke casts those fields back, so the pairing set by the constructor must hold.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_post.ui.block.BlockUiToComposableKt;
import ru.galnelio.feature_post.ui.model.BlockUi;

// Restarts a composable with its captured arguments on recomposition.
public final class ComposableContentLambda3 implements Function2 {
   public final int variant;
   /**
    * Holds a BlockUi for variant 0 and a Modifier for variant 1.
    */
   public final Object subject;
   public final boolean firstFlag;
   /**
    * Holds PaddingValues for variant 0 and RadioButtonColors for variant 1.
    */
   public final Object extra;
   public final boolean secondFlag;
   public final int changedFlags;

   public ComposableContentLambda3(BlockUi subject, boolean firstFlag, PaddingValues extra, boolean secondFlag, int changedFlags) {
      variant = 0;
      this.subject = subject;
      this.firstFlag = firstFlag;
      this.extra = extra;
      this.secondFlag = secondFlag;
      this.changedFlags = changedFlags;
   }

   public ComposableContentLambda3(boolean firstFlag, Modifier subject, boolean secondFlag, RadioButtonColors extra, int changedFlags) {
      variant = 1;
      this.firstFlag = firstFlag;
      this.subject = subject;
      this.secondFlag = secondFlag;
      this.extra = extra;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0:
            {
               BlockUi block = (BlockUi) this.subject;
               PaddingValues padding = (PaddingValues) this.extra;
               Composer composer = (Composer) composerArg;
               ((Integer) changedArg).getClass();
               // The stored flags get their lowest bit set before updateChangedFlags; for example,
               // a stored 6 becomes 7. The caller's changed argument is only checked to be an
               // Integer.
               int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
               BlockUiToComposableKt.BlockUiToComposable(block, firstFlag, padding, this.secondFlag, composer, flags);
               return Unit.INSTANCE;
            }
         default:
            {
               Modifier modifier = (Modifier) this.subject;
               RadioButtonColors colors = (RadioButtonColors) this.extra;
               Composer composer = (Composer) composerArg;
               ((Integer) changedArg).getClass();
               int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
               RadioButtonKt.a(firstFlag, modifier, this.secondFlag, colors, composer, flags);
               return Unit.INSTANCE;
            }
      }
   }
}
