/*
 * Gathers regular expression strings for checking entered numbers and IDs by prefix and length.
 * Each is anchored with ^ and $, so a value must match as a whole.
 */
package com.nornerix.mbankcore.utility;

public class Patterns {
    /**
     * Only this constant is final; the others can be reassigned at runtime.
     */
    public static final String CDMA = "^[9]([7][4|5])[0-9]{7}$";
    public static String LANDLINE = "";
    public static String ADSl = "";
    /**
     * For example, 9631234567 matches: 9, 6, 3, then seven digits, ten in all. 96312345 fails on
     * length.
     */
    public static String HELLO = "^[9][6][3][0-9]{7}$";
    public static String UTL = "^[9][7][2][0-9]{7}$";
    public static String NCELL = "^[9][8][0|1|2][0-9]{7}$";
    public static String NTWIMAX = "^[1][0][0-9]{7}$";
    public static String NTFFTH = "^[0][1|2][3|4][4][0-9]{5}$";
    public static String NTLANDLINE = "^[0]([0-9]{8})$";
    public static String MOBILE = "^[9]([8|6][0|1]|[8|7][2|4|5]|[8][6|8])[0-9]{7}$";
    public static String SMARTCELL = "^[9]([6][0|1]|[8][8])[0-9]{7}$";
    public static String ntcpostpaid = "^[9][8|7][5][0-9]{7}$";
    public static String ntcprepaid = "^[9]([8][4|6]|[7][4])[0-9]{7}$";

    public static String MEROTV = "^[5][0-9]{9}$";

    public static String DISHHOMEACCOUNTID = "^[7][1][9][0-9]{8}$";
    public static String DISHHOMECASID = "^[0][2][5][0-9]{8}$";
    public static String DISHHOMECHIPID = "^[a-zA-Z0-9]{11}$";

    public static String SIMTVCUSTOMERID = "^[1][0][0][0][0-9]{6}$";
    public static String SIMTVCASID = "^[0][0][0-9]{9}$";
    /**
     * Unlike the others, this is a plain list of characters, not an anchored pattern.
     */
    public static String SPECIALCHARACTER = "#?!@$%^&*-_+/=,.'";
}
