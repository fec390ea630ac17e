/*
 * Async step that pairs a list of media items with a fixed start index and start position in
 * milliseconds. It builds a MediaSession.MediaItemsWithStartPosition and returns what Futures.d
 * gives for it.
 */
package unnamed;

import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class MediaItemsStartPositionFunction implements AsyncFunction {
    public final int startIndex;
    public final long startPositionMs;

    public MediaItemsStartPositionFunction(int startIndex, long startPositionMs) {
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        List list = (List) obj;
        // The same index and position are applied to whatever list arrives; they are not checked
        // against its size here.
        return Futures.d(new MediaSession.MediaItemsWithStartPosition(list, this.startIndex, this.startPositionMs));
    }
}
