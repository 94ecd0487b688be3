package com.alvenor.mlautoread.AD;

import android.app.Activity;

/** Stand-in for the ad SDK: it shows no ad and answers result(false) at once. */
public class ADSDK {
    public static boolean mIsGDT;
    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    public void showAD(Activity activity, boolean isFull, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean result);
    }
}
