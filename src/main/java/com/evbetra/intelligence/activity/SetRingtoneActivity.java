package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.tools.KLog;

/**
 * Opens the system ringtone picker as soon as it starts, then saves the picked sound as the
 * device's default phone ringtone.
 */
public class SetRingtoneActivity extends BaseActivity implements OnItemClickListener {
    TextView titleTv;
    XRecyclerView recyclerView;
    SwipeRefreshLayout refreshView;
    MultipleStatusView multipleStatusView;
    //默认响铃音
    private Uri mRingtoneUri = null;

    /**
     * 请求铃声theuri code
     */
    private static final int REQUEST_CODE_PICK_RINGTONE = 1;

    @Override
    public int setView() {
        return R.layout.activity_setringtone;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        titleTv.setText(R.string.set_ovi);
        doPickRingtone();
    }
    //弹出铃声列表，让用户选择
    private void doPickRingtone() {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        // 显示默认铃声选项
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "设置铃声");
        // 设置ringtone的类型（比如闹铃，来电铃声）
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
        // The silent entry is hidden, so the list offers only real sounds and the default entry.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        // 设置remember key，进入时使用的铃声的（这里是系统的默认铃声）
        Uri uri = mRingtoneUri==null? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE):mRingtoneUri;
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
        startActivityForResult(intent, REQUEST_CODE_PICK_RINGTONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a pick (RESULT_OK) is handled; a cancelled picker changes nothing. Any exception
        // here other than a SecurityException is caught and only printed.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            mRingtoneUri = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // The default entry points at the setting itself, so it leaves the ringtone as it is.
            if (RingtoneManager.isDefault(mRingtoneUri)) {
                return;
            }
            // Changing a system setting can throw a SecurityException when the app lacks
            // permission to write settings. The catch below says so and opens that permission's
            // page for this app.
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, mRingtoneUri);
            KLog.i("pickedUri",""+mRingtoneUri.toString());
        }catch (SecurityException e){
            showToast("没有修改系统设置的权限，请允许后重新设置铃声");
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called by the view binder when left_iv is clicked.
     */
    public void exitClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and the exit click through SetRingtoneActivity$$ViewBinder once the
        // window exists.
        ButterKnife.bind(this);

    }

    private void initOVI() {

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
        return false;
    }
}
