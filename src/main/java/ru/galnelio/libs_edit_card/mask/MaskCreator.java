/*
 * Declares an empty interface with no methods, implemented by MaskCreatorImpl.
 */
package ru.galnelio.libs_edit_card.mask;

public interface MaskCreator {
}
