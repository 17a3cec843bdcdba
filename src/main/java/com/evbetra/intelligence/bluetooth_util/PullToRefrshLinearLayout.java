package com.evbetra.intelligence.bluetooth_util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbetra.intelligence.R;

/**
 * Vertical layout with a pull-down header for the Bluetooth door opening of the home screen.
 * Pulling the content down past the header's height and letting go sends message 99 to the
 * handler given with setmHandler (the owner then scans and connects) and calls the
 * OnHeaderRefreshListener. The header shows the tip, the countdown and the result; the setters
 * that take an Activity may be called from any thread.
 */
public class PullToRefrshLinearLayout extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefrshLinearLayout view);
    }

    /**
     * What the owner's handler gets when a pull is let go.
     */
    private static final int MSG_PULL = 99;

    private final int mHeaderHeight;
    private final int mTouchSlop;
    private final LinearLayout mHeaderView;
    private final TextView mTipText;
    private final TextView mTimerText;
    private final LinearLayout mOkLayout;
    private final TextView mOkText;
    private final TextView mFooterView;
    private Handler mHandler;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private int mDownY;
    private int mLastY;

    public PullToRefrshLinearLayout(Context context) {
        this(context, null);
    }

    public PullToRefrshLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(VERTICAL);
        mHeaderView.setGravity(Gravity.CENTER);
        mTipText = new TextView(context);
        mTipText.setTextColor(Color.parseColor("#666666"));
        mTipText.setText("下拉开门");
        mHeaderView.addView(mTipText);
        mTimerText = new TextView(context);
        mTimerText.setTextColor(Color.parseColor("#666666"));
        mHeaderView.addView(mTimerText);
        mOkLayout = new LinearLayout(context);
        mOkLayout.setGravity(Gravity.CENTER);
        mOkLayout.setVisibility(GONE);
        ImageView okImage = new ImageView(context);
        okImage.setImageResource(R.mipmap.chenggong_green);
        mOkLayout.addView(okImage);
        mOkText = new TextView(context);
        mOkText.setTextColor(Color.parseColor("#333333"));
        mOkLayout.addView(mOkText);
        mHeaderView.addView(mOkLayout);
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        headerParams.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, headerParams);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setText("上拉加载更多");
    }

    /**
     * The footer goes below the children given in the layout file.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void hideFooterView() {
        mFooterView.setVisibility(GONE);
    }

    public void setmHandler(Handler handler) {
        mHandler = handler;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    /**
     * Pushes the header back out of sight; the next pull can start.
     */
    public void onHeaderRefreshComplete() {
        setHeaderTopMargin(-mHeaderHeight);
        mTipText.setText("下拉开门");
    }

    /**
     * true shows the result line (icon and setOpenSuccess text) in place of the tip and countdown.
     */
    public void setOkORNoLayout(Activity activity, boolean ok) {
        activity.runOnUiThread(() -> {
            mOkLayout.setVisibility(ok ? VISIBLE : GONE);
            mTipText.setVisibility(ok ? GONE : VISIBLE);
            mTimerText.setVisibility(ok ? GONE : VISIBLE);
        });
    }

    public void setTextStatic(Activity activity, String text) {
        activity.runOnUiThread(() -> mTipText.setText(text));
    }

    /**
     * Shows the countdown of a running door opening; the header stays open while it runs.
     */
    public void setTimer(Activity activity, String text) {
        activity.runOnUiThread(() -> {
            mTimerText.setText(text);
            setHeaderTopMargin(0);
        });
    }

    public void setOpenSuccess(Activity activity, String text) {
        activity.runOnUiThread(() -> mOkText.setText(text));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (y - mDownY > mTouchSlop && isContentAtTop()) {
                    mLastY = y;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger's way, between hidden and twice the header's height.
                int margin = getHeaderTopMargin() + (y - mLastY) / 2;
                margin = Math.max(-mHeaderHeight, Math.min(margin, mHeaderHeight));
                setHeaderTopMargin(margin);
                mTipText.setText(margin >= 0 ? "松开开门" : "下拉开门");
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getHeaderTopMargin() >= 0) {
                    headerRefreshing();
                } else {
                    setHeaderTopMargin(-mHeaderHeight);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void headerRefreshing() {
        setHeaderTopMargin(0);
        mTipText.setText("正在开门...");
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_PULL);
        }
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    /**
     * The content is the first child after the header; it is at its top when it cannot scroll up.
     */
    private boolean isContentAtTop() {
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return content == null || content == mFooterView || !content.canScrollVertically(-1);
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
    }
}
