/*
 * Shows the confirmation screen after a visitor booking and lets the user share it as an image.
 * initEvent sets up the title and the share control, then requests the temporary password and QR
 * code for the booking id passed in the intent. onResponse parses the reply and hands a code-200
 * result to setPwdCode, which fills one digit per TextView and loads the QR image URL into
 * ivCodeCard. Tapping tv_record captures the whole window into qrBitmap and checks the
 * write-storage permission. Once that permission is held, either right away or in
 * onRequestPermissionsResult, shareMsg writes qrBitmap into MediaStore and opens a share chooser.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.PasCodeBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.HeadSet;
import com.evbetra.intelligence.utils_cs.JsonUtil;

import java.util.Arrays;

/**
 * @notes :添加成功界面
 **/
public class Add_Invite_Success_Activity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_record)
    TextView tv_record;

    @BindView(R.id.number_1)
    TextView number1;
    @BindView(R.id.number_2)
    TextView number2;
    @BindView(R.id.number_3)
    TextView number3;
    @BindView(R.id.number_4)
    TextView number4;
    @BindView(R.id.number_5)
    TextView number5;
    @BindView(R.id.number_6)
    TextView number6;
    @BindView(R.id.number_7)
    TextView number7;
    @BindView(R.id.number_8)
    TextView number8;

    @BindView(R.id.ivCodeCard)
    ImageView ivCodeCard;

    @BindView(R.id.time_txt)
    TextView timeTxt;

    /**
     * Set in initEvent and replaced by captureScreen before every share, so shareMsg always
     * receives the latest window capture.
     */
    private Bitmap qrBitmap;

    @Override
    public void initEvent() {
        title_tv.setText("访客预约成功");
        tv_record.setText("");
        // tv_record loses its text and shows only a drawable background, so it acts as the
        // tappable share control that onClick dispatches.
        Drawable drawable= getResources().getDrawable(R.mipmap.qr_code_sharing);
        tv_record.setBackground(drawable);
        tv_record.setVisibility(View.VISIBLE);

        ivCodeCard.setBackgroundResource(R.mipmap.qrbgimg);
        ivCodeCard.setDrawingCacheEnabled(true);
        // 获得图像的文件 作为Bitmap码
        qrBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qrbgimg);
        ivCodeCard.setDrawingCacheEnabled(false);

        //获取临时密码和二维码
        getCodePwd();
    }

    private void getCodePwd() {
        // The progress dialog opened here is closed by onResponse or onFailure, whichever the
        // request ends in.
        showDialog(this);
        // Falls back to 0 when no "id" extra was passed. The id is appended straight onto the
        // endpoint, so an id of 42 requests Constans.getQRCodeAPwd followed by "42".
        int id = getIntent().getIntExtra("id",0);
        KLog.d(""+id);
        OkhttpUtil.downJSON(Constans.getQRCodeAPwd+id,this);
    }

    @OnClick({R.id.left_iv,R.id.tv_record})
    public void onClick(View v){

        // Both ids are registered through @OnClick, and the ViewBinding class routes their clicks
        // here.
        switch (v.getId()){
            case R.id.left_iv:
                finish();
                break;
            case R.id.tv_record:

                captureScreen();
                break;

        }

    }

    /**
     * 保存屏幕截图
     */
    public void captureScreen() {
        // The decor view spans the whole window, so the capture includes the password digits and
        // the QR image together.
        View cv = getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        // The drawing cache is left enabled, so the returned bitmap stays the view's cached
        // rendering rather than a separate copy.
        qrBitmap = cv.getDrawingCache();
        //先判断是否获取SD卡和相册权限
        requestWRITEExternalPermission();
    }

    /**判断是否获取存储和相册权限
     * name:requestWRITEExternalPermission
     */
    private void requestWRITEExternalPermission(){
        // If the permission is already held, the capture is shared at once. Otherwise permission
        // is requested with code 0, and the outcome arrives in onRequestPermissionsResult. Both
        // request branches issue the same request and differ only in their log line.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            KLog.d("WRITE permission IS NOT granted...");
            // After an earlier denial this branch asks for the permission again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                KLog.d("已经禁止了权限，并且勾选了不在提示，所以不会提示，只能在手机系统中更改权限");
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                KLog.d("弹出确认授权popupwindow");
            }
        }else {
            KLog.d("WRITE permission is granted...");
            shareMsg(Add_Invite_Success_Activity.this,"开门二维码","将二维码对准扫描处使用","开门二维码",qrBitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        KLog.d("requestCode=" + requestCode + "; --->" + Arrays.toString(permissions) + "; grantResult=" + Arrays.toString(grantResults));
        // Code 0 matches both requests made in requestWRITEExternalPermission. grantResults can be
        // empty when the request is interrupted, so its length is checked before reading element
        // 0.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                KLog.d("允许");
                // This passes different chooser title, subject and text strings from the direct
                // share in requestWRITEExternalPermission, but the same captured bitmap.
                shareMsg(Add_Invite_Success_Activity.this,"临时密码和二维码","临时密码","123456",qrBitmap);
            } else {
                KLog.d("拒绝");
                showToast("拒绝了访问相册权限将不能使用分享图片功能！");
            }
        }
    }

    private Uri bitmap2Uri(Context context, Bitmap bitmap) {
        // insertImage stores the bitmap in the shared image collection and returns its content URI
        // as a string, or null on failure. A null path gives a null Uri, so the share intent then
        // carries no image stream.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        return path == null ? null : Uri.parse(path);
    }


    /**
     * 分享图片
     */

    public void shareMsg(Context context, String activityTitle, String msgTitle, String msgText,Bitmap qrBitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, bitmap2Uri(context, qrBitmap));
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        // NEW_TASK lets startActivity succeed even when the supplied context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, activityTitle));
    }



    @Override
    public int setView() {
        return R.layout.activity_invite_success;
    }

    @Override
    public void onResponse(String requestUrl, String result) {
        // The dialog is dismissed before any parsing, so it closes whatever the reply contains.
        closeDialog();
        PasCodeBean bean;
        // contains rather than equals is used because the request URL carries the booking id
        // appended to the constant.
        if (requestUrl.contains(Constans.getQRCodeAPwd)){
            if (result!= null &&!result.isEmpty()){
                bean = JsonUtil.fromJson(result, PasCodeBean.class);
                // Empty, unparseable or non-200 replies fall through silently and leave the
                // layout's placeholder digits and image unchanged.
                if (bean!= null &&bean.getCode()== 200){
                    setPwdCode(bean);

                }
            }
        }

    }

    /**
     * bean.getData() is dereferenced without a null check, so a code-200 reply must include a data
     * object.
     */
    private void setPwdCode(PasCodeBean bean) {

        String password = bean.getData().getPassword();
        // Passwords shorter than 2 characters skip the digit display. Lengths above 8 match no
        // case and leave all eight views untouched. In both cases the QR image below is still
        // loaded.
        if (password!= null &&!password.isEmpty()&&password.length()>=2) {

            // Each case writes character i into view i+1 and hides the remaining views with GONE.
            // For example, "4821" fills number1 to number4 with 4, 8, 2 and 1 and hides number5 to
            // number8. Nothing here makes a hidden view visible again.
            switch (password.length()) {
                case 2:
                    number1.setText(password.substring(0, 1));
                    number2.setText(password.substring(1, 2));

                    number3.setVisibility(View.GONE);
                    number4.setVisibility(View.GONE);
                    number5.setVisibility(View.GONE);
                    number6.setVisibility(View.GONE);
                    number7.setVisibility(View.GONE);
                    number8.setVisibility(View.GONE);

                    break;

                case 3:
                    number1.setText(password.substring(0, 1));
                    number2.setText(password.substring(1, 2));
                    number3.setText(password.substring(2, 3));

                    number4.setVisibility(View.GONE);
                    number5.setVisibility(View.GONE);
                    number6.setVisibility(View.GONE);
                    number7.setVisibility(View.GONE);
                    number8.setVisibility(View.GONE);

                    break;
                case 4:
                    number1.setText(password.substring(0, 1));
                    number2.setText(password.substring(1, 2));
                    number3.setText(password.substring(2, 3));
                    number4.setText(password.substring(3, 4));

                    number5.setVisibility(View.GONE);
                    number6.setVisibility(View.GONE);
                    number7.setVisibility(View.GONE);
                    number8.setVisibility(View.GONE);

                    break;

                case 5:
                    number1.setText(password.substring(0, 1));
                    number2.setText(password.substring(1, 2));
                    number3.setText(password.substring(2, 3));
                    number4.setText(password.substring(3, 4));
                    number5.setText(password.substring(4, 5));

                    number6.setVisibility(View.GONE);
                    number7.setVisibility(View.GONE);
                    number8.setVisibility(View.GONE);

                    break;

                case 6:
                    number1.setText(password.substring(0, 1));
                    number2.setText(password.substring(1, 2));
                    number3.setText(password.substring(2, 3));
                    number4.setText(password.substring(3, 4));
                    number5.setText(password.substring(4, 5));
                    number6.setText(password.substring(5, 6));

                    number7.setVisibility(View.GONE);
                    number8.setVisibility(View.GONE);

                    break;
                case 7:
                    number1.setText(password.substring(0, 1));
                    number2.setText(password.substring(1, 2));
                    number3.setText(password.substring(2, 3));
                    number4.setText(password.substring(3, 4));
                    number5.setText(password.substring(4, 5));
                    number6.setText(password.substring(5, 6));
                    number7.setText(password.substring(6, 7));

                    number8.setVisibility(View.GONE);

                    break;

                case 8:
                    number1.setText(password.substring(0, 1));
                    number2.setText(password.substring(1, 2));
                    number3.setText(password.substring(2, 3));
                    number4.setText(password.substring(3, 4));
                    number5.setText(password.substring(4, 5));
                    number6.setText(password.substring(5, 6));
                    number7.setText(password.substring(6, 7));
                    number8.setText(password.substring(7, 8));

                    break;

            }


        }


        String qRCodeURL = bean.getData().getqRCode();
        if (qRCodeURL!= null &&!qRCodeURL.isEmpty()){

            // The QR code arrives as a URL string, which HeadSet.setImguri receives with
            // ivCodeCard as its target view.
            HeadSet.setImguri(this, ivCodeCard, qRCodeURL);
        }

    }

    @Override
    public void onFailure(String requestUrl, String errmsg) {
        // A failed request only closes the dialog. No message is shown, and the placeholders
        // remain.
        closeDialog();
    }
}
