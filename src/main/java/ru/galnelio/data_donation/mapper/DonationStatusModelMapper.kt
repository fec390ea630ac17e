/*
 * Copies phoneNumber, isConfirmed and balance from the DTO into a new domain model, without
 * checking or changing the values.
 */
package ru.galnelio.data_donation.mapper

import javax.inject.Inject
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.domain_donation.model.DonationStatusModel
import ru.galnelio.osnova.sdk.model.donation.DonationStatusDto

class DonationStatusModelMapper @Inject constructor() : Mapper<DonationStatusDto, DonationStatusModel> {

    override fun convert(from: DonationStatusDto): DonationStatusModel {
        return with(from) {
            // The arguments are passed by position, so their order must match the constructor's
            // parameter order.
            DonationStatusModel(
                phoneNumber,
                isConfirmed,
                balance
            )
        }
    }
}
