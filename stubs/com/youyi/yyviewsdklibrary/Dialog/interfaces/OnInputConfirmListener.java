package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/** Stand-in (maker's view library): the text confirmed in YYSDK.showEdit. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
