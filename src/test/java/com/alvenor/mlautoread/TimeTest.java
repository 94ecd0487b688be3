/*
 * Robolectric tests of the timed tab and of AddTimeSwipActivity, the screen that adds and edits
 * its tasks. Each test seeds TimeBean rows straight into TimeBeanSqlUtil with task(), opens the
 * tab with timeTab(), and then drives list rows, title-bar items and dialogs. It checks the stored
 * beans, row texts and toasts. The find, text and checked helpers read a view from either a View
 * or an Activity. YYPaySDK.setVip turns paid-only features on within a single test.
 */
package com.alvenor.mlautoread;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenor.mlautoread.Activity.AddTimeSwipActivity;
import com.alvenor.mlautoread.Activity.SetSwipActivity;
import com.alvenor.mlautoread.Activity.TimeHelpActivity;
import com.alvenor.mlautoread.Bean.TimeBean;
import com.alvenor.mlautoread.Bean.TimeBeanSqlUtil;
import com.alvenor.mlautoread.View.TextConfigNumberPicker;
import com.alvenor.mlautoread.wxapi.YYPaySDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The timed tab's tasks and the screen that adds and edits them.
 */
public class TimeTest extends AppTest {

    /**
     * Stores an enabled task for every day of the week ("0123456") directly, bypassing the UI. The
     * time string doubles as the key that searchByID uses. x fills all four coordinates, so x=5
     * reads back as 从(5,5)滑动到(5,5).
     */
    private static void task(String time, boolean isStop, String direct, int x) {
        TimeBeanSqlUtil.getInstance().add(new TimeBean(null, time, "0123456", true, isStop, direct, 10, 2000, 300, x, x, x, x, ""));
    }

    /** The timed tab's own view. */
    private View timeTab() {
        start();
        click(mMain.get().findViewById(R.id.id_tab_time));
        // The list's parent is returned because it also holds id_empty, the placeholder the tests
        // check.
        return (View) mMain.get().findViewById(R.id.id_listview).getParent();
    }

    private View row(int position) {
        ListView list = mMain.get().findViewById(R.id.id_listview);
        // Builds a fresh row from the adapter with a null convertView, so it shows the adapter's
        // current data even if the ListView was never laid out.
        return list.getAdapter().getView(position, null, list);
    }

    /** The view with this id in a view or an activity. */
    private static View find(Object root, int id) {
        // Activity has no findViewById through View, so the root type picks which call to use.
        return root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
    }

    private static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    private static boolean checked(Object root, int id) {
        return ((CompoundButton) find(root, id)).isChecked();
    }

    private ActivityController<AddTimeSwipActivity> newTask() {
        titleBar(timeTab(), 0);
        // Title-bar item 0 of the timed tab starts the add screen, and next() hands back its
        // controller.
        return next(mMain.get(), AddTimeSwipActivity.class);
    }

    private static void save(AddTimeSwipActivity activity) {
        // On the add screen, title-bar item 2 is save.
        titleBar(activity.getWindow().getDecorView(), 2);
    }

    /** Fills the latest dialog's edit texts and confirms it. */
    private static void fill(String... texts) {
        AlertDialog dialog = dialog();
        // A dialog with a single edit has an EditText as its whole view; one with several edits
        // has a LinearLayout, and the texts go to its children in order.
        View view = shadowOf(dialog).getView();
        for (int i = 0; i < texts.length; i++) {
            ((EditText) (view instanceof EditText ? view : ((LinearLayout) view).getChildAt(i))).setText(texts[i]);
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void listShowsTextsDaysOrThePlaceholder() {
        View tab = timeTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_empty).getVisibility());
        task("08:00:00", false, "left", 0);
        task("09:00:00", true, "left", 0);
        task("10:00:00", false, "set", 0);
        back(mMain);
        // The tasks were added after the tab was built, so these checks rely on back(mMain)
        // bringing the list up to date.
        assertEquals(View.GONE, tab.findViewById(R.id.id_empty).getVisibility());
        assertEquals("在08:00:00向左滑动", text(row(0), R.id.id_name));
        // A stop task reads 停止阅读 whatever its direction, and "set" reads 自由滑动; week "0123456"
        // becomes 一二三四五六日.
        assertEquals("在09:00:00停止阅读", text(row(1), R.id.id_name));
        assertEquals("在10:00:00自由滑动", text(row(2), R.id.id_name));
        assertEquals("重复：一二三四五六日", text(row(0), R.id.id_detail));
    }

    @Test
    public void rowSwitchStoresEnableAndTheScheduleFollows() {
        String time = at(2);
        task(time, false, "up", 0);
        timeTab();
        connect();
        SwitchCompat enable = row(0).findViewById(R.id.id_switch);
        // Clicking the row's switch turns the enabled task off, and the change must reach the
        // database, not just the view.
        click(enable);
        assertFalse(TimeBeanSqlUtil.getInstance().searchByID(time).getEnable());
        idle(5000);
        // Zero gestures after idle(5000) shows that the disabled task at at(2) did not run.
        assertEquals(0, shadowOf(mService).getGesturesDispatched().size());
    }

    @Test
    public void deleteRemovesTheTaskAndReloads() {
        task("08:00:00", false, "left", 0);
        View tab = timeTab();
        click(row(0).findViewById(R.id.id_del));
        assertTrue(TimeBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_empty).getVisibility());
        // The placeholder comes back because deleting reloads the list, which is now empty.
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newTaskStartsFromDefaultsAndSavesWhatIsSet() {
        AddTimeSwipActivity add = newTask().get();
        // A new task starts with all seven day buttons, bt_start and direct_left checked.
        for (int id : new int[]{R.id.id_bt0, R.id.id_bt1, R.id.id_bt2, R.id.id_bt3, R.id.id_bt4, R.id.id_bt5, R.id.id_bt6, R.id.bt_start, R.id.direct_left}) {
            assertTrue(checked(add, id));
        }
        assertEquals("10次300毫秒2000毫秒", text(add, R.id.id_repeat) + text(add, R.id.id_swip_time) + text(add, R.id.id_stop_time));
        TextConfigNumberPicker hour = add.findViewById(R.id.id_picker_hour);
        // The hour picker starts at the current hour, padded to two digits, for example 7 gives
        // "07".
        assertEquals(String.format("%02d", LocalTime.now().getHour()), hour.getNowValue());

        click(add.findViewById(R.id.id_swip_time_edit));
        fill("abc");
        // Text that is not a number is rejected with a toast, and the shown duration stays at 300.
        assertEquals("数据转换错误！", ShadowToast.getTextOfLatestToast());
        assertEquals("300毫秒", text(add, R.id.id_swip_time));
        click(add.findViewById(R.id.id_swip_time_edit));
        fill("500");
        hour.setValue(7);
        ((TextConfigNumberPicker) add.findViewById(R.id.id_picker_min)).setValue(8);
        ((TextConfigNumberPicker) add.findViewById(R.id.id_picker_second)).setValue(59);
        // Unchecking bt6 drops day 6, so the saved week is "012345".
        click(add.findViewById(R.id.id_bt6));
        click(add.findViewById(R.id.bt_stop));
        // Set to paid so that save skips the unpaid path, which the last test covers.
        YYPaySDK.setVip(true);
        save(add);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The pickers set 07, 08 and 59, and that time string is the saved task's key.
        TimeBean bean = TimeBeanSqlUtil.getInstance().searchByID("07:08:59");
        assertEquals("012345", bean.getWeek());
        assertTrue(bean.getIsStop());
        assertEquals(500, bean.getSwip_duration());
    }

    @Test
    public void tappedRowOpensWithItsValuesAndSavingUpdatesIt() {
        task("09:00:00", true, "left", 0);
        task("10:00:00", false, "set", 5);
        timeTab();
        click(row(0));
        AddTimeSwipActivity stop = next(mMain.get(), AddTimeSwipActivity.class).get();
        assertTrue(checked(stop, R.id.bt_stop));
        // A stop task hides the swipe settings in id_set_layout.
        assertEquals(View.GONE, stop.findViewById(R.id.id_set_layout).getVisibility());
        save(stop);
        assertTrue(TimeBeanSqlUtil.getInstance().searchByID("09:00:00").getIsStop());

        click(row(1));
        AddTimeSwipActivity set = next(mMain.get(), AddTimeSwipActivity.class).get();
        assertEquals("从(5,5)滑动到(5,5)", text(set, R.id.tv_set_diection));
        save(set);
        assertEquals(5, TimeBeanSqlUtil.getInstance().searchByID("10:00:00").getX0());
        // Still two tasks after both saves, so saving an opened task updates the row under its
        // time instead of adding a new one.
        assertEquals(2, TimeBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void randomStopTimeIsForVipOnly() {
        AddTimeSwipActivity add = newTask().get();
        click(add.findViewById(R.id.id_stop_time_edit));
        // Item 1 of the stop-time list is the random range; unpaid, it shows the purchase prompt
        // and leaves 2000 in place.
        shadowOf(dialog()).clickOnItem(1);
        assertEquals("此功能需要会员才可以支持哦！", shadowOf(dialog()).getMessage().toString());
        assertEquals("2000毫秒", text(add, R.id.id_stop_time));

        YYPaySDK.setVip(true);
        click(add.findViewById(R.id.id_stop_time_edit));
        shadowOf(dialog()).clickOnItem(1);
        // The two edits get 1500 then 500; both the label and the stored other field list 500
        // first.
        fill("1500", "500");
        assertEquals("500～1500毫秒", text(add, R.id.id_stop_time));
        save(add);
        assertEquals("500#1500", TimeBeanSqlUtil.getInstance().searchAll().get(0).getOther());
    }

    @Test
    public void customSwipeIsForVipAndTakesItsPointsFromADrag() {
        ActivityController<AddTimeSwipActivity> controller = newTask();
        AddTimeSwipActivity add = controller.get();
        click(add.findViewById(R.id.direct_set));
        // Unpaid, choosing direct_set leaves direct_left checked and starts no activity.
        assertTrue(checked(add, R.id.direct_left) && !checked(add, R.id.direct_set));
        assertNull(shadowOf(add).getNextStartedActivity());

        YYPaySDK.setVip(true);
        click(add.findViewById(R.id.direct_set));
        SetSwipActivity set = next(add, SetSwipActivity.class).get();
        set.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        // A drag from (10,20) to (30,40) ends SetSwipActivity, and its points come back to the add
        // screen after back(controller).
        set.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 30, 40, 0));
        assertTrue(set.isFinishing());
        back(controller);
        assertEquals("从(10,20)滑动到(30,40)", text(add, R.id.tv_set_diection));
    }

    @Test
    public void helpShowsTimedTaskText() {
        // On the timed tab, title-bar item 2 opens the help screen.
        titleBar(timeTab(), 2);
        TimeHelpActivity help = next(mMain.get(), TimeHelpActivity.class).get();
        assertEquals(help.getString(R.string.help_time), text(help, R.id.id_help_text));
    }

    @Test
    public void unpaidSavesCloseTheScreenWithOrWithoutTheAd() {
        // Built directly, without the main screen, and repeated so that every run must finish the
        // screen whichever way save goes; the ADSDK stub answers false at once, so no run waits on
        // an ad.
        for (int i = 0; i < 20; i++) {
            AddTimeSwipActivity add = Robolectric.buildActivity(AddTimeSwipActivity.class).setup().get();
            save(add);
            assertTrue(add.isFinishing());
        }
    }
}
