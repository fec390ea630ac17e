/*
 * A Media3 MediaSourceCaller that forwards each callback, a child BaseMediaSource and its
 * Timeline, to the owning CompositeMediaSource's w method. The token fixed at construction is
 * passed along with them unchanged.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

public final class SourceInfoCallback implements MediaSource.MediaSourceCaller
{
    public final CompositeMediaSource compositeSource;
    public final Object token;
    
    public SourceInfoCallback(final CompositeMediaSource compositeSource, final Object token) {
        this.compositeSource = compositeSource;
        this.token = token;
    }
    
    @Override
    public final void a(final BaseMediaSource baseMediaSource, final Timeline timeline) {
        this.compositeSource.w(this.token, baseMediaSource, timeline);
    }
}
