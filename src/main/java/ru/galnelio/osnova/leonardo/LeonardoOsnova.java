package ru.galnelio.osnova.leonardo;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import unnamed.GeneralUtils;
import unnamed.MiscUtils;
import unnamed.Utils2;

@kotlin.Deprecated(
   message = ""
)
public final class LeonardoOsnova {
   public static final LeonardoOsnova INSTANCE = new LeonardoOsnova();

   private LeonardoOsnova() {
   }

   /**
    * Only URLs accepted by the StringsKt.P check against the leonardo host get the 310x310 webp
    * suffix. A null url returns the string "null".
    */
   public static String toScaledCropUrl(String url) {
      if (url != null && StringsKt.P(url, "https://leonardo.osnova.io", false)) {
         return Utils2.concatStrings(url, "/-/scale_crop/310x310/-/format/webp");
      }

      return String.valueOf(url);
   }

   /**
    * A null or empty uuid gives null, and a value passing the "http" check is returned unchanged.
    * Otherwise size is used for both dimensions.
    */
   public static String buildScaledUrl(int size, String uuid) {
      if (uuid != null && uuid.length() != 0) {
         if (StringsKt.P(uuid, "http", false)) {
            return uuid;
         } else {
            return MiscUtils.appendIntString(Utils2.emitSeparatedInt("https://leonardo.osnova.io/", size, uuid, "/-/scale_crop/", "x"), size, "/-/format/webp");
         }
      } else {
         return null;
      }
   }

   public static String buildCroppedUrl(Integer width, Integer height, boolean crop, String uuid) {
      if (uuid != null && uuid.length() != 0) {
         // Proxy URLs pass through untouched. With no size and no crop, only the webp format
         // suffix is added.
         if (StringsKt.j(uuid, "//proxy.leonardo.osnova.io", false)) {
            return uuid;
         } else if (width == null && height == null && !crop) {
            return MiscUtils.concatThreeStrings("https://leonardo.osnova.io/", uuid, "/-/format/webp");
         } else {
            // Sizes are at least 310; when cropping, larger ones go to a multiple of 100
            int scaledWidth = width != null && width.intValue() > 310
                    ? crop ? MathKt.b((float) width.intValue() / 100) * 100 : width.intValue() : 310;
            int scaledHeight = height != null && height.intValue() > 310
                    ? crop ? MathKt.b((float) height.intValue() / 100) * 100 : height.intValue() : 310;
            return MiscUtils.appendIntString(Utils2.emitSeparatedInt("https://leonardo.osnova.io/", scaledWidth, uuid, "/-/scale_crop/", "x"), scaledHeight, "/-/format/webp");
         }
      } else {
         return null;
      }
   }

   /**
    * For example, uuid "abc" with size 100 gives abc/-/preview/100/-/format/webp after the host.
    */
   public static String buildPreviewUrl(int size, String uuid) {
      if (uuid != null && uuid.length() != 0) {
         if (StringsKt.P(uuid, "http", false)) {
            return uuid;
         } else {
            return "https://leonardo.osnova.io/" + uuid + "/-/preview/" + size + "/-/format/webp";
         }
      } else {
         return null;
      }
   }

   /**
    * A null or empty uuid gives null; values passing the "http" check are returned unchanged.
    */
   public static String buildMp4Url(String uuid) {
      if (uuid != null && uuid.length() != 0) {
         if (StringsKt.P(uuid, "http", false)) {
            return uuid;
         } else {
            return MiscUtils.concatThreeStrings("https://leonardo.osnova.io/", uuid, "/-/format/mp4");
         }
      } else {
         return null;
      }
   }
}
