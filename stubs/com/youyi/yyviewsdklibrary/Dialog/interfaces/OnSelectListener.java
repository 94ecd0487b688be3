package com.youyi.yyviewsdklibrary.Dialog.interfaces;

/** Stand-in (maker's view library): the item chosen in YYSDK.showPopup. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
