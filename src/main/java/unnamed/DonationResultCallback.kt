/*
 * Turns a two-argument call into a call of a one-argument callback. Kind decides how the pair is
 * read and which value is passed on. The callback is skipped whenever that value comes out null.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult

class DonationResultCallback(val callback: (Any?) -> Unit, val kind: Int) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val self = p1 as Density
                val textLayoutResult = p2 as Function0<TextLayoutResult?>
                // Kind 0 calls the layout provider only now, and passes it.b.f on only when a
                // layout exists.
                textLayoutResult()?.let { callback(it.b.f) }
            }

            1 -> {
                p1 as String
                // Kind 1 reads the pair as a string key and a Bundle; the key is cast but never
                // compared.
                val result = p2 as Bundle

                @Suppress("DEPRECATION")
                val donationAmountResult =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ParcelableExtras.getDonationAmountResult(result) as DonationAmountResult?
                    } else result.getParcelable<Parcelable>("donationAmountBundleKey") as? DonationAmountResult

                donationAmountResult?.let { callback(it) }
            }

            2 -> {
                // Kinds 2 and up pass the first argument on unchanged and need the second to be
                // Unit or null.
                p2 as Unit?
                callback(p1)
            }
            else -> {
                p2 as Unit?
                callback(p1)
            }
        }
    }
}
