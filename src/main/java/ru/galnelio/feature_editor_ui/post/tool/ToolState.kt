/*
 * Three states a post editor tool can be in.
 */
package ru.galnelio.feature_editor_ui.post.tool

enum class ToolState {
    ACTIVE, INACTIVE, DISABLED
}
