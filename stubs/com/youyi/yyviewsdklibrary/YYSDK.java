package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

/**
 * Stand-in for the maker's view library, which no registry serves: its popup list and its edit
 * dialog as plain Android dialogs. init gives ToastUtil its context.
 */
public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private static Context mContext;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    public void showPopup(Context context, String[] items, int[] icons, View attachView, OnSelectListener listener) {
        new AlertDialog.Builder(context).setItems(items, (dialog, which) -> listener.onSelect(which, items[which])).show();
    }

    public void showEdit(Context context, String title, String hint, String value, OnInputConfirmListener listener) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setText(value);
        new AlertDialog.Builder(context).setTitle(title).setView(editText).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onConfirm(editText.getText().toString())).show();
    }
}
