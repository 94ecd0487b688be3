/*
 * Keeps the floating ball's on/off state and size in a private SharedPreferences file named
 * DataUtil. Whenever either value changes, it tells MyApp to apply the ball again.
 */
package com.alvenor.mlautoread.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvenor.mlautoread.AD.MyApp;
import com.alvenor.mlautoread.Bean.InitFloatBean;
import com.alvenor.mlautoread.Bean.SetFloatBean;

/**
 * The floating ball's stored settings, and the points of a custom swipe chosen in SetSwipActivity.
 */
public class DataUtil {
    /**
     * These are plain static fields and are not stored in preferences, so their values live only
     * as long as the process.
     */
    public static int mX0, mY0, mX1, mY1;

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    public static boolean getShowBall(Context context) {
        return getSp(context).getBoolean("showBall", false);
    }

    /**
     * Stores the choice and shows the ball, or removes it.
     */
    public static void setShowBall(Context context, boolean showBall) {
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value, so a following getShowBall sees it at once.
        getSp(context).edit().putBoolean("showBall", showBall).apply();
        MyApp.getInstance().setFloat(new SetFloatBean(showBall, InitFloatBean.FloatType.ball));
    }

    // The ball's size in dp.
    public static int getBallSize(Context context) {
        // Returns 60 until a size has been stored.
        return getSp(context).getInt("ballSize", 60);
    }

    public static void setBallSize(Context context, int ballSize) {
        getSp(context).edit().putInt("ballSize", ballSize).apply();
        // Passes the current on/off state rather than true, so changing the size does not by
        // itself ask for the ball to be shown.
        MyApp.getInstance().setFloat(new SetFloatBean(getShowBall(context), InitFloatBean.FloatType.ball));
    }
}
