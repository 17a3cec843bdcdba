/*
 * Shows the signed-in user's profile page: name, address, avatar and face-registration status,
 * plus entry points to other screens. Name and address come from shared preferences on every
 * resume and whenever the fragment is shown again. Each resume also posts a face-status request.
 * The JSON reply is parsed into result and its first entry's message is shown. onClick later reads
 * that cached result to decide how the face screen is opened. QR code, temporary password and face
 * login all require a stored room number first.
 */
package com.evbetra.intelligence.fragment;

import android.content.Intent;
import android.net.Uri;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.aip.face.CameraImageSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.DirectionsActivity;
import com.evbetra.intelligence.activity.Face_Cap_Activity;
import com.evbetra.intelligence.activity.MyDataActivity;
import com.evbetra.intelligence.activity.MyHouseActivity;
import com.evbetra.intelligence.activity.MyKeyActivity;
import com.evbetra.intelligence.activity.QRCodeActivity;
import com.evbetra.intelligence.activity.SettingsActivity;
import com.evbetra.intelligence.entity.UpFaceResult;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_view.MyDialog;

import java.util.Objects;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener {
    /**
     * Filled by the generated view binder during binding and nulled again on unbind, so these
     * fields are only usable between the two.
     */
    SimpleDraweeView head_iv;
    TextView tv_name;
    TextView tv_phone;
    TextView face_view;
    RelativeLayout rlCodeOpen;

    /**
     * Last parsed face-status reply. It stays null until the first response arrives, so a
     * face-login tap before then opens the capture screen without extras.
     */
    private UpFaceResult result;


    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected int contentView() {
        return R.layout.fragment_mine;
    }


    @Override
    public void initEvents() {
        setViewD();
    }

    private void getFaceStatus() {
        String body = RequestFactory.getInstance().regFaceStatus();
        KLog.d("请求体" + body);
        // The reply arrives asynchronously in onResponse. A failed request leaves result at its
        // previous value, because onFailure does nothing.
        OkhttpUtil.postJSONBody(Constans.regFaceStatus, body, this);
    }


    //显示用户名和地址
    private void setViewD() {
        tv_name.setText(SharePrefsUtil.getInstance().getLoginName() + "");
        tv_phone.setText(SharePrefsUtil.getInstance().getCommoRelationAddress() + "");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            //二维码
            case R.id.rlCodeOpen:
                // An empty room number blocks the QR, temporary-password and face-login actions
                // with a toast.
                if (SharePrefsUtil.getInstance().getSysCommoNo().equals("")){
                    showToast("用户未绑定房号！");
                }else {
                    startActivity(QRCodeActivity.class, false);
                }
                break;
            //设置
            case R.id.settings:
                startActivity(SettingsActivity.class, false);
                break;
            // 使用说明
            case R.id.instructions:
                startActivity(DirectionsActivity.class, false);
                break;
            case R.id.my_key:
                startActivity(MyKeyActivity.class, false);
                break;
            case R.id.my_house:
                startActivity(MyHouseActivity.class, false);
                break;
            case R.id.rtl_data:
                startActivity(MyDataActivity.class, false);
                break;
            //临时开门密码
            case R.id.temporary_layout:
                if (SharePrefsUtil.getInstance().getSysCommoNo().equals("")){
                    showToast("用户未绑定房号！");
                }else {
                    showPerDialog();
                }
                break;
            //人脸登录
            case R.id.face_login:
                if (SharePrefsUtil.getInstance().getSysCommoNo().equals("")){
                    showToast("用户未绑定房号！");
                }else {
                    CameraImageSource cameraImageSource = new CameraImageSource(mContext);
                    // 缺少相机权限时申请权限
                    cameraImageSource.getCameraControl().setPermissionCallback(() -> {
                        ActivityCompat.requestPermissions(mContext, new String[]{android.Manifest.permission.CAMERA}, 100);
                        return true;
                    });
                    // Each guard is needed because the reply may have a missing, empty or
                    // null-first body list. Only the first body entry is used.
                    if (result != null && result.getBody() != null && result.getBody().size() > 0 && result.getBody().get(0) != null) {
                        UpFaceResult.BodyBean result1 = result.getBody().get(0);
                        // A status of 2 shows a toast and does not open the capture screen. Any
                        // other status passes photo, status and message to it as extras.
                        if (result1.getHandleStatus() == 2) {
                            showToast("管理中心未添加住户信息!");
                        } else {
                            Intent intent = new Intent(mContext, Face_Cap_Activity.class);
                            intent.putExtra("img", result1.getPhoto());
                            intent.putExtra("status", result1.getHandleStatus());
                            intent.putExtra("msg", result1.getHandleMsg());
                            startActivity(intent);
                        }
                    } else {
                        startActivity(Face_Cap_Activity.class, false);
                    }
                }

                break;
        }
    }

    //开门密码
    private void showPerDialog() {
        String roomCode = SharePrefsUtil.getInstance().getSysCommoNo();
        // Keeps the last ten characters of the stored room number as the dialog's room value. For
        // example, a 14-character code yields characters 5 through 14, so the stored value must be
        // at least ten characters long.
        String roomNo = roomCode.substring(roomCode.length()-10);
        MyDialog dialog = new MyDialog(Objects.requireNonNull(getContext()), R.style.MyDialog,roomNo);
        dialog.backgroundAlpha(1f);
        dialog.setTitle("临时开门密码");
        dialog.show();

    }

    @Override
    public void onStart() {
        super.onStart();
        KLog.d(Uri.parse(Constans.IMAGE_URL + SharePrefsUtil.getInstance().getLogoUrl()).toString());
        // The avatar URI is the image base URL joined with the stored logo path. It is reset on
        // every start, so a changed avatar appears on return.
        Uri uri = Uri.parse(Constans.IMAGE_URL + SharePrefsUtil.getInstance().getLogoUrl());
        head_iv.setImageURI(uri);
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.d();
        setViewD();
        // Re-requests the face status on each resume, so result and face_view follow changes made
        // on the capture screen.
        getFaceStatus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refresh happens only when the fragment becomes visible. Unlike onResume, this path does
        // not re-request the face status.
        if (hidden) {
            return;
        }
        KLog.d(hidden + "111");
        setViewD();
    }

    @Override
    public void onFailure(String url, String e) {

    }

    @Override
    public void onResponse(String url, String response) {
        KLog.d(response);
        // result is replaced even when parsing yields null or an empty body, so an unusable reply
        // clears the cached status. face_view then keeps its previous text.
        result = JsonUtil.fromJson(response, UpFaceResult.class);
        if (result != null && result.getBody() != null && result.getBody().size() > 0 && result.getBody().get(0) != null)
            face_view.setText(result.getBody().get(0).getHandleMsg());
    }
}
