// Stand-in for the ABC bank app caller (a billing service that cannot be had here): the bank app is
// never available, so callers fall back to the bank's web page; starting it pays nothing.
package com.example.caller;

import android.content.Context;

public class BankABCCaller {

    public static boolean isBankABCAvaiable(Context context) {
        return false;
    }

    public static void startBankABC(Context context, String packageName, String className, String method, String token) {
    }
}
