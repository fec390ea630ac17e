package ru.galnelio.domain_reaction.ktx

import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.domain_reaction.model.ReactionAssetModel

// Prefers the animated asset and falls back to the static one; empty string when nothing resolves.
fun ReactionAssetModel?.resolveAssetUrl(): String =
    this?.let { Leonardo.rawUrl(it.animatedUuid ?: it.staticUuid) } ?: ""
