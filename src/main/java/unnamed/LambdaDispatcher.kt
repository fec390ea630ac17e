package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult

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
	 * arguments fail with ClassCastException. Every branch returns Unit.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(first: Any?, second: Any?): Any? = when (id) {
		28 -> {
			val callback = captured as Function1<DonationAmountResult, Any?>
			val bundle = second as Bundle
			// From API 33 the typed getter reads the bundle. The callback runs only when a
			// DonationAmountResult is present.
			val payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ParcelableExtras.getDonationAmountResult(
				bundle
			) as DonationAmountResult?
			else bundle.getParcelable<Parcelable>("donationAmountBundleKey") as? DonationAmountResult
			payload
			?.let { callback.invoke(it) }
			Unit
		}
		else -> Unit
	}
}
