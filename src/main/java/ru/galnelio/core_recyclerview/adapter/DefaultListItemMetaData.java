/*
 * Stateless singleton metadata for list items. Any two instances compare equal, and the fixed hash
 * code keeps those equal objects hashing alike.
 */
package ru.galnelio.core_recyclerview.adapter;

public final class DefaultListItemMetaData implements ListItemMetaData {

    public static final DefaultListItemMetaData INSTANCE = new DefaultListItemMetaData();

    private DefaultListItemMetaData() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DefaultListItemMetaData)) return false;
        // There are no fields to compare, so the type check alone decides equality.
        return true;
    }

    @Override
    public final int hashCode() {
        return 371793791;
    }

    @Override
    public final String toString() {
        return "DefaultListItemMetaData";
    }
}
