package com.alvenor.mlautoread.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvenor.mlautoread.AD.MyApp;
import com.alvenor.mlautoread.Bean.SaveBean;
import com.alvenor.mlautoread.Bean.SaveBeanSqlUtil;
import com.alvenor.mlautoread.R;
import com.alvenor.mlautoread.Util.DataUtil;
import com.alvenor.mlautoread.Util.EditDialogUtil;
import com.alvenor.mlautoread.Util.MathUtils;
import com.alvenor.mlautoread.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * Screen for creating or editing one saved swipe configuration (a SaveBean). A "save_id" extra
 * means edit that stored configuration; without it a new one is stored on save.
 */
public class AddHandActivity extends BaseActivity implements View.OnClickListener {
    private static final String[] DIRECTS = {"left", "right", "up", "down", "set"};
    private static final int[] DIRECT_IDS = {R.id.direct_left, R.id.direct_right, R.id.direct_up, R.id.direct_down, R.id.direct_set};

    private SaveBean mSaveBean;
    private String mAction_direct = "left";
    private int mAction_repeat = 10;
    private int mStop_duration = 2000;
    private int mSwip_duration = 300;
    private int mX0, mY0, mX1, mY1;
    // A random stop range as "min#max"; empty means the fixed mStop_duration.
    private String mOther = "";
    // True while SetSwipActivity is choosing the custom swipe's points.
    private boolean mIsSetting;
    private EditText mIdName;
    private TextView mIdRepeat, mIdSwipTime, mIdStopTime, mTvSetDiection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hand);
        mIdName = findViewById(R.id.id_name);
        mIdRepeat = findViewById(R.id.id_repeat);
        mIdSwipTime = findViewById(R.id.id_swip_time);
        mIdStopTime = findViewById(R.id.id_stop_time);
        mTvSetDiection = findViewById(R.id.tv_set_diection);
        findViewById(R.id.id_repeat_edit).setOnClickListener(this);
        findViewById(R.id.id_swip_time_edit).setOnClickListener(this);
        findViewById(R.id.id_stop_time_edit).setOnClickListener(this);
        for (int id : DIRECT_IDS) {
            findViewById(id).setOnClickListener(this);
        }

        mSaveBean = SaveBeanSqlUtil.getInstance().searchByID(getIntent().getStringExtra("save_id"));
        if (mSaveBean != null) {
            mIdName.setText(mSaveBean.getSave_name());
            mAction_direct = mSaveBean.getAction_direct();
            mAction_repeat = mSaveBean.getAction_repeat();
            mStop_duration = mSaveBean.getStop_duration();
            mSwip_duration = mSaveBean.getSwip_duration();
            mX0 = mSaveBean.getX0();
            mY0 = mSaveBean.getY0();
            mX1 = mSaveBean.getX1();
            mY1 = mSaveBean.getY1();
            mOther = mSaveBean.getOther();
        }
        checkDirect();

        initTitleBar(new Runnable() {
            @Override
            public void run() {
                saveData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from SetSwipActivity: DataUtil holds the points just chosen.
        if (mIsSetting) {
            mIsSetting = false;
            mX0 = DataUtil.mX0;
            mY0 = DataUtil.mY0;
            mX1 = DataUtil.mX1;
            mY1 = DataUtil.mY1;
        }
        showValues();
    }

    private void checkDirect() {
        for (int i = 0; i < DIRECTS.length; i++) {
            if (DIRECTS[i].equals(mAction_direct)) {
                ((RadioButton) findViewById(DIRECT_IDS[i])).setChecked(true);
            }
        }
    }

    private void showValues() {
        mIdRepeat.setText(mAction_repeat + "次");
        mIdSwipTime.setText(mSwip_duration + "毫秒");
        mIdStopTime.setText((TextUtils.isEmpty(mOther) ? mStop_duration + "" : mOther.replace("#", "～")) + "毫秒");
        mTvSetDiection.setText("从(" + mX0 + "," + mY0 + ")滑动到(" + mX1 + "," + mY1 + ")");
        mTvSetDiection.setVisibility("set".equals(mAction_direct) ? View.VISIBLE : View.GONE);
    }

    private void saveData() {
        String name = mIdName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.warning("请输入名称！");
            return;
        }
        if (mSaveBean == null) {
            mSaveBean = new SaveBean();
            mSaveBean.setSave_id(String.valueOf(System.currentTimeMillis()));
        }
        mSaveBean.setSave_name(name);
        mSaveBean.setAction_direct(mAction_direct);
        mSaveBean.setAction_repeat(mAction_repeat);
        mSaveBean.setStop_duration(mStop_duration);
        mSaveBean.setSwip_duration(mSwip_duration);
        mSaveBean.setX0(mX0);
        mSaveBean.setY0(mY0);
        mSaveBean.setX1(mX1);
        mSaveBean.setY1(mY1);
        mSaveBean.setOther(mOther);
        SaveBeanSqlUtil.getInstance().add(mSaveBean);
        ToastUtil.success("保存成功");
        finish();
    }

    /**
     * Asks for the number of the row with this id; text that is no number changes nothing.
     */
    private void editNumber(final int id, String title, String hint, int value) {
        EditDialogUtil.getInstance().edit(this, InputType.TYPE_CLASS_NUMBER, title, null, hint, value + "", new EditDialogUtil.EditMethod() {
            @Override
            public void edit(String str) {
                try {
                    int number = MathUtils.parseInt(str);
                    if (id == R.id.id_repeat_edit) {
                        mAction_repeat = number;
                    } else if (id == R.id.id_swip_time_edit) {
                        mSwip_duration = number;
                    } else {
                        mStop_duration = number;
                        mOther = "";
                    }
                    showValues();
                } catch (Exception e) {
                    ToastUtil.err("数据转换错误！");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_repeat_edit:
                editNumber(v.getId(), "翻页次数", "请输入翻页次数，单位次", mAction_repeat);
                break;
            case R.id.id_swip_time_edit:
                editNumber(v.getId(), "滑动时间", "请输入滑动时间，单位毫秒", mSwip_duration);
                break;
            case R.id.id_stop_time_edit:
                YYSDK.getInstance().showPopup(this, new String[]{"固定时间", "随机时间"}, null, v, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position == 0) {
                            editNumber(R.id.id_stop_time_edit, "停留时间", "请输入停留时间，单位毫秒", mStop_duration);
                        } else if (!YYPaySDK.getVip(MyApp.getContext())) {
                            YYPaySDK.checkVIP(AddHandActivity.this, "此功能需要会员才可以支持哦！");
                        } else {
                            EditDialogUtil.getInstance().editRandom(AddHandActivity.this, new EditDialogUtil.EditRandomMethod() {
                                @Override
                                public void edit(int min, int max) {
                                    mOther = min + "#" + max;
                                    showValues();
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.direct_set:
                if (!YYPaySDK.getVip(MyApp.getContext())) {
                    checkDirect();
                    YYPaySDK.checkVIP(this, "此功能需要会员才可以支持哦！");
                    return;
                }
                mAction_direct = "set";
                // A new custom swipe starts as one down the middle of the screen.
                if (mX0 == 0 && mY0 == 0 && mX1 == 0 && mY1 == 0) {
                    DataUtil.mX0 = MyApp.mWidth / 2;
                    DataUtil.mX1 = MyApp.mWidth / 2;
                    DataUtil.mY0 = MyApp.mHeight / 5;
                    DataUtil.mY1 = MyApp.mHeight / 5 * 4;
                }
                mIsSetting = true;
                startActivity(new Intent(this, SetSwipActivity.class));
                break;
            default:
                for (int i = 0; i < DIRECT_IDS.length; i++) {
                    if (DIRECT_IDS[i] == v.getId()) {
                        mAction_direct = DIRECTS[i];
                    }
                }
                showValues();
                break;
        }
    }
}
