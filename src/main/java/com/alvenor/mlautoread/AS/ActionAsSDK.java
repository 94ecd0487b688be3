package com.alvenor.mlautoread.AS;

import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.graphics.Path;

/**
 * Holds the app's accessibility service while it is connected and dispatches swipes through it.
 */
public class ActionAsSDK {
    private static final ActionAsSDK ourInstance = new ActionAsSDK();
    // Set by AsService when it connects, cleared when it goes.
    AsService mService;

    public static ActionAsSDK getInstance() {
        return ourInstance;
    }

    public boolean checkAs(Context context) {
        return mService != null;
    }

    /**
     * One swipe from (x0,y0) to (x1,y1) over duration ms.
     */
    public void swip(int x0, int y0, int x1, int y1, int duration) {
        if (mService != null) {
            Path path = new Path();
            path.moveTo(x0, y0);
            path.lineTo(x1, y1);
            GestureDescription.StrokeDescription stroke = new GestureDescription.StrokeDescription(path, 0, Math.max(1, duration));
            mService.dispatchGesture(new GestureDescription.Builder().addStroke(stroke).build(), null, null);
        }
    }
}
