/*
 * Packs a tab index, a visibility flag and an enabled flag into a new MainModel.TabsUpdateData
 * value on each call.
 */
package ru.galnelio.osnova.mvvm.model

class UpdateTabsFlowData {
    fun run(tabIndex: Int, visible: Boolean, enabled: Boolean, text: String): MainModel.TabsUpdateData {
        return MainModel.TabsUpdateData(tabIndex, visible, enabled)
    }
}
