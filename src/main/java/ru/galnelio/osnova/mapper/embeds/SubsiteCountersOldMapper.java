/*
 * Builds subsite counter embeds either from an old-style Counters object or from a subscriber
 * count alone, giving votes a new SubsiteCountersVotes(0) each time.
 */
package ru.galnelio.osnova.mapper.embeds;

import javax.inject.Inject;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.mapper.Mapper;
import ru.galnelio.osnova.sdk.model.Subsite;

public final class SubsiteCountersOldMapper implements Mapper<Subsite.Counters, Embeds.SubsiteCounters> {
  @Inject
  public SubsiteCountersOldMapper() {
  }

  @Override
  public Embeds.SubsiteCounters convert(Subsite.Counters counters) {
    // A null counters object maps to seven zero counts rather than nulls, in the order entries,
    // comments, favorites, events, vacancies, subscribers, subscriptions.
    Embeds.SubsiteCounters subsiteCounters = new Embeds.SubsiteCounters(counters == null ? 0 : counters.getEntries(), counters == null ? 0 : counters.getComments(), counters == null ? 0 : counters.getFavorites(), counters == null ? 0 : counters.getEvents(), counters == null ? 0 : counters.getVacancies(), counters == null ? 0 : counters.getSubscribers(), counters == null ? 0 : counters.getSubscriptions(), new Embeds.SubsiteCountersVotes(0));
    return subsiteCounters;
  }

  public final Embeds.SubsiteCounters createCounters(Integer subscribers) {
    // Only the sixth slot, subscribers, is set: createCounters(5) gives 0,0,0,0,0,5,0, and
    // createCounters(null) gives all zeros.
    Embeds.SubsiteCounters subsiteCounters = new Embeds.SubsiteCounters(0, 0, 0, 0, 0, subscribers == null ? 0 : subscribers.intValue(), 0, new Embeds.SubsiteCountersVotes(0));
    return subsiteCounters;
  }
}
