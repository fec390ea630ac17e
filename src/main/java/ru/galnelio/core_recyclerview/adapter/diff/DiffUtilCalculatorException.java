/*
 * Checked exception that carries only a message, so callers must declare or catch it.
 */
package ru.galnelio.core_recyclerview.adapter.diff;

public final class DiffUtilCalculatorException extends Exception {
    public DiffUtilCalculatorException(String message) {
        super(message);
    }
}
