/*
 * Two commands for a bottom sheet: a singleton Hide and a Show that carries a list of items. Both
 * have value equality, so equal commands compare and hash alike.
 */
package ru.galnelio.osnova.delegate.avatarCoverEditor.model;

import java.util.ArrayList;

public interface BottomSheetCommand {

    public static final class Hide implements BottomSheetCommand {
        public static final Hide INSTANCE = new Hide();

        private Hide() {
        }

        @Override
        public final boolean equals(Object obj) {
            // Any Hide equals any other Hide, which keeps equality consistent with the fixed hash
            // below.
            return this == obj || (obj instanceof Hide);
        }

        @Override
        public final int hashCode() {
            // A constant works because all Hide values are equal.
            return 1229055373;
        }

        @Override
        public final String toString() {
            return "Hide";
        }
    }

    public static final class Show implements BottomSheetCommand {
        public final ArrayList items;

        public Show(ArrayList items) {
            this.items = items;
        }

        @Override
        public final boolean equals(Object obj) {
            // Delegates to ArrayList equality, so Show commands are equal only when their items
            // match in the same order. A null items list throws here.
            return this == obj || ((obj instanceof Show) && this.items.equals(((Show) obj).items));
        }

        @Override
        public final int hashCode() {
            return this.items.hashCode();
        }

        @Override
        public final String toString() {
            ArrayList arrayList = this.items;
            return "Show(items=" + arrayList + ")";
        }
    }
}
