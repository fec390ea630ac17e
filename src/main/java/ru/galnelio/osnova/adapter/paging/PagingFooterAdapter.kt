/*
 * Shows paging load state in a footer row: the adapter passes its retry lambda to each holder it
 * creates, and bind shows a progress bar while Loading and a text view on Error.
 */
package ru.galnelio.osnova.adapter.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import ru.galnelio.osnova.databinding.ListitemFooterBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

class PagingFooterAdapter(private val retryAction: () -> Unit) : LoadStateAdapter<PagingFooterAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) = holder.bind(loadState)
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        ViewHolder(ListitemFooterBinding.inflate(LayoutInflater.from(parent.context), parent), retryAction)

    class ViewHolder(
        private val binding: ListitemFooterBinding,
        retry: () -> Unit = {}
    ) : BaseViewHolder(binding.root) {

        init {
            // Set once per holder, so rebinding never adds more listeners; without a lambda, taps
            // do nothing.
            binding.textView.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            // NotLoading hides both views.
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.textView.isVisible = loadState is LoadState.Error
        }
    }
}
