/*
 * Interface for raising custom snackbars through suspend calls, each taking a Continuation and
 * returning an Object.
 */
package ru.galnelio.core_common.delegate.snackbar;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration;
import ru.galnelio.core_common.view.snackbar.SnackbarData;
import ru.galnelio.core_utils.text.Text;

/**
 * Класс, отвечающий за взаимодействие с кастомными снек-барами
 *
 * Имеет Publisher-Subscriber паттерн!
 */
public interface SnackbarDelegate {

    /**
     * instance is the delegate to dispatch through.
     */
    public abstract Object emit(SnackbarDelegate instance, SnackbarData snackbarItem, Continuation continuation);

    public abstract Flow getFlow();

    /**
     * The implementation wraps items and duration into one SnackbarData and emits it through
     * instance.
     */
    public abstract Object showSnackbar(SnackbarDelegate instance, List items, CustomSnackbarDuration duration, Continuation continuation);

    /**
     * The implementation turns text into items and passes them on to showSnackbar through
     * instance.
     */
    public abstract Object showText(SnackbarDelegate instance, Text text, CustomSnackbarDuration duration, Continuation continuation);

}
