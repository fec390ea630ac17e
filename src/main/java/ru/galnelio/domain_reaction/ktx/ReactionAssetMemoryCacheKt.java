package ru.galnelio.domain_reaction.ktx;

import ru.galnelio.core_utils.media.Leonardo;
import ru.galnelio.domain_reaction.model.ReactionAssetModel;

public abstract class ReactionAssetMemoryCacheKt {
    // Prefers the alternate url and falls back to the main one; empty string when nothing resolves.
    public static final String getUrl(ReactionAssetModel reactionAssetModel) {
        String rawUrl;
        // A null model and a null result from Leonardo.rawUrl both yield an empty string, so
        // callers never receive null here.
        return (reactionAssetModel == null || (rawUrl = Leonardo.rawUrl(reactionAssetModel.alternateUrl == null ? reactionAssetModel.url : reactionAssetModel.alternateUrl)) == null) ? "" : rawUrl;
    }
}
