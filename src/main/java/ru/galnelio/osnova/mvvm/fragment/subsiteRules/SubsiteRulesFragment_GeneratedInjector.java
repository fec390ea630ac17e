/*
 * Injection method that Hilt_SubsiteRulesFragment calls on its component once, during first
 * attach.
 */
package ru.galnelio.osnova.mvvm.fragment.subsiteRules;

public interface SubsiteRulesFragment_GeneratedInjector {
  void injectSubsiteRulesFragment(SubsiteRulesFragment subsiteRulesFragment);
}
