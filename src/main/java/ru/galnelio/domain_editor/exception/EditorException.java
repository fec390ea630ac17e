/*
 * Checked exception that keeps its message in a public final field and returns it from getMessage,
 * while getCause always reports null whatever the superclass holds.
 */
package ru.galnelio.domain_editor.exception;

public class EditorException extends Exception {
    public final String message;

    public EditorException(String message) {
        super(message, null);
        this.message = message;
    }

    @Override // java.lang.Throwable
    public Throwable getCause() {
        return null;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
