package com.alvenor.mlautoread.AS;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.alvenor.mlautoread.AD.MyApp;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's accessibility service. While it is connected ActionAsSDK swipes through it; it posts
 * OpenAsBean when it connects and when it goes.
 */
public class AsService extends AccessibilityService {

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        ActionAsSDK.getInstance().mService = this;
        EventBus.getDefault().post(new OpenAsBean(true));
    }

    @Override
    public boolean onUnbind(Intent intent) {
        ActionAsSDK.getInstance().mService = null;
        EventBus.getDefault().post(new OpenAsBean(false));
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // The service only performs gestures; it reads no events.
    }

    @Override
    public void onInterrupt() {
        MyApp.getInstance().stopAction();
    }
}
