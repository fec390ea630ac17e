/*
 * IOException subtype whose instances all compare equal to each other, hash to zero and print the
 * same fixed text, with getCause always null.
 */
package ru.galnelio.domain_editor.exception;

import java.io.IOException;

public final class UpdatePostException extends IOException {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof UpdatePostException;
        }
        return true;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A constant hash keeps the equals contract, since any two instances compare equal.
        return 0;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        return "UpdatePostException(cause=null)";
    }
}
