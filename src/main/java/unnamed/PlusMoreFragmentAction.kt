/*
 * Runs one of several PlusMoreFragment tasks, chosen by caseId when the object is built, each time
 * it is invoked: the gradient colour list, a new KonfettiView, a proceed callback, popping the
 * back stack, launching a Google Play subscription purchase for the view model's selected offer,
 * flagging the previous back-stack entry, or playing confetti over the window. Results come back
 * as Any?, so callers cast them to the type of their case. The purchase branch clears the
 * processing flag on every path that fails or stops early.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.BillingFlowParams
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import ru.galnelio.feature_payment_impl.billing.GooglePlayBillingManagerImpl
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreFragment
import ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreProceedCallback
import ru.galnelio.osnova.toast.InAppToast
import timber.log.Timber

/**
 * Only caseId values 0 to 5 have their own branch; any other value, negative ones included, runs
 * the confetti branch.
 */
class PlusMoreFragmentAction(
    val fragment: PlusMoreFragment,
    val caseId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {

            // The four colours keep this fixed order, and requireContext throws if the fragment is
            // not attached.
            0 -> listOf(
                    fragment.requireContext().getColor(R.color.plus_more_gradient_1),
                    fragment.requireContext().getColor(R.color.plus_more_gradient_2),
                    fragment.requireContext().getColor(R.color.plus_more_gradient_3),
                    fragment.requireContext().getColor(R.color.plus_more_gradient_4)
                )

            1 -> KonfettiView(fragment.requireContext())

            2 -> PlusMoreProceedCallback(fragment)

            3 -> {
                // The Boolean from popBackStack is dropped so the branch returns Unit like the
                // others.
                fragment.findNavController().popBackStack()
                Unit
            }

            4 -> fragment.viewModel.run {
                val activity = fragment.requireActivity()

                selectedOffer.let {
                    // With no offer selected, billing is never touched; the flag is reset so the
                    // screen can leave its processing state.
                    if (it == null) {
                        setProcessing(false)
                        return Unit
                    }

                    // get Google Billing product
                    val billingManager = googlePlayBillingManager as GooglePlayBillingManagerImpl
                    // This is null when the map has no entry for the offer's product id, which
                    // leads to the error toast below.
                    val productDetails = billingManager.subscriptionDetailsById[it.productId]

                    if (productDetails == null) {
                        val ft = "launchPurchaseFlow: ProductDetails not found for " + it.productId
                        Timber.d(IllegalStateException(ft))
                        setProcessing(false)
                        inAppToast.show(InAppToast.Data(R.string.common_error))
                        return Unit
                    }

                    // prepare purchase data; create Google Billing purchase flow
                    val billingFlowParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)

                    // The offer token picks which subscription offer is bought, since one
                    // product's details can carry several offers.
                    billingFlowParamsBuilder.setOfferToken(it.offerToken)

                    val productDetailParamsList = listOf(billingFlowParamsBuilder.build())

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailParamsList)
                        .build()

                    // launch purchase flow
                    val result = billingManager.billingClient.launchBillingFlow(activity, billingFlowParams)
                    // Zero is the Billing library's OK code; on success the processing flag stays
                    // set.
                    if (result.responseCode == 0) {
                        return Unit
                    } else {
                        Timber.d(IllegalStateException("launchBillingFlow failed: ${result.responseCode} - ${result.debugMessage}"))
                        setProcessing(false)
                        inAppToast.show(InAppToast.Data(R.string.common_error))
                        return Unit
                    }
                }
            }

            5 -> {
                // Stores true under this key in the previous destination's SavedStateHandle so
                // that screen can read it; with no previous entry nothing is written.
                fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("PLUS_SUBSCRIPTION_GOT", true)
                Unit
            }

            else -> {
                val konfettiView = fragment.konfettiViewLazy
                val colors = fragment.colorsLazy
                (fragment.activity?.window?.decorView as? FrameLayout)?.let { rootView ->
                    rootView.removeView(konfettiView.value)
                    rootView.addView(konfettiView.value, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    // The emitter streams 300 particles per second for 5000 ms, and each particle
                    // lives 3000 ms.
                    konfettiView.value.build().apply {
                        addColors(colors.value)
                        // 0 to 359 degrees sends particles in every direction.
                        setDirection(0.0, 359.0)
                        setSpeed(4f, 7f)
                        setTimeToLive(3000L)
                        addShapes(Shape.Circle, Shape.Square)
                        // X runs from 50 px left of the root to 50 px past its right edge, while Y
                        // is fixed at -50, so particles start just above the top across the full
                        // width.
                        setPosition(-50f, rootView.width + 50f, -50f, -50f)
                    }.streamFor(300, 5000L)
                }
                Unit
            }
        }
    }
}
