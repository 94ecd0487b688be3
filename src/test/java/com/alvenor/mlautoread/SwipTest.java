/*
 * Checks what the accessibility service dispatches and when. Tests call connect to bring the
 * service up and start configurations from the grid, from MyApp.doAction or from stored TimeBeans.
 * They then advance the looper clock with idle and read the recorded gestures from the service's
 * shadow. Swipe ends are compared with fractions of MyApp.mWidth and mHeight within one pixel. The
 * floating ball is found among the window manager's views, and overlay permission is switched
 * through ShadowSettings.
 */
package com.alvenor.mlautoread;

import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.alvenor.mlautoread.AD.MyApp;
import com.alvenor.mlautoread.Activity.FloatBallSettingActivity;
import com.alvenor.mlautoread.Activity.MainActivity;
import com.alvenor.mlautoread.Bean.SaveBean;
import com.alvenor.mlautoread.Bean.SaveBeanSqlUtil;
import com.alvenor.mlautoread.Bean.TimeBean;
import com.alvenor.mlautoread.Bean.TimeBeanSqlUtil;
import com.alvenor.mlautoread.Util.DataUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The accessibility service, the floating ball, swipe series and the schedule.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwipTest extends AppTest {

    private List<ShadowAccessibilityService.GestureDispatch> gestures() {
        // Returns all gestures dispatched since connect, in order; mService must already be set.
        return shadowOf(mService).getGesturesDispatched();
    }

    /** Start and end of the i-th swipe, and its duration. */
    private float[] swipe(int i) {
        GestureDescription.StrokeDescription stroke = gestures().get(i).description().getStroke(0);
        // approximate returns triples of fraction, x and y along the path. Elements 1 and 2 are
        // therefore the first point, and the last two elements are the final point; the fifth
        // returned value is the stroke duration in ms.
        float[] points = stroke.getPath().approximate(1);
        return new float[]{points[1], points[2], points[points.length - 2], points[points.length - 1], stroke.getDuration()};
    }

    private static SaveBean saveBean(String direct, String other) {
        // The direction string doubles as save id and name. Points 10,20 to 30,40 are used only by
        // the set direction, and repeat 3, stop 1000 and swipe 300 set the series timing.
        return new SaveBean(null, direct, direct, direct, 3, 1000, 300, 10, 20, 30, 40, other);
    }

    private static ImageView ball() {
        Object windowManager = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Returns the first ImageView added to the window manager, which is the ball, or null when
        // none is shown.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view instanceof ImageView) {
                return (ImageView) view;
            }
        }
        return null;
    }

    @Test
    public void tipFollowsTheServiceAndOpensItsSettings() {
        MainActivity activity = start();
        View tip = activity.findViewById(R.id.id_tip_layout);
        connect();
        // The tip hides while the service is connected and shows again after unbind.
        assertEquals(View.GONE, tip.getVisibility());
        mService.onUnbind(null);
        idle();
        assertEquals(View.VISIBLE, tip.getVisibility());

        click(tip);
        click(dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void ballNeedsOverlayPermissionFollowsSwitchAndRowAndStopsSeries() {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = start();
        SwitchCompat ballSwitch = activity.findViewById(R.id.id_front_switch);
        click(ballSwitch);
        // Without overlay permission the switch springs back off, a toast shows and the overlay
        // permission screen is requested; no ball is added.
        assertFalse(ballSwitch.isChecked());
        assertEquals("请先打开悬浮权限！'", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
        assertNull(ball());

        ShadowSettings.setCanDrawOverlays(true);
        click(ballSwitch);
        assertTrue(ballSwitch.isChecked() && DataUtil.getShowBall(activity));
        View row = activity.findViewById(R.id.id_float_layout);
        // Tapping the whole row toggles the switch and the stored flag just as the switch does,
        // and turning it off removes the ball.
        click(row);
        assertFalse(ballSwitch.isChecked() || DataUtil.getShowBall(activity));
        assertNull(ball());
        click(row);
        assertTrue(ballSwitch.isChecked() && DataUtil.getShowBall(activity));

        connect();
        MyApp.getInstance().doAction(activity, saveBean("up", ""));
        click(ball());
        // Clicking the ball after the first swipe stops the series: ten seconds later there is
        // still one gesture instead of three.
        idle(10000);
        assertEquals(1, gestures().size());
    }

    @Test
    public void ballSizeSettingIsStoredAndApplied() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = start();
        click(activity.findViewById(R.id.id_front_switch));
        titleBar(activity.findViewById(R.id.id_gridview).getRootView(), 2);
        FloatBallSettingActivity setting = next(activity, FloatBallSettingActivity.class).get();
        ((SeekBar) setting.findViewById(R.id.id_ball_size)).setProgress(80);
        // Progress 80 is stored as size 100, so the bar's progress is 20 below the size in dp.
        assertEquals(100, DataUtil.getBallSize(setting));
        float density = setting.getResources().getDisplayMetrics().density;
        // The ball's width is the dp size times density, truncated: at density 2, 100 dp gives 200
        // px.
        assertEquals((int) (100 * density), ball().getLayoutParams().width);
    }

    @Test
    public void tappingAConfigurationRunsItsSeries() {
        SaveBeanSqlUtil.getInstance().add(saveBean("left", ""));
        MainActivity activity = start();
        GridView grid = activity.findViewById(R.id.id_gridview);
        connect();
        grid.getAdapter().getView(0, null, grid).performClick();
        int w = MyApp.mWidth, h = MyApp.mHeight;
        // A left swipe runs from four fifths to one fifth of the width at half height and lasts
        // 300 ms. The one-pixel tolerance covers integer division and path approximation.
        assertArrayEquals(new float[]{w * 4 / 5, h / 2, w / 5, h / 2, 300}, swipe(0), 1);
        // The next swipe is due after stop plus swipe time, 1000 + 300 = 1300 ms. At 1299 ms only
        // one gesture exists, and one more millisecond brings the second.
        idle(1299);
        assertEquals(1, gestures().size());
        idle(1);
        assertEquals(2, gestures().size());
        idle(10000);
        // Repeat 3 caps the series: after ten more seconds there are three gestures and no more.
        assertEquals(3, gestures().size());
    }

    @Test
    public void swipePathsFollowDirectionsAndRandomStop() {
        connect();
        int w = MyApp.mWidth, h = MyApp.mHeight;
        String[] directs = {"right", "up", "down", "set"};
        float[][] paths = {{w / 5, h / 2, w * 4 / 5, h / 2}, {w / 2, h * 4 / 5, w / 2, h / 5},
                {w / 2, h / 5, w / 2, h * 4 / 5}, {10, 20, 30, 40}};
        for (int i = 0; i < directs.length; i++) {
            // Each doAction dispatches its first swipe at once, so gesture i belongs to direction
            // i.
            MyApp.getInstance().doAction(MyApp.getContext(), saveBean(directs[i], ""));
            float[] swipe = swipe(i);
            assertArrayEquals(directs[i], paths[i], new float[]{swipe[0], swipe[1], swipe[2], swipe[3]}, 1);
        }
        // A new series replaces the running one; "700#700" waits 700 ms, not the fixed 1000.
        MyApp.getInstance().doAction(MyApp.getContext(), saveBean("up", "700#700"));
        idle(1000);
        // The four swipes from the loop, plus the last series' first swipe and its second at 700 +
        // 300 = 1000 ms, make 4 + 2 = 6.
        assertEquals(directs.length + 2, gestures().size());
    }

    @Test
    public void withoutTheServiceNothingRuns() {
        start();
        MyApp.getInstance().doAction(MyApp.getContext(), saveBean("left", ""));
        // Without a connected service, doAction only shows a toast.
        assertEquals("请先打开无障碍权限！", ShadowToast.getTextOfLatestToast());
        connect();
        idle(10000);
        // Connecting later does not replay the refused series.
        assertEquals(0, gestures().size());
    }

    @Test
    public void dueTasksRunOnTheirDaysAndStopTasksStop() {
        start();
        connect();
        // getDayOfWeek returns 1 for Monday through 7 for Sunday, so the days are the digits 0 to
        // 6 starting from Monday; on a Wednesday, today is "2".
        String today = String.valueOf(LocalDate.now().getDayOfWeek().getValue() - 1);
        // replace removes today's digit, giving "013456" on a Wednesday, so this task is due on
        // every day except today.
        TimeBeanSqlUtil.getInstance().add(new TimeBean(null, at(2), "0123456".replace(today, ""), true, false, "up", 10, 500, 300, 0, 0, 0, 0, ""));
        // Due today but with the first flag false, so this task must not run either; four seconds
        // later nothing has been dispatched.
        TimeBeanSqlUtil.getInstance().add(new TimeBean(null, at(3), today, false, false, "up", 10, 500, 300, 0, 0, 0, 0, ""));
        idle(4000);
        assertEquals(0, gestures().size());

        // Due today with the first flag true, this task starts a ten-swipe series at two seconds,
        // with 500 + 300 ms per step.
        TimeBeanSqlUtil.getInstance().add(new TimeBean(null, at(2), today, true, false, "up", 10, 500, 300, 0, 0, 0, 0, ""));
        // The task at five seconds has the second flag true and an empty direction; it is the task
        // that stops the running series.
        TimeBeanSqlUtil.getInstance().add(new TimeBean(null, at(5), today, true, true, "", 0, 0, 0, 0, 0, 0, 0, ""));
        idle(2000);
        assertTrue(gestures().size() > 0);
        idle(20000);
        int count = gestures().size();
        // Uncut, ten swipes 800 ms apart would all finish within the 20 seconds, so a count below
        // 10 shows the stop task cut the series short.
        assertTrue(count > 1 && count < 10);
    }
}
