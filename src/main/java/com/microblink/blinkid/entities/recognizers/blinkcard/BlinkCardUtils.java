package com.microblink.blinkid.entities.recognizers.blinkcard;

import java.math.BigInteger;

/**
 * Card-number and IBAN checks of the BlinkCard edit screen.
 */
public final class BlinkCardUtils {

    private BlinkCardUtils() {
    }

    /**
     * Issuer of a card number (digits only) from its leading digits, as an index into
     * unnamed.CardBrand.values(): 0 Other, 1 AmericanExpress, 2 ChinaUnionPay, 3 Diners,
     * 4 DiscoverCard, 5 Elo, 6 Jcb, 7 Maestro, 8 Mastercard, 9 RuPay, 10 Verve, 11 Visa, 12 VPay.
     */
    public static int determineIssuerFromCardNumberPrefixNative(String cardNumber) {
        if (cardNumber == null || cardNumber.isEmpty() || !cardNumber.matches("[0-9]+")) {
            return 0;
        }
        if (startsWithAny(cardNumber, "401178", "401179", "431274", "438935", "451416", "457393",
                "457631", "457632", "504175", "506699", "5067", "509", "627780", "636297", "636368",
                "6500", "6504", "6505", "6516", "6550")) {
            return 5;
        }
        if (startsWithAny(cardNumber, "4013", "4020", "4028", "4035", "4039", "4043", "4048",
                "4049", "4050", "4054", "4058", "4060", "4066", "4084", "4093", "4096", "4118")) {
            return 12;
        }
        if (startsWithAny(cardNumber, "34", "37")) {
            return 1;
        }
        if (startsWithAny(cardNumber, "4")) {
            return 11;
        }
        if (inRange(cardNumber, 2, 51, 55) || inRange(cardNumber, 4, 2221, 2720)) {
            return 8;
        }
        if (startsWithAny(cardNumber, "36", "38", "39", "300", "301", "302", "303", "304", "305", "3095")) {
            return 3;
        }
        if (inRange(cardNumber, 4, 3528, 3589)) {
            return 6;
        }
        if (startsWithAny(cardNumber, "62")) {
            return 2;
        }
        if (startsWithAny(cardNumber, "6011", "65") || inRange(cardNumber, 3, 644, 649)) {
            return 4;
        }
        if (startsWithAny(cardNumber, "60", "81", "82", "508")) {
            return 9;
        }
        if (inRange(cardNumber, 6, 506099, 506198)) {
            return 10;
        }
        if (startsWithAny(cardNumber, "50", "56", "57", "58", "6")) {
            return 7;
        }
        return 0;
    }

    /**
     * IBAN check: country code, two check digits and up to 30 letters or digits (spaces are
     * ignored), whose number with the first four characters moved to the end, letters counted
     * A=10 .. Z=35, leaves 1 when divided by 97 (ISO 13616).
     */
    public static boolean isValidIbanNative(String iban) {
        if (iban == null) {
            return false;
        }
        String compact = iban.replace(" ", "").toUpperCase(java.util.Locale.ROOT);
        if (!compact.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{1,30}")) {
            return false;
        }
        String rearranged = compact.substring(4) + compact.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < rearranged.length(); i++) {
            digits.append(Character.digit(rearranged.charAt(i), 36));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private static boolean startsWithAny(String number, String... prefixes) {
        for (String prefix : prefixes) {
            if (number.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inRange(String number, int digits, int low, int high) {
        if (number.length() < digits) {
            return false;
        }
        int prefix = Integer.parseInt(number.substring(0, digits));
        return prefix >= low && prefix <= high;
    }
}
