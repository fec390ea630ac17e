/*
 * Pages items from a local repository flow and a remote loader, mixes in rows from registered
 * sources, and publishes the list with refresh, prepend and append states. Public calls and the
 * init block go through trigger, which sets flags, emits states and starts remote REFRESH or
 * APPEND jobs on IO. When a job ends it emits a new ReloadFlow, which restarts the repository flow
 * with a new limit. Each emission is combined with a LiveData counter, so source changes rebuild
 * the list. pendingHash links a requested reload to its first rows, and onAdapterUpdate waits for
 * those rows.
 */
package ru.galnelio.osnova.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class Loader<SourceItem : Any, OutputItem : Any>(
	private val scope: CoroutineScope,
	private val config: LoaderConfig,
	private val source: LoaderRepositorySource<SourceItem>,
	private val remote: LoaderRemote,
	private val converter: LoaderConverter<SourceItem, OutputItem>,
	private val transform: (suspend (refresh: Boolean, prepend: Boolean, append: Boolean) -> Unit)? = null,
	loaderTriggers: List<LiveData<*>> = emptyList()
) : LoaderReceiver {
	private lateinit var initData: InitData
	private var refreshJob: Job? = null
	private var appendJob: Job? = null
	/**
	 * Hash of the reload whose rows have not arrived yet; while it is set, onAdapterUpdate does
	 * nothing, so old rows cannot end the refresh state.
	 */
	private var pendingHash: Int? = null
	/**
	 * Stored row count read after each remote load; it decides whether append can just raise the
	 * limit or must call the remote.
	 */
	private var totalCount: Int = 0
	private var items: List<OutputItem>? = null
	private var refreshState: LoaderState = LoaderState.NotLoading(false, false)
	private var prependState: LoaderState = LoaderState.NotLoading(false, false)
	private var appendState: LoaderState = LoaderState.NotLoading(false, false)
	private val sources: CopyOnWriteArrayList<Source<SourceItem, OutputItem>> = CopyOnWriteArrayList()
	/**
	 * Bumped on each watched LiveData change; only the emission matters, because combine ignores
	 * the value and reruns the merge.
	 */
	private val liveDataSource = MediatorLiveData<Int>().apply { value = 0 }
	/**
	 * Starts with a limit of 20; trigger and append read a limit of 0 or less as unlimited.
	 */
	private val reloadFlow = MutableStateFlow(ReloadFlow(20))
	val statesFlow = MutableStateFlow<LoaderStates?>(null)
	val invalidateEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 7)
	/**
	 * Each ReloadFlow (a new random hash) restarts the repository flow, and so does a new
	 * subscriber after none: stored rows changed meanwhile show on return.
	 */
	val flow = reloadFlow
		.flatMapLatest { reload ->
			val roomFlow = source.roomDataSource(reload.limit)
			roomFlow.hash = reload.hash
			roomFlow.flow().map {
				// The first emission for the awaited reload clears the pending marker
				if (it.hash == pendingHash) pendingHash = null
				it.items
			}
		}
		.combine(liveDataSource.asFlow()) { items, _ ->
			val list = ArrayList<OutputItem>()
			// With no rows, only sources covering position 0 add items, loaded with null
			// neighbours.
			if (items.isEmpty()) {
				sources.forEach { if (it.containsPosition(0)) list.addAll(it.load(0, null, null)) }
			} else {
				// Example: rows [a, b] give source rows for 0 (a, null), then a's converted rows,
				// then source rows for 1 (b, a), then b's rows.
				for (index in items.indices) {
					val itemAbove = items.getOrNull(index - 1)
					val current = items[index]
					val itemBelow = items.getOrNull(index + 1)
					sources.forEach { if (it.containsPosition(index)) list.addAll(it.load(index, current, itemAbove)) }
					list.addAll(converter.convert(index, current))
				}
			}
			list
		}
		.map {
			// The snapshot is kept in items and wrapped with the initData that was current when
			// this emission was built.
			val immutable = it.toList()
			items = immutable
			LoaderData(immutable, this, initData, statesFlow)
		}
		.shareIn(scope, SharingStarted.WhileSubscribed(), 1)

	init {
		loaderTriggers.forEach { watch(it) }
		scope.launch {
			trigger(InitData(true, false, false, false, false))
		}
	}

	fun registerSource(src: Source<SourceItem, OutputItem>) {
		sources += src
		for (liveData in src.getItems()) watch(liveData)
	}

	private fun watch(liveData: LiveData<*>) {
		// MediatorLiveData rejects re-adding the same LiveData with a different observer, so
		// any earlier registration is removed first. A change converts the rows again.
		liveDataSource.removeSource(liveData)
		liveDataSource.addSource(liveData) { liveDataSource.value = (liveDataSource.value ?: 0) + 1; onAdapterUpdate(false) }
	}

	// Applies the requested flags, publishes the new states and starts the refresh or append job
	private suspend fun trigger(data: InitData) {
		initData = data
		pendingHash = null
		// Example: initialize with LAUNCH_INITIAL_REFRESH sets refresh, prepend and append
		// together; without it, only append is set.
		val resetSource = data.refresh || data.initialize
		val refresh = data.initialize && remote.initialize() == LoaderRemote.InitializeAction.LAUNCH_INITIAL_REFRESH
		val setRefresh = data.refresh || refresh
		val setPrepend = data.prepend || refresh
		val setAppend = data.append || data.initialize
		withContext(Dispatchers.IO) {
			sources.forEach { it.init(data) }
		}
		// Refresh shows Loading when the source resets, prepend when a remote refresh will run;
		// append keeps its state unless reset.
		statesFlow.emit(updateStates(
			if (resetSource) LoaderState.Loading(setAppend, false) else LoaderState.NotLoading(false, false),
			if (setRefresh) LoaderState.Loading(setPrepend, false) else LoaderState.NotLoading(false, false),
			if (resetSource) LoaderState.NotLoading(false, false) else appendState
		))
		// transform runs in its own job and is not awaited, so it can overlap the loads below.
		if (!data.inline)
			scope.launch(Dispatchers.IO) {
				transform?.invoke(setRefresh, setPrepend, setAppend)
			}
		if (setRefresh) {
			// Cancelling both jobs stops an older load from writing states; the isActive check
			// after the suspend call drops a cancelled result.
			refreshJob?.cancel()
			appendJob?.cancel()
			refreshJob = scope.launch(Dispatchers.IO) {
				val result = remote.load(LoadType.REFRESH)
				if (!isActive) return@launch
				totalCount = source.countSource()
				val state = when (result) {
					is LoaderResult.Success -> LoaderState.NotLoading(false, result.success)
					is LoaderResult.Error -> LoaderState.Failed(result.throwable)
				}
				statesFlow.emit(updateStates(prependState = state))
				val reload = ReloadFlow(20)
				// Set before the emit, so the first emission with this hash clears it.
				pendingHash = reload.hash
				reloadFlow.emit(reload)
			}
		}
		if (data.inline)
			appendJob = scope.launch(Dispatchers.IO) {
				var result: LoaderResult = LoaderResult.Success(false)
				// Example: limit 20 with 45 stored rows emits limit 40 and skips the remote; limit
				// 20 with 20 rows calls APPEND unless the end was reached.
				val limit = if (reloadFlow.value.limit > 0) reloadFlow.value.limit else Int.MAX_VALUE
				if (limit < totalCount)
					reloadFlow.emit(ReloadFlow((if (reloadFlow.value.limit > 0) reloadFlow.value.limit else Int.MAX_VALUE) + 20))
				else if (!appendState.endOfPaginationReached)
					result = remote.load(LoadType.APPEND)
				if (!isActive) return@launch
				totalCount = source.countSource()
				val state = when (result) {
					is LoaderResult.Success -> LoaderState.NotLoading(false, result.success)
					is LoaderResult.Error -> LoaderState.Failed(result.throwable)
				}
				statesFlow.emit(updateStates(appendState = state))
				// Every inline run ends by emitting limit 0, which the next check reads as
				// unlimited.
				reloadFlow.emit(ReloadFlow(0))
			}
	}

	fun updateStates(refreshState: LoaderState? = null, prependState: LoaderState? = null, appendState: LoaderState? = null): LoaderStates {
		refreshState?.let { this.refreshState = it }
		prependState?.let { this.prependState = it }
		appendState?.let { this.appendState = it }
		return LoaderStates(this.refreshState, this.prependState, this.appendState)
	}

	fun append() {
		// Starts only when no append job is active and neither append nor prepend is loading or
		// failed.
		if ((appendJob == null || !appendJob!!.isActive) && appendState is LoaderState.NotLoading && prependState is LoaderState.NotLoading) {
			val limit = if (reloadFlow.value.limit > 0) reloadFlow.value.limit else Int.MAX_VALUE
			if (limit < totalCount || !appendState.endOfPaginationReached) {
				scope.launch(Dispatchers.IO) {
					statesFlow.emit(updateStates(appendState = LoaderState.Loading(false, false)))
					trigger(InitData(false, false, false, false, true))
				}
			}
		}
	}

	override fun onAdapterUpdate(loadAround: Boolean) {
		// Ignored while any state is loading or the awaited reload rows have not arrived.
		if (statesFlow.value?.isLoading != true && pendingHash == null) {
			scope.launch(Dispatchers.IO) {
				// Read before the state is cleared, so the end of a refresh also sends an
				// invalidate event.
				val scheduleTransform = refreshState is LoaderState.Loading
				statesFlow.emit(updateStates(refreshState = LoaderState.NotLoading(false, false)))
				if (loadAround || scheduleTransform) invalidateEvents.emit(Unit)
			}
		}
	}

	override fun refresh() {
		scope.launch(Dispatchers.IO) {
			trigger(InitData(false, false, false, true, false))
		}
	}

	override fun reload() {
		scope.launch(Dispatchers.IO) {
			trigger(InitData(false, true, true, true, false))
		}
	}

	/**
	 * A failed prepend is retried as a full refresh before a failed append is looked at.
	 */
	override fun retry() {
		when {
			prependState is LoaderState.Failed -> scope.launch(Dispatchers.IO) {
				trigger(InitData(false, true, true, true, false))
			}
			appendState is LoaderState.Failed -> scope.launch(Dispatchers.IO) {
				statesFlow.emit(updateStates(appendState = LoaderState.Loading(false, false)))
				trigger(InitData(false, false, false, false, true))
			}
		}
	}

	/**
	 * The random hash almost always makes each instance unequal, so the StateFlow emits even when
	 * the limit stays the same.
	 */
	data class ReloadFlow(
		val limit: Int,
		val hash: Int = Random.nextInt()
	)
}
