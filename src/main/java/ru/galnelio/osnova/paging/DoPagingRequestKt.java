/*
 * Turns a paging-source factory into a Pager flow with page size 20, prefetch distance 20,
 * placeholders enabled and no initial key.
 */
package ru.galnelio.osnova.paging;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public abstract class DoPagingRequestKt {

    public static Flow doPagingRequest(Function0 function0) {
        return new Pager<>(new PagingConfig(20, 20, true), null, function0).getFlow();
    }
}
