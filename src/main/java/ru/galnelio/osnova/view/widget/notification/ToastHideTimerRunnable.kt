/*
 * Posted with a delay by InAppToastView.show; when run it fades out its toast and removes it from
 * the InAppToastView.
 */
package ru.galnelio.osnova.view.widget.notification

import android.view.View

class ToastHideTimerRunnable(
    private val targetView: View,
    private val toastView: InAppToastView
) : Runnable {
    override fun run() {
        InAppToastView.hide(toastView, targetView)
    }
}
