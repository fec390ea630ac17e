/*
 * Injection hook whose implementation fills in an OsnovaMediaView's injected members.
 */
package ru.galnelio.osnova.view.widget.media;

public interface OsnovaMediaView_GeneratedInjector {
  void injectOsnovaMediaView(OsnovaMediaView osnovaMediaView);
}
