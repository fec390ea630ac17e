package ru.galnelio.core_recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResult

/**
 * Элемент списка, который будет использоваться в [SimpleListAdapter].
 * Реализует также [DifferListItem], чтобы поддерживать механику сравнения для [DiffUtil].
 */
interface ListItem : DifferListItem {

    /**
     * SimpleListAdapter calls this on the last item it saw with the same viewType, not necessarily
     * on this item, so it must not depend on this item's data.
     */
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * Вызывается во время отображения view-элемента, что позволяет связывать его с логикой или данными.
     */
    fun onBind(holder: RecyclerView.ViewHolder) {}

    /**
     * Метод, вызывающийся при отображении view-элемента на экране.
     */
    fun onViewAttached(holder: RecyclerView.ViewHolder) {}

    /**
     * Метод, вызывающийся при фактическом скрытии view-элемента с экрана.
     */
    fun onViewDetached(holder: RecyclerView.ViewHolder) {}

    /**
     * Является ли элемент кликабельным.
     */
    fun isEnabled(): Boolean = true

    /**
     * Нужно ли отслеживать видимость элемента на экране. Базово отслеживание разрешено,
     * но если оно не нужно/мешает, метод необходимо переопределить и вернуть false
     */
    fun shouldTrackVisibility(): Boolean = true

    /**
     * Метод, который получает информацию о паейлоадах для данного элемента и при необходимости обновляет
     * отображение ViewHoldera.
     *
     * @return true - если обновление вью прошло успешно, false - если логика
     * обработки паейлоадов не задана
     */
    fun handlePayloads(holder: RecyclerView.ViewHolder, payloads: List<PayloadResult>): Boolean {
        // The default false makes the adapter fall back to a full onBind. Override and return true
        // only when the payloads have fully updated the holder.
        return false
    }
}
