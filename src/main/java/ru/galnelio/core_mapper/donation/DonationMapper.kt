/*
 * Copies a DonationDto's amount and isDonated flag into a new DonationModel, field for field, with
 * no defaults or other transformation.
 */
package ru.galnelio.core_mapper.donation

import javax.inject.Inject

import ru.galnelio.core_model.comment.DonationModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.donation.DonationDto

class DonationMapper @Inject constructor() : Mapper<DonationDto, DonationModel> {
    override fun convert(data: DonationDto): DonationModel {
        return DonationModel(
            amount = data.amount,
            isDonated = data.isDonated
        )
    }
}
