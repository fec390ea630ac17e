package unnamed

import android.os.Build
import android.os.Bundle
import androidx.navigation.navGraphViewModels
import ru.galnelio.core_utils.view.ktx.getLocationOnScreen
import ru.galnelio.feature_badges.delegate.ktx.ChangeBadgePopupData
import ru.galnelio.feature_promo_impl.ui.info.PromoInfoFragment
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_push_dialog_impl.mvvm.PushSuggestionFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentSbpFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentTinkoffAcknowledgeFragment
import ru.galnelio.osnova.mvvm.fragment.ProfileMoreFragment
import ru.galnelio.osnova.mvvm.fragment.reposts.RepostsFragment
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountFragment
import ru.galnelio.osnova.mvvm.preference.autoplaygif.PreferencesAutoPlayGifDialog
import ru.galnelio.osnova.mvvm.preference.autoplaygif.PreferencesAutoPlayGifViewModel
import ru.galnelio.osnova.mvvm.preference.feedbydefault.PreferencesFeedByDefaultDialog
import ru.galnelio.osnova.mvvm.preference.feedbydefault.PreferencesFeedByDefaultViewModel
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.view.widget.blocks.showMore.ShowMoreView

/**
 * Runs one of several deferred actions on [target]; [kind] selects which one.
 */
class ActionDispatcher(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> PaymentInfoFragment.initLazyValue(target as PaymentInfoFragment)
            1 -> PaymentSbpFragment.initLazyValue(target as PaymentSbpFragment)
            2 -> PaymentTinkoffAcknowledgeFragment.initLazyValue(target as PaymentTinkoffAcknowledgeFragment)
            4 -> {
                (target as PreferencesAccountFragment).viewModel.onEditNicknameSuccess()
                Unit
            }
            5 -> {
                val dialog = target as PreferencesAutoPlayGifDialog
                val navGraphId = dialog.args.ownerNavGraphId
                // Reading value creates the view model now, scoped to the navigation graph named
                // in the dialog arguments.
                dialog.navGraphViewModels<PreferencesAutoPlayGifViewModel>(navGraphId).value
            }
            6 -> {
                val dialog = target as PreferencesFeedByDefaultDialog
                val navGraphId = dialog.args.ownerNavGraphId
                dialog.navGraphViewModels<PreferencesFeedByDefaultViewModel>(navGraphId).value
            }
            7 -> {
                // Throws if the view binding is null, so this must run only while the view exists.
                val binding = (target as ProfileMoreFragment).binding!!
                val badge = binding.accountBinding.subsiteBadge
                // Position and size are measured at call time, so the badge must already be laid
                // out.
                val point = badge.getLocationOnScreen()
                ChangeBadgePopupData(point, badge.width, badge.height)
            }
            // Bundle.getLong gives 0 when the key is absent.
            8 -> (target as PromoInfoFragment).requireArguments().getLong("promo_info_id_key")
            9 -> {
                val fragment = target as PushSuggestionFragment
                // From API 33 the typed getter is used; older releases fall back to the untyped,
                // deprecated lookup.
                val value = if (Build.VERSION.SDK_INT >= 33) {
                    BundleApi33.getSuggestionType(fragment.requireArguments())
                } else {
                    @Suppress("DEPRECATION")
                    fragment.requireArguments().get("suggestion_type_key")
                }
                // Throws if the argument is missing or holds another type.
                value as PushSuggestionType
            }
            13 -> {
                (target as RepostsFragment).viewModel.loadingMore()
                Unit
            }
            26 -> {
                (target as ShowMoreView).listener?.onShowMoreSubscribeClicked()
                Unit
            }
            else -> {
                // Same badge popup data as kind 7, taken from the subsite header badge.
                val binding = (target as SubsiteFragment).binding!!
                val badgeView = binding.header.badgeView
                val point = badgeView.getLocationOnScreen()
                ChangeBadgePopupData(point, badgeView.width, badgeView.height)
            }
        }
    }
}
