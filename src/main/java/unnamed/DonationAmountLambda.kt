/*
 * Serves two roles chosen by id. With id 0 it builds a DonationAmountViewModel from a Factory,
 * using the fragment's param. With any other id it sends a DonationAmountResult back to the caller
 * through the fragment result API, keyed by that param.
 */
package unnamed

import androidx.core.os.bundleOf
import kotlin.jvm.functions.Function1
import ru.galnelio.core_utils.fragment.ktx.setFragmentResult
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountFragment
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountViewModel
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult

class DonationAmountLambda(
    @JvmField val fragment: DonationAmountFragment,
    @JvmField val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (id) {
            0 -> (p1 as DonationAmountViewModel.Factory).create(fragment.paramLazy.value)
            else -> {
                val result = p1 as DonationAmountResult
                val param = fragment.paramLazy.value
                // Receivers must listen on param.key and read the result under this same bundle
                // key.
                fragment.setFragmentResult(param.key, bundleOf("donationAmountBundleKey" to result))
                Unit
            }
        }
}
