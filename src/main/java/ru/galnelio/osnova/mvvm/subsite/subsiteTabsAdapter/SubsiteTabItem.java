/*
 * Immutable value types for subsite tabs under one interface. Posts carries a subsite id, a
 * sorting and a subsite subtype, while Comments carries only the id and subtype. Each type
 * compares only its own fields and matches only instances of its own class, so a Posts and a
 * Comments for the same subsite are never equal.
 */
package ru.galnelio.osnova.mvvm.subsite.subsiteTabsAdapter;

import ru.galnelio.osnova.db.entities.DBSubsite;
import ru.galnelio.osnova.mvvm.model.SubsiteEntriesModel;

public interface SubsiteTabItem {
    final class Posts implements SubsiteTabItem {
        public final int subsiteId;
        public final SubsiteEntriesModel.Sorting sorting;
        public final DBSubsite.SubsiteSubType subsiteType;

        public Posts(int subsiteId, SubsiteEntriesModel.Sorting sorting, DBSubsite.SubsiteSubType subsiteType) {
            super();
            this.subsiteId = subsiteId;
            this.sorting = sorting;
            this.subsiteType = subsiteType;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Posts)) {
                return false;
            }
            Posts posts = (Posts)object;
            if (this.subsiteId != posts.subsiteId) {
                return false;
            }
            // Sorting and subtype are compared by reference with != and ==, so equal values must
            // be the same instance.
            if (this.sorting != posts.sorting) {
                return false;
            }
            return this.subsiteType == posts.subsiteType;
        }

        @Override
        public final int hashCode() {
            // Hashing needs a non-null sorting, because its hashCode is called directly, while a
            // null subsiteType contributes 0.
            return ((Integer.hashCode(this.subsiteId) * 31 + this.sorting.hashCode()) * 31 + (this.subsiteType == null ? 0 : this.subsiteType.hashCode()));
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Posts(subsiteId=");
            sb.append(this.subsiteId);
            // The sorting field is printed under the label subsiteSorting, not under its field
            // name.
            sb.append(", subsiteSorting=");
            sb.append(this.sorting);
            sb.append(", subsiteType=");
            sb.append(this.subsiteType);
            sb.append(')');
            return sb.toString();
        }
    }

    final class Comments implements SubsiteTabItem {
        public final int subsiteId;
        public final DBSubsite.SubsiteSubType subsiteType;

        static {
            new Companion(0);
        }

        public Comments(int subsiteId, DBSubsite.SubsiteSubType subsiteType) {
            super();
            this.subsiteId = subsiteId;
            this.subsiteType = subsiteType;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Only the id and subtype are compared; the constant that hashCode and toString add
            // never affects equality.
            if (!(object instanceof Comments)) {
                return false;
            }
            Comments comments = (Comments)object;
            if (this.subsiteId != comments.subsiteId) {
                return false;
            }
            return this.subsiteType == comments.subsiteType;
        }

        /**
         * Uses the same 31-multiplier scheme as Posts, with the constant 1 in the last slot; for
         * example, id 5 with a null subsiteType gives (5*31+0)*31+1 = 4806.
         */
        @Override
        public final int hashCode() {
            // The sort order is fixed at 1
            return ((Integer.hashCode(this.subsiteId) * 31 + (this.subsiteType == null ? 0 : this.subsiteType.hashCode())) * 31 + Integer.hashCode(1));
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Comments(subsiteId=");
            sb.append(this.subsiteId);
            sb.append(", subsiteType=");
            sb.append(this.subsiteType);
            // The sort text is a literal here and reads no field.
            sb.append(", sort=1)");
            return sb.toString();
        }

        public static final class Companion {
            public Companion(int marker) {
                this();
            }

            private Companion() {
                super();
            }
        }
    }
}
