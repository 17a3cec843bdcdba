/*
 * Collects a new household member's details (name, ID card number, sex, holder type, phone, date
 * and the communities they may enter) and posts one addHolder request per selected community code.
 * initEvent loads the community list cached in shared preferences and preselects the stored
 * default community. The picker dialogs write into the form and into sexIndex, typeIndex and
 * numberCode. Submitting runs checkEdit, then comit, and onResponse and onFailure count the
 * replies, so the screen finishes with result 200 only once every request has succeeded.
 */
package com.evbetra.intelligence.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.app_api.RequestFactory;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.BaseBean;
import com.evbetra.intelligence.entity.RoomListBean;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddHolderActivity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.card_edit)
    EditText cardEdit;
    @BindView(R.id.sex_edit)
    EditText sexEdit;
    @BindView(R.id.holtype_edit)
    EditText holtypeEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.bz_edit)
    EditText bzEdit;
    @BindView(R.id.time_edit)
    EditText timeEdit;
    @BindView(R.id.merber_edit)
    EditText memEdit;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    private AlertDialog alertDialog1, alertDialog2, alertDialog3;
    /**
     * sex and type hold the pending choice while a picker dialog is open; sexIndex (1 or 2) and
     * typeIndex (6 or 5) are the codes that comit actually sends.
     */
    private String sex = "男";
    private int sexIndex = 1;
    private String type = "家属";
    private int typeIndex = 6;
    /**
     * Communities parsed from the cached room list; its indices line up with the checkbox
     * positions in showMemBerListDialog.
     */
    private List<RoomListBean.BodyBean> mHouseList = new ArrayList<>();
    /**
     * Community codes the member will be submitted for; comit sends one request per entry and
     * falls back to the stored default code when the list is empty.
     */
    private List<String> numberCode = new ArrayList<>();
    /**
     * Address of the default community, put back into memEdit when the community dialog is
     * confirmed with nothing checked.
     */
    private String defaultString;
    /**
     * sizCount is the number of requests sent by comit. successCount counts successful responses, and the
     * screen finishes when the two are equal.
     */
    private int sizCount = 0, successCount = 0;
    /**
     * Cleared after the first failure toast or on completion, so the failure message shows at most
     * once per submission.
     */
    boolean showFailure = true;

    @Override
    public int setView() {
        return R.layout.add_holder;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mTitle.setText("添加成员");
        getMerberList();
        // Validation runs before any request is built, so comit only ever sees a form that passed
        // checkEdit.
        findViewById(R.id.commit_btn).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (checkEdit()) {
                    comit();
                }
            }
        });
    }

    /**
     * Parses the cached JSON room list; when the cache is null or empty nothing is loaded,
     * mHouseList stays empty and the community field shows a toast instead of a dialog. Every
     * entry whose code equals the stored default is preselected, so with two matching entries
     * numberCode holds two codes and memEdit shows the later address.
     */
    private void getMerberList() {
        String s=SharePrefsUtil.getInstance().getMemberRoomList();
        KLog.d(s);
        if(s!=null&&!s.isEmpty()) {
            RoomListBean bean = JsonUtil.getObjFromJson(s, RoomListBean.class);
            KLog.d("getMemBerRoomList=====" + bean.toString());
            if (bean.isResult()) {
                if (bean.getBody() != null) {
                    mHouseList.addAll(bean.getBody());
                    String defultid = SharePrefsUtil.getInstance().getSysCommoNo();
                    for (int i = 0; i < mHouseList.size(); i++) {
                        if (defultid.equals(mHouseList.get(i).getSysCommoNo())) {
                            memEdit.setText(mHouseList.get(i).getCommoRelationAddress());
                            defaultString = mHouseList.get(i).getCommoRelationAddress();
                            numberCode.add(mHouseList.get(i).getSysCommoNo());

                        }
                    }
                }
            }
        }
    }

    /**
     * One handler serves the back arrow, the three picker fields, the history link and the
     * community field; the clicks reach it through AddHolderActivity_ViewBinding.
     */
    @OnClick({R.id.left_iv, R.id.sex_edit, R.id.holtype_edit, R.id.tv_record, R.id.time_edit, R.id.merber_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.sex_edit:
                showSexAlertDialog();
                break;
            case R.id.holtype_edit:
                showTypeAlertDialog();
                break;
            case R.id.tv_record:
                startActivity(AddHolderHistoryActivity.class, false);
                break;
            case R.id.time_edit:
                showTimeDialog();
                break;
            case R.id.merber_edit:
                if (mHouseList.size() != 0) {
                    showMemBerListDialog();
                } else {
                    showToast("无可选择的小区");
                }
                break;
        }
    }

    /**
     * Opens a date picker set to today; the chosen year, month and day are written back into the
     * same Calendar and formatted into timeEdit. The date is optional, since checkEdit never reads
     * timeEdit.
     */
    private void showTimeDialog() {
        //创建一个Calendar对象
        Calendar c = Calendar.getInstance();
        //创建一个DatePickerDialog对象
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker v, int y, int m, int d) {
                //Calendar也有MONTH、DAY_OF_MONTH这些常量
                c.set(y, m, d);
                timeEdit.setText(DateFormat.format("yyy-MM-dd", c));
            }
            //后面三个参数为显示dialog时默认的日期，月份从0开始，0-11对应1-12个月
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Checks fields in form order and stops at the first problem with a toast: name non-empty, ID
     * card accepted by Utils.isIDCARD, sex and type picked, phone accepted by Utils.isMobileNO.
     * The date, remarks and community fields are not checked.
     */
    private boolean checkEdit() {
        if (nameEdit.getText().toString().isEmpty()) {
            showToast("请输入姓名");
            return false;
        }
        if (!Utils.isIDCARD(cardEdit.getText().toString())) {
            showToast("请输入正确的身份证号码");
            return false;
        }

        if (sexEdit.getText().toString().isEmpty()) {
            showToast("请选择性别");
            return false;
        }
        if (holtypeEdit.getText().toString().isEmpty()) {
            showToast("请选择住户类型");
            return false;
        }

        if (!Utils.isMobileNO(phoneEdit.getText().toString())) {
            showToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * All requests are fired one after another without waiting; each reply arrives later through
     * onResponse or onFailure on this listener.
     */
    private void comit() {
        showDialog(this);
        String phone = phoneEdit.getText().toString();
        String memName = nameEdit.getText().toString();
        String memid = cardEdit.getText().toString();
        String Time = timeEdit.getText().toString();
        // With no community chosen, the member is still submitted once, under the stored default
        // community code.
        if (numberCode.size() == 0) {
            String defultid = SharePrefsUtil.getInstance().getSysCommoNo();
            numberCode.add(defultid);
        }
        // The counters and the toast flag are reset on each submission, so pressing submit again
        // after a partial failure counts from zero.
        sizCount = numberCode.size();
        successCount = 0;
        showFailure = true;
        for (int i = 0; i < numberCode.size(); i++) {
            // The requests differ only in their community code; the other values come from the
            // form fields and from sexIndex and typeIndex.
            String json = RequestFactory.getInstance().upHolder(phone, memName, sexIndex, memid, typeIndex, "12", Time, numberCode.get(i), 1);
            OkhttpUtil.postJSONBody(Constans.addHolder, json, this);
        }


    }

    /**
     * Handles each addHolder reply: a successful one is counted, and a rejected one shows the
     * failure toast unless one has already been shown for this submission.
     */
    @Override
    public void onResponse(String url, String result) {
        closeDialog();
        KLog.d(url + "---------" + result);
        if (url.equals(Constans.addHolder)) {
            BaseBean bean = JsonUtil.getObjFromJson(result, BaseBean.class);
            if (bean.isResult()) {
                // A single failed request keeps successCount below sizCount, so the screen stays open.
                successCount++;
                // Example: with three codes sizCount is 3, so the toast, the disabled button,
                // result 200 and finish happen only on the third success, and the toast shows that
                // last reply's message.
                if (successCount == sizCount) {
                    showToast(bean.getMessage());
                    commitBtn.setEnabled(false);
                    showFailure=false;
                    setResult(200);
                    finish();
                }
            } else {
                if(showFailure){
                    showToast("添加成员失败");
                    showFailure=false;
                }
            }
        }
    }

    @Override
    public void onFailure(String url, String errorMsg) {
        closeDialog();
        KLog.e(url + "---------" + errorMsg);
        if(showFailure) {
            showToast("添加成员失败！");
            showFailure=false;
        }
    }


    /**
     * Single-choice sex picker. sex is reset to the first option each time the dialog opens,
     * because the list starts with index 0 checked. Confirming writes the label into sexEdit;
     * cancelling clears sex and leaves sexEdit as it was.
     */
    public void showSexAlertDialog() {
        final String[] ss = {"男", "女"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择性别");
        sex = "男";
        builder.setSingleChoiceItems(ss, 0, (dialog, which) -> {
            sex = ss[which];
            sexIndex = which + 1;
        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            sexEdit.setText(sex);
            // Deriving sexIndex from the confirmed label keeps it in line with the shown text:
            // confirming the second option gives 2, and confirming untouched gives 1.
            sexIndex = sex.equals(ss[1]) ? 2 : 1;
            sex = null;
            KLog.e("当前选择" + sexIndex);
            alertDialog2.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            sex = null;
            alertDialog2.dismiss();
        });
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    /**
     * Same pattern for holder type: the first option maps to typeIndex 6 and the second to 5.
     */
    public void showTypeAlertDialog() {
        final String[] ss = {"家属", "租户"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择住户类型");
        type = "家属";
        builder.setSingleChoiceItems(ss, 0, (dialog, which) -> {
            type = ss[which];
            if (which == 0) {
                typeIndex = 6;
            } else if (which == 1) {
                typeIndex = 5;
            }
        });
        builder.setPositiveButton("确定", (dialog, which) -> {
            holtypeEdit.setText(type);
            // Confirming the dialog untouched gives 6, because type was reset to the first option
            // when the dialog opened; picking the second option gives 5.
            typeIndex = type.equals(ss[1]) ? 5 : 6;
            type = null;
            alertDialog1.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            type = null;
            alertDialog1.dismiss();
        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }

    /**
     * Multi-choice community picker. isCheck seeds the checkboxes from the codes already in
     * numberCode, and chess mirrors each checkbox as 1 or 0 while the dialog is open, so
     * numberCode changes only when the dialog is confirmed.
     */
    public void showMemBerListDialog() {

        List<String> numlist = new ArrayList<>();

        // Both arrays are indexed like mHouseList, so dialog position j, chess[j] and
        // mHouseList.get(j) all refer to the same community.
        boolean[] isCheck = new boolean[mHouseList.size()];
        final int[] chess = new int[mHouseList.size()];
        for (int i = 0; i < numberCode.size(); i++) {
            for (int j = 0; j < mHouseList.size(); j++) {
                if (numberCode.get(i).equals(mHouseList.get(j).getSysCommoNo())) {
                    isCheck[j] = true;
                    chess[j] = 1;
                }
            }
        }
        for (int i = 0; i < mHouseList.size(); i++) {
            numlist.add(mHouseList.get(i).getCommoRelationAddress());
        }
        String[] ss = new String[numlist.size()];
        for (int i = 0; i < numlist.size(); i++) {
            ss[i] = numlist.get(i);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alter_duo);
        builder.setTitle("选择可出入小区");
        builder.setMultiChoiceItems(ss, isCheck, (dialog, which, isChecked) -> {
            if (isChecked) {
                chess[which] = 1;
            } else {
                chess[which] = 0;
            }
        });
        // Confirming rebuilds numberCode from the checked positions in list order and joins their
        // addresses with commas. For example, checked entries with addresses X and Y show "X,Y",
        // because the substring cuts the trailing comma. With nothing checked, the default code
        // and address are restored, so comit always has a code.
        builder.setPositiveButton("确定", (dialog, which) -> {
            memEdit.setText("");
            numberCode.clear();
            for (int i = 0; i < chess.length; i++) {
                if (chess[i] == 1) {
                    numberCode.add(mHouseList.get(i).getSysCommoNo());
                }
            }
            if (numberCode.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < chess.length; i++) {
                    if (chess[i] == 1) {
                        sb.append(ss[i]);
                        sb.append(",");
                    }
                }
                String username = sb.substring(0, sb.length() - 1);
                memEdit.setText(username);
            } else {
                String defultid = SharePrefsUtil.getInstance().getSysCommoNo();
                numberCode.add(defultid);
                memEdit.setText(defaultString);
            }
            alertDialog3.dismiss();
        });
        // Cancelling resets chess and re-marks the positions whose codes are already in
        // numberCode, leaving numberCode itself untouched.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //还原
                for (int i = 0; i < chess.length; i++) {
                    chess[i] = 0;
                }
                for (int i = 0; i < numberCode.size(); i++) {
                    for (int j = 0; j < mHouseList.size(); j++) {
                        if (numberCode.get(i).equals(mHouseList.get(j).getSysCommoNo())) {
                            isCheck[j] = true;
                            chess[j] = 1;
                        }
                    }
                }
                for (int i = 0; i < numberCode.size(); i++) {
                    for (int j = 0; j < mHouseList.size(); j++) {
                        if (numberCode.get(i).equals(mHouseList.get(j).getSysCommoNo())) {
                            isCheck[j] = true;
                            chess[j] = 1;
                        }
                    }
                }
                alertDialog3.dismiss();
            }
        });
        alertDialog3 = builder.create();
        alertDialog3.show();
        // After the dialog is shown, reflection reaches AlertDialog's private mAlert and its
        // mMessageView to set the message text size to 12; a missing field is only printed as a
        // stack trace.
        try {
            Field field = AlertDialog.class.getDeclaredField("mAlert");
            field.setAccessible(true);
            // 获得mAlert变量的值
            Object obj = field.get(alertDialog3);
            field = obj.getClass().getDeclaredField("mMessageView");
            field.setAccessible(true);
            // 获得mMessageView变量的值
            TextView mMessageView = (TextView) field.get(obj);
            mMessageView.setTextSize(12);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes later duplicates in place by equals, keeping each value's first occurrence and the
     * original order. The inner loop walks backwards, so a removal doesn't shift indices it has
     * yet to visit. Example: [a, b, a, c, b] becomes [a, b, c].
     */
    private static ArrayList removeDuplicate_1(ArrayList list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(i).equals(list.get(j))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Closes the progress dialog when the screen stops, so it is not left showing while requests
     * are still pending.
     */
    @Override
    protected void onStop() {
        super.onStop();
        closeDialog();
    }

}
