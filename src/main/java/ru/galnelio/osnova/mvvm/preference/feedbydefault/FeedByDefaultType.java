/*
 * Models a closed set of three feed choices as singleton subclasses of an abstract base, each with
 * a fixed int code in value: Popular 0, New 1, My 2. Constructors are private, so callers use each
 * subclass's instance field. Each subclass defines equality by its type alone, pairs it with a
 * constant hashCode, and gives its simple name from toString.
 */
package ru.galnelio.osnova.mvvm.preference.feedbydefault;

public abstract class FeedByDefaultType {
    /**
     * Numeric code fixed per subclass by its constructor; it is the only state and does not take
     * part in equals or hashCode.
     */
    public final int value;

    public FeedByDefaultType(int value) {
        this.value = value;
    }

    /**
     * Shared holder built once when the class loads; it has no fields.
     */
    public static final Companion companion = new Companion(0);

    public static final class Popular extends FeedByDefaultType {
        public static final Popular instance = new Popular();
        private Popular() {
            super(0);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            else if (!(o instanceof Popular)) {
                return false;
            }
            else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Constant per subclass, which stays consistent with equals because every Popular
            // object is equal to every other.
            return 670195493;
        }

        @Override
        public final String toString() {
            return "Popular";
        }
    }

    public static final class New extends FeedByDefaultType {
        public static final New instance = new New();
        private New() {
            super(1);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            else if (!(o instanceof New)) {
                return false;
            }
            else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return 1883839468;
        }

        @Override
        public final String toString() {
            return "New";
        }
    }

    public static final class My extends FeedByDefaultType {
        public static final My instance = new My();
        private My() {
            super(2);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            else if (!(o instanceof My)) {
                return false;
            }
            else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return -216325664;
        }

        @Override
        public final String toString() {
            return "My";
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
