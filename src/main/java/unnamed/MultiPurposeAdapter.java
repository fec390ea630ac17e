/*
 * Implements a dozen single-method callbacks from Media3, Compose, Firebase, datatransport, Guava
 * and RxJava in one class. In methods with several cases, the variant set at construction picks
 * the behaviour. Each method is meant to be reached through the interface its variant was created
 * for, and a, c and cancel ignore the variant. Branches cast their argument to the type their case
 * expects, so a mismatched variant fails with ClassCastException.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.core.graphics.Insets;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;

import com.google.android.datatransport.Transformer;
import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.nio.charset.Charset;
import java.util.List;

import ru.quasavia.sdk.api.QuasaviaApi;
import ru.galnelio.core_utils.view.WCompatUtil;
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsFragment;

// One class serving many single-method interfaces; the variant picks the behaviour.
public final class MultiPurposeAdapter implements ComponentFactory, ExtractorsFactory, WCompatUtil.OnLayoutParamsUpdate,
        BundledChunkExtractor.ManifestFormatMerger, Function, CacheKeyFactory, CancellationHandle,
        io.reactivex.functions.Function, DoubleFunction, ComponentRegistrarProcessor, Transformer, ListenerSet.Event {
   public final int variant;

   public MultiPurposeAdapter(int variant) {
      this.variant = variant;
   }

   @Override
   public List a(ComponentRegistrar registrar) {
      // Returns the registrar's own component list whatever the variant.
      return registrar.getComponents();
   }

   @Override
   public Object apply(Object input) {
      // Serves both Guava and RxJava Function; any variant other than 7, 10, 11 and 20 takes the
      // crash report branch.
      switch (variant) {
         case 7:
            {
               Extractor extractor = (Extractor) input;
               // Throws NullPointerException on a null extractor before reading its simple name,
               // for example "AmrExtractor" for an AmrExtractor.
               extractor.getClass();
               return extractor.getClass().getSimpleName();
            }
         case 10:
            return QuasaviaApi.b((Throwable) input);
         case 11:
            return QuasaviaApi.d((Throwable) input);
         case 20:
            {
               Cue cue = (Cue) input;
               Ordering ordering = CueGroup.c;
               return cue.r;
            }
         default:
            {
               CrashlyticsReport report = (CrashlyticsReport) input;
               DataTransportCrashlyticsReportSender.b.getClass();
               // The report goes through the JSON transform to a String, which is then encoded as
               // UTF-8 bytes.
               return CrashlyticsReportJsonTransform.a.b(report).getBytes(Charset.forName("UTF-8"));
            }
      }
   }

   @Override
   public Object c(ComponentContainer container) {
      return AbtRegistrar.a(container);
   }

   @Override
   public void cancel() {
      CancellationHandle.Companion companion = CancellationHandle.Companion.a;
   }

   @Override
   public Extractor[] d() {
      // Each call returns a fresh one-element array holding a new extractor, so instances are
      // never shared between calls. Variants other than 1 to 3 give AMR.
      switch (variant) {
         case 1:
            return new Extractor[]{new Ac3Extractor()};
         case 2:
            return new Extractor[]{new Ac4Extractor()};
         case 3:
            return new Extractor[]{new AdtsExtractor()};
         default:
            return new Extractor[]{new AmrExtractor()};
      }
   }

   @Override
   public double h(double d) {
      // Cases 12 and 13 are inverse piecewise curves that keep the sign of d. Case 13 is linear
      // below 0.04045 in magnitude and a 2.4 power above it. Case 12 undoes it, and its threshold
      // is 0.04045 times the same linear factor.
      switch (this.variant) {
         case 12:
            {
               ColorSpaces colorSpaces = ColorSpaces.a;
               double abs;
               if (d < 0.0) {
                  abs = -d;
               } else {
                  abs = d;
               }
               // As a worked pair, case 13 maps 0.5 to about 0.214 through (0.9479 * 0.5 +
               // 0.0521)^2.4, and case 12 maps 0.214 back to about 0.5; -1 stays -1 in both.
               return Math.copySign(abs >= 0.0031308049535603718
                       ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                       : abs / 0.07739938080495357, d);
            }
         case 13:
            {
               ColorSpaces colorSpaces = ColorSpaces.a;
               double abs;
               if (d < 0.0) {
                  abs = -d;
               } else {
                  abs = d;
               }
               return Math.copySign(abs >= 0.04045 ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                       : abs * 0.07739938080495357, d);
            }
         case 14:
            {
               ColorSpaces colorSpaces = ColorSpaces.a;
               // Cases 14 and 15 use parameter set d with b and a, while 16 and the default use
               // set e with d and c; any variant outside 12 to 16 takes the default.
               TransferParameters params = ColorSpaces.d;
               colorSpaces.getClass();
               return ColorSpaces.b(params, d);
            }
         case 15:
            {
               ColorSpaces colorSpaces = ColorSpaces.a;
               TransferParameters params = ColorSpaces.d;
               colorSpaces.getClass();
               return ColorSpaces.a(params, d);
            }
         case 16:
            {
               ColorSpaces colorSpaces = ColorSpaces.a;
               TransferParameters params = ColorSpaces.e;
               colorSpaces.getClass();
               return ColorSpaces.d(params, d);
            }
         default:
            {
               ColorSpaces colorSpaces = ColorSpaces.a;
               TransferParameters params = ColorSpaces.e;
               colorSpaces.getClass();
               return ColorSpaces.c(params, d);
            }
      }
   }

   @Override
   public void invoke(Object target) {
      int variant = this.variant;
      AnalyticsListener listener = (AnalyticsListener) target;
      // Every case only null-checks the listener, throwing NullPointerException for null, and
      // returns without calling it.
      switch (variant) {
         case 22:
            {
               listener.getClass();
               return;
            }
         case 23:
            {
               listener.getClass();
               return;
            }
         case 24:
            {
               listener.getClass();
               return;
            }
         case 25:
            {
               listener.getClass();
               return;
            }
         case 26:
            {
               listener.getClass();
               return;
            }
         case 27:
            {
               listener.getClass();
               return;
            }
         case 28:
            {
               listener.getClass();
               return;
            }
         default:
            {
               listener.getClass();
               return;
            }
      }
   }

   @Override
   public void updateLayoutParams(ViewGroup.MarginLayoutParams params, Insets insets, boolean useInsets, int bottomMargin, int topMargin) {
      // Variant 5 takes the bottom margin from insets.d when useInsets is true and from
      // bottomMargin otherwise; every other variant ignores insets and useInsets. The top margin
      // is always topMargin.
      switch (variant) {
         case 5:
            {
               int stable = BlogStatisticsFragment.$stable;
               params.bottomMargin = useInsets ? insets.d : bottomMargin;
               params.topMargin = topMargin;
               return;
            }
         default:
            params.bottomMargin = bottomMargin;
            params.topMargin = topMargin;
            return;
      }
   }
}
