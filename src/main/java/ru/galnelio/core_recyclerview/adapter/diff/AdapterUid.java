/*
 * Immutable key for an adapter item, built from a view type, a content id and an optional id.
 * Equality and hashing both use all three fields, so equal keys always hash alike.
 */
package ru.galnelio.core_recyclerview.adapter.diff;


public final class AdapterUid {

    public final int viewType;
    public final long contentId;
    public final long optionalId;

    /**
     * Bit 2 replaces contentId with -1 and bit 4 replaces optionalId with 0, and other bits are
     * ignored. Example: mask 6 with ids 5 and 7 yields contentId -1 and optionalId 0.
     */
    public AdapterUid(int viewType, int defaultsMask, long contentId, long optionalId) {
        // Bits of defaultsMask select default values for contentId and optionalId.
        this(
                (defaultsMask & 2) != 0 ? -1L : contentId, // contentId
                (defaultsMask & 4) != 0 ? 0L : optionalId, // optionalId
                viewType // viewType
        );
    }

    /**
     * The argument order differs from the four-argument form: the ids come first and the view type
     * comes last.
     */
    public AdapterUid(long contentId, long optionalId, int viewType) {
        this.viewType = viewType;
        this.contentId = contentId;
        this.optionalId = optionalId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AdapterUid)) return false;
        AdapterUid adapterUid = (AdapterUid) obj;
        if (viewType != adapterUid.viewType) return false;
        if (contentId != adapterUid.contentId) return false;
        return optionalId == adapterUid.optionalId;
    }

    @Override
    public final int hashCode() {
        int hash = ((Integer.hashCode(viewType) * 31) + Long.hashCode(contentId)) * 31;
        return Long.hashCode(optionalId) + hash;
    }

    @Override
    public final String toString() {
        return "AdapterUid(viewType=" + viewType
                + ", contentId=" + contentId
                + ", optionalId=" + optionalId + ")";
    }
}
