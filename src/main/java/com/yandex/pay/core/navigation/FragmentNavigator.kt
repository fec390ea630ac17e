/*
 * Carries out navigation commands on a FragmentActivity by replacing the fragment in one container
 * and adding each shown screen to the back stack under its screen key. Forward, replace and
 * new-root all end in showScreen. Back and backTo pop entries, or, with one entry or fewer left,
 * finish the activity with a Cancelled result.
 */
package com.yandex.pay.core.navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.extensions.setupSharedElementTransition
import com.yandex.pay.core.toIntent
import com.yandex.pay.core.ui.fragments.BaseFragment

/**
 * An implementation of [Navigator] interface for a [FragmentActivity]
 */
internal class FragmentNavigator(
    private val activity: FragmentActivity,
    private val containerId: Int
) : Navigator {

    override fun executeCommands(commands: List<Command>) {
        // Runs earlier commits now so the backStackEntryCount checks below see every screen
        // already committed.
        fragmentManager.executePendingTransactions()

        for (command in commands) {
            dispatch(command)
        }
    }

    override fun canHandleBack(): Boolean {
        val fragment = fragmentManager.findFragmentById(containerId)
        return fragment is BaseFragment && fragment.isBackNavigationAllowed()
    }

    private fun dispatch(command: Command) {
        when (command) {
            is Command.Forward -> forward(command)
            is Command.Replace -> replace(command)
            is Command.NewRoot -> newRoot(command)
            is Command.Finish -> finishWith(command.result)
            is Command.Back -> back()
            is Command.BackTo -> backTo(command)
        }
    }

    private fun back() {
        // The single remaining entry is the root screen, so popping it would leave an empty
        // container; the flow is cancelled instead.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            finishWith(YandexPayResult.Cancelled)
        }
    }

    private fun backTo(command: Command.BackTo) {
        if (fragmentManager.backStackEntryCount > 1) {
            // Flag 0 pops the entries above the newest one named by the screen's key and keeps
            // that entry; if no entry has that name, nothing is popped.
            fragmentManager.popBackStack(command.screen.getScreenKey(), 0)
        } else {
            finishWith(YandexPayResult.Cancelled)
        }
    }

    private fun showScreen(screen: BaseScreen) {
        val fragment = screen.fragmentCreator().invoke()

        // Shared element animation - setup transition
        fragmentManager.findFragmentById(containerId)
            ?.view
            .also { view ->
                val fragmentTransaction = fragmentManager.beginTransaction()
                // This block runs even when the container is empty, because also follows the
                // nullable view without a safe call, so the first screen is committed with a null
                // view.
                fragmentTransaction.setupSharedElementTransition(
                    fragment, view,
                    animate = screen.shouldAnimate()
                )
                fragmentTransaction.setReorderingAllowed(true)
                // The entry name is what backTo looks up later.
                fragmentTransaction.addToBackStack(screen.getScreenKey())
                fragmentTransaction.replace(containerId, fragment)
                fragmentTransaction.commit()
            }
    }

    private fun finishWith(result: YandexPayResult) {
        activity.setResult(Activity.RESULT_FIRST_USER, result.toIntent())
        activity.finish()
    }

    private fun forward(command: Command.Forward) {
        showScreen(command.screen)
    }

    private val fragmentManager
        get() = activity.supportFragmentManager

    private fun newRoot(command: Command.NewRoot) {
        // clear navigation history
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        // navigate to root fragment
        showScreen(command.screen)
    }

    private fun replace(command: Command.Replace) {
        // With an empty stack nothing is popped and the new screen is simply added.
        if (fragmentManager.backStackEntryCount > 0) {
            // delete one last
            fragmentManager.popBackStack()
        }

        // add new forward screen
        showScreen(command.screen)
    }
}
