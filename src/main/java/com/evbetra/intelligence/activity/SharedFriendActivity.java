/*
 * Shows the QR-code sharing screen and, when the title bar's right-hand view is tapped, shares the
 * image from sharedImg through the system chooser. requestWRITEExternalPermission gates sharing on
 * WRITE_EXTERNAL_STORAGE: without it the system permission request is sent, with it shareMsg runs.
 * shareMsg turns the bitmap into a content URI with bitmap2Uri, which inserts it into MediaStore,
 * and attaches that URI to an ACTION_SEND intent.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.tools.KLog;

/**
 * 推荐下载（分享二维码）
 */

public class SharedFriendActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_record)
    TextView tv_right;
    @BindView(R.id.shared_img)
    ImageView sharedImg;
    @BindView(R.id.left_iv)
    LinearLayout left_iv;
    @Override
    public void initEvent() {
        title_tv.setText("推荐下载");
        Drawable drawable = getResources().getDrawable(R.mipmap.qr_code_sharing);
        // Uses the QR-sharing icon as the background of the title's right-hand text view, which is
        // the share trigger.
        tv_right.setBackground(drawable);
    }


    @OnClick({R.id.left_iv, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.tv_record:
                // Sharing only starts from here once the storage permission check passes.
                requestWRITEExternalPermission();
                break;
        }
    }

    private void requestWRITEExternalPermission() {
        int permissionCheck4 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck4 != PackageManager.PERMISSION_GRANTED) {
            //检测到权限没有得到允许
            KLog.d("WRITE permission IS NOT granted...");
            //第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回为true,如果用户在权限对话框中选择了不在提示，以后每次进入改方法，没有提示都是false
            boolean shouldShowRequestPermissionRationale4 = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // When the rationale flag is true, the user denied before; the system request is sent again.
            if (shouldShowRequestPermissionRationale4) {
                KLog.d("用户之前拒绝了权限，再次请求");
            }
                // The request goes out in both rationale cases and the method returns without
                // sharing; only a later call made with the permission granted reaches shareMsg.
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        /*
                         * 这个方法的第一个参数需要一个权限的string，是个string数组，所以有的时候能同时请求多个权限，第二个参数是一个int值，是当前请求
                         * 的标识码，用来和回调onRequestPermissionsResult中匹配请求是不是一致的，主要还是避免别的地方请求权限，然后误加入
                         * 当前的回调中。
                         */
                        0);
                KLog.d("弹出确认授权popupwindow");

        } else {
            KLog.d("WRITE permission is granted...");
            // Expects sharedImg to hold a BitmapDrawable; any other drawable makes this cast throw
            // ClassCastException.
            shareMsg(this, "下载二维码", "识别二维码进行下载", "下载二维码", ((BitmapDrawable) sharedImg.getDrawable()).getBitmap());
        }
    }

    /**
     * 调出分享
     *
     * @param context 上下文
     * @param title   选择框名称
     * @param subject 消息主题
     * @param text    消息内容
     * @param bitmap  要分享的图片
     */
    public void shareMsg(Context context,String title, String subject, String text, Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // bitmap2Uri returns null when the MediaStore insert fails, and the stream extra is then
        // null.
        intent.putExtra(Intent.EXTRA_STREAM, bitmap2Uri(context, bitmap));
        // 添加主题
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // 添加内容
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK lets the chooser start even when context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 以 title 作为选择框名称
        context.startActivity(Intent.createChooser(intent, title));
    }

    private Uri bitmap2Uri(Context context, Bitmap bitmap) {
        ContentResolver nResolver = context.getContentResolver();
        // Writes the bitmap into the shared image store with no title or description and returns
        // its content URI as a string, or null on failure; every call adds a new entry.
        String tmpPath = MediaStore.Images.Media.insertImage(nResolver, bitmap, null, null);
        if (tmpPath == null) {
            return null;
        }
        Uri tmpUri = Uri.parse(tmpPath);
        return tmpUri;
    }

    @Override
    public int setView() {
        return R.layout.activity_sharedfriend;
    }
}
