/*
 * Holder class with a single public static final int constant named mapKey, matching the KeyModule
 * provide method.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore;

public final class PlusMoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
