/*
 * Touch listener that reads SearchView.E and returns true for every event, so each touch on its
 * view is reported as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {

    public SearchViewTouchListener() {
        super();
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int value = SearchView.E;
        return true;
    }
}
