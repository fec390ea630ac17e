/*
 * An open ReplaceBehaviour that declares no members of its own beyond an empty companion object.
 */
package ru.galnelio.osnova.util.markdown.prepareBehaviour

open class DefaultReplaceBehaviour : MarkdownPrepareBehaviour.ReplaceBehaviour {
  companion object
}
