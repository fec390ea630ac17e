/*
 * Value holding a reaction's id, its count and whether it is selected; equality and hashing cover
 * all three fields.
 */
package ru.galnelio.core_model.reaction;


public final class ReactionsModel$CounterModel {


    public final int id;
    public final boolean selected;
    public final int count;

    static {
        new Companion(0);
    }

    /**
     * Arguments run id, count, selected, which differs from the field order. The two int arguments
     * are easy to swap.
     */
    public ReactionsModel$CounterModel(int id, int count, boolean selected) {
        this.id = id;
        this.count = count;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReactionsModel$CounterModel)) {
            return false;
        }

        final ReactionsModel$CounterModel model = (ReactionsModel$CounterModel) other;

        if (id != model.id) {
            return false;
        } else if (count != model.count) {
            return false;
        } else {
            return selected == model.selected;
        }
    }

    @Override
    public final int hashCode() {
        // For example, id 1, count 2 and not selected give (1 × 31 + 2) × 31 + 1237 = 2260.
        return ((Integer.hashCode(id) * 31) + Integer.hashCode(count)) * 31 + Boolean.hashCode(selected);
    }

    @Override
    public final String toString() {
        return "CounterModel(id=" + id + ", count=" + count + ", isSelected=" + selected + ")";
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {}
    }
}
