package com.galtavan.realmmvp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application base: builds the component (dependency graph) in onCreate through initAppComponent
 * and, as ActivityLifecycleCallbacks, counts the started activities to call actionStopAllActivity
 * when the last one stops (the app goes to the background). The subclass registers the callbacks.
 */
public abstract class MVPApplication<T> extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Offset in hours between the server's dates and local time.
     */
    public static int timeZone = 7;

    protected T mComponent;
    private int mCountStartedActivity = 0;

    public static int getTimeZone() {
        return timeZone;
    }

    public T getComponent() {
        return mComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAppComponent();
    }

    /**
     * Builds mComponent.
     */
    public abstract void initAppComponent();

    public abstract void actionStopAllActivity();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mCountStartedActivity++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mCountStartedActivity--;
        if (mCountStartedActivity <= 0 && !activity.isChangingConfigurations()) {
            mCountStartedActivity = 0;
            actionStopAllActivity();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
