/*
 * On click, passes the fragment's lifecycle scope and a new onViewCreated block to BuildersKt.c.
 * It then clears the model's loading flag and calls shouldBlockBack.
 */
package ru.galnelio.osnova.mvvm.fragment;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

public final class HomeChildClickListener implements View.OnClickListener {
  public final HomeChildFragment fragment;

  public HomeChildClickListener(HomeChildFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    HomeChildFragment.Companion companion = HomeChildFragment.Companion;
    HomeChildFragment homeChildFragment = this.fragment;
    // The block object is constructed with null and the fragment as its arguments.
    BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(homeChildFragment), null, null, new HomeChildFragment$onViewCreated$6$1$1(null, homeChildFragment), 3);
    this.fragment.getModel().setLoading(false);
    this.fragment.shouldBlockBack();
  }
}
