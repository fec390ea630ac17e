package ru.galnelio.feature_statistics.mvvm.post;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import unnamed.PostStatisticsLambda;

/**
 * Stores the composable lambda of the post statistics screen so it can be reused.
 */
public final class ComposableSingletons$PostStatisticsScreenKt {
    /**
     * Built once in the static initializer, so every caller shares this single lambda instance
     * instead of creating a new one.
     */
    public static final ComposableSingletons$PostStatisticsScreenKt INSTANCE = new ComposableSingletons$PostStatisticsScreenKt();
    public static final ComposableLambdaImpl lambdaInstance;

    static {
        PostStatisticsLambda lambda = new PostStatisticsLambda(0);
        lambdaInstance = new ComposableLambdaImpl(-1262924426, lambda, false);
    }
}
