package com.mirotor.mfun.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries the phone login offers: dialling code, a pattern for the national number (without
 * the code) and its minimum length.
 */
public class PhoneNumberManager {

    private static final String[][] COUNTRIES = {
            {"China", "+86", "^1[3-9]\\d{9}$", "11"},
            {"India", "+91", "^[6-9]\\d{9}$", "10"},
            {"Indonesia", "+62", "^8\\d{8,11}$", "9"},
            {"Malaysia", "+60", "^1\\d{8,9}$", "9"},
            {"Philippines", "+63", "^9\\d{9}$", "10"},
            {"Singapore", "+65", "^[89]\\d{7}$", "8"},
            {"Thailand", "+66", "^[689]\\d{8}$", "9"},
            {"United Kingdom", "+44", "^7\\d{9}$", "10"},
            {"United States", "+1", "^[2-9]\\d{9}$", "10"},
            {"Vietnam", "+84", "^[35789]\\d{8}$", "9"},
    };

    public static List<Country> getCountryList() {
        List<Country> list = new ArrayList<>();
        for (String[] c : COUNTRIES) {
            list.add(new Country(c[0], c[1], c[2], Integer.parseInt(c[3])));
        }
        return list;
    }

    public static class Country {
        private String countryName;
        private String countryCode;
        private String countryPhoneMatch;
        private int minLength;

        public Country(String countryName, String countryCode, String countryPhoneMatch, int minLength) {
            this.countryName = countryName;
            this.countryCode = countryCode;
            this.countryPhoneMatch = countryPhoneMatch;
            this.minLength = minLength;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryPhoneMatch() {
            return countryPhoneMatch;
        }

        public int getMinLength() {
            return minLength;
        }
    }
}
