package ru.galnelio.feature_editor_ui.repository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.galnelio.feature_editor_ui.exception.ClassNotInitiatedException;

/**
 * Cross screen repository (do work with navigation)
 * Take params object set before navigation or
 * throws [ClassNotInitiatedException] if it wasn't set
 */
public abstract class CrossScreenRepository<Param, Result> {

    /**
     * Holds null until a result is published; flow exposes the same state read-only.
     */
    public final MutableStateFlow<Result> mutableFlow = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<Result> flow = FlowKt.asStateFlow(mutableFlow);

    public Param params;

    public final Param getParams() throws ClassNotInitiatedException {
        Param result = params;
        // A null value, whether never assigned or cleared, throws ClassNotInitiatedException
        // instead of handing null to the caller.
        if (result != null) return result;
        throw new ClassNotInitiatedException("You didn't set params before navigation");
    }
}
