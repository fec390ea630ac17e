/*
 * CancellationException subtype whose instances are all equal and carry no message. getMessage
 * returns null, and toString returns a fixed text.
 */
package ru.galnelio.feature_editor_ui.exception;

import java.util.concurrent.CancellationException;

public final class PostUpdateManualCancelException extends CancellationException {
    public PostUpdateManualCancelException() {
    }

    @Override
    public final String getMessage() {
        return null;
    }

    /**
     * Equality depends only on the type, so any two instances compare equal.
     */
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PostUpdateManualCancelException);
    }

    /**
     * A constant 0 keeps hashCode consistent with equals, which treats all instances as equal.
     */
    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "PostUpdateManualCancelException(message=null)";
    }

    /**
     * The int argument is ignored, so this builds the same object as the no-arg constructor.
     */
    public PostUpdateManualCancelException(int marker) {
    }
}
