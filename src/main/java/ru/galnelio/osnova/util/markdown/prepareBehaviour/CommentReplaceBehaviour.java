/*
 * A final subclass of DefaultReplaceBehaviour with an empty body, so it only inherits.
 */
package ru.galnelio.osnova.util.markdown.prepareBehaviour;

public final class CommentReplaceBehaviour extends DefaultReplaceBehaviour {}
