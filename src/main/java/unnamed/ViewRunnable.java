/*
 * Runs one deferred action on a View, chosen by the kind code: request a layout pass, take focus
 * and then show the soft keyboard, or show the keyboard directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;


public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.requestLayout();
                break;
            case 1:
                // Kind 1 requests focus first and then posts kind 3 to the view's queue, so the
                // keyboard request runs on a later message, after the focus change, rather than in
                // the same call.
                this.view.requestFocus();
                View view = this.view;
                view.post(new ViewRunnable(view, 3));
                break;
            // Kind 2 and the default both show the soft keyboard. Kind 2 fetches the service by
            // name and passes flags 0, while the default fetches it by class and passes
            // SHOW_IMPLICIT.
            case 2:
                ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 0);
                break;
            default:
                this.view.getContext().getSystemService(InputMethodManager.class).showSoftInput(this.view, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }
}
