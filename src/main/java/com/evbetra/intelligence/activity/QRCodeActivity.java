/*
 * Shows a door-opening QR code built from the saved community number, the login phone number and a
 * time, and raises screen brightness while the screen is open. initEvent splits the stored
 * sysCommoNo into a centre part and a ten-character room part, then calls
 * createEnglishQRCodeWithLogo. That method asks QRCodeUtils for a token and renders it to a bitmap
 * off the main thread, storing the result in qrBitmap. Picking a time in the dialog rewrites
 * yearMonthDay and hourMinute and regenerates the code. Sharing first needs write-storage
 * permission, then inserts qrBitmap into MediaStore and opens a chooser, and tapping the code
 * shows an enlarged bordered copy full screen.
 */
package com.evbetra.intelligence.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.QRCodeUtils;
import com.evbetra.intelligence.utils_cs.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class QRCodeActivity extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_iv)
    LinearLayout left_iv;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.time_ttttp)
    TextView tipV;
    private ImageView ivCodeCard;
    private Bitmap qrBitmap;
    private Bitmap logoBitmap;
    /**
     * Yields twelve digits from year to minute, which onDateSet slices into a date part (0–8) and
     * an hour-minute part (8–12).
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmm");
    private String token;

    /**
     * Filled while parsing in initEvent and onDateSet; of these, only hourMinute and centerID feed
     * QRCodeUtils.getToken.
     */
    String roomFore, roomAfter, centerID, phoneFore, phoneAfter, yearMonthDay,hourMinute;//toke解析分段

    private TimePickerDialog timePickerDialog;

    @Override
    public int setView() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // A value of 1 is full brightness for this window only, and onDestroy hands control back
        // to the system.
        setWindowBrightness(1);
        title_tv.setText("二维码开门");
        tv_record.setText("");
        Drawable drawable = getResources().getDrawable(R.mipmap.qr_code_sharing);
        tv_record.setBackground(drawable);
        ivCodeCard = (ImageView) findViewById(R.id.ivCodeCard);

        String sysCommoNo = SharePrefsUtil.getInstance().getSysCommoNo();
        // A number of ten characters or fewer skips all parsing, so no code is drawn and the
        // parsed fields stay null.
        if (sysCommoNo.length() > 10) {
            String centerId = sysCommoNo.substring(0, sysCommoNo.length() - 10);
            KLog.d(centerId);
            // Example: sysCommoNo "010001000203" gives centerId "01" and roomId "0001000203", so
            // roomFore is "1" from "0001" and roomAfter is "203" from "000203". Integer.parseInt
            // drops the leading zeros, and a non-digit throws NumberFormatException.
            String roomId = sysCommoNo.substring(sysCommoNo.length() - 10);
            KLog.d(roomId);
            roomFore = String.valueOf(Integer.parseInt(roomId.substring(0, 4))); // 楼栋
            roomAfter = String.valueOf(Integer.parseInt(roomId.substring(4, 10))); //单元
            centerID = centerId; //中心编号（01）

            // The login name needs at least 11 characters: characters 0–5 and 5–11 become
            // phoneFore and phoneAfter without leading zeros. A shorter name throws
            // StringIndexOutOfBoundsException.
            phoneFore = String.valueOf(Integer.parseInt(SharePrefsUtil.getInstance().getLoginName().substring(0, 5)));
            phoneAfter = String.valueOf(Integer.parseInt(SharePrefsUtil.getInstance().getLoginName().substring(5, 11)));

            // Parsing through Integer strips leading zeros, so an hour-minute of "0905" is stored
            // as "905" here, while onDateSet keeps all four digits.
            yearMonthDay = String.valueOf(Integer.parseInt(TimeUtil.getTime(6))); //年月日
            hourMinute = String.valueOf(Integer.parseInt(TimeUtil.getTime(7)));//时分
            KLog.e("时分 = "+TimeUtil.getTime(7));

            createEnglishQRCodeWithLogo();
        }
    }

    /**
     * 生成二维码
     */
    private void createEnglishQRCodeWithLogo() {
        String sysCommoNo = SharePrefsUtil.getInstance().getSysCommoNo();
        // Ten characters is the minimum the room substring below needs; a shorter value shows a
        // toast and produces no code.
        if(sysCommoNo == null || "".equals(sysCommoNo) || sysCommoNo.isEmpty() || sysCommoNo.length() < 10){
            showToast("该小区暂未开通二维码开门");
            return;
        }else{
            String roomId = sysCommoNo.substring(sysCommoNo.length() - 10);
            String mobile = SharePrefsUtil.getInstance().getLoginName();
            // The token depends on hourMinute, so each call after onDateSet yields a code tied to
            // the newly chosen time.
            String token = QRCodeUtils.getToken(roomId, mobile, hourMinute, centerID);
            KLog.d(token);
            KLog.e("toke = "+token);

            // The bitmap is rendered on a background thread. onPostExecute runs on the main
            // thread, which is the only place ivCodeCard and qrBitmap are updated.
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    // The side length is 150 dp converted to pixels for this screen, with black
                    // modules on white and no logo passed.
                    return QRCodeUtils.Create2DCode(token, BGAQRCodeUtil.dp2px(QRCodeActivity.this, 150),
                            Color.BLACK, Color.WHITE, null);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    if (bitmap != null) {
                        ivCodeCard.setImageBitmap(bitmap);
                        qrBitmap = bitmap;
                    } else {
                        // A null result leaves any earlier qrBitmap and image in place.
                        showToast("二维码生成超时");
                    }
                }
            }.execute();
        }
    }


    @OnClick({R.id.left_iv, R.id.tv_record, R.id.btnTimePicker,R.id.ivCodeCard})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_iv) {
            finish();
        } else if(id == R.id.tv_record) {
            requestWRITEExternalPermission();
        }else if(id == R.id.btnTimePicker){
            initTimePickerDialog();
        } else if(id == R.id.ivCodeCard){
            onThumbnailClick(ivCodeCard);
        }
    }

    /**
     * 初始化
     */
    private void initTimePickerDialog() {
        // Only hours and minutes are offered. The range runs from 1 ms after now to
        // 315,360,000,000 ms later (3650 days × 86,400,000 ms), and the picker starts 300,000 ms
        // (5 minutes) ahead.
        timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择截止时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)//循环
                .setMinMillseconds(System.currentTimeMillis()+1)
                .setMaxMillseconds(System.currentTimeMillis()+315360000000L)//10年之内可选
                .setCurrentMillseconds(System.currentTimeMillis()+300000)//5分钟
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        timePickerDialog.show(getSupportFragmentManager(), "all");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String date = getDateToString(millseconds);
        // The date part is parsed to drop leading zeros, but hourMinute is kept as the raw four
        // characters, so 9:05 stays "0905".
        yearMonthDay = String.valueOf(Integer.parseInt(date.substring(0,8)));
        hourMinute = date.substring(8,12);

        KLog.e("年月日 = "+yearMonthDay);
        KLog.e("时分 = "+hourMinute);
        // Regeneration starts here, but the new bitmap arrives later from the background task. The
        // label and success toast below appear before the render finishes.
        createEnglishQRCodeWithLogo();
        tipV.setVisibility(View.GONE);
        KLog.e("选择日期：" + date);
        timeTxt.setText(String.format("截止到%s有效",getCNDateFormat(millseconds)));
        showToast("更新二维码成功");
    }

    /**
     * Formats year, month, day, hour and minute with Chinese unit labels in the default time zone;
     * for example, 9:05 becomes "09时05分".
     */
    private String getCNDateFormat(long millseconds){
        Date date = new Date(millseconds);
        SimpleDateFormat sYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat sMonth = new SimpleDateFormat("MM");
        SimpleDateFormat sDay = new SimpleDateFormat("dd");
        SimpleDateFormat sHour = new SimpleDateFormat("HH");
        SimpleDateFormat sMinu = new SimpleDateFormat("mm");
        String year = sYear.format(date);
        String month = sMonth.format(date);
        String day = sDay.format(date);
        String hour = sHour.format(date);
        String minu = sMinu.format(date);
        return (year+"年"+month+"月"+day+"日"+hour+"时"+minu+"分");
    }

    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }

    /**
     * 分享图片
     * @param mContext
     * @param activityTitle
     * @param msgTitle
     * @param msgText
     * @param bitmap
     */
    public void shareMsg(Context mContext, String activityTitle, String msgTitle, String msgText,
                         Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");

        // bitmap2Uri returns null when insertion fails, and then the share intent carries no image
        // stream.
        Uri imageUri = bitmap2Uri(mContext, bitmap);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        // NEW_TASK lets the chooser start from any Context passed in, not only from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(Intent.createChooser(intent, activityTitle));
    }

    /**
     * 把Bitmap转换成Uri
     * @param mContext
     * @param bitmap
     * @return
     */
    private Uri bitmap2Uri(Context mContext, Bitmap bitmap) {
        // Each call writes another copy of the bitmap into the shared image collection and returns
        // its content URI as a string, or null on failure.
        String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, null, null);
        Uri uri = path == null ? null : Uri.parse(path);
        return uri;
    }

    /**
     * 动态权限使用
     */
    private void requestWRITEExternalPermission(){
        //先判断有没有权限
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            KLog.d("WRITE permission IS NOT granted...");
            // When this returns true, the user has denied once before, and the request is made again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                KLog.d("已经禁止了权限，并且勾选了不在提示，所以不会提示，只能在手机系统中更改权限");
                // Both branches make the same request with code 0, which
                // onRequestPermissionsResult handles.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                KLog.d("弹出确认授权popupwindow");
            }
        } else {
            KLog.d("WRITE permission is granted...");
            // When permission is already held, sharing happens at once; otherwise it waits for the
            // result callback.
            if(qrBitmap != null)
                shareMsg(QRCodeActivity.this, "开门二维码", "将二维码对准扫描处使用", "开门二维码", qrBitmap);
            else
                showToast("二维码生成失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        KLog.d("requestCode=" + requestCode + "; --->" + Arrays.toString(permissions) + "; grantResult=" + Arrays
                .toString(grantResults));
        switch (requestCode) {
            case 0:
                // An empty grantResults array, as from an interrupted request, counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    KLog.d("允许");
                    if(qrBitmap != null)
                        shareMsg(QRCodeActivity.this, "开门二维码", "将二维码对准扫描处使用", "开门二维码", qrBitmap);
                    else
                        showToast("二维码生成失败");
                } else {
                    KLog.d("拒绝");
                    showToast("拒绝了访问相册权限将不能使用分享图片功能！");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // -1 equals BRIGHTNESS_OVERRIDE_NONE, which returns brightness control to the system
        // setting.
        setWindowBrightness(-1);
    }

    /**
     * 设置屏幕亮度 0.0f-1.0f
     * @param brightness
     */
    private void setWindowBrightness(float brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Apply the specified brightness level to make the current activity brighter
        lp.screenBrightness = brightness;
        // setAttributes must be called for the changed brightness to take effect on the window.
        window.setAttributes(lp);
    }

    /************ 图片全屏显示 ************/
    /**
     * 点击图片事件处理
     * @param view
     */
    public void onThumbnailClick(View view) {
        KLog.d();

        //创建dialog
        Dialog dialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A fresh ImageView is built on every tap, so the dialog always shows the current
        // qrBitmap.
        ImageView imageView = getView();
        dialog.setContentView(imageView);//把ImageView对象放入dialog中

        //覆盖改dialog的窗体属性，设置窗口背景为透明(默认是有个黑色的遮罩层)
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // A zero dim amount removes the default dark overlay behind the dialog; it is set on both
        // the attributes and the window.
        attributes.dimAmount = 0.0f;
        dialog.getWindow().setDimAmount(0.0f);
        dialog.getWindow().setAttributes(attributes);

        dialog.show();
        KLog.d(dialog.isShowing()+"");

        // 点击图片后dialog消失
        imageView.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 创建以onThumbnailClick的ImageView
     * @return
     */
    private ImageView getView() {
        KLog.d();
        ImageView view = new ImageView(this);
        view.setLayoutParams(new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        view.setPadding(20,20,20,20);
        view.setBackgroundColor(getResources().getColor(R.color.black));
        // Without a rendered code, the full-screen view shows only its black background.
        if(qrBitmap != null){
           view.setImageBitmap(newBitmap(qrBitmap));
        }
        return view;
    }

    /**
     * Adds 10 px on each side, so a 300×300 code becomes 320×320 and is drawn at offset (10,10) to
     * stay centred.
     */
    private Bitmap newBitmap(Bitmap originBitmap){
        Bitmap newBitmap = Bitmap.createBitmap(originBitmap.getWidth() + 20,
                originBitmap.getHeight() + 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(originBitmap,10,10,null); // 原图画上去(居中显示)
        setBitmapBorder(canvas);
        return newBitmap;
    }
    private void setBitmapBorder(Canvas canvas){
        Rect rect = canvas.getClipBounds();
        Paint paint = new Paint();

        paint.setARGB(255,255,255,255); // 白色边框

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20f);
        // The 20 px stroke is centred on the clip edges, so about 10 px lands inside the bitmap
        // and paints the padding white.
        canvas.drawRect(rect,paint);
    }


}
