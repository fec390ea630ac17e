package unnamed

import android.app.ActivityManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Movie
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.core.durationScale
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.node.invalidateDraw
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.room.InvalidationTracker
import androidx.room.coroutines.PassthroughConnectionPool
import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.asImage
import coil3.decode.DecodeResult
import coil3.disk.DiskCache
import coil3.getExtra
import coil3.gif.GifDecoder
import coil3.gif.ImageRequestsKt
import coil3.gif.MovieDrawable
import coil3.gif.PixelOpacity
import coil3.gif.internal.FrameDelayRewritingSourceKt
import coil3.gif.internal.animatable2CompatCallbackOf
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache
import coil3.request.ImageRequests_androidKt
import coil3.request.bitmapConfig
import coil3.util.isHardware
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import okhttp3.internal.http2.Http2Connection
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
import kotlin.math.pow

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
		7 -> (target as GifDecoder).run {
			val options = b
			val source = FrameDelayRewritingSourceKt.a(a, c)
			val movie = source.use { Movie.decodeStream(it.source().inputStream()) }
			// A missing movie, or one with zero or negative width or height, ends decoding with
			// IllegalStateException before any drawable is built.
			if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
				error("Failed to decode GIF.")
			}
			// RGB_565 is used only for an opaque movie when the extra under
			// ImageRequests_androidKt.g is true; a hardware config is never handed on, ARGB_8888
			// replaces it.
			val config = when {
				movie.isOpaque && (options.getExtra(ImageRequests_androidKt.g) as Boolean) -> Bitmap.Config.RGB_565
				options.bitmapConfig.isHardware -> Bitmap.Config.ARGB_8888
				else -> options.getExtra(ImageRequests_androidKt.b) as Bitmap.Config
			}
			val drawable = MovieDrawable(movie, config, options.scale)
			val repeatCountKey = ImageRequestsKt.a
			// A repeat count of -2 leaves drawable.q untouched; any other value must be -1 or
			// more, so -3 throws IllegalArgumentException.
			if ((options.getExtra(repeatCountKey) as Number).toInt() != -2) {
				val repeatCount = (options.getExtra(repeatCountKey) as Number).toInt()
				require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
				drawable.q = repeatCount
			}

			@Suppress("UNCHECKED_CAST")
			val onStart = options.getExtra(ImageRequestsKt.c) as (() -> Unit)?
			@Suppress("UNCHECKED_CAST")
			val onEnd = options.getExtra(ImageRequestsKt.d) as (() -> Unit)?
			if (onStart != null || onEnd != null) {
				// The callback is added only when at least one of onStart and onEnd is set.
				drawable.e.add(animatable2CompatCallbackOf(onStart, onEnd))
			}

			// Any animated transformation set here fails the cast.
			if (options.getExtra(ImageRequestsKt.b) != null) {
				throw ClassCastException()
			}
			drawable.r = null
			drawable.s = PixelOpacity.UNCHANGED
			drawable.t = false
			drawable.invalidateSelf()
			DecodeResult(drawable.asImage(), false)
		}
		8 -> (target as LazyStaggeredGridState).run {
			val totalItemsCount = layoutInfo.totalItemsCount
			val lastIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
			// True once the last visible item is among the last four: with 50 items, index 46 or
			// higher returns true. With nothing visible it returns false.
			lastIndex != null && lastIndex >= totalItemsCount - 4
		}
		9 -> (target as HomeFragment).run {
			resources.getStringArray(R.array.nick_prefixes).toList()
		}
		10 -> (target as MutableFloatState).run {
			// Squares the current value, e.g. 0.5 gives 0.25.
			floatValue.pow(2)
		}
		11 -> Http2Connection.E(target as Http2Connection)
		12 -> (target as ImageLoader.Builder).run {
			val memoryCacheBuilder = MemoryCache.Builder()
			val context = a
			var percent = 0.2
			try {
				// Low-RAM devices get 15% instead of 20%. A null service throws from !! and, like
				// any other exception here, keeps 20%.
				if (context.getSystemService(ActivityManager::class.java)!!.isLowRamDevice) {
					percent = 0.15
				}
			} catch (e: Exception) {
				// Keep the default percent.
			}
			require(0.0 <= percent && percent <= 1.0) { "percent must be in the range [0.0, 1.0]." }
			memoryCacheBuilder.a = MaxSizeBytesFactory(context, percent)
			val weakMemoryCache = RealWeakMemoryCache()
			val maxSizeBytesFactory = memoryCacheBuilder.a ?: error("maxSizeBytesFactory == null")
			// The factory runs once here, so the strong cache's size is fixed when this cache is
			// built.
			val maxSizeBytes = (maxSizeBytesFactory.invoke() as Number).toLong()
			RealMemoryCache(RealStrongMemoryCache(maxSizeBytes, weakMemoryCache), weakMemoryCache)
		}
		13 -> (target as CoroutineScope).coroutineContext.durationScale
		14 -> ((target as InputMethodManagerImpl).a.context.getSystemService("input_method") as InputMethodManager)
		15 -> (target as InvalidationTracker).run {
			// False only in compatibility mode while a.isOpenInternal is false; otherwise true.
			!(a.inCompatibilityMode() && !a.isOpenInternal)
		}
		16 -> {
			(target as LazyLayoutItemAnimator).j?.invalidateDraw()
			Unit
		}
		17 -> ((target as LazyListState).layoutInfo as LazyListMeasureResult).n
		18 -> (target as LegacyTextInputMethodRequest).run {
			BaseInputConnection(a, false)
		}
		19 -> (target as MainFragment).run {
			childFragmentManager
				.findFragmentById(R.id.main_nav_host)
				?.findNavController()
		}
		20 -> (target as NavBackStackEntry).h.b()
		21 -> NavDeepLink(uriPattern = target as String)
		22 -> {
			val fragment = target as NavHostFragment
			// Building the controller needs an attached fragment; without a context this throws.
			val context = fragment.context
				?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
			val navController = NavHostController(context)

			navController.k(fragment)
			navController.l(fragment.viewModelStore)

			val impl = navController.b
			impl.t.addNavigator(
				DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
			)

			val id = fragment.id
			impl.t.addNavigator(
				FragmentNavigator(
					fragment.requireContext(),
					fragment.childFragmentManager,
					if (id == 0 || id == -1) 2131362847 else id,
				)
			)

			// Saved controller state is restored before its provider is registered under the same
			// key, and both happen before any graph is set.
			fragment.savedStateRegistry.consumeRestoredStateForKey(
				"android-support-nav:fragment:navControllerState"
			)?.let { navState ->
				navController.i(navState)
			}
			fragment.savedStateRegistry.registerSavedStateProvider(
				"android-support-nav:fragment:navControllerState", SavedStateProviderLambda(3, navController)
			)

			fragment.savedStateRegistry.consumeRestoredStateForKey(
				"android-support-nav:fragment:graphId"
			)?.let { graphState ->
				fragment.c = graphState.getInt("android-support-nav:fragment:graphId")
			}
			fragment.savedStateRegistry.registerSavedStateProvider(
				"android-support-nav:fragment:graphId", SavedStateProviderLambda(4, fragment)
			)

			val graphId = fragment.c
			// A graph id restored from saved state wins over the arguments; start-destination
			// arguments are used only with the graph id from arguments. With neither id set, no
			// graph is set.
			if (graphId != 0) {
				impl.s(navController.navInflater.inflate(graphId), null)
			} else {
				val args = fragment.arguments
				val argsGraphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
				val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
				if (argsGraphId != 0) {
					impl.s(navController.navInflater.inflate(argsGraphId), startDestinationArgs)
				}
			}
			navController
		}
		23 -> ((target as RealImageLoader).a.e.value as DiskCache)
		24 -> (target as NicknameEditorFragment).run {
			// The result bundle is empty; receivers only learn that the key was sent.
			sendFragmentResult(Bundle(0), this, "nicknameResultKey")
			Unit
		}
		25 -> (target as NotificationsModel).run {
			repository.dao.pagingSource()
		}
		26 -> (target as ObjectSerializer<*>).run {
			buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT, builder = DescriptorBuilderLambda(6, this))
		}
		27 -> OsnovaExceptionV3.initLazyValue(target as OsnovaExceptionV3)
		28 -> (target as PassthroughConnectionPool).run {
			a.a(b)
		}
		else -> PaymentCardBottomFragment.getInitialState(target as PaymentCardBottomFragment)
	}
}
