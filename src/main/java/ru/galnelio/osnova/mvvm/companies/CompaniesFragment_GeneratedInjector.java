/*
 * Hilt_CompaniesFragment casts its component to this and calls inject once.
 */
package ru.galnelio.osnova.mvvm.companies;

public interface CompaniesFragment_GeneratedInjector {
  void inject(CompaniesFragment companiesFragment);
}
