/*
 * The focused part of the editor, named by a string focus id.
 */
package ru.galnelio.feature_editor.block

interface FocusBlockState {
    val focusId: String
}
