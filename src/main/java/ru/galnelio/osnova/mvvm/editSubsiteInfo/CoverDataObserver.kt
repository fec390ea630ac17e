/*
 * Feeds each non-null cover data emission into a CoverDataCollector bound to this fragment.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

internal suspend fun EditSubsiteInfoFragment.observeCoverData() {
    viewModel.coverDataNotNull.collect(CoverDataCollector(this))
}
