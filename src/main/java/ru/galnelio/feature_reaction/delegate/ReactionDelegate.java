/*
 * Declares a delegate contract with two operations: attaching a coroutine scope together with a
 * Callback that receives SnackbarData, and applying reaction content to a post id.
 */
package ru.galnelio.feature_reaction.delegate;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import ru.galnelio.core_common.view.snackbar.SnackbarData;
import ru.galnelio.core_model.reaction.ReactionContent;

public interface ReactionDelegate {

    public interface Callback {
        void onSnackbar(SnackbarData data);
    }

    void attachScope(ReactionDelegate delegate, CloseableCoroutineScope scope, Callback callback);

    void applyReaction(ReactionDelegate delegate, ReactionContent content, int postId);
}
