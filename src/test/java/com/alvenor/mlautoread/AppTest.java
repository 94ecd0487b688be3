/*
 * Base class for the Robolectric UI tests. start launches MainActivity from the package's launch
 * intent, connect brings up the accessibility service, and next follows an activity start. The
 * static helpers click views, fetch dialogs and run the main looper so that posted work completes
 * before the assertions. mMain and mService hold the running activity controller and service for
 * subclasses, and tearDown unbinds the service and resets VIP so that one test's state does not
 * carry into the next.
 */
package com.alvenor.mlautoread;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alvenor.mlautoread.AS.AsService;
import com.alvenor.mlautoread.Activity.MainActivity;
import com.alvenor.mlautoread.wxapi.YYPaySDK;

import org.junit.After;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does and drives it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AsService mService;

    @After
    public void tearDown() {
        // Only tests that called connect have a service to unbind.
        if (mService != null) {
            mService.onUnbind(null);
        }
        // VIP is static, so the setVip(true) in fiveStoredNeedVipToAddMore would otherwise leak
        // into later tests.
        YYPaySDK.setVip(false);
    }

    /** Connects the app's accessibility service. */
    protected AsService connect() {
        mService = Robolectric.setupService(AsService.class);
        // setupService only creates the service. onServiceConnected is called by hand, as the
        // system would call it, and idle then lets posted work run.
        mService.onServiceConnected();
        idle();
        return mService;
    }

    protected ActivityController<MainActivity> mMain;

    protected MainActivity start() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup drives create, start and resume, so the returned activity is on screen.
        mMain = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return mMain.get();
    }

    /** The activity that from started last, of class type, started and resumed. */
    protected <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent. The assertion fails with both class
        // names if another activity was started, and a NullPointerException follows if none was
        // started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The user comes back to the screen of this controller. */
    protected static void back(ActivityController<?> controller) {
        // Pauses and then resumes without recreating, so the same instance runs onResume again;
        // addCellStoresANewConfigurationShownOnReturn relies on this to see its new cell.
        controller.pause().resume();
        idle();
    }

    /** Clicks the title bar's back (0), title (1) or menu (2) within root. */
    protected static void titleBar(View root, int item) {
        ((ViewGroup) root.findViewById(R.id.id_title_bar)).getChildAt(item).performClick();
        idle();
    }

    /** "HH:mm:ss" seconds from now. */
    protected static String at(int seconds) {
        // Uses the default time zone and locale: at 08:00:00, at(2) gives 08:00:02. Near midnight
        // the value wraps to 00:00:xx.
        return new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + seconds * 1000L));
    }

    protected static AlertDialog dialog() {
        // Idles first so that a dialog posted by the last action has been shown before it is
        // fetched.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        // Runs the main-looper tasks that are already due without advancing the clock.
        // idle(millis) advances the clock and runs whatever falls due, which the timing assertions
        // rely on.
        ShadowLooper.idleMainLooper();
    }

    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
