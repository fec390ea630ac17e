/*
 * An editor block, known only by its string id.
 */
package ru.galnelio.feature_editor.block

interface Block {

    val id: String

}
