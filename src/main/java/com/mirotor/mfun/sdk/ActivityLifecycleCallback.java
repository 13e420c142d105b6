/*
 * Runs a periodic heartbeat on the main thread while at least one activity is started, pausing it
 * when the last started activity stops and resuming it when one starts again. A static list tracks
 * started activities. The first start queues message 1 on the handler, which calls sendHB and
 * requeues itself at the configured interval. On the last stop the queue is cleared and the time
 * since the last heartbeat is banked in lastContinuTimestamp, so the next start waits only for the
 * rest of the interval. The same list lets startMustUpdate open the update screen from the most
 * recently started activity.
 */
package com.mirotor.mfun.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mirotor.mfun.sdk.eth.ConfigPresenter;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.ui.activity.UpdateActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * Eager singleton, so MfunSdk.init registers the same instance each time it is called.
     */
    private static ActivityLifecycleCallback mInstance = new ActivityLifecycleCallback();
    /**
     * Time of the last heartbeat or last return to the foreground; 0 means no heartbeat has ever
     * been sent, so the first start sends one at once.
     */
    private long beginTimestamp = 0;
    /**
     * Milliseconds of the current interval already spent in the foreground before the app went to
     * the background; each heartbeat resets it to 0.
     */
    private long lastContinuTimestamp = 0;
    /**
     * Kept in start order, so the last element is the most recently started activity that has not
     * yet stopped.
     */
    private static List<Activity> mActivity = new ArrayList<>();

    // 消息1：发送心跳并按配置间隔再次排队
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int time = ConfigPresenter.get().getDefaultHBInterval();
                beginTimestamp = System.currentTimeMillis();
                MfunPresenter.getInstance().sendHB();
                lastContinuTimestamp = 0;
                // A zero or negative configured interval falls back to 60 seconds; an interval of
                // 30 requeues after 30000 ms.
                if (time <= 0) time = 60;
                mHandler.sendEmptyMessageDelayed(1, time * 1000);
            }
        }
    };

    public static ActivityLifecycleCallback getInstance() {
        return mInstance;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mActivity.size() == 0) {
            // Example: interval 60 s, 20 s spent before the last stop gives lastContinuTimestamp
            // 20000, so the heartbeat is queued after 40000 ms.
            long time = ConfigPresenter.get().getDefaultHBInterval() * 1000;
            if (beginTimestamp == 0)
                mHandler.sendEmptyMessage(1);
            else
                mHandler.sendEmptyMessageDelayed(1, time - lastContinuTimestamp);
            // Restarts the measurement so the next stop adds only the time spent in this
            // foreground period.
            beginTimestamp = System.currentTimeMillis();
        }
        // Added after the size check so that an empty list identifies the first started activity.
        mActivity.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // 所有activity都停止后暂停心跳，并累计已经过的时间
        mActivity.remove(activity);
        if (mActivity.size() == 0) {
            // A null token removes every pending message, including the queued heartbeat.
            mHandler.removeCallbacksAndMessages(null);
            // Banks the foreground time since the last heartbeat or resume, for onActivityStarted
            // to subtract.
            lastContinuTimestamp += System.currentTimeMillis() - beginTimestamp;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Does nothing when no activity is started; otherwise launches the update screen from the
     * latest started one.
     */
    public static void startMustUpdate() {
        if(mActivity!=null&&mActivity.size()>0) {
            Activity activity = mActivity.get(mActivity.size() - 1);
            Intent intent = new Intent();
            intent.setClass(activity, UpdateActivity.class);
            activity.startActivity(intent);
        }
    }

}
