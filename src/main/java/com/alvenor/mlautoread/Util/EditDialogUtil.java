/*
 * Builds AlertDialogs around EditText fields and hands the entry to a caller-supplied callback
 * only when the confirm button is pressed. The cancel button has a null listener, so it only
 * closes the dialog. The single instance holds no state between calls.
 */
package com.alvenor.mlautoread.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Input dialogs: one value, or a random range of two numbers.
 */
public class EditDialogUtil {
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    /**
     * value pre-fills the field. The callback gets the text trimmed of surrounding whitespace,
     * which may be empty, and must validate it itself.
     */
    public void edit(Context context, int inputType, String title, String message, String hint, String value, final EditMethod method) {
        final EditText editText = newEditText(context, inputType, hint);
        editText.setText(value);
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        method.edit(editText.getText().toString().trim());
                    }
                }).show();
    }

    /**
     * Asks for a minimum and a maximum; text that is no number changes nothing.
     */
    public void editRandom(Context context, final EditRandomMethod method) {
        final EditText minText = newEditText(context, InputType.TYPE_CLASS_NUMBER, "最短时间，单位毫秒");
        final EditText maxText = newEditText(context, InputType.TYPE_CLASS_NUMBER, "最长时间，单位毫秒");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(minText);
        layout.addView(maxText);
        new AlertDialog.Builder(context).setTitle("随机停留时间").setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // MathUtils.parseInt trims the text and then throws for empty or
                            // non-numeric text or for values beyond int range; the throw lands in
                            // the catch below, and the callback is not called.
                            int min = MathUtils.parseInt(minText.getText().toString());
                            int max = MathUtils.parseInt(maxText.getText().toString());
                            // The order of entry does not matter: 900 and 300 reach the callback
                            // as min 300 and max 900. Equal values give a fixed time.
                            method.edit(Math.min(min, max), Math.max(min, max));
                        } catch (Exception e) {
                            // The catch also covers any exception thrown by the callback itself,
                            // which shows the same toast.
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                }).show();
    }

    /**
     * Shared by both dialogs so that every field gets the same input type and hint setup.
     */
    private EditText newEditText(Context context, int inputType, String hint) {
        EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        return editText;
    }

    public interface EditMethod {
        void edit(String str);
    }

    public interface EditRandomMethod {
        void edit(int min, int max);
    }
}
