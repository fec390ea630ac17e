/*
 * Declares no methods; Hilt_AuthRefreshFragment.inject() only casts its component to this type.
 */
package ru.galnelio.osnova.view.fragment;

public interface AuthRefreshFragment_GeneratedInjector {
}
