/*
 * Supplies one of several activity-bound values on demand, chosen by type: a
 * SavedStateViewModelFactory, a DirectNavigationEventInput handed to the activity's navigation
 * event dispatcher, the result of ComponentActivity.b, a fully-drawn report, or an
 * OnBackPressedDispatcher. Each call to invoke builds its value again, and nothing is cached here.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigationevent.DirectNavigationEventInput

class ActivityLazyProvider(
    private val activity: ComponentActivity,
    private val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            // When the intent is null, or carries no extras, the factory gets null default
            // arguments.
            3->SavedStateViewModelFactory(
                activity.application,
                activity,
                activity.intent?.extras
            )
            2->{
                val dispatcher = DirectNavigationEventInput()
                activity.navigationEventDispatcher.b(dispatcher)
                dispatcher
            }
            1->ComponentActivity.b(activity)
            // This branch yields Unit, since reportFullyDrawn returns nothing.
            0-> {
                activity.reportFullyDrawn()
            }
            else->{
                // Any type outside 0–3 lands here. From TIRAMISU up, off the main thread the work
                // is posted as ActionRunnable type 5, and on the main thread a
                // LifecycleDispatchObserver goes to the lifecycle. Below TIRAMISU neither runs,
                // because the else binds to the inner if.
                val dispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher(
                    OnBackPressedFallback(
                        activity, 0
                    )
                )
                // The observer must be registered on the main thread
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) if (Looper.myLooper() != Looper.getMainLooper()) Handler(
                    Looper.getMainLooper()
                )
                    .post(
                        ActionRunnable(
                            type = 5,
                            anyOther = dispatcher,
                            any = activity
                        )
                    )
                else activity
                    .getLifecycle()
                    .a(
                        LifecycleDispatchObserver(
                        dispatcher,
                        activity, 0
                )
                    )
                dispatcher
            }
            }
        }

}
