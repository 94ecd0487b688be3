package com.alvenor.mlautoread.wxapi;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the billing SDK: every user is unpaid unless a test's own call to setVip says
 * otherwise, and checkVIP shows the purchase prompt but buys nothing.
 */
public class YYPaySDK {
    private static boolean mVip;

    public static void setVip(boolean vip) {
        mVip = vip;
    }

    public static boolean getVip(Context context) {
        return mVip;
    }

    public static void checkVIP(Context context, String message) {
        new AlertDialog.Builder(context).setTitle("开通会员").setMessage(message).setPositiveButton("知道了", null).show();
    }
}
