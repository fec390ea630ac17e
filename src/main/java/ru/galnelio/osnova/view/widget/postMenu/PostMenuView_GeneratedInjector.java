package ru.galnelio.osnova.view.widget.postMenu;

public interface PostMenuView_GeneratedInjector {
  /**
   * Called once from Hilt_PostMenuView's constructor to inject its fields.
   */
  void injectPostMenuView(PostMenuView postMenuView);
}
