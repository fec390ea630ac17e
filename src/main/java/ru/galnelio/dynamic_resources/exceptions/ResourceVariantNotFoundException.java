/*
 * Checked exception carrying only a caller-supplied message; callers must catch or declare it.
 */
package ru.galnelio.dynamic_resources.exceptions;

public final class ResourceVariantNotFoundException extends Exception {

    public ResourceVariantNotFoundException(String message) {
        super(message);
    }

}
