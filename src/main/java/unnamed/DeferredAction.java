/*
 * Runs one of sixteen unrelated deferred actions, chosen by kind, against a single target object,
 * so one Runnable type can be posted for many callbacks. The constructor stores the kind and
 * target; run casts the target to the type that kind expects and performs the action, so a target
 * of the wrong type fails with ClassCastException. Kinds 0 to 14 have their own branches and every
 * other value falls to the default branch.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.material.ripple.RippleHostView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.CopyOnWriteArrayList;

import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder;
import ru.galnelio.osnova.mvvm.fragment.SearchHashtagFragment;
import ru.galnelio.osnova.mvvm.fragment.SubsiteCommentsFragment;
import ru.galnelio.osnova.mvvm.fragment.SubsiteEntriesFragment;

public final class DeferredAction implements Runnable {
    public final Object target;

    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PlaybackVideoGraphWrapper) this.target).m--;
                return;
            case 1:
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                float[] fArr = PlayerControlView.j1;
                playerControlView.s();
                return;
            case 2:
                ((PlayerView) this.target).invalidate();
                return;
            case 3:
                ProcessLifecycleOwner processLifecycleOwner2 = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry lifecycleRegistry = processLifecycleOwner2.registry;
                // A pause is dispatched only when the resumed counter is zero, and a stop only
                // when the started counter is zero and a pause has been sent, either in this run
                // or an earlier one.
                int i = processLifecycleOwner2.resumedCounter;
                Lifecycle.Event event = Lifecycle.Event.ON_STOP;
                Lifecycle.Event event2 = Lifecycle.Event.ON_PAUSE;
                // Checking pause first lets one run send both events: with resumedCounter 0 and
                // startedCounter 0, ON_PAUSE goes out, pauseSent becomes true, and the stop check
                // then passes. With resumedCounter 1 and pauseSent already true from an earlier
                // run, only ON_STOP is sent.
                if (i == 0) {
                    processLifecycleOwner2.pauseSent = true;
                    lifecycleRegistry.handleLifecycleEvent(event2);
                }
                if (processLifecycleOwner2.startedCounter == 0 && processLifecycleOwner2.pauseSent) {
                    lifecycleRegistry.handleLifecycleEvent(event);
                    processLifecycleOwner2.stopSent = true;
                    return;
                }
                return;
            case 4:
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 5:
                SearchHashtagFragment searchHashtagFragment = (SearchHashtagFragment) this.target;
                int kPropertyArr = SearchHashtagFragment.$stable;
                // Kinds 5, 7 and 8 share one pattern for three fragments: with no current playable
                // holder, the layout manager's U0() result is stored as the position, or 0 when
                // there is no layout manager; the holder is then looked up again after that store
                // and started if one exists.
                if (searchHashtagFragment.getCurrentPlayableViewHolder() == null) {
                    LinearLayoutManager linearLayoutManager = searchHashtagFragment.layoutManager;
                    searchHashtagFragment.playbackPosition = linearLayoutManager != null ? linearLayoutManager.U0() : 0;
                }
                PlayableViewHolder currentPlayableViewHolder = searchHashtagFragment.getCurrentPlayableViewHolder();
                if (currentPlayableViewHolder != null) {
                    currentPlayableViewHolder.startPlayback();
                    return;
                }
                return;
            case 6:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                Surface surface = sphericalGLSurfaceView.h;
                if (surface != null) {
                    // Listeners are told through r() only while a surface exists, and before the
                    // release below; iterating a CopyOnWriteArrayList walks a snapshot, so
                    // listeners added or removed during the loop do not disturb it.
                    for (SphericalGLSurfaceView.VideoSurfaceListener listener : (CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) sphericalGLSurfaceView.a) {
                        listener.r();
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.g;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are cleared after release, so a later run finds nulls and skips both
                // notification and release.
                sphericalGLSurfaceView.g = null;
                sphericalGLSurfaceView.h = null;
                return;
            case 7:
                SubsiteCommentsFragment subsiteCommentsFragment = (SubsiteCommentsFragment) this.target;
                SubsiteCommentsFragment.Companion companion = SubsiteCommentsFragment.companion;
                if (subsiteCommentsFragment.getCurrentPlayableHolder() == null) {
                    LinearLayoutManager linearLayoutManager2 = subsiteCommentsFragment.layoutManager;
                    subsiteCommentsFragment.playingPosition = linearLayoutManager2 != null ? linearLayoutManager2.U0() : 0;
                }
                PlayableViewHolder currentPlayableHolder = subsiteCommentsFragment.getCurrentPlayableHolder();
                if (currentPlayableHolder != null) {
                    currentPlayableHolder.startPlayback();
                    return;
                }
                return;
            case 8:
                SubsiteEntriesFragment subsiteEntriesFragment = (SubsiteEntriesFragment) this.target;
                SubsiteEntriesFragment.Companion companion2 = SubsiteEntriesFragment.companion;
                if (subsiteEntriesFragment.getCurrentPlayableViewHolder() == null) {
                    LinearLayoutManager linearLayoutManager3 = subsiteEntriesFragment.layoutManager;
                    subsiteEntriesFragment.playingPosition = linearLayoutManager3 != null ? linearLayoutManager3.U0() : 0;
                }
                PlayableViewHolder currentPlayableViewHolder2 = subsiteEntriesFragment.getCurrentPlayableViewHolder();
                if (currentPlayableViewHolder2 != null) {
                    currentPlayableViewHolder2.startPlayback();
                    return;
                }
                return;
            case 9:
                ((Toolbar) this.target).n();
                return;
            case 10:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                // The guard must be the SQLiteEventStore itself, since it is cast to that type
                // before F receives a MultiCallback of kind 19 wrapping the initializer.
                SynchronizationGuard guard = workInitializer.d;
                ((SQLiteEventStore) guard).F(new MultiCallback(19, workInitializer));
                return;
            case 11:
                io.appmetrica.analytics.impl.d2.a((io.appmetrica.analytics.impl.d2) this.target);
                return;
            case 12:
                ((io.appmetrica.analytics.impl.e) this.target).a();
                return;
            case 13:
                ((io.appmetrica.analytics.impl.t1) this.target).e();
                return;
            case 14:
                // Kind 14 is the only branch whose target is an array; it is passed whole to a
                // static method instead of serving as the receiver.
                io.appmetrica.analytics.impl.t1.a((Object[]) this.target);
                return;
            // Negative kinds and any kind above 14 land here.
            default:
                ((io.appmetrica.analytics.impl.y0) this.target).o();
                return;
        }
    }
}
