package ru.galnelio.libs_edit_card.util;

/**
 * Tells the number layout of a card from the first digits of its number (digits only, spaces
 * allowed), and checks a whole number.
 */
public final class CardValidator {

    private CardValidator() {
    }

    private static String digits(String cardNumber) {
        return cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
    }

    private static int prefix(String digits, int length) {
        if (digits.length() < length) {
            return -1;
        }
        return Integer.parseInt(digits.substring(0, length));
    }

    /**
     * Mastercard: 51-55 and 2221-2720, always 16 digits.
     */
    public static boolean hasFixedFormat(String cardNumber) {
        String d = digits(cardNumber);
        int two = prefix(d, 2);
        int four = prefix(d, 4);
        return (two >= 51 && two <= 55) || (four >= 2221 && four <= 2720);
    }

    /**
     * Visa: starts with 4, 16 digits.
     */
    public static boolean hasStandardFormat(String cardNumber) {
        return digits(cardNumber).startsWith("4");
    }

    /**
     * Mir: 2200-2204, 16 to 19 digits.
     */
    public static boolean hasLongNumberFormat(String cardNumber) {
        int four = prefix(digits(cardNumber), 4);
        return four >= 2200 && four <= 2204;
    }

    /**
     * Maestro: 50 and 56-69 (but 62), 12 to 19 digits.
     */
    public static boolean hasShortNumberFormat(String cardNumber) {
        int two = prefix(digits(cardNumber), 2);
        return two == 50 || (two >= 56 && two <= 69 && two != 62);
    }

    /**
     * UnionPay: starts with 62, 16 to 19 digits.
     */
    public static boolean hasExtendedNumberFormat(String cardNumber) {
        return prefix(digits(cardNumber), 2) == 62;
    }

    /**
     * 12 to 19 digits that pass the Luhn check.
     */
    public static boolean isValidNumber(String cardNumber) {
        String d = digits(cardNumber);
        if (d.length() < 12 || d.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = d.length() - 1; i >= 0; i--) {
            int n = d.charAt(i) - '0';
            if (doubleIt) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
