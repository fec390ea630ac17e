/*
 * Interface the fragment's component is cast to when injecting an EditSubsiteInfoFragment.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo;

public interface EditSubsiteInfoFragment_GeneratedInjector {
  void injectEditSubsiteInfoFragment(EditSubsiteInfoFragment editSubsiteInfoFragment);
}
