/*
 * Declares an empty interface with no methods, implemented by CardIconAnimationImpl.
 */
package ru.galnelio.libs_edit_card.animation.iconAnim;

public interface CardIconAnimation {
}
