package com.alvenor.mlautoread.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alvenor.mlautoread.Util.DataUtil;

/**
 * Takes a custom swipe from one drag on the screen: where it starts goes to DataUtil.mX0/mY0, where
 * it ends to DataUtil.mX1/mY1, then the screen closes.
 */
public class SetSwipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("请从滑动的起点拖动到终点");
        textView.setTextColor(0xFF0D47A1);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(0xFFE3F2FD);
        setContentView(textView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                DataUtil.mX0 = (int) event.getRawX();
                DataUtil.mY0 = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                DataUtil.mX1 = (int) event.getRawX();
                DataUtil.mY1 = (int) event.getRawY();
                finish();
                break;
        }
        return true;
    }
}
