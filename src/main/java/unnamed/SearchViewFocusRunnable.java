/*
 * Focus and keyboard actions for a SearchView, packaged as a Runnable and chosen by kind. Kind 0
 * focuses the view in searchView.k and then either calls e() on an insets controller or asks
 * InputMethodManager to show the soft input. Kind 1 clears that focus and either calls a() on the
 * controller or hides the soft input. The controller route is taken only when the SearchView's A
 * flag is set and ViewCompat.r returns a controller. Kind 2 calls l(), and any other kind calls
 * j().
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.search.SearchView;

public final class SearchViewFocusRunnable implements Runnable {

    public final int kind;

    public final SearchView searchView;

    public SearchViewFocusRunnable(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SearchView searchView = this.searchView;
                View editText = searchView.k;
                // The accessibility event is sent only when requestFocus succeeds, so a refused
                // focus request is not announced.
                if (editText.requestFocus()) {
                    editText.sendAccessibilityEvent(8);
                }
                if (searchView.A) {
                    WindowInsetsControllerCompat insetsController = ViewCompat.r(editText);
                    if (insetsController != null) {
                        insetsController.e();
                        // Returning here skips the InputMethodManager path, so only one of the two
                        // keyboard routes runs.
                        return;
                    }
                }
                editText.getContext().getSystemService(InputMethodManager.class).showSoftInput(editText, 1);
                return;
            }
            case 1: {
                SearchView searchView = this.searchView;
                View editText = searchView.k;
                editText.clearFocus();
                if (searchView.A) {
                    WindowInsetsControllerCompat insetsController = ViewCompat.r(editText);
                    if (insetsController != null) {
                        insetsController.a();
                        return;
                    }
                }
                InputMethodManager inputMethodManager = editText.getContext().getSystemService(InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    return;
                }
                return;
            }
            case 2:
                this.searchView.l();
                return;
            default:
                this.searchView.j();
                return;
        }
    }
}
