/*
 * Pops the navigation back stack from a ComposeView: every variant finds the NavController that
 * owns the view, calls navigateUp and returns Unit. Variants 0 to 5 first read the $stable field
 * of one fragment class, and nothing else in the branch uses that value. Any other variant skips
 * the read.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountFragment;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorFragment;
import ru.galnelio.feature_notifications.bans.BannedContentFragment;
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsFragment;
import ru.galnelio.feature_statistics.mvvm.post.PostStatisticsFragment;
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.DiscoveryFilterFragment;

public final class NavigateUpAction implements Function0 {
   public final int variant;
   public final ComposeView view;

   /**
    * The view must sit inside a navigation host when invoke runs, since findNavController throws
    * IllegalStateException if no NavController is found.
    */
   public NavigateUpAction(ComposeView view, int variant) {
      this.variant = variant;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      ComposeView view = this.view;
      switch (variant) {
         case 0:
            {
               int stable = BannedContentFragment.$stable;
               // The boolean from navigateUp is not passed on; invoke yields Unit whether or not
               // navigation happened.
               ViewKt.findNavController(view).navigateUp();
               return Unit.INSTANCE;
            }
         case 1:
            {
               int stable = BlogStatisticsFragment.$stable;
               ViewKt.findNavController(view).navigateUp();
               return Unit.INSTANCE;
            }
         case 2:
            {
               int stable = DiscoveryFilterFragment.$stable;
               ViewKt.findNavController(view).navigateUp();
               return Unit.INSTANCE;
            }
         case 3:
            {
               int stable = DonationAmountFragment.$stable;
               ViewKt.findNavController(view).navigateUp();
               return Unit.INSTANCE;
            }
         case 4:
            {
               int stable = NicknameEditorFragment.$stable;
               ViewKt.findNavController(view).navigateUp();
               return Unit.INSTANCE;
            }
         case 5:
            {
               int stable = PostStatisticsFragment.$stable;
               ViewKt.findNavController(view).navigateUp();
               return Unit.INSTANCE;
            }
         default:
            {
               ViewKt.findNavController(view).navigateUp();
               return Unit.INSTANCE;
            }
      }
   }
}
