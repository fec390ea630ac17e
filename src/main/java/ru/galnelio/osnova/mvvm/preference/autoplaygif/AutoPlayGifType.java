/*
 * Models the GIF autoplay setting as three singleton subclasses, Always, WifiOnly and Never, each
 * with a private constructor that passes a fixed string code to value: "0", "1" and "2"
 * respectively.
 */
package ru.galnelio.osnova.mvvm.preference.autoplaygif;

public abstract class AutoPlayGifType {
    /**
     * Has no fields or methods; the int constructor ignores its argument and only calls the
     * private one.
     */
    public static final Companion Companion = new Companion(0);
    public final String value;

    public AutoPlayGifType(String value2) {
        this.value = value2;
    }

    public static final class Always extends AutoPlayGifType {
        public static final Always always = new Always();

        private Always() {
            super("0");
        }
    }

    public static final class WifiOnly extends AutoPlayGifType {
        public static final WifiOnly wifiOnly = new WifiOnly();

        private WifiOnly() {
            super("1");
        }
    }

    public static final class Never extends AutoPlayGifType {
        public static final Never never = new Never();

        private Never() {
            super("2");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }
}
