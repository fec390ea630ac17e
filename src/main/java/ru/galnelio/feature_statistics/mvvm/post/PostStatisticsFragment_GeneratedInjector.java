/*
 * Contract the generated component is cast to, to inject PostStatisticsFragment.
 */
package ru.galnelio.feature_statistics.mvvm.post;

public interface PostStatisticsFragment_GeneratedInjector {
    void injectPostStatisticsFragment(PostStatisticsFragment postStatisticsFragment);
}
