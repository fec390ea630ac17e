package ru.galnelio.osnova.util.markdown.prepareBehaviour;

/**
 * Declares no members; implementing types only mark themselves with it.
 */
public interface MarkdownPrepareBehaviour$ReplaceBehaviour {}
