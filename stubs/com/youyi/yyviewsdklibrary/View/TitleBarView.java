package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in (maker's view library): a title bar of back, title and menu, their texts taken from the
 * layout's plain back, title and menu attributes.
 */
public class TitleBarView extends LinearLayout {
    private final TextView mBack, mTitle, mMenu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF1976D2);
        mBack = addText(attrs.getAttributeValue(null, "back"), 0);
        mTitle = addText(attrs.getAttributeValue(null, "title"), 1);
        mMenu = addText(attrs.getAttributeValue(null, "menu"), 0);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(18);
    }

    private TextView addText(String text, int weight) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(24, 36, 24, 36);
        addView(textView, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mBack.setOnClickListener(listener::onBackClick);
        mTitle.setOnClickListener(listener::onTitleClick);
        mMenu.setOnClickListener(listener::onMenuClick);
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }
}
