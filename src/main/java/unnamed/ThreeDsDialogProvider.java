/*
 * Reads one of three values from a ThreeDsDialogFragment through its static getters, with caseId
 * choosing which: 0 calls getAcsUrl, 1 calls getPaReq, and any other id calls getMd. The getter
 * runs on every invoke, so the result reflects the fragment at call time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.galnelio.libs_cloudtips.card.ThreeDsDialogFragment;

public final class ThreeDsDialogProvider implements Function0 {
    public final int caseId;
    public final ThreeDsDialogFragment fragment;

    public ThreeDsDialogProvider(ThreeDsDialogFragment threeDsDialogFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = threeDsDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        ThreeDsDialogFragment threeDsDialogFragment = this.fragment;
        switch (i) {
            case 0:
                return ThreeDsDialogFragment.getAcsUrl(threeDsDialogFragment);
            case 1:
                return ThreeDsDialogFragment.getPaReq(threeDsDialogFragment);
            default:
                return ThreeDsDialogFragment.getMd(threeDsDialogFragment);
        }
    }
}
