/*
 * Wraps one of two SubsiteCommentsModel.DataLoader actions as a Function0 chosen by kind: kind 0
 * applies the stored sorting, and any other kind starts a load for that sorting. A load goes ahead
 * only when the loader has not reached the end and items.d() is non-null. Without a connection it
 * reports a FAILED state instead; otherwise it replaces the loader's job with a new coroutine.
 */
package ru.galnelio.osnova.mvvm.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.mvvm.BaseViewModel;

public final class DataLoaderAction implements Function0 {
    public final int kind;
    public final SubsiteCommentsModel.DataLoader dataLoader;
    public final SubsiteCommentsModel.Sorting sorting;

    /**
     * Argument order differs from field order: the int comes last and becomes kind.
     */
    public DataLoaderAction(SubsiteCommentsModel.DataLoader dataLoader, SubsiteCommentsModel.Sorting sorting, int i) {
        this.kind = i;
        this.dataLoader = dataLoader;
        this.sorting = sorting;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SubsiteCommentsModel.Sorting sorting = this.sorting;
        SubsiteCommentsModel.DataLoader loader = this.dataLoader;
        switch (this.kind) {
            case 0:
                loader.setSorting(sorting);
                return Unit.INSTANCE;
            default:
                {
                    LiveData networkState = loader.networkState;
                    // When endReached is true or items.d() returns null, the call does nothing and
                    // just returns Unit.
                    if (!loader.endReached && loader.items.d() != null) {
                        if (!loader.networkChecker.isConnected()) {
                            // The state is built with Status.FAILED, this string resource, a fixed
                            // int and false, then passed to networkState.k; this branch starts and
                            // cancels no job.
                            Integer integer = R.string.error_loading_reactions;
                            networkState.k(new BaseViewModel.NetworkState(BaseViewModel.NetworkState.Status.FAILED, integer,
                                    2132017759, false));
                        } else {
                            // cancel the previous load before starting a new one
                            Job loadingJob = loader.loadingJob;
                            if (loadingJob != null) {
                                ((JobSupport) loadingJob).a(null);
                            }
                            // loading is set before the launch and is not cleared here; the new
                            // job is stored so that the next invoke finds it in loadingJob.
                            loader.loading = true;
                            networkState.k(BaseViewModel.NetworkState.LOADING);
                            CloseableCoroutineScope scope = loader.scope;
                            DefaultScheduler defaultScheduler = Dispatchers.a;
                            loader.loadingJob = BuildersKt.c(scope, DefaultIoScheduler.c, null,
                                    new SubsiteCommentsModel$DataLoader$loading$1(loader, sorting, null), 2);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
