/*
 * Static one-line pass-throughs to Android platform methods; none holds state, and each returns or
 * applies exactly what the platform call does.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class PlatformCompat {
   /**
    * The device id comes first, then the Context whose createDeviceContext is called.
    */
   public static Context createDeviceContext(int deviceId, Context context) {
      return context.createDeviceContext(deviceId);
   }

   public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(CharSequence sequence, TextPaint paint) {
      return new GraphemeClusterSegmentFinder(sequence, paint);
   }

   /**
    * Throws ClassCastException when value is not a SegmentFinder.
    */
   public static SegmentFinder asSegmentFinder(Object value) {
      return (SegmentFinder) value;
   }

   /**
    * Has an empty body, so a call does nothing.
    */
   public static void noop() {
   }

   public static void setBuilderContext(AudioTrack.Builder builder, Context context) {
      builder.setContext(context);
   }

   public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
      builder.addVisibleLineBounds(left, top, right, bottom);
   }
}
