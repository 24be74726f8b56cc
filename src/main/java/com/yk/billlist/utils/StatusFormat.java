/*
 * Turns a numeric status code given as text into the string resource id of its label. The text is
 * parsed as an int and matched against a fixed switch of known codes. Codes without a case, and
 * text that is not an integer, both give 0, so callers must treat 0 as "no label" before resolving
 * it as a string.
 */
package com.yk.billlist.utils;

import com.yk.billlist.R;

public class StatusFormat {


    public static int format(String status) {
        // 0 is the fallback for both unknown codes and unparsable text, since neither path assigns
        // anything else.
        int result=0;
        try {
            // parseInt does not trim, so " 1001" throws and ends up as 0, while "1001" gives 1001
            // and then R.string.oc_status_1001; a null status also throws NumberFormatException
            // here.
            int i = Integer.parseInt(status);
            // Each case pairs a code with the resource of the same number, so a new code needs
            // both a case here and a matching string resource, or the build fails on the missing
            // field.
            switch (i){
                case 1001:
                    result= R.string.oc_status_1001;
                    break;
                case 1002:
                    result= R.string.oc_status_1002;
                    break;
                case 1003:
                    result= R.string.oc_status_1003;
                    break;
                case 1004:
                    result= R.string.oc_status_1004;
                    break;
                case 1005:
                    result= R.string.oc_status_1005;
                    break;
                case 1006:
                    result= R.string.oc_status_1006;
                    break;
                case 1007:
                    result= R.string.oc_status_1007;
                    break;
                case 1023:
                    result= R.string.oc_status_1023;
                    break;
                case 1029:
                    result= R.string.oc_status_1029;
                    break;
                case 1030:
                    result= R.string.oc_status_1030;
                    break;
                case 1032:
                    result= R.string.oc_status_1032;
                    break;
                case 1034:
                    result= R.string.oc_status_1034;
                    break;
                case 1035:
                    result= R.string.oc_status_1035;
                    break;
                case 1041:
                    result= R.string.oc_status_1041;
                    break;
                case 1042:
                    result= R.string.oc_status_1042;
                    break;
                case 1043:
                    result= R.string.oc_status_1043;
                    break;
                case 1044:
                    result= R.string.oc_status_1044;
                    break;
                case 1045:
                    result= R.string.oc_status_1045;
                    break;
                case 1046:
                    result= R.string.oc_status_1046;
                    break;
                case 1047:
                    result= R.string.oc_status_1047;
                    break;
                case 1080:
                    result= R.string.oc_status_1080;
                    break;
                case 1090:
                    result= R.string.oc_status_1090;
                    break;
                case 1091:
                    result= R.string.oc_status_1091;
                    break;
                case 1100:
                    result= R.string.oc_status_1100;
                    break;
                 case 10011:
                    result= R.string.oc_status_10011;
                    break;
                case 10050:
                    result= R.string.oc_status_10050;
                    break;
                case 10052:
                    result= R.string.oc_status_10052;
                    break;
                case 10054:
                    result= R.string.oc_status_10054;
                    break;
                case 10060:
                    result= R.string.oc_status_10060;
                    break;
                case 20032:
                    result= R.string.oc_status_20032;
                    break;
                    // An integer with no case, for example "9999", leaves result at 0.
                    default:
                        break;
            }
        } catch (NumberFormatException e) {
            // The parse error is only printed, so the caller cannot tell bad text from an unknown
            // code.
            e.printStackTrace();
        }
        return result;
    }
}
