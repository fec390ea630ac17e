/*
 * Ties a Compose view to a pooling container: when the container reports a release through
 * onRelease, the view's composition is disposed.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainerListener;

public final class ComposeViewPoolingListener implements PoolingContainerListener {

    public final AbstractComposeView view;

    public ComposeViewPoolingListener(final AbstractComposeView view) {
        this.view = view;
    }

    @Override
    public final void onRelease() {
        this.view.disposeComposition();
    }
}
