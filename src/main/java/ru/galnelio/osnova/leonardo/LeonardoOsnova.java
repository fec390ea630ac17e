package ru.galnelio.osnova.leonardo;

@kotlin.Deprecated(
   message = ""
)
public final class LeonardoOsnova {
   public static final LeonardoOsnova INSTANCE = new LeonardoOsnova();

   private LeonardoOsnova() {
   }

   /** The media host, or this machine's server where the setting names one (ServerSetting). */
   private static String host() {
      return ru.galnelio.core_configuration.ServerSetting.http("https://leonardo.osnova.io");
   }

   /**
    * Only URLs starting with the leonardo host get the 310x310 webp suffix. A null url returns the
    * string "null".
    */
   public static String toScaledCropUrl(String url) {
      if (url != null && url.startsWith(host())) {
         return url + "/-/scale_crop/310x310/-/format/webp";
      }

      return String.valueOf(url);
   }

   /**
    * A null or empty uuid gives null, and a value starting with "http" is returned unchanged.
    * Otherwise size is used for both dimensions.
    */
   public static String buildScaledUrl(int size, String uuid) {
      if (uuid != null && uuid.length() != 0) {
         if (uuid.startsWith("http")) {
            return uuid;
         } else {
            return host() + "/" + uuid + "/-/scale_crop/" + size + "x" + size + "/-/format/webp";
         }
      } else {
         return null;
      }
   }

   public static String buildCroppedUrl(Integer width, Integer height, boolean crop, String uuid) {
      if (uuid != null && uuid.length() != 0) {
         // Proxy URLs pass through untouched. With no size and no crop, only the webp format
         // suffix is added.
         if (uuid.contains("//proxy.leonardo.osnova.io")) {
            return uuid;
         } else if (width == null && height == null && !crop) {
            return host() + "/" + uuid + "/-/format/webp";
         } else {
            // Sizes are at least 310; when cropping, larger ones go to a multiple of 100
            int scaledWidth = width != null && width.intValue() > 310
                    ? crop ? Math.max(310, Math.round((float) width.intValue() / 100) * 100) : width.intValue() : 310;
            int scaledHeight = height != null && height.intValue() > 310
                    ? crop ? Math.max(310, Math.round((float) height.intValue() / 100) * 100) : height.intValue() : 310;
            return host() + "/" + uuid + "/-/scale_crop/" + scaledWidth + "x" + scaledHeight + "/-/format/webp";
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
         if (uuid.startsWith("http")) {
            return uuid;
         } else {
            return host() + "/" + uuid + "/-/preview/" + size + "/-/format/webp";
         }
      } else {
         return null;
      }
   }

   /**
    * A null or empty uuid gives null; values starting with "http" are returned unchanged.
    */
   public static String buildMp4Url(String uuid) {
      if (uuid != null && uuid.length() != 0) {
         if (uuid.startsWith("http")) {
            return uuid;
         } else {
            return host() + "/" + uuid + "/-/format/mp4";
         }
      } else {
         return null;
      }
   }

   /**
    * Thumb types that play as video: gif and mp4.
    */
   public static boolean isAnimated(String type) {
      return "gif".equals(type) || "mp4".equals(type);
   }

   /**
    * True for URLs on the leonardo media host, the same test toScaledCropUrl makes.
    */
   public static boolean isLeonardoUrl(String url) {
      return url != null && url.startsWith(host());
   }

   public static boolean isGif(String type) {
      return "gif".equals(type);
   }

   /**
    * Only media kept on the leonardo host can be saved to favorites.
    */
   public static boolean isSupportedForFavorite(String url) {
      return isLeonardoUrl(url);
   }
}
