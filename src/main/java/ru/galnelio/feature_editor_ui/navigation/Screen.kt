/*
 * Defines the editor feature's navigation routes: path templates with placeholders, and screens
 * whose route strings and navArgument lists tell the graph how to read each Long argument.
 */
package ru.galnelio.feature_editor_ui.navigation

import androidx.navigation.NavType
import androidx.navigation.navArgument

sealed class Screen(val destination: String) {
    enum class Destination(val path: String) {
        EDITOR("editor/{postId}/{selectedTopicId}/{repostOriginalPostId}"),
        TOPIC_CHOOSER("topic_chooser/{selectedTopicId}"),
        EDIT_QUIZ("edit_quiz"),
        EDIT_PERSON("edit_person"),
        EDIT_BUTTON("edit_button"),
    }

    class Editor protected constructor() : Screen(Destination.EDITOR.path) {
        companion object {
            /**
             * Each argument is a Long whose default is the value passed here, so a route missing
             * that segment still resolves; names match the EDITOR placeholders.
             */
            fun getArguments(
                postId: Long,
                topicId: Long,
                repostOriginalPostId: Long
            ) = listOf(
                navArgument("selectedTopicId") {
                    type = NavType.LongType
                    defaultValue = topicId
                },
                navArgument("postId") { type = NavType.LongType; defaultValue = postId },
                navArgument("repostOriginalPostId") {
                    type = NavType.LongType
                    defaultValue = repostOriginalPostId
                }
            )
        }
    }

    /**
     * Builds its route from the concrete id, so TopicChooser(5).destination is topic_chooser/5,
     * which fits the TOPIC_CHOOSER template.
     */
    data class TopicChooser(val selectedTopicId: Long) :
        Screen("topic_chooser/$selectedTopicId") {
        companion object {
            /**
             * No default is set, so the id has to be present in the route.
             */
            fun getArguments() = listOf(
                navArgument("selectedTopicId") {
                    type = NavType.LongType
                }
            )
        }
    }

    data object EditQuiz : Screen(Destination.EDIT_QUIZ.path)

    data object EditPerson : Screen(Destination.EDIT_PERSON.path)

    data object EditButton : Screen(Destination.EDIT_BUTTON.path)
}
