package ru.galnelio.osnova.mvvm.editSubsiteInfo

// The fragment itself is the owner of its view model
internal class FragmentOwnerProvider(
    private val fragment: EditSubsiteInfoFragment
) : () -> Any by { fragment }
