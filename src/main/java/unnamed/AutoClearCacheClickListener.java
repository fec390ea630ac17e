/*
 * Handles clicks in the auto-clear cache dialog, where the selector v, fixed at construction,
 * decides what a click does. Every click first pops the back stack of the dialog's NavController.
 * For any v except 0 it then posts a fragment result under request key "CacheDialogRequestKey"
 * whose bundle holds one AutoClearCachePeriod under "CacheDialogBundleKey". The mapping is 1 to
 * NEVER, 2 to ONE_DAY, 3 to THREE_DAYS, and any other value except 0 to ONE_WEEK.
 */
package unnamed;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;

import kotlin.Pair;

import ru.galnelio.core_utils.fragment.ktx.FragmentResultKt;
import ru.galnelio.feature_cache.model.AutoClearCachePeriod;
import ru.galnelio.osnova.mvvm.preference.cache.autoClearCacheDialog.AutoClearCacheDialog;

public final class AutoClearCacheClickListener implements View.OnClickListener {
    /**
     * Selector copied into a local on each click; the switch in onClick maps it to a period.
     */
    public final int v;
    public final AutoClearCacheDialog dialog;

    public AutoClearCacheClickListener(AutoClearCacheDialog dialog, int v) { this.v = v; this.dialog = dialog; }


    @Override
    public final void onClick(View view) {
        int v = this.v;
        AutoClearCacheDialog dialog = this.dialog;
        switch (v) {
            case 0:
                {
                    // Case 0 only pops the back stack, so no result bundle is posted.
                    FragmentKt.findNavController(dialog).popBackStack();
                    return;
                }
            case 1:
                {
                    FragmentKt.findNavController(dialog).popBackStack();
                    Pair[] pairs = new Pair[1];
                    AutoClearCachePeriod period = AutoClearCachePeriod.NEVER;
                    // Each result bundle carries exactly one entry, the chosen period under the
                    // shared bundle key.
                    pairs[0] = new Pair<>("CacheDialogBundleKey", period);
                    // Arguments are the one-entry bundle, the dialog fragment that sends it, and
                    // the request key a result listener has to match.
                    FragmentResultKt.setFragmentResult(BundleKt.bundleOf(pairs), dialog, "CacheDialogRequestKey");
                    return;
                }
            case 2:
                {
                    FragmentKt.findNavController(dialog).popBackStack();
                    Pair[] pairs = new Pair[1];
                    AutoClearCachePeriod period = AutoClearCachePeriod.ONE_DAY;
                    pairs[0] = new Pair<>("CacheDialogBundleKey", period);
                    FragmentResultKt.setFragmentResult(BundleKt.bundleOf(pairs), dialog, "CacheDialogRequestKey");
                    return;
                }
            case 3:
                {
                    FragmentKt.findNavController(dialog).popBackStack();
                    Pair[] pairs = new Pair[1];
                    AutoClearCachePeriod period = AutoClearCachePeriod.THREE_DAYS;
                    pairs[0] = new Pair<>("CacheDialogBundleKey", period);
                    FragmentResultKt.setFragmentResult(BundleKt.bundleOf(pairs), dialog, "CacheDialogRequestKey");
                    return;
                }
            // Any value outside 0 to 3, negatives included, reaches this branch and posts
            // ONE_WEEK.
            default:
                {
                    FragmentKt.findNavController(dialog).popBackStack();
                    Pair[] pairs = new Pair[1];
                    AutoClearCachePeriod period = AutoClearCachePeriod.ONE_WEEK;
                    pairs[0] = new Pair<>("CacheDialogBundleKey", period);
                    FragmentResultKt.setFragmentResult(BundleKt.bundleOf(pairs), dialog, "CacheDialogRequestKey");
                    return;
                }
        }
    }
}
