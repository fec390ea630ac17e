/*
 * Copies an old-style Company into the company embed field by field: id, name, logo and url as
 * they come, and verified boxed as a Boolean.
 */
package ru.galnelio.osnova.mapper.embeds;

import javax.inject.Inject;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.mapper.Mapper;
import ru.galnelio.osnova.sdk.model.Company;

public final class DBCompanyOldMapper implements Mapper<Company, Embeds.DBCompany> {
  @Inject
  public DBCompanyOldMapper() {
  }

  @Override
  public Embeds.DBCompany convert(Company from) {
    // A null company gives an embed whose five fields are all null.
    Embeds.DBCompany dBCompany = new Embeds.DBCompany(from == null ? null : from.getId(), from == null ? null : from.getName(), from == null ? null : from.getLogo(), from == null ? null : from.getUrl(), from == null ? null : Boolean.valueOf(from.isVerified()));
    return dBCompany;
  }
}
