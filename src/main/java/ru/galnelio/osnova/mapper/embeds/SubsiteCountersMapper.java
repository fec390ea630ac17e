/*
 * Maps an API subsite's counters into the database embed, replacing missing values with zero.
 */
package ru.galnelio.osnova.mapper.embeds;

import javax.inject.Inject;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.mapper.Mapper;
import ru.galnelio.osnova.sdk.model.SubsiteV2;

public final class SubsiteCountersMapper implements Mapper<SubsiteV2.Counters, Embeds.SubsiteCounters> {
    @Inject
    public SubsiteCountersMapper() {}

    public static Embeds.SubsiteCounters map(SubsiteV2.Counters counters) {
        // A null counters object gives zero for every count, null achievements and a votes entry
        // of zero.
        return new Embeds.SubsiteCounters(
            (counters != null) ? counters.getEntries() : 0,
            (counters != null) ? counters.getComments() : 0,
            (counters != null) ? counters.getFavorites() : 0,
            (counters != null) ? counters.getSubscribers() : 0,
            (counters != null) && (counters.getSubscriptions() != null) ? counters.getSubscriptions() : 0,
            (counters != null) ? counters.getAchievements() : null,
            new Embeds.SubsiteCountersVotes((counters != null) && (counters.getVotes() != null) ? counters.getVotes().getEntries() : 0));
    }

    @Override
    public final Embeds.SubsiteCounters convert(SubsiteV2.Counters counters) {
        return map(counters);
    }
}
