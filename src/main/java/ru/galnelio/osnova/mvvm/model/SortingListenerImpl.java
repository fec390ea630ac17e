/*
 * Handles a click on a sorting list item for one of two view models picked by kind: 0 means
 * SubsiteCommentsModel, and any other value means SubsiteEntriesModel. Each branch builds a
 * coroutine block from the clicked Rect and the model and hands it to BuildersKt.b on
 * ViewModelKt.a(model). It returns without waiting for that block.
 */
package ru.galnelio.osnova.mvvm.model;

import android.graphics.Rect;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ru.galnelio.osnova.mvvm.BaseViewModel;
import ru.galnelio.osnova.view.listitem.SortingListItem;

public final class SortingListenerImpl implements SortingListItem.Listener {
    public final int kind;
    public final BaseViewModel viewModel;

    /**
     * kind must match the class of baseViewModel, since onItemClicked casts by kind and a mismatch
     * throws ClassCastException.
     */
    public SortingListenerImpl(BaseViewModel baseViewModel, int i) {
        this.kind = i;
        this.viewModel = baseViewModel;
    }

    @Override // ru.galnelio.osnova.view.listitem.SortingListItem.Listener
    public final void onItemClicked(Rect rect) {
        switch (this.kind) {
            case 0:
                {
                    SubsiteCommentsModel model = (SubsiteCommentsModel) this.viewModel;
                    int stable = SubsiteCommentsModel.InternalItemsManager.stable;
                    // EmptyCoroutineContext adds nothing, so the block runs with the scope's own
                    // context.
                    BuildersKt.b(ViewModelKt.a(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteCommentsModel$InternalItemsManager$sortingListener$lambda$0$$inlined$launchOnScope$default$1(null,
                            rect, model));
                    return;
                }
            default:
                {
                    SubsiteEntriesModel model = (SubsiteEntriesModel) this.viewModel;
                    int stable = SubsiteEntriesModel.InternalItemsManager.stable;
                    BuildersKt.b(ViewModelKt.a(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SubsiteEntriesModel$InternalItemsManager$sortingListener$lambda$0$$inlined$launchOnScope$default$1(null,
                            rect, model));
                    return;
                }
        }
    }
}
