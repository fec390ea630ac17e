/*
 * Keeps the ReplaceBehaviour passed to its constructor as a private property.
 */
package ru.galnelio.osnova.util.markdown.prepareBehaviour

class MarkdownPrepareBehaviourImpl(private val replaceBehaviour: MarkdownPrepareBehaviour.ReplaceBehaviour)
