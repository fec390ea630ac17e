/*
 * Gives a subsite's URL only for the second model version; the first version yields null.
 */
package ru.galnelio.feature_promo.model.ktx

import ru.galnelio.feature_promo.model.DataModel.AdModel.ContentItemModel.ContentModel.SubsiteModel
import ru.galnelio.feature_promo.model.DataModel.AdModel.ContentItemModel.ContentModel.SubsiteModel.SubsiteModelV1
import ru.galnelio.feature_promo.model.DataModel.AdModel.ContentItemModel.ContentModel.SubsiteModel.SubsiteModelV2

val SubsiteModel.subsiteUrlOrNull: String?
    get() {
        // This when has no else branch, so any new SubsiteModel subtype must be handled here.
        return when (this) {
            is SubsiteModelV1 -> null
            is SubsiteModelV2 -> url
        }
    }
