/*
 * Click listener bound to one SearchView, with mode choosing the reaction. 0 empties searchView.k
 * and then calls j(), 1 calls l(), and any other value calls g().
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickHandler implements View.OnClickListener {
    public final int mode;
    public final SearchView searchView;

    public SearchViewClickHandler(SearchView searchView, int i) {
        this.mode = i;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SearchView searchView = this.searchView;
        switch (i) {
            case 0:
                // The text is cleared before j() runs, so j() sees searchView.k already empty.
                searchView.k.setText("");
                searchView.j();
                return;
            case 1: {
                int ignored = SearchView.E;
                searchView.l();
                return;
            }
            default: {
                int ignored = SearchView.E;
                searchView.g();
                return;
            }
        }
    }
}
