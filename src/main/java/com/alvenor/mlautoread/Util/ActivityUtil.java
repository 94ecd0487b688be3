/*
 * Opens the given activity class from any context with an explicit intent that carries no extras
 * or flags.
 */
package com.alvenor.mlautoread.Util;

import android.content.Context;
import android.content.Intent;

public class ActivityUtil {
    public static void skipActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
