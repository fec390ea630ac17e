/*
 * Refresh handler for SwipeRefreshLayout2 that mirrors the click handler but uses the
 * onViewCreated$5 block. It passes the fragment's lifecycle scope and that block to BuildersKt.c.
 * It then clears the model's loading flag and calls shouldBlockBack.
 */
package ru.galnelio.osnova.mvvm.fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import ru.galnelio.osnova.view.widget.srl.SwipeRefreshLayout2;

public final class HomeChildRefreshListener implements SwipeRefreshLayout2.OnRefreshListener {
  public final HomeChildFragment fragment;

  public HomeChildRefreshListener(HomeChildFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    HomeChildFragment.Companion companion = HomeChildFragment.Companion;
    HomeChildFragment homeChildFragment = this.fragment;
    BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(homeChildFragment), null, null, new HomeChildFragment$onViewCreated$5$1$1(null, homeChildFragment), 3);
    this.fragment.getModel().setLoading(false);
    this.fragment.shouldBlockBack();
  }
}
