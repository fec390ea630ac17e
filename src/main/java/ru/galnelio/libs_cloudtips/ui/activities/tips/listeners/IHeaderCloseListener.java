/*
 * Callback contract with a single close-click hook, extended by three listener interfaces here.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.listeners;

public interface IHeaderCloseListener {

    void onCloseClick();
}
