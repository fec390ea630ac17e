package ru.galnelio.osnova.databinding;

/**
 * Declares no views or methods, so nothing can be bound through it.
 */
public final class ListitemEntityImageTextImageBinding {
}
