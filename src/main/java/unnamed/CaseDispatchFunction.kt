package unnamed

import androidx.navigation.fragment.findNavController
import ru.galnelio.core_utils.view.ktx.getLocationOnScreen
import ru.galnelio.osnova.ktx.navigateUpOrFinish

/**
 * Each id selects one branch, and captured must be the type that branch casts to. A mismatched
 * pair fails with ClassCastException only when the function is invoked. Branches that yield no
 * value return Unit.
 */
class CaseDispatchFunction(val id: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        1 -> {
            (captured as ru.galnelio.osnova.mvvm.fragment.MainFragment).let { f ->
                (p1 as ru.galnelio.osnova.db.entities.DBSubsite).let { subsite ->
                    f.model.apply { updateTabs(false) }
                }
            }
            Unit
        }
        5 -> {
            (captured as ru.galnelio.osnova.mvvm.fragment.NotificationsFragment).let { n ->
                (p1 as android.view.View).let { view ->
                    val point = view.getLocationOnScreen().apply { y += view.height }
                    n.viewModel.onNotificationOptionsClicked(point)
                }
            }
            Unit
        }
        7 -> {
            (captured as ru.galnelio.osnova.view.fragment.OsnovaPreferencesFragment).let { f ->
                f.navigateUpOrFinish()
            }
            Unit
        }
        14 -> {
            (captured as ru.galnelio.osnova.view.activity.PlayerWebVideoActivity).let { a ->
                (p1 as android.view.View).let { view ->
                    a.onBackPressedDispatcher.onBackPressed()
                }
            }
            Unit
        }
        16 -> {
            (captured as ru.galnelio.feature_subscriptions_impl.mvvm.plusmore.PlusMoreFragment).let { f ->
                (p1 as ru.galnelio.feature_payment.Bill).let { bill ->
                    bill.proceed(f.thirdLazy.value)
                }
            }
            Unit
        }
        18 -> {
            (captured as ru.galnelio.feature_statistics.mvvm.post.PostStatisticsFragment).let { f ->
                (p1 as ru.galnelio.feature_statistics.mvvm.post.PostStatisticsViewModel.Factory).let { factory ->
                    factory.create(f.paramDelegate.value)
                }
            }
        }
        19 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.about.PreferenceAboutFragment).let { p ->
                (p1 as android.view.View).let { view ->
                    p.findNavController().navigateUp()
                }
            }
            Unit
        }
        20 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.accountdelete.PreferencesAccountDeleteFragment).let { p ->
                p.findNavController().navigateUp()
            }
            Unit
        }
        21 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.blockAndHide.PreferencesBlockAndHideFragment).let { p ->
                p.findNavController().navigateUp()
            }
            Unit
        }
        22 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.cache.PreferencesCacheFragment).let { p ->
                p.findNavController().navigateUp()
            }
            Unit
        }
        23 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.design.PreferencesDesignFragment).let { p ->
                p.findNavController().navigateUp()
            }
            Unit
        }
        24 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.feed.PreferencesFeedFragment).let { p ->
                p.findNavController().navigateUp()
            }
            Unit
        }
        25 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.notifications.PreferencesNotificationsFragment).let { p ->
                p.findNavController().navigateUp()
            }
            Unit
        }
        26 -> {
            (captured as ru.galnelio.osnova.mvvm.preference.specialAbilities.PreferencesSpecialAbilitiesFragment).let { p ->
                (p1 as android.view.View).let { view ->
                    p.findNavController().navigateUp()
                }
            }
            Unit
        }
        else -> Unit
    }

}
