/*
 * Checked exception base whose subclasses each supply an integer error code; the int constructor
 * argument is ignored.
 */
package ru.galnelio.domain_andropov.usecase.exceptions;

public abstract class ValidateFileException extends Exception {
    private ValidateFileException() {
    }

    public abstract int getErrorCode();

    public ValidateFileException(int marker) {
        this();
    }
}
