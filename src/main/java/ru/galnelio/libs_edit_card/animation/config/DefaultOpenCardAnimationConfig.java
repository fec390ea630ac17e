/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package ru.galnelio.libs_edit_card.animation.config;

public class DefaultOpenCardAnimationConfig {
}
