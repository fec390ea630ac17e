/*
 * Holds the post summary shown in the summary bottom sheet. The state starts from the items
 * carried in PostSummaryParam; otherwise they are fetched by post id through
 * GetPostSummaryUseCase. The state moves between Loading, Data and Error, and one loader serves
 * both the first fetch and retries. The param is supplied through the assisted Factory.
 */
package ru.galnelio.feature_post_menus.summaryBottomSheet

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.toImmutableList
import ru.galnelio.domain_post_menus.usecase.GetPostSummaryUseCase
import ru.galnelio.feature_post_menus.summaryBottomSheet.model.PostSummaryParam
import ru.galnelio.feature_post_menus.summaryBottomSheet.model.PostSummaryState

/**
 * Краткое содержание поста
 * */
@Stable
@HiltViewModel(assistedFactory = PostSummaryViewModel.Factory::class)
class PostSummaryViewModel @AssistedInject constructor(
    @Assisted private val param: PostSummaryParam,
    val getPostSummaryUseCase: GetPostSummaryUseCase,
) : ViewModel() {
    /**
     * Any non-null item list, even an empty one, starts as Data; a null list starts as Loading.
     */
    val state = mutableStateOf<PostSummaryState>(
        param.summaryItems?.let { summaryItems ->
            PostSummaryState.Data(summaryItems.toImmutableList())
        } ?: PostSummaryState.Loading
    )

    /**
     * For an empty list, the state first holds Data with no items, and this load then switches it
     * to Loading.
     */
    init {
        // Если данные не прилетели сразу же, то пытаемся загрузить их
        if (param.summaryItems.isNullOrEmpty()) {
            loadPostSummary()
        }
    }

    fun loadPostSummary() {
        viewModelScope.launch {
            // Loading is set inside the coroutine, so a retry from Error shows the loader again
            // before the result arrives.
            state.value = PostSummaryState.Loading
            getPostSummaryUseCase(GetPostSummaryUseCase.Param(param.postId))
                .onSuccess { summary ->
                    state.value = PostSummaryState.Data(summary.items.toImmutableList())
                }
                .onFailure {
                    // The failure cause is dropped; Error carries no detail and is left by calling
                    // loadPostSummary again.
                    state.value = PostSummaryState.Error
                }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(param: PostSummaryParam): PostSummaryViewModel
    }
}
