/*
 * Scans the info list held by a MultiParagraphIntrinsics and returns, boxed as a Float, the
 * largest value among its entries, or 0 when the list is empty. The kind field chooses the value
 * read from each entry: kind 0 reads a.b(), and any other kind reads a.i.c(). Both branches run
 * the same linear scan. Each keeps the first entry that holds the largest value, then reads that
 * value again from it for the result.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicInfo;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ParagraphMaxExtentFunction implements Function0 {
    /**
     * 0 selects the a.b() reading; every other number selects a.i.c().
     */
    public final int kind;
    public final MultiParagraphIntrinsics intrinsics;

    public ParagraphMaxExtentFunction(MultiParagraphIntrinsics multiParagraphIntrinsics, int kind) {
        this.kind = kind;
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ArrayList infoList = this.intrinsics.e;
                ParagraphIntrinsicInfo best = null;
                // An empty list leaves best null, which the return turns into 0.0f.
                if (!infoList.isEmpty()) {
                    best = (ParagraphIntrinsicInfo) infoList.get(0);
                    float bestValue = best.a.b();
                    int lastIndex = CollectionsKt.getLastIndex(infoList);
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            ParagraphIntrinsicInfo candidate = (ParagraphIntrinsicInfo) infoList.get(index);
                            float value = candidate.a.b();
                            // The test is strictly less-than, so ties keep the earlier entry: for
                            // values 3, 7, 7, 5 the second entry wins with 7. Float.compare ranks
                            // NaN above every number, so a NaN value would be chosen.
                            if (Float.compare(bestValue, value) < 0) {
                                best = candidate;
                                bestValue = value;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                ParagraphIntrinsicInfo result = best;
                return Float.valueOf(result != null ? result.a.b() : 0.0f);
            }
            default: {
                ArrayList infoList = this.intrinsics.e;
                ParagraphIntrinsicInfo best = null;
                if (!infoList.isEmpty()) {
                    best = (ParagraphIntrinsicInfo) infoList.get(0);
                    float bestValue = best.a.i.c();
                    int lastIndex = CollectionsKt.getLastIndex(infoList);
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            ParagraphIntrinsicInfo candidate = (ParagraphIntrinsicInfo) infoList.get(index);
                            float value = candidate.a.i.c();
                            if (Float.compare(bestValue, value) < 0) {
                                bestValue = value;
                                best = candidate;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                ParagraphIntrinsicInfo result = best;
                return Float.valueOf(result != null ? result.a.i.c() : 0.0f);
            }
        }
    }
}
