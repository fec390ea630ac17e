package ru.galnelio.osnova.mvvm.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the suspended onConfirmSuccess call with the stored result and label.
internal class OnConfirmSuccessContinuation(
    completion: Continuation<Any?>,
    private val model: MainModel
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // The sign bit marks this as a resume; onConfirmSuccess is re-entered with null arguments,
        // so its state comes from this object.
        label = label or Int.MIN_VALUE
        return model.onConfirmSuccess(null, null, this)
    }
}
