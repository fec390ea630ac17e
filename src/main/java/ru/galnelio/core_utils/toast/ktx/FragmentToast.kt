/*
 * Fragment helpers that show a toast through the context showTextToast extension. They do nothing
 * while the fragment has no view.
 */
package ru.galnelio.core_utils.toast.ktx

import androidx.fragment.app.Fragment
import ru.galnelio.core_utils.context.ktx.getStringSafe

public fun Fragment.showToast(
    message: Any? = null,
    gravity: Int = 17,
    length: Int = 0
) {
    if (view == null) return

    // A String shows as given and an Int is resolved as a string resource. A Throwable shows its
    // message with the default gravity and length. Any other type, including null, shows nothing.
    when (message) {
        is String -> context?.showTextToast(message, 0, gravity, length)
        is Int -> context?.getStringSafe(message)?.let { text ->
            context?.showTextToast(text, 0, gravity, length)
        }
        is Throwable -> context?.showTextToast(message.message)
    }
}

public fun Fragment.showTextToast(
    message: String? = null,
    gravity: Int = 17,
    length: Int = 0
) {
    if (context == null || view == null) return

    // This call runs only after the null check above, so requireContext does not throw here.
    requireContext().showTextToast(message, 0, gravity, length)
}
