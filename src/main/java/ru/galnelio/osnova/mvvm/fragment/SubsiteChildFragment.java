/*
 * A contract with a single no-argument reloadItems method that implementers must provide.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface SubsiteChildFragment {
  void reloadItems();
}
