/*
 * Clears a shared Ref.BooleanRef flag when a Play services Task fails or is canceled, so code
 * holding the same reference sees false afterward. Every branch of both callbacks sets false,
 * whatever the id.
 */
package unnamed

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import kotlin.jvm.internal.Ref

class ResetFlagListener(val flag: Ref.BooleanRef, val id: Int) : OnFailureListener, OnCanceledListener {
    override fun onCanceled() {
        when (id) {
            1 -> {
                flag.element = false
            }
            else -> {
                flag.element = false
            }
        }

    }

    override fun onFailure(p1: Exception) {
        when (id) {
            0 -> {
                flag.element = false
            }
            else -> {
                flag.element = false
            }
        }

    }
}
