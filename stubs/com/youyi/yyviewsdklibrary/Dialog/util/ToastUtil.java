package com.youyi.yyviewsdklibrary.Dialog.util;

import android.widget.Toast;

import com.youyi.yyviewsdklibrary.YYSDK;

/** Stand-in (maker's view library): its success, error and warning toasts as plain toasts. */
public class ToastUtil {
    public static void success(String message) {
        show(message);
    }

    public static void err(String message) {
        show(message);
    }

    public static void warning(String message) {
        show(message);
    }

    private static void show(String message) {
        Toast.makeText(YYSDK.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
