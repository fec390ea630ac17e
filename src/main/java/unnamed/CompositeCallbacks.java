/*
 * Implements several single-method callback interfaces from Media3, Guava, Compose and a project
 * layout utility in one class; only a() reads kind. a() looks up by reflection the constructor of
 * an optional FLAC or MIDI extractor, apply turns a TrackGroupArray into a Bundle, transform
 * returns its input unchanged, updateLayoutParams writes two margins, invoke only calls getClass
 * on its listener, and release is empty.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.core.graphics.Insets;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.session.DefaultMediaNotificationProvider;

import com.google.common.base.Function;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;

import ru.galnelio.core_utils.view.WCompatUtil;
import ru.galnelio.osnova.mvvm.discovery.DiscoveryFragment;

public final class CompositeCallbacks implements ListenerSet.Event, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, DefaultMediaNotificationProvider.NotificationIdProvider, Function, WCompatUtil.OnLayoutParamsUpdate, DrmSessionManager.DrmSessionReference, Easing {
    public final int kind;

    public CompositeCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int kind = this.kind;
        Constructor<?> constructor = null;
        switch (kind) {
            case 22: {
                int[] extractorOrder = DefaultExtractorsFactory.f;
                Object available = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]);
                // Boolean.TRUE.equals treats a null or non-Boolean result as unavailable instead
                // of throwing.
                if (Boolean.TRUE.equals(available)) {
                    constructor = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(int.class);
                }
                return constructor;
            }
            default: {
                int[] extractorOrder = DefaultExtractorsFactory.f;
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
            }
        }
    }

    @Override
    public Object apply(Object object) {
        TrackGroupArray trackGroupArray = (TrackGroupArray) object;
        Bundle bundle = new Bundle();
        String key = TrackGroupArray.e;
        Collection trackGroups = trackGroupArray.b;
        ArrayList<Bundle> arrayList = new ArrayList<>(trackGroups.size());
        for (TrackGroup trackGroup : (Collection<TrackGroup>) trackGroups) {
            arrayList.add(trackGroup.c());
        }
        bundle.putParcelableArrayList(key, arrayList);
        return bundle;
    }

    @Override
    public float transform(float fraction) {
        CubicBezierEasing easing = EasingKt.a;
        return fraction;
    }

    @Override
    public void invoke(Object object) {
        ((AnalyticsListener) object).getClass();
    }

    @Override
    public void updateLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams, Insets insets, boolean flag, int bottomMargin, int topMargin) {
        int stateIndex = DiscoveryFragment.stateIndex;
        marginLayoutParams.bottomMargin = bottomMargin;
        marginLayoutParams.topMargin = topMargin;
    }

    @Override
    public void release() {}
}
