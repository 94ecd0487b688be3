package com.alvenor.mlautoread.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvenor.mlautoread.AD.ADSDK;
import com.alvenor.mlautoread.AD.MyApp;
import com.alvenor.mlautoread.Bean.TimeBean;
import com.alvenor.mlautoread.Bean.TimeBeanSqlUtil;
import com.alvenor.mlautoread.R;
import com.alvenor.mlautoread.Util.DataUtil;
import com.alvenor.mlautoread.Util.EditDialogUtil;
import com.alvenor.mlautoread.Util.LogUtil;
import com.alvenor.mlautoread.Util.MathUtils;
import com.alvenor.mlautoread.Util.RandomUtil;
import com.alvenor.mlautoread.Util.TimeUtils;
import com.alvenor.mlautoread.View.TextConfigNumberPicker;
import com.alvenor.mlautoread.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * Screen for creating or editing one timed swipe task (a TimeBean). A "time" extra means edit that
 * stored task; without it a new task is built from defaults and inserted on save.
 */
public class AddTimeSwipActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AddHandActivity";
    private String mAction_direct;
    private int mAction_repeat;
    private int mStop_duration;
    private int mSwip_duration;
    private int mX1, mY1, mX0, mY0;

    private String mWeek;
    private boolean mIsStop;
    private TimeBean mTimeBean;
    private String mTime;
    private LinearLayout mIdSetLayout;
    private RadioButton mBtStart;
    private RadioButton mBtStop;
    private CheckBox mIdBt0;
    private CheckBox mIdBt1;
    private CheckBox mIdBt2;
    private CheckBox mIdBt3;
    private CheckBox mIdBt4;
    private CheckBox mIdBt5;
    private CheckBox mIdBt6;
    private Intent mIntent;
    private TextView mIdRepeat;
    private LinearLayout mIdRepeatEdit;
    private TextView mIdSwipTime;
    private LinearLayout mIdSwipTimeEdit;
    private TextView mIdStopTime;
    private LinearLayout mIdStopTimeEdit;
    private String mOther;
    private RadioButton mDirectSet,mDirectLeft, mDirectRight, mDirectUp, mDirectDown;
    private TextView mTvSetDiection;
    private TitleBarView mIdTitleBar;
    private TextConfigNumberPicker mIdPickerHour;
    private TextConfigNumberPicker mIdPickerMin;
    private TextConfigNumberPicker mIdPickerSecond;
    private boolean mIsSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time_swip);
        initView();
        setTitle();

        // mTime doubles as the lookup key for searchByID and as the "HH:mm:ss"-style text split
        // below, so it must always hold three ":"-separated parts.
        mTime = this.getIntent().getStringExtra("time");
        if (!TextUtils.isEmpty(mTime)){
            mTimeBean = TimeBeanSqlUtil.getInstance().searchByID(mTime);
            // mTimeBean stays null for a new task, and saveData relies on that to choose between
            // updating this bean and inserting a new one.
            mWeek = mTimeBean.getWeek();
            mIsStop = mTimeBean.getIsStop();
            this.mAction_direct = mTimeBean.getAction_direct();
            this.mStop_duration = mTimeBean.getStop_duration();
            this.mAction_repeat = mTimeBean.getAction_repeat();
            this.mSwip_duration = mTimeBean.getSwip_duration();
            this.mX0 = mTimeBean.getX0();
            this.mY0 = mTimeBean.getY0();
            this.mX1 = mTimeBean.getX1();
            this.mY1 = mTimeBean.getY1();
            this.mOther = mTimeBean.getOther();
        }else {
            mTime = TimeUtils.getAlarmTime();
            // Weekdays are stored as a string of digits 0 to 6, one per checked box. The default
            // "0123456" checks all seven.
            mWeek = "0123456";
            mIsStop = false;

            this.mAction_direct = "left";
            this.mStop_duration = 2000;
            this.mAction_repeat = 10;
            this.mSwip_duration = 300;

            // mOther holds a random stop range as "min#max". When it is empty, the fixed
            // mStop_duration is used instead.
            this.mOther = "";
        }

        String[] times = mTime.split(":");
        mIdPickerHour.showValue(times[0]);
        mIdPickerMin.showValue(times[1]);
        mIdPickerSecond.showValue(times[2]);

        mIdSetLayout.setVisibility(mIsStop?View.GONE:View.VISIBLE);
        (mIsStop ? mBtStop : mBtStart).setChecked(true);

        if (mWeek.contains("0")){
            mIdBt0.setChecked(true);
        }else {
            mIdBt0.setChecked(false);
        }
        if (mWeek.contains("1")){
            mIdBt1.setChecked(true);
        }else {
            mIdBt1.setChecked(false);
        }
        if (mWeek.contains("2")){
            mIdBt2.setChecked(true);
        }else {
            mIdBt2.setChecked(false);
        }
        if (mWeek.contains("3")){
            mIdBt3.setChecked(true);
        }else {
            mIdBt3.setChecked(false);
        }
        if (mWeek.contains("4")){
            mIdBt4.setChecked(true);
        }else {
            mIdBt4.setChecked(false);
        }
        if (mWeek.contains("5")){
            mIdBt5.setChecked(true);
        }else {
            mIdBt5.setChecked(false);
        }
        if (mWeek.contains("6")){
            mIdBt6.setChecked(true);
        }else {
            mIdBt6.setChecked(false);
        }

        // The days string is matched by digit, so its order does not matter; a digit that is
        // absent leaves its box unchecked.
        LogUtil.d(TAG,"随机时间："+mOther);

        // Only "set" reveals the coordinate label. Any value outside these five leaves no
        // direction button checked.
        switch (mAction_direct){
            case "left":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectLeft.setChecked(true);
                break;
            case "right":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectRight.setChecked(true);
                break;
            case "up":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectUp.setChecked(true);
                break;
            case "down":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectDown.setChecked(true);
                break;
            case "set":
                mTvSetDiection.setVisibility(View.VISIBLE);
                mDirectSet.setChecked(true);
                break;
        }
        mTvSetDiection.setText("从("+mX0+","+mY0+")滑动到("+mX1+","+mY1+")");

        // For example, "500#1500" is shown as "500～1500毫秒". The string must contain '#', or
        // others[1] is out of range.
        if (!TextUtils.isEmpty(mOther)){
            String[] others = mOther.split("#");
            mIdStopTime.setText(others[0]+"～"+others[1]+"毫秒");
        }else {
            mIdStopTime.setText(mStop_duration + "毫秒");
        }
        mIdRepeat.setText(mAction_repeat + "次");
        mIdSwipTime.setText(mSwip_duration + "毫秒");

    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                AddTimeSwipActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                saveData();
            }
        });
    }

    /**
     * Reads every value back from the widgets and the fields, persists the task, then closes the
     * screen, sometimes showing an ad first.
     */
    private void saveData() {
        mTime = mIdPickerHour.getNowValue() + ":" + mIdPickerMin.getNowValue() + ":" + mIdPickerSecond.getNowValue();
        // The days string is appended in fixed order 0 to 6, so it does not depend on the order
        // the boxes were clicked.
        StringBuffer stringBuffer = new StringBuffer();
        if (mIdBt0.isChecked()){
            stringBuffer.append("0");
        }
        if (mIdBt1.isChecked()){
            stringBuffer.append("1");
        }
        if (mIdBt2.isChecked()){
            stringBuffer.append("2");
        }
        if (mIdBt3.isChecked()){
            stringBuffer.append("3");
        }
        if (mIdBt4.isChecked()){
            stringBuffer.append("4");
        }
        if (mIdBt5.isChecked()){
            stringBuffer.append("5");
        }
        if (mIdBt6.isChecked()){
            stringBuffer.append("6");
        }
        mWeek = stringBuffer.toString().trim();

        // When several of these are checked, the last matching check wins, with "set" last. When
        // none is checked, the previous mAction_direct is kept.
        if (mDirectLeft.isChecked()){
            mAction_direct = "left";
        }
        if (mDirectRight.isChecked()){
            mAction_direct = "right";
        }
        if (mDirectUp.isChecked()){
            mAction_direct = "up";
        }
        if (mDirectDown.isChecked()){
            mAction_direct = "down";
        }

        if (mDirectSet.isChecked()){
            mAction_direct = "set";
        }
        if (this.mTimeBean != null){
            this.mTimeBean.setAction_direct(this.mAction_direct);
            this.mTimeBean.setStop_duration(this.mStop_duration);
            this.mTimeBean.setSwip_duration(this.mSwip_duration);
            this.mTimeBean.setAction_repeat(this.mAction_repeat);

            this.mTimeBean.setX0(this.mX0);
            this.mTimeBean.setY0(this.mY0);
            this.mTimeBean.setX1(this.mX1);
            this.mTimeBean.setY1(this.mY1);
            this.mTimeBean.setOther(this.mOther);

            this.mTimeBean.setTime(this.mTime);
            this.mTimeBean.setWeek(this.mWeek);
            // The stored stop flag comes from the Stop radio button, not from mIsStop.
            this.mTimeBean.setIsStop(mBtStop.isChecked());

            TimeBeanSqlUtil.getInstance().add(mTimeBean);
        }else {
            TimeBeanSqlUtil.getInstance().add(new TimeBean(null, mTime, mWeek, true, this.mBtStop.isChecked()
                    , this.mAction_direct
                    , this.mAction_repeat, this.mStop_duration, this.mSwip_duration
                    , this.mX0, this.mY0, this.mX1, this.mY1
                    , this.mOther));
        }
        ToastUtil.success("保存成功");

        // The ad branch is skipped for GDT or VIP. Otherwise an ad is shown only when the random
        // draw equals 3, and the screen finishes in the ad callback whatever its result.
        if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())){
            finish();
        }else {
            int random_num = RandomUtil.getRandomNum(1, 6);
            if (random_num == 3){
                ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean result) {
                        AddTimeSwipActivity.this.finish();
                    }
                });
            }else {
                finish();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // DataUtil's static fields carry the points chosen in SetSwipActivity back to this screen,
        // once that screen has been opened, so the coordinates loaded from the bean stay until then.
        if (mDirectSet.isChecked() && mIsSetting){
            mX0 = DataUtil.mX0;
            mY0 = DataUtil.mY0;
            mX1 = DataUtil.mX1;
            mY1 = DataUtil.mY1;
            mTvSetDiection.setText("从("+mX0+","+mY0+")滑动到("+mX1+","+mY1+")");
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mDirectLeft = findViewById(R.id.direct_left);
        mDirectRight = findViewById(R.id.direct_right);
        mDirectUp = findViewById(R.id.direct_up);
        mDirectDown = findViewById(R.id.direct_down);

        mIdStopTime = findViewById(R.id.id_stop_time);
        mIdStopTimeEdit = findViewById(R.id.id_stop_time_edit);
        mIdRepeat = findViewById(R.id.id_repeat);
        mIdRepeatEdit = findViewById(R.id.id_repeat_edit);
        mIdSwipTime = findViewById(R.id.id_swip_time);
        mIdSwipTimeEdit = findViewById(R.id.id_swip_time_edit);

        mIdStopTimeEdit.setOnClickListener(this);
        mIdRepeatEdit.setOnClickListener(this);
        mIdSwipTimeEdit.setOnClickListener(this);

        mDirectSet = findViewById(R.id.direct_set);
        mTvSetDiection = findViewById(R.id.tv_set_diection);

        mDirectSet.setOnClickListener(this);
        mDirectLeft.setOnClickListener(this);
        mDirectRight.setOnClickListener(this);
        mDirectUp.setOnClickListener(this);
        mDirectDown.setOnClickListener(this);

        mBtStart = findViewById(R.id.bt_start);
        mBtStop = findViewById(R.id.bt_stop);

        mIdPickerHour = findViewById(R.id.id_picker_hour);
        mIdPickerMin = findViewById(R.id.id_picker_min);
        mIdPickerSecond = findViewById(R.id.id_picker_second);
        mIdBt0 = findViewById(R.id.id_bt0);
        mIdBt1 = findViewById(R.id.id_bt1);
        mIdBt2 = findViewById(R.id.id_bt2);
        mIdBt3 = findViewById(R.id.id_bt3);
        mIdBt4 = findViewById(R.id.id_bt4);
        mIdBt5 = findViewById(R.id.id_bt5);
        mIdBt6 = findViewById(R.id.id_bt6);

        mBtStart.setOnClickListener(this);
        mBtStop.setOnClickListener(this);
        mIdBt0.setOnClickListener(this);
        mIdBt1.setOnClickListener(this);
        mIdBt2.setOnClickListener(this);
        mIdBt3.setOnClickListener(this);
        mIdBt4.setOnClickListener(this);
        mIdBt5.setOnClickListener(this);
        mIdBt6.setOnClickListener(this);

        mIdSetLayout = findViewById(R.id.id_set_layout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_stop_time_edit:
                String[] items = new String[]{"固定时间","随机时间"};
                YYSDK.getInstance().showPopup(this, items, null, v, new OnSelectListener() {
                    @Override
                    public void onSelect(int pos , String title) {
                        switch (pos){
                            case 0:
                                // The input type allows a decimal point, but the value is parsed
                                // as an int. If parsing fails, the old value and its label stay
                                // unchanged.
                                EditDialogUtil.getInstance().edit(AddTimeSwipActivity.this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "停留时间", null, "请输入停留时间，单位毫秒", mStop_duration+"", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String str) {
                                        try {
                                            mStop_duration = MathUtils.parseInt(str);
                                            // Choosing a fixed time clears any random range, so
                                            // the fixed value is the one saved.
                                            mOther = "";
                                            mIdStopTime.setText(mStop_duration + "毫秒");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            ToastUtil.err("数据转换错误！");
                                        }
                                    }
                                });
                                break;
                            case 1:
                                // This return exits only onSelect. The popup closes without
                                // opening the range dialog.
                                if (!YYPaySDK.getVip(MyApp.getContext())){
                                    YYPaySDK.checkVIP(AddTimeSwipActivity.this, "此功能需要会员才可以支持哦！");
                                    return;
                                }

                                EditDialogUtil.getInstance().editRandom(AddTimeSwipActivity.this, new EditDialogUtil.EditRandomMethod() {
                                    @Override
                                    public void edit(int min, int max) {
                                        // Encoded in the same "min#max" form that onCreate and
                                        // saveData expect.
                                        mOther = min+"#"+max;

                                        if (!TextUtils.isEmpty(mOther)){
                                            String[] others = mOther.split("#");
                                            mIdStopTime.setText(others[0]+"～"+others[1]+"毫秒");
                                        }else {
                                            mIdStopTime.setText(mStop_duration + "毫秒");
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            case R.id.id_repeat_edit:
                EditDialogUtil.getInstance().edit(AddTimeSwipActivity.this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "翻页次数", null, "请输入翻页次数，单位次", mAction_repeat+"", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        try {
                            mAction_repeat = MathUtils.parseInt(str);
                            mIdRepeat.setText(mAction_repeat + "次");
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                });
                break;
            case R.id.id_swip_time_edit:
                EditDialogUtil.getInstance().edit(AddTimeSwipActivity.this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "滑动时间", null, "请输入滑动时间，单位毫秒", mSwip_duration+"", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        try {
                            mSwip_duration = MathUtils.parseInt(str);
                            mIdSwipTime.setText(mSwip_duration + "毫秒");
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                });
                break;
            case R.id.direct_set:
                // Clicking the radio button has already checked it. For non-VIP users the previous
                // direction is checked again and Set is unchecked.
                if (!YYPaySDK.getVip(MyApp.getContext())){
                    switch (mAction_direct){
                        case "left":
                            mDirectLeft.setChecked(true);
                            break;
                        case "right":
                            mDirectRight.setChecked(true);
                            break;
                        case "up":
                            mDirectUp.setChecked(true);
                            break;
                        case "down":
                            mDirectDown.setChecked(true);
                            break;
                    }
                    mDirectSet.setChecked(false);
                    YYPaySDK.checkVIP(this, "此功能需要会员才可以支持哦！");
                    return;
                }

                // Only this branch updates mAction_direct immediately. The other directions are
                // read from the radio buttons in saveData.
                mAction_direct = "set";
                mTvSetDiection.setVisibility(View.VISIBLE);

                // When all four coordinates are zero, DataUtil is seeded with a vertical swipe
                // down the screen centre, from 1/5 to 4/5 of the height. For example, on a
                // 1080x1920 screen: (540,384) to (540,1536). Nonzero coordinates are not copied
                // into DataUtil here.
                if (mX0 == 0 && mY0 == 0 && mX1 == 0 && mY1 == 0){
                    DataUtil.mX0 = MyApp.mWidth / 2;
                    DataUtil.mX1 = MyApp.mWidth / 2;
                    DataUtil.mY0 = MyApp.mHeight / 5;
                    DataUtil.mY1 = MyApp.mHeight / 5 * 4;
                }

                mIsSetting = true;
                mIntent = new Intent(this, SetSwipActivity.class);
                mIntent.putExtra("time", mTime);
                startActivity(mIntent);
                break;
            // These only hide the coordinate label. The stored coordinates are kept and are still
            // saved.
            case R.id.direct_left:
                mTvSetDiection.setVisibility(View.GONE);
                break;
            case R.id.direct_right:
                mTvSetDiection.setVisibility(View.GONE);
                break;
            case R.id.direct_up:
                mTvSetDiection.setVisibility(View.GONE);
                break;
            case R.id.direct_down:
                mTvSetDiection.setVisibility(View.GONE);
                break;
            // Start and Stop only toggle the settings panel. The chosen state is read from mBtStop
            // when saving.
            case R.id.bt_start:
                mIdSetLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_stop:
                mIdSetLayout.setVisibility(View.GONE);
                break;
        }
    }

    public interface OnTimerBeanListener{
        void result(boolean isFirst, String time, String week, boolean isOpen);
    }
}
