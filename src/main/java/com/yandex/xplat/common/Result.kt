/*
 * A success or failure value in which the error field alone decides the state. The value sits in a
 * Box, so a success can hold null, and any value passed together with an error is discarded. map
 * and flatMap pass an error on without calling the function.
 */
package com.yandex.xplat.common

open class Result<T> constructor(value: T?, error: YSError?) {
    private val error: YSError? = error
    /**
     * The unchecked cast lets a null value make a valid Box when T is nullable.
     */
    private val box: Box<T>? = if (error == null) Box(value as T) else null

    open fun isSuccess(): Boolean {
        return error == null
    }
    open fun isError(): Boolean {
        return error != null
    }
    open fun getError(): YSError {
        return nonNull(error)
    }
    open fun getValue(): T {
        return nonNull(box).value
    }
    open fun <U> flatMap(f: (T) -> Result<U>): Result<U> {
        if (isSuccess()) {
            return f(getValue())
        } else {
            return Result(null, getError())
        }
    }
    open fun <U> map(f: (T) -> U): Result<U> {
        return if (isSuccess()) {
            Result(f(getValue()), null)
        } else {
            Result(null, getError())
        }
    }
    open fun valueOrNull(): T?{
        return if(isError()) null else getValue()
    }
    open fun tryGetValue(): T {
        if (isError()) {
            // The stored YSError itself is thrown.
            throw getError()
        }
        return getValue()
    }
}
