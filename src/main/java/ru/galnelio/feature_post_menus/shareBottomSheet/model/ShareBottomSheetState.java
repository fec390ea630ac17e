/*
 * Holds the content of a share bottom sheet: a title resource and a list of items, where each Item
 * carries an id, an icon resource, an icon tint and a text resource. Both classes are immutable
 * value holders whose equals compares every field, and whose hashCode and toString are built from
 * the same data.
 */
package ru.galnelio.feature_post_menus.shareBottomSheet.model;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_utils.text.Text;
import ru.galnelio.feature_post_menus.R;

import unnamed.GeneralUtils;
import unnamed.MiscUtils;

public final class ShareBottomSheetState {
    public final Text.Resource title;
    public final ImmutableList items;

    public ShareBottomSheetState(Text.Resource title, ImmutableList items) {
        this.title = title;
        this.items = items;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShareBottomSheetState) {
                final ShareBottomSheetState shareBottomSheetState = (ShareBottomSheetState) obj;
                if (this.title.equals(shareBottomSheetState.title) && this.items.equals(shareBottomSheetState.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the wrapped list plus 31 times the title's resource id rather than the title
        // object; for example, resource id 2 and list hash 5 give 62 + 5 = 67.
        return this.items.list.hashCode() + (Integer.hashCode(this.title.resourceId) * 31);
    }

    public String toString() {
        return "ShareBottomSheetState(title=" + this.title + ", items=" + this.items + ")";
    }

    public static final class Item {
        public final int itemId;
        public final int iconRes;
        public final int iconTint;
        public final Text.Resource text;

        public Item(int itemId, int iconRes, int iconTint, Text.Resource text) {
            this.itemId = itemId;
            this.iconRes = iconRes;
            this.iconTint = iconTint;
            this.text = text;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Item) {
                    final Item item = (Item) obj;
                    // Id, icon resource and tint compare as ints, and text compares through its
                    // own equals; any mismatch falls through to false.
                    if (this.itemId == item.itemId && this.iconRes == item.iconRes && this.iconTint == item.iconTint && this.text.equals(item.text)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Folds itemId (times 31), iconRes, iconTint and the text resource id in that order
         * through MiscUtils.combineIntHash with 31 as the last argument, then adds the fixed color
         * constant.
         */
        public int hashCode() {
            // the text color is a fixed resource, so it is hashed as a constant
            return MiscUtils.combineIntHash(this.text.resourceId,
                    MiscUtils.combineIntHash(iconTint,
                            MiscUtils.combineIntHash(iconRes,
                                    Integer.hashCode(this.itemId) * 31, 31), 31), 31) + Integer.hashCode(R.color.title_button_title);
        }

        public String toString() {
            // GeneralUtils.buildIntString starts the string from itemId, the label pieces and
            // iconRes; iconTint, the text and a fixed textColor part are appended after it.
            StringBuilder n = GeneralUtils.buildIntString(this.itemId, "Item(id=", ", iconRes=", ", iconTint=", iconRes);
            n.append(iconTint);
            n.append(", text=");
            n.append(this.text);
            n.append(", textColor=2131100921)");
            return n.toString();
        }
    }
}
