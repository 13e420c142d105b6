/*
 * Runs invite-list and notice requests on a two-thread pool and reports results to every
 * registered view on the main thread. Each task calls ServerManager, then posts a Message to a
 * Handler bound to the main looper, whose handleMessage passes the outcome to the views in
 * mIViewList. Views can be added or removed only on the main thread, where the handler also runs,
 * so the list is touched by one thread. Notice timestamps are kept through DataUtils, and a
 * main-notice request sends the time last recorded by closeMainNotice.
 */
package com.mirotor.mfun.sdk.eth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.akasanet.mfun.proto.notice.NoticeOuterClass;
import com.akasanet.mfun.proto.user.User;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.request.ServerManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FunctionPresenter implements FunctionContract.IPresenter {
    private static final String TAG = "mfun";
    /**
     * Two worker threads, so at most two requests run at once; further tasks queue.
     */
    private ExecutorService mExecutorService;
    private static FunctionPresenter mFunctionPresenter = new FunctionPresenter();
    /**
     * Registered views, changed and iterated only on the main thread.
     */
    private List<FunctionContract.IView> mIViewList;
    /**
     * Success codes carry the response in obj; failure codes are sent as empty messages.
     */
    private static final int MSG_INVITE_LIST_SUCCESS = 1;
    private static final int MSG_INVITE_LIST_FAILED = 2;
    private static final int MSG_NOTICE_LIST_SUCCESS = 3;
    private static final int MSG_NOTICE_LIST_FAILED = 4;
    private static final int MSG_NOTICE_MAIN_SUCCESS = 5;
    private static final int MSG_NOTICE_MAIN_FAILED = 6;
    private Context context;

    /**
     * Bound to the main looper, so view callbacks run on the UI thread whichever pool thread
     * posted.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVITE_LIST_SUCCESS:
                    User.FriendsResp response = (User.FriendsResp) msg.obj;
                    // Success is only posted with a non-null response; this else branch reports
                    // the same failure as MSG_INVITE_LIST_FAILED.
                    if (response != null) {
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onInviteListResponse(true, response.getFriendsList());
                        }
                    } else {
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onInviteListResponse(false, null);
                        }
                    }
                    break;
                case MSG_INVITE_LIST_FAILED:
                    for (FunctionContract.IView iView : mIViewList) {
                        iView.onInviteListResponse(false, null);
                    }
                    break;
                case MSG_NOTICE_LIST_SUCCESS:
                    NoticeOuterClass.NoticeResp noticeResp = (NoticeOuterClass.NoticeResp) msg.obj;
                    if (noticeResp != null) {
                        int lastNoticeTime = noticeResp.getNoticeTs();
                        // A zero timestamp is not stored, which keeps the previous value.
                        if (lastNoticeTime != 0) {
                            DataUtils.putInt(MfunContacts.KEY_LAST_NOTICE_TIME, lastNoticeTime);
                        }
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onNotifyListResponse(true, noticeResp.getNoticesList(), null);
                        }
                    } else {
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onNotifyListResponse(false, null, null);
                        }
                    }
                    break;
                case MSG_NOTICE_LIST_FAILED:
                    for (FunctionContract.IView iView : mIViewList) {
                        iView.onNotifyListResponse(false, null, null);
                    }
                    break;
                case MSG_NOTICE_MAIN_SUCCESS:
                    NoticeOuterClass.NoticeResp noticeResp1 = (NoticeOuterClass.NoticeResp) msg.obj;
                    if (noticeResp1 != null) {
                        // The newest notice time; the me tab shows its red dot while it is newer
                        // than the time NotifyActivity was last opened with.
                        if (noticeResp1.getNoticeTs() != 0) {
                            DataUtils.putInt(MfunContacts.KEY_MAIN_NOTICE_TIME, noticeResp1.getNoticeTs());
                        }
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onNotifyMainResponse(true, noticeResp1.getNoticesList(), null);
                        }
                    } else {
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onNotifyMainResponse(false, null, null);
                        }
                    }
                    break;
                case MSG_NOTICE_MAIN_FAILED:
                    for (FunctionContract.IView iView : mIViewList) {
                        iView.onNotifyMainResponse(false, null, null);
                    }
                    break;
            }
        }
    };

    /**
     * Shared instance; the public constructor still allows separate instances, each with its own
     * pool and view list.
     */
    public static FunctionPresenter getInstance() {
        return mFunctionPresenter;
    }

    public FunctionPresenter() {
        mExecutorService = Executors.newFixedThreadPool(2);
        mIViewList = new ArrayList<>();
    }

    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void requestInviteList(final int offset, final int limit) {
        // Returns at once, and the result arrives later through onInviteListResponse. A null
        // response and an IOException both end in MSG_INVITE_LIST_FAILED.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    User.FriendsResp response = ServerManager.getFriendsListRequest(offset, limit);
                    if (response != null) {
                        // Message.obtain reuses a pooled Message instead of allocating a new one.
                        Message message = Message.obtain();
                        message.what = MSG_INVITE_LIST_SUCCESS;
                        message.obj = response;
                        mHandler.sendMessage(message);
                        // Returning skips the failure message below.
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(MSG_INVITE_LIST_FAILED);
            }
        });
    }

    @Override
    public void requestNoticeList(final int type) {
        boolean isLogin = UserPresenter.getInstance().isLogin();
        // Logged-out callers get no callback at all, neither success nor failure.
        if (!isLogin) {
            return;
        }
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "requestNoticeList----: " + Thread.currentThread().getName());
                int lastTime = 0;
                // Type 1 is the main-notice check and sends the time saved by closeMainNotice,
                // e.g. 500 after notices stamped 500 were dismissed; other types send 0.
                if (type == 1) {
                    lastTime = DataUtils.getInt(MfunContacts.KEY_LAST_MAIN_NOTICE_TIME, 0);
                }
                try {
                    NoticeOuterClass.NoticeResp response = ServerManager.getNoticesListRequest(lastTime);
                    if (response != null) {
                        Message message = Message.obtain();
                        // The same response goes to MAIN or LIST handling by type, which decides
                        // the key its timestamp is saved under.
                        if (type == 1) {
                            message.what = MSG_NOTICE_MAIN_SUCCESS;
                        } else {
                            message.what = MSG_NOTICE_LIST_SUCCESS;
                        }

                        message.obj = response;
                        mHandler.sendMessage(message);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (type == 1) {
                    mHandler.sendEmptyMessage(MSG_NOTICE_MAIN_FAILED);
                } else {
                    mHandler.sendEmptyMessage(MSG_NOTICE_LIST_FAILED);
                }
                // Reached only when no success message was sent, since that path returns early.
                Log.e(TAG, "requestNoticeList----finish: " + Thread.currentThread().getName());
            }
        });
    }

    @Override
    public void addIView(FunctionContract.IView iView) {
        // Adding from another thread throws, since the handler iterates this list on the main
        // thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mIViewList.add(iView);
        } else {
            throw new RuntimeException("Please use in Main Thread");
        }
    }

    @Override
    public void removeIView(FunctionContract.IView iView) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mIViewList.remove(iView);
        } else {
            throw new RuntimeException("Please use in Main Thread");
        }
    }

    @Override
    public void closeMainNotice() {
        // Marks main notices as seen by copying the newest time stored by MSG_NOTICE_MAIN_SUCCESS
        // into the key that type-1 requests send, e.g. main time 500 becomes last time 500. Before
        // any main response it stores 0.
        int maintime = DataUtils.getInt(MfunContacts.KEY_MAIN_NOTICE_TIME, 0);
        DataUtils.putInt(MfunContacts.KEY_LAST_MAIN_NOTICE_TIME, maintime);
    }
}
