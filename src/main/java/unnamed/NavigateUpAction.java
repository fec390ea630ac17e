package unnamed;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountFragment;
import ru.galnelio.feature_nickname.mvvm.NicknameEditorFragment;
import ru.galnelio.feature_notifications.bans.BannedContentFragment;
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsFragment;
import ru.galnelio.feature_statistics.mvvm.post.PostStatisticsFragment;
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.DiscoveryFilterFragment;

/**
 * Calls h() on the NavController found from the captured view. Every variant ends in the same
 * call.
 */
public final class NavigateUpAction implements Function0 {
   public final int variant;
   public final ComposeView view;

   /**
    * Variants 0 to 5 first read a static field of one fragment class. Any other value skips that
    * read.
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
               // Reading the static field forces that fragment class to be initialized before
               // navigating.
               KProperty[] delegatedProperties = BannedContentFragment.delegatedProperties;
               // findNavController throws IllegalStateException when the view has no NavController
               // attached.
               ViewKt.findNavController(view).h();
               return Unit.INSTANCE;
            }
         case 1:
            {
               KProperty[] delegatedProperties = BlogStatisticsFragment.delegatedProperties;
               ViewKt.findNavController(view).h();
               return Unit.INSTANCE;
            }
         case 2:
            {
               int stability = DiscoveryFilterFragment.stability;
               ViewKt.findNavController(view).h();
               return Unit.INSTANCE;
            }
         case 3:
            {
               KProperty[] delegatedProperties = DonationAmountFragment.delegatedProperties;
               ViewKt.findNavController(view).h();
               return Unit.INSTANCE;
            }
         case 4:
            {
               int stability = NicknameEditorFragment.stability;
               ViewKt.findNavController(view).h();
               return Unit.INSTANCE;
            }
         case 5:
            {
               KProperty[] delegatedProperties = PostStatisticsFragment.delegatedProperties;
               ViewKt.findNavController(view).h();
               return Unit.INSTANCE;
            }
         default:
            {
               ViewKt.findNavController(view).h();
               return Unit.INSTANCE;
            }
      }
   }
}
