/*
 * Bill dependencies that group a seller, an item and a customer. Equality compares those three
 * fields, and the transaction id is a fixed constant.
 */
package ru.galnelio.feature_payment_api.dependencie;

import ru.galnelio.feature_payment.Bill;
import ru.galnelio.feature_payment_api.customer.QuasaViaCustomer;
import ru.galnelio.feature_payment_api.item.QuasaViaItem;
import ru.galnelio.feature_payment_api.seller.QuasaViaSeller;

import unnamed.GeneralUtils;

public final class BillDeps implements Bill.Deps {
    public final QuasaViaSeller seller;
    public final QuasaViaItem item;
    public final QuasaViaCustomer customer;

    public BillDeps(QuasaViaSeller seller, QuasaViaItem item, QuasaViaCustomer customer) {
        this.seller = seller;
        this.item = item;
        this.customer = customer;
    }

    @Override
    public final int getTransactionId() {
        // Returns 123456 whatever the fields hold. hashCode and toString use the same constant.
        return 123456;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BillDeps) {
                BillDeps deps = (BillDeps) o;
                // Fields are compared with equals and no null checks, so a null seller, item or
                // customer throws NullPointerException here.
                if (seller.equals(deps.seller) && item.equals(deps.item) && customer.equals(deps.customer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the constant id's hash times 31, then combines in the seller's public id
        // rather than the seller object. Item and customer hashes are folded in after that, each
        // step multiplying by 31.
        int result = GeneralUtils.hashCombineString(Integer.hashCode(123456) * 31, 31, seller.getPublicId());
        int combined = (item.hashCode() + result) * 31;
        return customer.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "BillDeps(transactionId=123456, seller=" + seller + ", item=" + item + ", customer=" + customer + ")";
    }
}
