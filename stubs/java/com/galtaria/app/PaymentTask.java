// Stand-in for the galtaria payment SDK's PaymentTask (a billing service that cannot be had here):
// no payment app or server is reached, no payment is started and nothing is paid.
package com.galtaria.app;

import android.app.Activity;

public class PaymentTask {

    public PaymentTask(Activity activity) {
    }

    public void pay(String orderInfo) {
    }
}
