package com.yandex.pay.core.navigation

/**
 * The interface for navigators. Realizes a low level navigation.
 */
internal interface Navigator {

    /**
     * Executing a list of commands.
     */
    fun executeCommands(commands: List<Command>)

    /**
     * Indicates whether this navigator can handle the [Command.Back] command
     */
    fun canHandleBack(): Boolean
}
