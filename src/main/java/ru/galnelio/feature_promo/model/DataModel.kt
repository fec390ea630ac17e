/*
 * Immutable data classes for a promo booster payload: a list of ads with a booster uid, each ad
 * nesting its versioned content, legal text, hash and ORD record. Booster returns AdModel from
 * fetchAd and keeps it in each Promo.
 */
package ru.galnelio.feature_promo.model

data class DataModel(
    val ads: List<AdModel>,
    val boosterUid: String,
) {
    data class AdModel(
        val id: Int,
        val contents: ContentItemModel,
        val hash: String,
        val legalText: String,
        val ord: OrdModel,
    ) {
        data class ContentItemModel(
            val data: ContentModel,
            val mode: Mode,
            val version: Int,
        ) {
            data class ContentModel(
                val id: Long,
                val link: String,
                val title: String,
                val description: String,
                val date: Long?,
                val image: ImageModel?,
                val subsite: SubsiteModel?,
                val creator: SubsiteModel?,
                val button: ButtonModel?,
            ) {
                /**
                 * Width and height are typed as Number, so readers must convert explicitly, for
                 * example with toInt(), since any numeric subtype may arrive.
                 */
                data class ImageModel(
                    val width: Number,
                    val height: Number,
                    val color: String?,
                    val src: String,
                )

                /**
                 * Both variants share name and avatar, so code needing only those can use the base
                 * type; only SubsiteModelV2 carries an id and url.
                 */
                sealed class SubsiteModel {
                    abstract val name: String
                    abstract val avatar: ImageModel

                    data class SubsiteModelV1(
                        override val name: String,
                        override val avatar: ImageModel,
                    ) : SubsiteModel()

                    data class SubsiteModelV2(
                        val id: Long,
                        val url: String,
                        override val name: String,
                        override val avatar: ImageModel,
                    ) : SubsiteModel()
                }

                data class ButtonModel(
                    val text: String,
                    val url: String,
                )
            }

            /**
             * The value string differs from the constant name: POST carries "entry".
             */
            enum class Mode(val value: String) {
                POST("entry"),
                UNKNOWN("unknown")
            }
        }

        data class OrdModel(
            val token: String,
            val advertiser: String,
        )
    }
}
