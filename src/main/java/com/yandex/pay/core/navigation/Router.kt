/*
 * Queues navigation requests for a Navigator. Each navigation method wraps one command in a list
 * and hands it to the MainThreadRunner. Delivery then runs the list on the attached navigator, or
 * stores it while none is attached, until attachNavigator replays it.
 */
package com.yandex.pay.core.navigation

import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.utils.MainThreadRunner

/**
 * Router that posts navigation commands on the main thread and keeps them
 * until a navigator is attached
 */
internal class Router(private val mainThreadRunner: MainThreadRunner) {

    /**
     * Holds command lists in arrival order until a navigator is attached.
     */
    private val pendingCommands = ArrayList<List<Command>>()
    private var navigator: Navigator? = null

    /**
     * Returns whether navigator attached and able to handle back navigation.
     * Returns false otherwise
     */
    fun canGoBack(): Boolean {
        return navigator?.canHandleBack() ?: false
    }

    fun detachNavigator() {
        navigator = null
    }

    fun attachNavigator(navigator: Navigator) {
        this.navigator = navigator

        // Replays go back through the runner; the navigator is assigned first, so a replayed list
        // that reaches deliver while it is still attached executes instead of being stored again.
        pendingCommands.forEach { commandsList ->
            postCommands(commandsList)
        }

        pendingCommands.clear()
    }

    fun back() {
        postCommands(listOf(Command.Back))
    }

    fun backTo(screen: BaseScreen) {
        postCommands(listOf(Command.BackTo(screen)))
    }

    fun finish(result: YandexPayResult) {
        postCommands(listOf(Command.Finish(result)))
    }

    fun forward(screen: BaseScreen) {
        postCommands(listOf(Command.Forward(screen)))
    }

    fun newRoot(screen: BaseScreen) {
        postCommands(listOf(Command.NewRoot(screen)))
    }

    private fun postCommands(commands: List<Command>) {
        mainThreadRunner.run { deliver(commands) }
    }

    private fun deliver(commands: List<Command>) {
        navigator
            ?.executeCommands(commands)
            ?: pendingCommands.add(commands)
    }
}
