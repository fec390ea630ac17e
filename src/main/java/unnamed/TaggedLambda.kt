/*
 * Runs one of two bodies depending on the tag. With tag 23 the argument is a post menu action id,
 * and it is sent with the menu's id to the search fragment's view model. With any other tag the
 * argument is a string, and it is passed with a quiz option's id to a stored two-argument
 * callback. Each branch casts first and second to its own types, so a mismatched pair throws
 * ClassCastException on invoke.
 */
package unnamed

import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizButtonsState
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchFragment
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.onPostComplaintClicked
import ru.galnelio.osnova.mvvm.model.entry.Menu

/**
 * Single-argument callback that runs one of several bodies chosen by [tag].
 */
class TaggedLambda(
    private val first: Any?,
    private val second: Any?,
    private val tag: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?) = when (tag) {
        23 -> {
            val discoverySearchFragment = first as DiscoverySearchFragment
            val menu = second as Menu
            // Throws ClassCastException when the argument is null or not an Int; otherwise it
            // smart-casts p so the when below can match integer ids.
            p as Int
            // Post menu action ids
            when (p) {
                // Complaint (101) opens the complaint dialog; ids outside 101 and
                // 103–106 do nothing.
                101 -> {
                    val viewModel = discoverySearchFragment.viewModel
                    val id = menu.id.toInt()
                    viewModel.onPostComplaintClicked(id)
                }
                103 -> discoverySearchFragment.viewModel.openReactions(menu.id.toInt())
                104 -> discoverySearchFragment.viewModel.deletePost(menu.id.toInt())
                105 -> discoverySearchFragment.viewModel.bookmarkPost(menu.id.toInt())
                106 -> discoverySearchFragment.viewModel.toggleFavorite(menu.id.toInt())
            }

            // Both branches end with Unit, so invoke always returns Unit even though its declared
            // result is Any?.
            Unit
        }

        else -> {
            // Generic type arguments are not checked at runtime, so a function with other
            // parameter types passes this cast and fails only when it is called.
            val callback = first as Function2<Any?, String, Unit>
            val option = second as EditQuizButtonsState.Option
            // A null or non-String argument throws ClassCastException here, before the callback
            // runs.
            p as String
            callback(option.id, p)

            Unit
        }
    }
}
