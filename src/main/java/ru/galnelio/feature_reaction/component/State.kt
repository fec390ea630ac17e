/*
 * Whether a reaction chip is drawn active or inactive.
 */
package ru.galnelio.feature_reaction.component

sealed interface State {
    data object Active : State

    data object Inactive : State
}
