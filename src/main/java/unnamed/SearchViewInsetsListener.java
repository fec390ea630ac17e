/*
 * Keeps a view's left and right margins tied to window insets: on each inset pass it sets them to
 * fixed base values plus fields a and c of the Insets returned by windowInsetsCompat.e(647).
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int baseLeftMargin;
    public final int baseRightMargin;

    public SearchViewInsetsListener(ViewGroup.MarginLayoutParams marginLayoutParams, int baseLeftMargin, int baseRightMargin) {
        this.layoutParams = marginLayoutParams;
        this.baseLeftMargin = baseLeftMargin;
        this.baseRightMargin = baseRightMargin;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int searchViewMarker = SearchView.E;
        Insets insets = windowInsetsCompat.e(647);
        // The base margins are captured once, so margins are recomputed rather than accumulated.
        // For example, base 16 plus an inset field of 24 gives 40 on every pass instead of
        // growing.
        this.layoutParams.leftMargin = this.baseLeftMargin + insets.a;
        this.layoutParams.rightMargin = this.baseRightMargin + insets.c;
        // The insets object is returned unchanged, so it passes on exactly as received.
        return windowInsetsCompat;
    }
}
