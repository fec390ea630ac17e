/*
 * Turns a donation DTO into the database donation embed, keeping only its amount and its isDonated
 * flag.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.sdk.model.donation.DonationDto

class DonationDtoMapper @Inject constructor(): Mapper<DonationDto, Embeds.Donation> {

    override fun convert(data: DonationDto): Embeds.Donation {
        return Embeds.Donation(data.amount, data.isDonated)
    }
}
