package com.alvenor.mlautoread.Activity;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvenor.mlautoread.R;
import com.alvenor.mlautoread.Util.DataUtil;

/**
 * The floating ball's size, from 20 to 140 dp, stored and applied to the ball that shows.
 */
public class FloatBallSettingActivity extends BaseActivity {
    private static final int MIN_SIZE = 20;
    private TextView mIdBallSizeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_ball_setting);
        mIdBallSizeText = findViewById(R.id.id_ball_size_text);
        SeekBar seekBar = findViewById(R.id.id_ball_size);
        seekBar.setProgress(DataUtil.getBallSize(this) - MIN_SIZE);
        showSize();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setBallSize(FloatBallSettingActivity.this, progress + MIN_SIZE);
                showSize();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        initTitleBar(null);
    }

    private void showSize() {
        mIdBallSizeText.setText("悬浮球大小：" + DataUtil.getBallSize(this) + "dp");
    }
}
