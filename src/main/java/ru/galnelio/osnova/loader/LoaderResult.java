/*
 * A closed result type: the private constructor lets only the nested Success and Error classes
 * extend it. Success carries a boolean flag, and Error carries the thrown cause.
 */
package ru.galnelio.osnova.loader;

public abstract class LoaderResult {
    private LoaderResult() {}

    public static final class Success extends LoaderResult {
        public final boolean success;

        public Success(boolean success) {
            this.success = success;
        }
    }

    public static final class Error extends LoaderResult {
        public final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }
    }
}
