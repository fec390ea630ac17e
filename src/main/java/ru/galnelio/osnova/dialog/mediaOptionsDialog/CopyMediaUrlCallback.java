/*
 * Adapts a media option index into a call on MediaOptionsViewModel: invoking it starts the view
 * model's copy-media-url coroutine on the view model's scope with that index.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class CopyMediaUrlCallback implements Function1<Integer, Object> {

    public final MediaOptionsViewModel viewModel;

    public CopyMediaUrlCallback(MediaOptionsViewModel mediaOptionsViewModel) {
        this.viewModel = mediaOptionsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Integer num) {
        // Unboxing throws NullPointerException if the callback is invoked with null.
        int intValue = num.intValue();
        MediaOptionsViewModel mediaOptionsViewModel = this.viewModel;
        // The index is captured by the coroutine object, so each invocation starts its own copy
        // with the index it was given.
        BuildersKt.c(mediaOptionsViewModel.scope, null, null, new MediaOptionsViewModel$copyMediaUrl$1$1(mediaOptionsViewModel, intValue, null), 3);
        return Unit.a;
    }
}
