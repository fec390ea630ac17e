/*
 * An editor tool, known by its string id and nothing else.
 */
package ru.galnelio.feature_editor

interface Tool {

    val id: String
}
