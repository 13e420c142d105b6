/*
 * Floating image button added straight into the WindowManager. The user can drag it, it snaps to
 * the nearer screen edge on release, and it slides half out of view after a spell without touches.
 * Touch moves become position messages for mHandler, which moves the window. autoMoveToSide runs a
 * thread that posts the same messages. mExcuseHanlder runs the delayed hide on the main looper,
 * and a new touch cancels it. Only the constructors that take an image id attach the view, in
 * init, and onDestroy must be called to remove it. isOnLeft, set during the snap, picks the side
 * the hide slides toward.
 */
package com.mirotor.mfun.sdk.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class FloatView extends AppCompatImageView {

    /**
     * Message code whose arg1 and arg2 carry the new window x and y.
     */
    private static final int MSG_UPDATE_POS = 1;

    // 此处坐标均为相对屏幕左上角坐标
    private float xDown, yDown;
    public float startX, startY;
    private float yInView, xInView;

    private WindowManager mWm;
    public float x, y;
    public int mTitleHeight;
    private View.OnClickListener onClickListener;

    private static final int SPEED = 100;

    private int screenWidth;
    private int screenHeight;
    private float mTouchStartX;
    private float mTouchStartY;

    private long mDownTime;

    /**
     * Set when a touch wakes a hidden button, so that same touch does not also count as a click.
     */
    boolean isFistShow = false;

    /**
     * Delay in ms before an idle button at an edge slides half out.
     */
    private static final int WAIT_TIME = 2500;

    private WindowManager.LayoutParams mParam;

    /**
     * Cleared while a finger is down, so a pending hide cannot start in the middle of a touch.
     */
    private boolean canHide;

    private boolean moveable;

    public FloatView(Context context, int id, int x, int y, boolean moveable, OnClickListener onClickListener) {
        super(context);
        // Passing -1 for both width and height asks for wrap-content sizing.
        init(context, id, x, y, -1, -1, moveable, onClickListener);
    }

    public FloatView(Context context, int id, int x, int y, int width, int height,
                     boolean moveable, OnClickListener onClickListener) {
        super(context);
        init(context, id, x, y, width, height, moveable, onClickListener);
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isOnLeft = true;

    private void init(Context context, int id, int x, int y, int width, int height,
                      boolean moveable, OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.moveable = moveable;
        mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParam = new WindowManager.LayoutParams();
        mParam.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the window below. FLAG_LAYOUT_NO_LIMITS lets the
        // window extend past the screen bounds.
        mParam.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParam.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        mParam.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        mParam.alpha = 1.0f;
        mParam.gravity = Gravity.LEFT | Gravity.TOP; //指定window内部view的绘制位置为居左/上
        if (width == -1 && height == -1) {
            mParam.width = WindowManager.LayoutParams.WRAP_CONTENT;
            mParam.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        setImageResource(id);
        // The screen size is read once here and used as the bound for both dragging and snapping.
        screenWidth = mWm.getDefaultDisplay().getWidth();
        screenHeight = mWm.getDefaultDisplay().getHeight();
        Log.i("dai", "screenWidth : " + screenWidth);
        Log.i("dai", "screenHeight : " + screenHeight);

        boolean isfullScreen = false;
        if (context instanceof Activity) {
            isfullScreen = (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        // 全屏或非 Activity 时不计算状态栏高度
        if (!(context instanceof Activity) || isfullScreen) {
            mTitleHeight = 0;
        } else {
            // 非全屏
            try {
                // Reads the status bar dimen id by reflection. On any failure the exception is
                // printed and mTitleHeight stays 0.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int statusBarHeightId = Integer.parseInt(field.get(obj).toString());
                mTitleHeight = getResources().getDimensionPixelSize(statusBarHeightId);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        Log.i("dai", "window heigth : " + screenHeight);

        // Only y is applied here. x keeps the default 0, so the button starts at the left edge,
        // which matches isOnLeft starting as true.
        mParam.y = y;
        setOnClickListener(onClickListener);
        // canHide is set before waitToHideWindow so the hide countdown starts straight away. The
        // window is added last.
        canHide = true;
        waitToHideWindow();
        mWm.addView(this, mParam);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels any pending hide. If the button was hidden it slides back in, and the
                // touch is marked as a wake-up.
                mExcuseHanlder.removeCallbacksAndMessages(null);
                if (setWindowHide(false)) {
                    isFistShow = true;
                }
                handleAlpha();
                mDownTime = System.currentTimeMillis();
                canHide = false;
                xInView = event.getX();
                yInView = event.getY();
                xDown = event.getRawX();
                yDown = event.getRawY();
                setAlpha(1.0f);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                long pressDuration = System.currentTimeMillis() - mDownTime;
                // A tap must last under 800 ms and move less than 10 px inside the view. For
                // example, 300 ms with 4 px of movement qualifies.
                if (pressDuration < 800 && Math.abs(xInView - event.getX()) < 10 && Math.abs(yInView - event.getY()) < 10) {
                    // 短按且位于屏幕边缘时才触发点击
                    if ((event.getRawX() < getWidth() + 10 || event.getRawX() > screenWidth - getWidth() - 10) && !isFistShow) {
                        performClick();
                    }
                }
                // After any release the hide is allowed again and the button snaps to an edge.
                // Reaching the edge schedules the hide through updateWindowPos.
                canHide = true;
                isFistShow = false;
                autoMoveToSide();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves under 10 px from the down point are ignored, so a tap does not shift the
                // button. x is the raw x minus the finger's offset inside the view (rawX 500 with
                // xInView 40 gives 460), clamped to 0..screenWidth-width. y centres the view on
                // the finger in window coordinates and is clamped the same way.
                if (Math.abs(xInView - event.getX()) > 10 || Math.abs(yInView - event.getY()) > 10) {
                    Message message = new Message();
                    message.what = MSG_UPDATE_POS;
                    int x = (int) (event.getRawX() - xInView);
                    x = x > 0 ? x : 0;
                    message.arg1 = x > screenWidth - getWidth() ? screenWidth - getWidth() : x;
                    int y = (int) (event.getRawY() - mTitleHeight - getHeight() / 2);
                    y = y > 0 ? y : 0;
                    message.arg2 = y > screenHeight - mTitleHeight - getHeight() ? screenHeight - mTitleHeight - getHeight() : y;
                    mHandler.sendMessage(message);
                }
                break;
            default:
                break;
        }

        // Every event is consumed, so the view's own click detection never runs. Clicks come only
        // from performClick above.
        return true;
    }

    public void onDestroy() {
        // Only the pending hide is cancelled here. Position messages already queued stay in
        // mHandler.
        mExcuseHanlder.removeCallbacksAndMessages(null);
        mWm.removeView(this);
    }

    /**
     * Bound to the looper of the thread that builds the view, so moves posted from
     * autoMoveToSide's thread are applied on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Moves that arrive after onDestroy removed the window are dropped.
            if (msg.what == MSG_UPDATE_POS && getWindowToken() != null) {
                updateWindowPos(msg.arg1, msg.arg2);
            }
        }

    };

    /**
     * Reaching either edge starts the hide countdown. waitToHideWindow ignores the call while a
     * finger is down.
     */
    private void updateWindowPos(float x, float y) {
        mParam.x = (int) x;
        mParam.y = (int) y;
        if (x <= 0) {
            // 隐藏
            waitToHideWindow();
        } else if (x >= screenWidth - getWidth()) {
            waitToHideWindow();
        }
        mWm.updateViewLayout(this, mParam);
    }

    /**
     * Steps 10px per 1ms on a background thread toward the side nearer the button's centre. The
     * last message lands exactly at 0 or screenWidth-width. windowY subtracts mTitleHeight to convert
     * screen y to window y.
     */
    private void autoMoveToSide() {
        new Thread() {
            @Override
            public void run() {
                int[] location = new int[2];
                FloatView.this.getLocationOnScreen(location);
                // The side is chosen by the button's centre against the screen middle. With left
                // 400, width 120 and screen 1080, 460 < 540, so the button goes left.
                isOnLeft = location[0] + getWidth() / 2 < screenWidth / 2;
                int add = isOnLeft ? -10 : 10;

                int stepX = location[0];
                int windowY = location[1] - mTitleHeight;
                while (true) {
                    stepX += add;
                    if (isOnLeft && stepX <= 0) {
                        Message message = new Message();
                        message.what = MSG_UPDATE_POS;
                        message.arg1 = 0;
                        message.arg2 = windowY;
                        mHandler.sendMessage(message);
                        return;
                    } else if (isOnLeft || stepX < screenWidth - getWidth()) {
                        Message message = new Message();
                        message.what = MSG_UPDATE_POS;
                        message.arg1 = stepX;
                        message.arg2 = windowY;
                        mHandler.sendMessage(message);
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Clamps to the exact right edge and stops. From 900 with an edge at 960,
                        // it posts 910 through 950 and then 960.
                        stepX = screenWidth - getWidth();
                        Message message = new Message();
                        message.what = MSG_UPDATE_POS;
                        message.arg1 = stepX;
                        message.arg2 = windowY;
                        mHandler.sendMessage(message);
                        break;
                    }
                }

            }
        }.start();
    }


    private static final int MSG_WINDOW_HIDE = 2;
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setWindowHide(true);
        }
    };
    /**
     * Runs on the main looper whichever thread schedules the hide.
     */
    private Handler mExcuseHanlder = new Handler(Looper.getMainLooper());

    private void waitToHideWindow() {
        if (!canHide || isHide) {
            return;
        }

        // Restarts the countdown, so only one hide is ever pending.
        mExcuseHanlder.removeCallbacksAndMessages(null);
        mExcuseHanlder.postDelayed(mHideRunnable, WAIT_TIME);
    }

    private void handleAlpha() {
        if (isHide) {
            // Dimmed while hidden, fully opaque otherwise.
            setAlpha(0.4f);
        } else {
            setAlpha(1.0f);
        }
    }

    private boolean isHide = false;

    /**
     * Returns true only when the state changes and an animation starts. onTouchEvent relies on
     * this to detect a wake-up touch.
     */
    private boolean setWindowHide(boolean hide) {
        // 要设置的状态与当前状态相同时不处理
        if (isHide == hide) {
            return false;
        }
        return setWindow(hide);
    }

    private boolean setWindow(final boolean hide) {
        // isHide changes before the animation runs, so calls made during the slide already see the
        // new state.
        isHide = hide;
        int offset = isOnLeft ? -1 : 1;
        ObjectAnimator animator;
        if (hide) {
            // The hide overshoots a full width toward the chosen side, then settles at half a
            // width out. With a width of 120 on the left, translationX goes 0, -120, -60 over 500
            // ms.
            animator = ObjectAnimator.ofFloat(this, "translationX", 0, getWidth() * offset, getWidth() / 2 * offset);
            animator.setDuration(500);
            animator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The dimmed alpha is applied only when the slide ends. If the state flipped
                    // during the slide, the animation for the current state runs next.
                    handleAlpha();
                    if (isHide != hide) {
                        setWindow(isHide);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
        } else {
            // The show animation slides from half out back to 0 in 200 ms. It has no end listener,
            // and alpha is restored by handleAlpha on the touch that woke the button.
            animator = ObjectAnimator.ofFloat(this, "translationX", getWidth() / 2 * offset, 0);
            animator.setDuration(200);
        }
        animator.start();
        return true;
    }
}
