/*
 * Declares the inject method that Hilt_SubsiteFragment invokes on its component when first
 * attached.
 */
package ru.galnelio.osnova.mvvm.subsite;

public interface SubsiteFragment_GeneratedInjector {
  void inject(SubsiteFragment cls);
}
