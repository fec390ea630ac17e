package ru.galnelio.core_common.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheet dialog fragments.
 */
abstract class BaseBSDF : BottomSheetDialogFragment()
