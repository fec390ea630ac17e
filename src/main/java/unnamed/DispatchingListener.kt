package unnamed

import com.google.android.gms.tasks.OnSuccessListener

// `type` selects which wrapped callback `target` is and how it is forwarded to.
class DispatchingListener(
    val type: Int,
    val target: Any,
) : OnSuccessListener<Any?> {

    /**
     * Only Task success results arrive here; `type` picks the callback, and any value not listed
     * is dropped.
     */
    override fun onSuccess(event: Any?) {
        when (type) {
            23 -> {
                target as DevPreferencesActionHandler
                target.invoke(event!!)
            }
            else -> Unit
        }
    }
}
