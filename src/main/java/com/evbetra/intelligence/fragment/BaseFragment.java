/*
 * Base for the app's fragments. It fixes the lifecycle order in which subclasses fill their hooks,
 * and offers shared helpers for toasts, loading dialogs, launching activities and reading
 * resources and text. A subclass supplies only contentView. onCreateView inflates that layout and
 * binds ButterKnife fields, onViewCreated calls initViews then postDatas, onActivityCreated calls
 * getDatas, initEvents and loadDatas, and every onStart calls refreshData. Most helpers use
 * mContext, which is set at the first attach, so they need the fragment to be attached.
 */
package com.evbetra.intelligence.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_view.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    public Activity mContext;
    public Resources mResources;
    /**
     * Static, so every fragment shares one toast. It is made with the application context, so it
     * does not keep an activity alive.
     */
    private static Toast mToast;
    private LoadingDialog loadingDialog = null;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the first attach sets mContext and mResources; later attaches leave them unchanged.
        if (mContext == null) {
            mContext = activity;
            mResources = mContext.getResources();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(contentView(), container, false);
        // Binding happens here, before onViewCreated, so initViews already sees the annotated view
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        // Passes the host activity's Intent, so subclasses read launch extras from the activity
        // rather than from the fragment arguments.
        postDatas(mContext.getIntent());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDatas runs before initEvents and loadDatas, so the arguments are read before events
        // or loading use them.
        getDatas(getArguments());
        initEvents();
        loadDatas();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, unlike the one-time hooks
        // above.
        refreshData();
    }


    protected void refreshData() {
    }

    /**
     * 获取布局文件
     */
    protected abstract int contentView();

    protected void getDatas(Bundle arguments) {
    }

    protected void initViews(View view) {
    }

    protected void postDatas(Intent intent) {
    }

    protected void initEvents() {

    }

    protected void loadDatas() {

    }

    public void setTextDefault(TextView text1, String text) {
        //保存当前小区名称
        SharePrefsUtil.getInstance().saveAreaName(text);
        // The name is saved before the checks, so null, the string "null" and an empty string are
        // saved too. Example: for null, the concatenation produces the word null between spaces,
        // which the check below then replaces with the placeholder. The null test comes first, so
        // isEmpty is never called on null.
        text1.setText(" " + text + " ");
        if (text == null || "null".equals(text) || text.isEmpty()) {
            text1.setText("选择小区");
        }
        // Sets a left icon and a right arrow, with 4 pixels of padding between them and the text.
        text1.setCompoundDrawablesWithIntrinsicBounds(
                mResources.getDrawable(R.mipmap.address_icon),
                null,
                mResources.getDrawable(R.mipmap.right),
                null);
        text1.setCompoundDrawablePadding(4);
    }


    /**
     * 跳转activity
     *
     * @param className 类
     */
    public void startActivityClearTop(Class<?> className) {
        Intent intent = new Intent(mContext, className);
        // If the target activity is already in the task, the activities above it are closed and it
        // comes to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public String getEditTextStr(EditText editText) {
        return editText.getText().toString();
    }

    public String getTextViewStr(TextView textView) {
        return textView.getText().toString();
    }

    /**
     * 跳转activity
     *
     * @param className 类
     */
    public void startActivityNewTask(Class<?> className) {
        Intent intent = new Intent(mContext, className);
        // Clears the current task, so the target starts as the only activity in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    public void startActivity(Class<?> clazz, boolean finish) {
        startActivity(clazz, finish, null);
    }

    public void startActivity(Class<?> clazz, boolean finish, Bundle bundle) {
        // A request code of -1 makes startActivityForResult behave like a plain launch, because a
        // negative code never reaches onActivityResult.
        startActivity(clazz, finish, bundle, -1);
    }

    public void startActivity(Class<?> clazz, boolean finish, int requestCode, Bundle bundle) {
        startActivity(clazz, finish, bundle, requestCode);
    }

    public void startActivity(Class<?> clazz, boolean finish, int requestCode) {
        startActivity(clazz, finish, null, requestCode);
    }

    public void startActivity(Class<?> clazz, boolean finish, Bundle bundle, int requestCode) {
        // Every overload ends here. When finish is true, the host activity is closed right after
        // the launch is started.
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        if (finish) {
            mContext.finish();
        }
    }

    public Bundle getBundle() {
        return new Bundle();
    }


    public void showToast(String data) {
        // Reusing one toast means quick successive calls replace the text on screen instead of
        // queuing several toasts.
        if (mToast == null) {
            mToast = Toast.makeText(mContext.getApplicationContext(), null, Toast.LENGTH_SHORT);
        }
        mToast.setText(data);
        mToast.show();
    }

    public void showToastLong(Activity activity, final String content) {
        // Posted to the UI thread, so this can be called from a background callback. The duration
        // is long only if this method creates the shared toast first.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(mContext.getApplicationContext(), null, Toast.LENGTH_LONG);
                }
                mToast.setText(content);
                mToast.show();
            }
        });
    }

    /**
     * 获取资源文件
     *
     * @param id 资源id
     * @return string
     */
    public String getResourceStr(int id) {
        return mResources.getString(id);
    }

    public String getResourceStr(int id, String content) {
        return mResources.getString(id, content);
    }

    public String getResourceStr(int id, int content) {
        return mResources.getString(id, content);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void showDialog(Context context) {
        // Created once per fragment with the first context passed in, then reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.showDialog();
    }

    public void closeDialog() {
        if (loadingDialog != null) {
            // Only a dialog that is showing gets closed, and a call before showDialog does
            // nothing.
            if (loadingDialog.isShowing()) {
                loadingDialog.closeDialog();
            }
        }
    }
}
