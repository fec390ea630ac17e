package unnamed

import android.view.View

/**
 * Runs the retry action on click; without one the click does nothing.
 */
class RetryClickListener(val kind: Int, val retryAction: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(view: View) {
        retryAction?.invoke()
    }
}
