/*
 * Delivers one video renderer event to the dispatcher's listener when run. Variant 0 calls n and
 * variant 1 calls i, each with count and timeValue.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
   public final int variant;
   public final VideoRendererEventListener.EventDispatcher dispatcher;
   public final int count;
   public final long timeValue;

   /**
    * The two constructors differ only in parameter order, int then long for variant 0 and long
    * then int for variant 1, so the overload chosen fixes which listener method runs.
    */
   public VideoEventRunnable(VideoRendererEventListener.EventDispatcher dispatcher, int count, long timeValue) {
      variant = 0;
      this.dispatcher = dispatcher;
      this.count = count;
      this.timeValue = timeValue;
   }

   public VideoEventRunnable(VideoRendererEventListener.EventDispatcher dispatcher, long timeValue, int count) {
      variant = 1;
      this.dispatcher = dispatcher;
      this.timeValue = timeValue;
      this.count = count;
   }

   @Override
   public final void run() {
      int variant = this.variant;
      int count = this.count;
      long timeValue = this.timeValue;
      VideoRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
      switch (variant) {
         case 0:
            {
               // dispatcher.b is read when run executes, not at construction. Both variants pass
               // count before timeValue.
               VideoRendererEventListener listener = dispatcher.b;
               String utilValue = Util.a;
               listener.n(count, timeValue);
               return;
            }
         default:
            {
               VideoRendererEventListener listener = dispatcher.b;
               String utilValue = Util.a;
               listener.i(count, timeValue);
               return;
            }
      }
   }
}
