package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavHostController
import com.google.android.material.card.MaterialCardView
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.feature_achievements.mvvm.Screen
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchFragment
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoFragment
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccess
import ru.galnelio.osnova.mvvm.fragment.ProfileMoreFragment
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.mvvm.preference.account.MessageDialogResultHandler
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountFragment
import ru.galnelio.osnova.view.listitem.AppIconListItem
import ru.galnelio.osnova.view.widget.comment.MentionEditTextView

// Runs one of several captured lambda bodies, selected by [id].
class LambdaDispatcher(val id: Int, val captured: Any?) : Function2<Any?, Any?, Any?> {
	/**
	 * The first argument is discarded; only id and captured are kept.
	 */
	constructor(ignored: Int, id: Int, captured: Any?) : this(id, captured)

	/**
	 * Wraps a one-argument function reference and always selects branch 28.
	 */
	constructor(lambda: Function1<*, *>) : this(28, lambda)

	/**
	 * Each branch casts captured, first and second to the types it expects, so a mismatched id and
	 * arguments fail with ClassCastException. Most branches return Unit, but 14 returns the insets.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(first: Any?, second: Any?): Any? = when (id) {
		0 -> {
			val navController = captured as NavHostController
			val achievementId = first as Long
			val type = second as AchievementType
			navController.navigate(Screen.AchievementViewer(achievementId, type).route)
			Unit
		}
		5 -> {
			val item = captured as AppIconListItem
			val resources = first as ColorResources
			val view = second as MaterialCardView
			// A selected item gets the accent stroke. Otherwise the stroke is cleared with null.
			when (item.data.isSelected) {
				true -> view.setStrokeColor(resources.accentColorStateList())
				false -> view.setStrokeColor(null)
			}
			Unit
		}
		12 -> {
			val fragment = captured as DiscoverySearchFragment
			val bundle = second as Bundle
			// From API 33 the bundle is read through the typed helper. Older versions use the
			// untyped getParcelable with a safe cast. A missing or differently typed value leaves
			// the view model untouched.
			val filter =
				if (Build.VERSION.SDK_INT >= 33) ParcelableExtras.readDiscoveryFilter(bundle) as DiscoveryFilter?
				else bundle.getParcelable<Parcelable>("filter-bundle-key") as? DiscoveryFilter
			filter?.let { fragment.viewModel.onDiscoveryFilterResult(it) }
			Unit
		}
		13 -> {
			val fragment = captured as EditSubsiteInfoFragment
			fragment.viewModel.setCommentAccess(CommentAccess.WITH_DONATION)
			Unit
		}
		14 -> {
			val fragment = captured as EntryFragment
			val view = first as View
			val insets = second as WindowInsetsCompat
			val params = view.layoutParams as ViewGroup.MarginLayoutParams
			val context = fragment.requireContext()
			val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
			params.topMargin = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
			view.layoutParams = params
			insets
		}
		19 -> MentionEditTextView.composeContent(captured as MentionEditTextView, first as Composer, second as Int)
		22 -> {
			val fragment = captured as PreferencesAccountFragment
			fragment.viewModel.cancelSubscription()
			Unit
		}
		24 -> {
			val fragment = captured as ProfileMoreFragment
			fragment.viewModel.onDonationRegistrationConfirmed()
			Unit
		}
		28 -> {
			val callback = captured as Function1<DonationAmountResult, Any?>
			val bundle = second as Bundle
			// Same API 33 split as branch 12. The callback runs only when a DonationAmountResult
			// is present.
			val payload = if (Build.VERSION.SDK_INT >= 33) ParcelableExtras.readDonationAmountResult(
				bundle
			) as DonationAmountResult?
			else bundle.getParcelable<Parcelable>("donationAmountBundleKey") as? DonationAmountResult
			payload
			?.let { callback.invoke(it) }
			Unit
		}
		else -> {
			// Every id without its own branch lands here, including negative ones.
			val handler = captured as MessageDialogResultHandler
			val bundle = second as Bundle
			handler.invoke(bundle)
			Unit
		}
	}
}
