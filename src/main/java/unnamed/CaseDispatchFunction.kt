/*
 * Runs one of three single-argument actions, chosen by id, against the captured object. Each
 * branch casts both the captured value and the argument to the types it expects, so a mismatched
 * pair throws ClassCastException. The clicked view in branch 14 is cast but not used.
 */
package unnamed

class CaseDispatchFunction(val id: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        14 -> {
            (captured as ru.galnelio.osnova.view.activity.PlayerWebVideoActivity).let { activity ->
                (p1 as android.view.View).let { view ->
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            Unit
        }
        16 -> {
            (captured as ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreFragment).let { f ->
                (p1 as ru.galnelio.feature_payment.Bill<*>).let { bill ->
                    bill.proceed(f.proceedCallback)
                }
            }
            Unit
        }
        // This is the only branch that does not return Unit. It returns whatever the factory
        // builds from the fragment's param.
        18 -> {
            (captured as ru.galnelio.feature_statistics.mvvm.post.PostStatisticsFragment).let { fragment ->
                (p1 as ru.galnelio.feature_statistics.mvvm.post.PostStatisticsViewModel.Factory).let { factory ->
                    factory.create(fragment.param)
                }
            }
        }
        else -> Unit
    }

}
