/*
 * Holds one media option as an id, an icon resource, a color and a text resource, all in final
 * fields. Equality is by value over all four fields, and hashCode and toString follow the same
 * fields.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog.components;

import ru.galnelio.core_utils.text.Text;

import unnamed.MiscUtils;

public final class MediaOptionItem {
   public final int id;
   public final Text.Resource text;
   public final int iconRes;
   public final int color;

   public MediaOptionItem(int id, int iconRes, int color, Text.Resource text) {
      this.id = id;
      this.text = text;
      this.iconRes = iconRes;
      this.color = color;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof MediaOptionItem) {
            MediaOptionItem item = (MediaOptionItem)other;
            // Items are equal only when id, icon, color and text all match; text is compared
            // through its own equals.
            if (this.id == item.id && this.text.equals(item.text) && this.iconRes == item.iconRes && this.color == item.color) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the id hash times 31, then folds in the text's resourceId and the icon through
      // MiscUtils.combineIntHash with factor 31, and adds the color hash last.
      int idHash = Integer.hashCode(this.id) * 31;
      int hash = MiscUtils.combineIntHash(this.text.resourceId, idHash, 31);
      hash = MiscUtils.combineIntHash(this.iconRes, hash, 31);
      return Integer.hashCode(this.color) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MediaOptionItem(id=");
      builder.append(this.id);
      builder.append(", text=");
      builder.append(this.text);
      builder.append(", iconRes=");
      builder.append(this.iconRes);
      builder.append(", color=");
      builder.append(this.color);
      builder.append(")");
      return builder.toString();
   }
}
