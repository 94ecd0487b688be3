package com.alvenor.mlautoread.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alvenor.mlautoread.AS.ActionAsSDK;
import com.alvenor.mlautoread.Bean.InitFloatBean;
import com.alvenor.mlautoread.Bean.SaveBean;
import com.alvenor.mlautoread.Bean.SaveBeanSqlUtil;
import com.alvenor.mlautoread.Bean.SetFloatBean;
import com.alvenor.mlautoread.Bean.TimeBean;
import com.alvenor.mlautoread.Bean.TimeBeanSqlUtil;
import com.alvenor.mlautoread.R;
import com.alvenor.mlautoread.Util.DataUtil;
import com.alvenor.mlautoread.Util.MathUtils;
import com.alvenor.mlautoread.Util.RandomUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Sets the app up once, runs swipe series (by hand through doAction, or at the times of the enabled
 * timed tasks through checkTime) and shows the floating ball that stops them.
 */
public class MyApp extends Application {
    private static MyApp mMyApp;
    private static Context mContext;
    public static int mWidth, mHeight;

    private final List<Activity> mActivityList = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mSwipRunnable;
    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            runTime();
        }
    };
    // The time of the next timed tasks, and of the last ones run, in milliseconds.
    private long mNextTime, mLastTime;
    private ImageView mBallView;

    public static MyApp getInstance() {
        return mMyApp;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        mContext = getApplicationContext();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        YYSDK.getInstance().init(this);
        YYPerUtils.init(this);
        SaveBeanSqlUtil.getInstance().initDbHelp(this);
        TimeBeanSqlUtil.getInstance().initDbHelp(this);
        checkTime();
        if (DataUtil.getShowBall(this) && YYPerUtils.hasOp()) {
            setFloat(new SetFloatBean(true, InitFloatBean.FloatType.ball));
        }
    }

    public void addActivity(Activity activity) {
        mActivityList.removeIf(Activity::isDestroyed);
        mActivityList.add(activity);
    }

    /**
     * Runs a saved configuration's swipe series through the accessibility service.
     */
    public void doAction(Context context, SaveBean saveBean) {
        startSwip(saveBean.getAction_direct(), saveBean.getAction_repeat(), saveBean.getSwip_duration(),
                saveBean.getStop_duration(), saveBean.getOther(),
                saveBean.getX0(), saveBean.getY0(), saveBean.getX1(), saveBean.getY1());
    }

    /**
     * Swipes repeat times along the direction's path, each swipe over swip ms, waiting stop ms
     * between swipes, or a random time within other ("min#max") when it is set. A running series is
     * replaced.
     */
    private void startSwip(String direct, final int repeat, final int swip, final int stop, final String other,
                           int x0, int y0, int x1, int y1) {
        stopAction();
        if (!ActionAsSDK.getInstance().checkAs(mContext)) {
            ToastUtil.warning("请先打开无障碍权限！");
            return;
        }
        final int[] path;
        switch (direct) {
            case "left":
                path = new int[]{mWidth * 4 / 5, mHeight / 2, mWidth / 5, mHeight / 2};
                break;
            case "right":
                path = new int[]{mWidth / 5, mHeight / 2, mWidth * 4 / 5, mHeight / 2};
                break;
            case "up":
                path = new int[]{mWidth / 2, mHeight * 4 / 5, mWidth / 2, mHeight / 5};
                break;
            case "down":
                path = new int[]{mWidth / 2, mHeight / 5, mWidth / 2, mHeight * 4 / 5};
                break;
            default:
                path = new int[]{x0, y0, x1, y1};
                break;
        }
        mSwipRunnable = new Runnable() {
            private int mCount;

            @Override
            public void run() {
                if (mCount++ < repeat) {
                    ActionAsSDK.getInstance().swip(path[0], path[1], path[2], path[3], swip);
                    int wait = stop;
                    if (!TextUtils.isEmpty(other)) {
                        String[] others = other.split("#");
                        wait = RandomUtil.getRandomNum(MathUtils.parseInt(others[0]), MathUtils.parseInt(others[1]));
                    }
                    mHandler.postDelayed(this, swip + wait);
                }
            }
        };
        mSwipRunnable.run();
    }

    public void stopAction() {
        if (mSwipRunnable != null) {
            mHandler.removeCallbacks(mSwipRunnable);
        }
    }

    /**
     * Schedules the next time at which an enabled timed task is due. Day digits: 0 is Monday, 6 is
     * Sunday.
     */
    public void checkTime() {
        mHandler.removeCallbacks(mTimeRunnable);
        long now = Math.max(System.currentTimeMillis(), mLastTime);
        mNextTime = 0;
        for (TimeBean bean : TimeBeanSqlUtil.getInstance().searchAll()) {
            if (!bean.getEnable()) {
                continue;
            }
            String[] times = bean.getTime().split(":");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now);
            calendar.set(Calendar.HOUR_OF_DAY, MathUtils.parseInt(times[0]));
            calendar.set(Calendar.MINUTE, MathUtils.parseInt(times[1]));
            calendar.set(Calendar.SECOND, MathUtils.parseInt(times[2]));
            calendar.set(Calendar.MILLISECOND, 0);
            // Eight days, so that a time earlier today on today's weekday is found a week on.
            for (int day = 0; day < 8; day++, calendar.add(Calendar.DAY_OF_MONTH, 1)) {
                long time = calendar.getTimeInMillis();
                if (time > now && bean.getWeek().contains(getWeekDay(calendar))) {
                    if (mNextTime == 0 || time < mNextTime) {
                        mNextTime = time;
                    }
                    break;
                }
            }
        }
        if (mNextTime > 0) {
            mHandler.postDelayed(mTimeRunnable, mNextTime - System.currentTimeMillis());
        }
    }

    private static String getWeekDay(Calendar calendar) {
        return String.valueOf((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7);
    }

    private void runTime() {
        mLastTime = mNextTime;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mNextTime);
        String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(calendar.getTime());
        for (TimeBean bean : TimeBeanSqlUtil.getInstance().searchAll()) {
            if (bean.getEnable() && time.equals(bean.getTime()) && bean.getWeek().contains(getWeekDay(calendar))) {
                if (bean.getIsStop()) {
                    stopAction();
                } else {
                    startSwip(bean.getAction_direct(), bean.getAction_repeat(), bean.getSwip_duration(),
                            bean.getStop_duration(), bean.getOther(), bean.getX0(), bean.getY0(), bean.getX1(), bean.getY1());
                }
            }
        }
        checkTime();
    }

    /**
     * Shows the floating ball over other apps at DataUtil's size, or removes it. Tapping it stops
     * the running swipe series.
     */
    public void setFloat(SetFloatBean setFloatBean) {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (mBallView != null) {
            windowManager.removeView(mBallView);
            mBallView = null;
        }
        if (setFloatBean.isShow()) {
            mBallView = new ImageView(this);
            mBallView.setImageResource(R.drawable.d_stop);
            mBallView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopAction();
                }
            });
            int size = (int) (DataUtil.getBallSize(this) * getResources().getDisplayMetrics().density);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            windowManager.addView(mBallView, params);
        }
    }
}
