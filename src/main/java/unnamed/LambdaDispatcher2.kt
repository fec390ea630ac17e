package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.lifecycle.withCreationCallback
import ru.galnelio.core_utils.fragment.ktx.sendFragmentResult
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_gallery.GalleryActivity
import ru.galnelio.feature_gallery.mvvm.GalleryViewModel
import ru.galnelio.feature_nickname.mvvm.NicknameEditorFragment
import ru.galnelio.libs_cloudtips.gpay.GPayClient
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentCardBottomFragment
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.mvvm.auth.screens.emailSignIn.EmailSignInFragment
import ru.galnelio.osnova.mvvm.auth.screens.emailSignUp.EmailSignUpFragment
import ru.galnelio.osnova.mvvm.fragment.HomeFragment
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.model.notifications.NotificationsModel
import ru.galnelio.osnova.sdk.model.error.OsnovaExceptionV3
import ru.galnelio.osnova.view.fragment.GalleryFragment
import ru.galnelio.osnova.view.fragment.GalleryFragmentUpdateProgressCallback

/**
 * Runs one of several bodies chosen by selector against target. target must have the type the
 * chosen branch casts it to, or the call throws ClassCastException; any selector outside 0 to 28
 * uses the final branch.
 */
class LambdaDispatcher2(
	val selector: Int,
	val target: Any?
) : Function0<Any?> {
	override fun invoke(): Any? = when (selector) {
		0 -> (target as EmailSignInFragment).run {
			analyticsManager.log(AnalyticsEvent.Auth.EmailSignIn.BackTap)
			navigateUpOrFinish()
			Unit
		}
		1 -> (target as EmailSignUpFragment).run {
			analyticsManager.log(AnalyticsEvent.Auth.EmailSignUp.BackTap)
			navigateUpOrFinish()
			Unit
		}
		// Opens this app's page in system settings; NEW_TASK allows starting it from a context
		// that is not an activity.
		2 -> Intent(
			Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
			Uri.parse("package:${(target as FragmentActivity).packageName}"),
		).apply {
			addCategory(Intent.CATEGORY_DEFAULT)
			addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		}
		3 -> GPayClient.setupPaymentData(target as GPayClient)
		4 -> (target as GalleryActivity).run {
			defaultViewModelCreationExtras.withCreationCallback(CaseLambda(15, this))
		}
		5 -> GalleryFragmentUpdateProgressCallback(target as GalleryFragment)
		6 -> {
			(target as GalleryViewModel).onBackClicked(0f)
			Unit
		}
		9 -> (target as HomeFragment).run {
			resources.getStringArray(R.array.feed_tabs).toList()
		}
		19 -> (target as MainFragment).run {
			childFragmentManager
				.findFragmentById(R.id.main_nav_host)
				?.findNavController()
		}
		24 -> (target as NicknameEditorFragment).run {
			// The result bundle is empty; receivers only learn that the key was sent.
			sendFragmentResult(Bundle(0), this, "nicknameResultKey")
			Unit
		}
		25 -> (target as NotificationsModel).run {
			repository.dao.pagingSource()
		}
		27 -> OsnovaExceptionV3.initLazyValue(target as OsnovaExceptionV3)
		else -> PaymentCardBottomFragment.getInitialState(target as PaymentCardBottomFragment)
	}
}
