/*
 * Sends snackbar requests down one shared flow. showText builds snackbar items from the text using
 * the stored context, and showSnackbar wraps the items and duration into SnackbarData. emit pushes
 * that into the flow that getFlow exposes. Each step calls the next through the instance argument
 * rather than this. Every method follows Kotlin's suspend calling convention: it returns
 * COROUTINE_SUSPENDED when the emission suspends and Unit otherwise.
 */
package ru.galnelio.core_common.delegate.snackbar;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowKt;

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration;
import ru.galnelio.core_common.view.snackbar.SnackbarData;
import ru.galnelio.core_common.view.snackbar.ktx.CreateSnackbarItemsKt;
import ru.galnelio.core_utils.text.Text;

public final class SnackbarDelegateImpl implements SnackbarDelegate {
    public final Context context;

    public SnackbarDelegateImpl(Context context) {
        this.context = context;
    }

    /**
     * Built by SharedFlowKt.b with arguments 0, 7 and null. flow is the same object, so collectors
     * of getFlow receive every value emitted here.
     */
    public final SharedFlowImpl mutableFlow = SharedFlowKt.b(0, 7, null);

    public final SharedFlowImpl flow = mutableFlow;

    @Override
    public final Object emit(SnackbarDelegate instance, SnackbarData snackbarItem, Continuation continuation) {
        final Object object = mutableFlow.emit(snackbarItem, continuation);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final Flow getFlow() {
        return flow;
    }

    @Override
    public final Object showSnackbar(SnackbarDelegate instance, List items, CustomSnackbarDuration duration, Continuation continuation) {
        // Passing instance on lets a different delegate handle emit.
        final Object object = instance.emit(instance, new SnackbarData(items, duration), continuation);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }

    @Override
    public final Object showText(SnackbarDelegate instance, Text text, CustomSnackbarDuration duration, Continuation continuation) {
        final Object object = instance.showSnackbar(instance, CreateSnackbarItemsKt.createSnackbarItems(context, text, null, 30), duration, continuation);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
