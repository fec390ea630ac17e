/*
 * Models two sort orders as singleton subclasses of an abstract base with fixed codes in value,
 * Rating 0 and Date 1, reachable only through each subclass's instance field. Equality is by
 * subclass type alone, matched by a constant hashCode, and toString gives the subclass's simple
 * name.
 */
package ru.galnelio.osnova.mvvm.preference.feedbydefault;

public abstract class MyFeedSortingType {
    /**
     * Only state; set by each private constructor and ignored by equals and hashCode.
     */
    public final int value;

    public MyFeedSortingType(int value) {
        this.value = value;
    }

    /**
     * Stateless holder created once when the class loads.
     */
    public static final Companion companion = new Companion(0);

    public static final class Rating extends MyFeedSortingType {
        public static final Rating instance = new Rating();
        private Rating() {
            super(0);
        }

        @Override
        public final boolean equals(Object o) {
            // The identity check is a shortcut; the instanceof test alone decides the result, and
            // a null argument yields false.
            if (this == o) {
                return true;
            }
            else if (!(o instanceof Rating)) {
                return false;
            }
            else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return -591037373;
        }

        @Override
        public final String toString() {
            return "Rating";
        }
    }

    public static final class Date extends MyFeedSortingType {
        public static final Date instance = new Date();
        private Date() {
            super(1);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            else if (!(o instanceof Date)) {
                return false;
            }
            else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return -1350751276;
        }

        @Override
        public final String toString() {
            return "Date";
        }
    }

    public static final class Companion {
        // the argument is ignored
        public Companion(int marker) {
            this();
        }

        private Companion() {}
    }
}
