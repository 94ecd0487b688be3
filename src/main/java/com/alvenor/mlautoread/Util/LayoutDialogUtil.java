/*
 * Shows a two-button AlertDialog and reports the user's choice to a single listener as a boolean.
 */
package com.alvenor.mlautoread.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

/**
 * A confirm dialog whose two buttons answer false (cancel) or true (sure).
 */
public class LayoutDialogUtil {

    /**
     * @param cancelable whether a tap outside or back closes it
     * @param isWarning  shows the sure button in red, for what cannot be undone
     */
    public static void showSureDialog(Context context, String title, String message, boolean cancelable, boolean isWarning,
                                      String cancel, String sure, final OnResultClickListener listener) {
        // One listener serves both buttons, and only the positive button maps to true. When
        // cancelable is true and the dialog is closed by back or by a tap outside, no button fires
        // and result is never called.
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                listener.result(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setNegativeButton(cancel, clickListener).setPositiveButton(sure, clickListener).show();
        if (isWarning) {
            // getButton returns the button only after show() has built the dialog, so this
            // colouring must stay after the show call.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        }
    }

    public interface OnResultClickListener {
        void result(boolean isBoolean);
    }
}
