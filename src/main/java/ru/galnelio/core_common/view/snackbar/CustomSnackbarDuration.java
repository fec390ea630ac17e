/*
 * Two singleton durations, Long at 5000 ms and Short at 3000 ms. Each has a private constructor,
 * so instance is its only object.
 */
package ru.galnelio.core_common.view.snackbar;

/**
 * Продолжительность отображения снек-бара на экране
 */
public interface CustomSnackbarDuration {

    /**
     * Inside this interface, Long and Short name these nested classes and shadow java.lang.Long
     * and java.lang.Short.
     */
    final class Long implements CustomSnackbarDuration {

        private Long() {

        }

        @Override
        public final int getDurationMillis() {
            return durationMillis;
        }

        public static final Long instance = new Long();

        public static final int durationMillis = 5000;
    }

    final class Short implements CustomSnackbarDuration {

        private Short() {

        }

        @Override
        public final int getDurationMillis() {
            return durationMillis;
        }

        public static final Short instance = new Short();

        public static final int durationMillis = 3000;
    }

    public abstract int getDurationMillis();
}
