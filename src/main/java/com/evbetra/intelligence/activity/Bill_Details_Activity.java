/*
 * Shows the bill details for the months chosen on the previous screen and lets the user go on to
 * pay them. initEvent reads the month list and payment flags from the intent, then initData posts
 * a request for those months. onResponse parses the reply into billsDetail and either builds the
 * list or shows the empty view. Building the list fills a header with the first month's address
 * and settled state, gives the months and handler to Bill_Detail_ListAdapter, and sends message 1
 * so the unpaid total is summed into hejicount. The pay button forwards the months that still have
 * unpaid bills to Confirm_Bill_Activity.
 */
package com.evbetra.intelligence.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.Bill_Detail_ListAdapter;
import com.evbetra.intelligence.app.AppManager;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.entity.BillDetailsReq;
import com.evbetra.intelligence.entity.MothsBillsDetail;
import com.evbetra.intelligence.event.EventCheck;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import java.util.ArrayList;
import java.util.List;

public class Bill_Details_Activity extends BaseActivity implements OkhttpUtil.OnDownDataCompletedListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.bottom_layout2)
    LinearLayout bottomLayout2;
    @BindView(R.id.check_all)
    ImageView checkAll;
    @BindView(R.id.zt2_img)
    ImageView zt2Img;
    @BindView(R.id.reviewed_xrview)
    XRecyclerView recyclerView;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    @BindView(R.id.none_msg)
    RelativeLayout noLayout;
    @BindView(R.id.hejicount)
    TextView hejicount;
    /**
     * isYhG is toggled by tapping zt2_img, and here it only changes that image.
     */
    private boolean isCheckAll=false,isYhG=false;
    private Bill_Detail_ListAdapter listAdapter;
    private List<String> monthList=new ArrayList<>();
    private MothsBillsDetail billsDetail;
    /**
     * Comes from the isAll extra and defaults to true; while it is true the pay button refuses to
     * continue.
     */
    private boolean isZFAll=true;
    /**
     * Comes from the payStyle extra; paying needs a value above 0, so the default -1 blocks it.
     */
    private int payStyle=-1;
    /**
     * Only "2" is checked; any other value, including the null from a missing extra, lets paying
     * proceed.
     */
    private String onlinePayment="0";//在线支付开关 0 打开 2 关
    private ArrayList<MothsBillsDetail.DataBean> billBeanlist=new ArrayList<>();

    @Override
    public int setView() {
        return R.layout.bill_details_layout;
    }

    @Override
    public void initEvent() {
        title_tv.setText("账单详情");
        // The intent's list replaces monthList and must be present, because toString and initData
        // read it straight away.
        monthList=getIntent().getStringArrayListExtra("list");
        onlinePayment=getIntent().getStringExtra("onlinePayment");
        isZFAll=getIntent().getBooleanExtra("isAll",true);
        payStyle=getIntent().getIntExtra("payStyle",-1);
        KLog.d(monthList.toString());
        initData();
    }

    private void initListData() {
        KLog.d("选择了几个账单"+monthList.size());
        initListApapter();
    }
    @OnClick({R.id.left_iv,R.id.check_all,R.id.zt2_img,R.id.zhifu_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.zt2_img:
                // Flips isYhG and swaps the image between the unchecked and checked icons.
                if (isYhG){
                    isYhG=false;
                    zt2Img.setBackgroundResource(R.mipmap.tuoyuan);
                }else {
                    isYhG=true;
                    zt2Img.setBackgroundResource(R.mipmap.gouxuan_icon);
                }
                break;
            case R.id.zhifu_btn:
                // Checks run in order: a disabled online payment ("2") stops first, then paying
                // proceeds only when isAll is false and payStyle is positive. For example,
                // isAll=false with payStyle=1 opens Confirm_Bill_Activity, while isAll=true shows
                // the pay-everything message.
                if ("2".equals(onlinePayment)){
                    showToast("该用户未开启在线支付权限");
                }else {
                    if (!isZFAll&&payStyle>0){
                        ArrayList<MothsBillsDetail.DataBean>cheList=getCheListTo();//有未缴账单的列表
                        Intent intent=new Intent(this,Confirm_Bill_Activity.class);
                        intent.putParcelableArrayListExtra("list",cheList);
                        // areTxt comes from the list header, so this path relies on the list
                        // having been built.
                        intent.putExtra("are",areTxt.getText().toString());//地址
                        startActivity(intent);
                    }else {
                        showToast("必须返回上一页缴纳本期及往期所有账单");
                    }
                }

                break;
        }
    }
    private String getSd(ArrayList<MothsBillsDetail.DataBean>list){
        double sd=0;
        ArrayList<MothsBillsDetail.DataBean>onelist= new ArrayList<>(list); //拷贝

        for (int i=0;i<list.size();i++){
            List<MothsBillsDetail.DataBean.NotPaidBillsBean> listTypes = list.get(i).getNotPaidBills();
            for (int j=0;j<listTypes.size();j++){
                onelist.get(i).getNotPaidBills().remove(j);
            }
        }
        for (int i=0;i<onelist.size();i++){
            if (onelist.get(i).getNotPaidBills().size()>0){
                billBeanlist.add(onelist.get(i));
                sd=sd+Double.parseDouble(onelist.get(i).getPayableMoney());
            }
        }
        return sd+"";
    }

    /**
     * Keeps, in adapter order, each month whose unpaid bill list is not empty, so months already
     * paid are not sent for confirmation.
     */
    private ArrayList<MothsBillsDetail.DataBean> getCheListTo() {
        List<MothsBillsDetail.DataBean>datas=listAdapter.getmDatas();
        ArrayList<MothsBillsDetail.DataBean> list=new ArrayList<MothsBillsDetail.DataBean>();
        for (int i=0;i<datas.size();i++){
            if (datas.get(i).getNotPaidBills().size()>0) {
                list.add(datas.get(i));
            }
        }
        return list;
    }

    /**
     * Resets the label, then sums getPayableMoney over every unpaid bill of every month. For
     * example, 12.5 and 7.5 in one month plus 30 in another gives 50.0, which Utils.doubleOFormat
     * formats. A non-numeric amount makes parseDouble throw.
     */
    private double getCount() {
        hejicount.setText("￥0.00");
        List<MothsBillsDetail.DataBean>datas=listAdapter.getmDatas();
        double count=0;
        for (int i=0;i<datas.size();i++){
            List<MothsBillsDetail.DataBean.NotPaidBillsBean> listTypes = datas.get(i).getNotPaidBills();
            for (int j=0;j<listTypes.size();j++){
                count=count+Double.parseDouble(listTypes.get(j).getPayableMoney());
            }
        }
        hejicount.setText("￥"+Utils.doubleOFormat(count));
        return count;
    }
    /**
     * Maps an empty string to "0.00" and returns any other text unchanged; tx must not be null.
     */
    private String getTextMoney(String tx){
        if (tx.isEmpty()){
            return "0.00";
        }else {
            return tx;
        }
    }
    private void setListCheck(boolean isCheckAll) {
        List<MothsBillsDetail.DataBean>datas=listAdapter.getmDatas();
        for (int i=0;i<datas.size();i++){
            datas.get(i).getNotPaidBills();
        }
        listAdapter.setDatas(datas);
    }
    /**
     * Address view in the list header; it is assigned in initListApapter, so it stays null until
     * the bill data has loaded.
     */
    private TextView areTxt;
    /**
     * Shows the bottom bar when isShow is true and removes it from the layout (GONE) when false.
     */
    private void setisShow(boolean isShow,int type){
        if (isShow){
            bottomLayout2.setVisibility(View.VISIBLE);
        }else {
            bottomLayout2.setVisibility(View.GONE);
        }
    }
    private void initListApapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off; only load-more is enabled.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setRefreshProgressStyle(-1);
        recyclerView.setLoadingMoreEnabled(true);
        View headView = getLayoutInflater().inflate(R.layout.bill_details_list_header, null);
        recyclerView.addHeaderView(headView);
        // The header is inflated without a parent, so layout params are set here to make it span
        // the list's width.
        headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageView zt_img = (ImageView) headView.findViewById(R.id.zt_img);
        TextView zt_txt = (TextView) headView.findViewById(R.id.zt_txt);
         areTxt = (TextView) headView.findViewById(R.id.are_name);
         // Header content comes from the first month only. The address parts are joined with no
         // separator, and whetherFinish 2 marks the bill settled and hides the bottom bar.
         if (billsDetail!=null&&billsDetail.getData().size()>0){
             MothsBillsDetail.DataBean bean=billsDetail.getData().get(0);
             String coun=bean.getCommName();
             String are=bean.getAreaName();
             String houseName=bean.getHouseName();
             String unitName=bean.getUnitName();
             String roomName=bean.getRoomName();
             areTxt.setText(coun+are+houseName+unitName+roomName);
             if (bean.getWhetherFinish()==2){
                 setisShow(false,0);
                 zt_img.setBackgroundResource(R.mipmap.yijieqing_icon);
                 zt_txt.setText("已结清");
                 zt_txt.setTextColor(ContextCompat.getColor(this,R.color.text_lv7));
             }else {
                 setisShow(true,0);
             }
         }
        // The adapter is given handler, and any message with what 1 on it recomputes the total.
        listAdapter =new Bill_Detail_ListAdapter(this,R.layout.bill_list_item_month, billsDetail.getData(),handler);
        recyclerView.setAdapter(listAdapter);
        // Sent only once the adapter holds the data, because getCount reads the adapter's list.
        handler.sendEmptyMessage(1);
    }
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so messages run on the main looper and may update views.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                getCount();//更新应付金额

            }
            super.handleMessage(msg);
        }
    };
    private void onEventCheck(EventCheck ch){
        getCount();//更新应付金额
    }
    private void initData() {
        // The dialog opened here is closed in onResponse or onFailure.
        showDialog(this);
        String roomNode= SharePrefsUtil.getInstance().getextextRoomId();
        SharePrefsUtil.getInstance().getextPeopleId();
        String commoCode=SharePrefsUtil.getInstance().getCommoCode();
        BillDetailsReq req=new BillDetailsReq();
        req.setCloudCode(commoCode);
        req.setRoomNode(roomNode);
        List<String> monlist=new ArrayList<>();
        // Copies the months into a fresh list for the request body.
        for (int i=0;i<monthList.size();i++){
            monlist.add(monthList.get(i));
        }
        req.setDate(monlist);
        // The reply comes back to onResponse or onFailure, since this activity is passed as the
        // listener.
        OkhttpUtil.postJSONBodyCL(Constans.getgroup_billMessage, JsonUtil.getJsonFromObj(req),this);
    }

    @Override
    public void onResponse(String url, String result) {
        closeDialog();
        KLog.d(url+"^^"+result);
        // Replies are matched by URL; any other URL is ignored once the dialog is closed.
        if (url.contains(Constans.getgroup_billMessage)){
            billsDetail =JsonUtil.getObjFromJson(result, MothsBillsDetail.class);
            KLog.d(""+ billsDetail.getData().size());
            // An empty data list shows the no-data view instead of building the list.
            if ( billsDetail.getData().size()>0){
                initListData();
            }else {
                showNoData();
            }
        }
    }
    private void showNoData(){
        dataLayout.setVisibility(View.GONE);
        noLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void onFailure(String url, String error_msg) {
        // Only closes the loading dialog; no empty state is shown on failure.
        closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 404 from a started screen becomes this activity's own result, so whichever screen
        // started this one receives it once this one is finished through AppManager.
        if (resultCode==404){
            setResult(resultCode);
            AppManager.getAppManager().finishActivity();
        }
    }
}
