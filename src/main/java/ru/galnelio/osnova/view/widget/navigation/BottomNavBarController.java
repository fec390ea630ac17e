/*
 * Empty interface declaring no methods, so implementing it requires nothing.
 */
package ru.galnelio.osnova.view.widget.navigation;

public interface BottomNavBarController {
}
