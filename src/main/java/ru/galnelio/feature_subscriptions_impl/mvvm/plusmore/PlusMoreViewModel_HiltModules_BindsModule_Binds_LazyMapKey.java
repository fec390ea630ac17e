/*
 * Holder class with a single public static final int constant named mapKey and no behaviour.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore;

public final class PlusMoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
