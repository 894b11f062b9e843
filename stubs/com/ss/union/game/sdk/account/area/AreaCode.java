package com.ss.union.game.sdk.account.area;

/**
 * Stand-in for the login SDK's phone areas (stubs/): calling code and mobile number length.
 */
public enum AreaCode {
    CN("+86", 11, "中国大陆"),
    TWN("+886", 9, "中国台湾"),
    HK("+852", 8, "中国香港"),
    Macao("+853", 8, "中国澳门");

    public final String code;
    public final int phoneLength;
    public final String areaName;

    AreaCode(String code, int phoneLength, String areaName) {
        this.code = code;
        this.phoneLength = phoneLength;
        this.areaName = areaName;
    }

    /** Whether the phone, once spaces are removed, is only digits, as many as the area's numbers have. */
    public static boolean isValidPhone(String phone, String code) {
        String digits = phone.replace(" ", "");
        for (AreaCode area : values()) {
            if (area.code.equals(code)) {
                return digits.length() == area.phoneLength && digits.matches("[0-9]+");
            }
        }
        return false;
    }
}
