/*
 * Handles a hide-post dialog result: reads a PostHideDelegate.Type parcelable from the bundle,
 * passes it to the callback, then clears the per-post result key on the fragment.
 */
package ru.galnelio.osnova.delegate.postHide.ktx

import android.os.Build
import android.os.Bundle
import ru.galnelio.core_utils.fragment.ktx.clearResultListener
import ru.galnelio.osnova.delegate.postHide.PostHideDelegate
import ru.galnelio.osnova.view.fragment.BaseFragment

class PostHideResultListener(
    private val typeCallback: (PostHideDelegate.Type) -> Unit,
    private val fragment: BaseFragment,
    private val requestDialog: PostHideDelegate.RequestDialog,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // Proceeds only when the bundle holds post_hide_dialog_type_key; otherwise the call does
        // nothing.
        result.keySet().firstOrNull { key -> key == "post_hide_dialog_type_key" }?.let { key ->
            val value: PostHideDelegate.Type? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(key, PostHideDelegate.Type::class.java)
            } else {
                @Suppress("DEPRECATION", "USELESS_CAST")
                result.getParcelable(key) as PostHideDelegate.Type?
            }

            // A missing or null type skips both the callback and the clearing, so the key is not
            // cleared.
            if (value != null) {
                typeCallback.invoke(value)

                val callbackKey = "post_hide_dialog_request_key:${requestDialog.contentId}"

                fragment.clearResultListener(callbackKey)
            }
        }
    }
}
