/*
 * Runs one of several actions, chosen by the integer variant fixed at construction. Variant 1
 * walks the shared list of compose views held in AndroidComposeView.q1 while holding its lock,
 * passing view roots to AndroidComposeView.m. Below API 30 it first re-reads each view's
 * show-layout-bounds setting and calls m only for views whose setting changed. Any variant other
 * than 0, 1 or 2 calls q0.e from the analytics impl package.
 */
package unnamed;

import android.os.Build;

import androidx.collection.ObjectList;
import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import kotlin.Unit;

public final class ComposeRunnable implements Runnable {
    /**
     * Selects the branch taken in run; any value outside 0 to 2 falls to the default branch.
     */
    public final int variant;

    public ComposeRunnable(int variant) {
        this.variant = variant;
    }

    private final void noOp() {}

    public final void run() {
        switch (this.variant) {
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                ObjectList objectList = AndroidComposeView.q1;
                // Holding the list's monitor keeps other code synchronized on q1 out while content
                // and _size are read directly.
                synchronized (objectList) {
                    int index = 0;
                    // Below API 30 each view gets the value from Companion.a() written back, and m
                    // runs only on a flip, e.g. false to true. From API 30 every view's root goes
                    // to m with no check.
                    if (Build.VERSION.SDK_INT < 30) {
                        Object[] content = objectList.content;
                        // Looping to _size rather than content.length matters because the backing
                        // array can hold more slots than live elements.
                        int size = objectList._size;
                        for (; index < size; index++) {
                            AndroidComposeView androidComposeView = (AndroidComposeView) content[index];
                            // The old value is captured before the setter runs so a change can be
                            // detected afterwards.
                            boolean showLayoutBounds = androidComposeView.getShowLayoutBounds();
                            AndroidComposeView.Companion companion = AndroidComposeView.m1;
                            companion.getClass();
                            androidComposeView.setShowLayoutBounds(AndroidComposeView.Companion.a());
                            if (showLayoutBounds != androidComposeView.getShowLayoutBounds()) {
                                AndroidComposeView.m(androidComposeView.getRoot());
                            }
                        }
                    } else {
                        Object[] content = objectList.content;
                        int size = objectList._size;
                        for (; index < size; index++) {
                            AndroidComposeView.m(((AndroidComposeView) content[index]).getRoot());
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            case 2:
                return;
            default:
                io.appmetrica.analytics.impl.q0.e();
                return;
        }
    }
}
