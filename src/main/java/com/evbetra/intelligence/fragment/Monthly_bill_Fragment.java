/*
 * Shows the user's monthly bills, lets them tick payable ones, and hands the chosen months to
 * Bill_Details_Activity. onResume starts two requests: initData posts a bill query and
 * getPayConfig fetches the payment configuration. Both replies arrive in onResponse, which routes
 * them by whether the tag contains the request's URL constant. A bill reply fills billList and
 * rebuilds the adapter through initDemoData, and a config reply may raise payStyle to 3. Row
 * clicks and the select-all button keep checkall in step with the ticked flags stored on the bill
 * beans. The pay button then collects the ticked months and enforces the payStyle 3 rule through
 * checkIsHist.
 */
package com.evbetra.intelligence.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.activity.Bill_Details_Activity;
import com.evbetra.intelligence.adapter.MothlyBill_ListAdapter;
import com.evbetra.intelligence.adapter.rcvadapter.OnItemClickListener;
import com.evbetra.intelligence.app_api.Constans;
import com.evbetra.intelligence.custom_view.OnMultiClickListener;
import com.evbetra.intelligence.entity.GetBillReq;
import com.evbetra.intelligence.entity.MonthlyBillBean;
import com.evbetra.intelligence.entity.PayConfig;
import com.evbetra.intelligence.okhttp_util.OkhttpUtil;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 物业账单中使用的月度账单
 */
public class Monthly_bill_Fragment extends BaseFragment implements OkhttpUtil.OnDownDataCompletedListener
{
    /**
     * Bundle key under which newInstance stores the oprtCatNo value.
     */
    private static final String ARG_OPRTCATNO = "oprtCatNo";
    @BindView(R.id.reviewed_xrview)
    XRecyclerView listView;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.none_msg)
    RelativeLayout noneMsg;
    @BindView(R.id.djcount)
    TextView djcount;
    @BindView(R.id.hejicount)
    TextView hjcount;
    /**
     * Also acts as the select-all toggle; its background switches between the ticked and unticked
     * mipmaps in onClick.
     */
    @BindView(R.id.check_all)
    ImageView allBtn;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;


    /**
     * Built anew by intListAdapter on every successful bill load.
     */
    private MothlyBill_ListAdapter listAdapter;
    private MonthlyBillBean monthlyBillBean;
    /**
     * Stays null until the first successful bill load; the select-all and pay handlers test for
     * that. Tick state lives on the beans themselves through setChecked.
     */
    private List<MonthlyBillBean.DataBean.ContentBean> billList;

    /**
     * Stays null until the config reply arrives; initZf reads billPaymentMode and onlinePayment
     * from it when the user pays.
     */
    private PayConfig config;


    /**
     * 缴费方式，3 表示须一并缴纳本期及往期所有账单
     */
    private int payStyle=1;



    public Monthly_bill_Fragment()
    {
    }

    /**
     * Keeps oprtCatNo in the arguments bundle, which the framework restores when the fragment is
     * re-created.
     */
    public static Monthly_bill_Fragment newInstance(int oprtCatNo)
    {
        Monthly_bill_Fragment fragment = new Monthly_bill_Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_OPRTCATNO, oprtCatNo);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 待缴费的总额统计
     */
    private double daijiao_count = 0;
    /**
     * 需要合计的金额
     */
    private double checkall=0;

    /**
     * 在线支付
     * 2-未开启
     */
    private String onlinePayment="0";

    /**
     * Shows a progress dialog, then posts a filter on community code and room id from shared
     * preferences. The reply comes back in onResponse under a tag containing
     * Constans.getgroup_bill.
     */
    private void initData()
    {
        showDialog(mContext);
        String roomId = SharePrefsUtil.getInstance().getextextRoomId();//房间ID
        SharePrefsUtil.getInstance().getextPeopleId();
        String commoCode=SharePrefsUtil.getInstance().getCommoCode();

        GetBillReq getBillReq=new GetBillReq();
        GetBillReq.ColumnFiltersBean columnFiltersBean=new GetBillReq.ColumnFiltersBean();
        GetBillReq.ColumnFiltersBean.CloudCodeBean cloudCodeBean=new GetBillReq.ColumnFiltersBean.CloudCodeBean("cloudCode",commoCode);
        columnFiltersBean.setCloudCode(cloudCodeBean);
        GetBillReq.ColumnFiltersBean.RoomNodeBean roomNodeBean=new GetBillReq.ColumnFiltersBean.RoomNodeBean("roomNode",roomId);
        columnFiltersBean.setRoomNode(roomNodeBean);
        getBillReq.setColumnFilters(columnFiltersBean);
        // Only page 1 is requested, with up to 100 rows.
        getBillReq.setPageNum(1);
        getBillReq.setPageSize(100);
        String strReq= JsonUtil.getJsonFromObj(getBillReq);

        OkhttpUtil.postJSONBodyCL(Constans.getgroup_bill,strReq, this);
    }

    /**
     * 获取缴费信息
     */
    private void getPayConfig(){
        String commoCode = SharePrefsUtil.getInstance().getCommoCode();
        // The community code is appended to the config URL; onResponse recognises the reply by
        // Constans.getChargesConfig in the tag.
        OkhttpUtil.downJSON(Constans.getChargesConfig + commoCode, this);
    }

    /**
     * 初始化列表
     */
    private void intListAdapter()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        listView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off; the data is reloaded in onResume instead.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreProgressStyle(25);
        listView.setRefreshProgressStyle(-1);
        listView.setLoadingMoreEnabled(true);
        // checkClick goes to the adapter, which calls it with the row position in the view tag.
        listAdapter = new MothlyBill_ListAdapter(mContext, R.layout.monthly_bill_list_item, billList, checkClick);
        listView.setAdapter(listAdapter);

        // A row click toggles the tick only on payable bills and moves checkall by that bill's
        // unpaid amount. Example: tick 120.50, then tick 30 gives 150.50; untick the first and
        // 30.00 remains.
        listAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position)
            {
                KLog.d("当前选择" + position);

                List<MonthlyBillBean.DataBean.ContentBean> datas = listAdapter.getmDatas();

                MonthlyBillBean.DataBean.ContentBean contentBean=datas.get(position);
                if (contentBean.getWhetherFinish()==1)
                {// 允许缴费的账单才进行判断

                    // notPaidMoney arrives as a string; a value that isn't numeric throws
                    // NumberFormatException here.
                    double no_pay_money=Double.parseDouble(contentBean.getNotPaidMoney());
                    KLog.d("未缴纳金额"+no_pay_money);
                    if (datas.get(position).isChecked())
                    {
                        datas.get(position).setChecked(false);
                        checkall=checkall-no_pay_money;
                    }
                    else
                    {
                        datas.get(position).setChecked(true);
                        checkall=checkall+no_pay_money;
                    }

                    hjcount.setText("￥"+ Utils.doubleOFormat(checkall));// 设置合计值
                    // Gives the list back to the adapter so the row redraws its tick.
                    listAdapter.setDatas(datas);
                }


            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position)
            {
                KLog.d("当前长按" + position);
                return false;
            }
        });
    }


    /**
     * Opens the details screen for a single bill. It passes that month, its whetherFinish as
     * "index", payStyle, and whether any other due bill is unticked (checkIsHist skips this row).
     */
    OnMultiClickListener checkClick = new OnMultiClickListener()
    {
        @Override
        public void onMultiClick(View v)
        {
            // The tag must hold an Integer position; anything else fails the cast.
            int position = (int)v.getTag();

            KLog.d("当前选择" +position);





            Intent intent=new Intent(mContext,Bill_Details_Activity.class);
            ArrayList<String> month=new ArrayList<>();
            // The position indexes billList, which relies on the adapter rows being in billList
            // order.
            month.add(billList.get(position).getBillMonth());
            intent.putStringArrayListExtra("list",month);
            intent.putExtra("index",billList.get(position).getWhetherFinish());
            intent.putExtra("payStyle",payStyle);
            intent.putExtra("isAll",checkIsHist(position));
            intent.putExtra("onlinePayment",onlinePayment);
            startActivity(intent);
        }
    };


    /**
     * Both buttons reach this method through the ViewBinding's click listeners.
     */
    @OnClick({R.id.zhifu_btn,R.id.check_all})
    public void onClick(View view)
    {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(calendar.MONTH)+1;// 获取当前的月
        int years = calendar.get(Calendar.YEAR);

        switch (view.getId())
        {
            case R.id.check_all:
                if (billList==null)
                {// 还未加载数据
                    showToast("暂无账单可选择");
                    return;
                }
                // If any payable bill is unticked, all of them are ticked and checkall is rebuilt
                // from zero. Otherwise each is unticked and its amount subtracted, which returns
                // checkall to 0 when it matched the ticked set.
                if (checkIsAll())
                {// true选中
                checkall=0;
                for (int i=0;i<billList.size();i++){
                    MonthlyBillBean.DataBean.ContentBean contentBean=billList.get(i);
                    if (contentBean.getWhetherFinish()==1)
                    {
                        billList.get(i).setChecked(true);

                        double no_pay_money=Double.parseDouble(contentBean.getNotPaidMoney());
                        checkall=checkall+no_pay_money;

                        // The icon changes only when at least one payable bill exists.
                        allBtn.setBackgroundResource(R.mipmap.gouxuan_icon);
                    }
                }
            }
                else
                {
                    for (int i=0;i<billList.size();i++){
                        MonthlyBillBean.DataBean.ContentBean contentBean=billList.get(i);
                        if (contentBean.getWhetherFinish()==1)
                        {
                            billList.get(i).setChecked(false);

                            double no_pay_money=Double.parseDouble(contentBean.getNotPaidMoney());
                            checkall=checkall-no_pay_money;

                            allBtn.setBackgroundResource(R.mipmap.tuoyuan);
                        }
                    }
                }

                listAdapter.setDatas(billList);
                hjcount.setText("￥"+ Utils.doubleOFormat(checkall));// 设置合计值

                break;
            case R.id.zhifu_btn:
                initZf();
                break;
        }
    }

    /**
     * 对支付的账单进行计数
     */
    private void initZf()
    {
        // This is null only before billList has loaded, and empty when nothing is ticked.
        List<String> list = checkIsSelect();// 拿到当前选择的账单
        ArrayList<String> result = null;
        if (list != null)
        {
            result = new ArrayList<>(list);
        }

        if (result==null)
        {
            showToast("暂无账单需要支付");
            return;
        }

        KLog.d("当前选择"+result.size());
        if (result.size()>0)
        {// 个数大于0
            // The config is checked when the user pays: onlinePayment "2" aborts, and
            // billPaymentMode "3" forces payStyle 3.
            if (!(config == null || config.getData() == null))
            {// 有交费配置信息

                PayConfig.DataBean config_data = config.getData();
                String  billPaymentMode = config_data.getBillPaymentMode();
                onlinePayment=config_data.getOnlinePayment();

                if ("2".equals(onlinePayment))
                {
                    showToast("该用户未开启在线支付权限");
                    return;
                }


                if ("3".equals(billPaymentMode))
                {
                    payStyle=3;// 这样用户必须按照明细来支付
                }
            }




            // Under payStyle 3, every payable bill dated up to the current month must be ticked;
            // passing -1 means no row is skipped.
            if (payStyle == 3 && checkIsHist(-1))
            {// 还有本期或往期账单未选择
                showToast("必须缴纳本期及往期所有账单");
                return;
            }

            Intent intent=new Intent(mContext,Bill_Details_Activity.class);
            intent.putStringArrayListExtra("list",result);
            // Only bills with whetherFinish == 1 can be ticked, so the whole selection is sent as
            // payable.
            intent.putExtra("index",1);
            intent.putExtra("payStyle",payStyle);
            intent.putExtra("isAll",checkIsHist(-1));
            startActivity(intent);
        }
        else
        {
            showToast("请选择账单进行支付");
        }
    }

    /**
     * 判断当前是否有本期或往期未选择的账单
     * @param position 不在checkHist中进行判断的下标
     * @return true 有
     */
    private boolean checkIsHist(int position)
    {
        // Only payStyle 3 imposes the rule; any other style passes straight through.
        if (payStyle != 3) {// 如果不是明细审核那就按正常，执行支付
            return false;
        }
        boolean isNext = false;

        Calendar calendar = Calendar.getInstance();
        int now = calendar.get(Calendar.YEAR);
        int month = calendar.get(calendar.MONTH)+1;// 获取当前的月

        KLog.d("当前月份"+month);
        for (int i=0;i<billList.size();i++)
        {
            if (i!=position)
            {// 跳过指定的下标
                MonthlyBillBean.DataBean.ContentBean contentBean=billList.get(i);

                if (contentBean.getWhetherFinish()==1)
                {// 允许缴费的账单才进行判断

                    // billMonth must have the form yyyy-MM; without a '-', reading strs[1] throws
                    // ArrayIndexOutOfBoundsException.
                    String[] strs = contentBean.getBillMonth().split("-");
                    //获取当期扣交费日期 格式为yyyy-MM
                    KLog.d("选择"+strs[0]+"年"+strs[1]+"月");
                    int strYear = Integer.parseInt(strs[0]);
                    int strMonth = Integer.parseInt(strs[1]);
                    // Bills from earlier years, and bills from this year up to the current month,
                    // are due. Example: in month 5, this year's month 05 counts and month 06 does
                    // not.
                    if (strYear<now||(strYear==now&&strMonth<=month))
                    {// 判断是否为本月及之前的账单
                        if (!contentBean.isChecked())
                        {// 当前账单未选择
                            // A single unticked due bill is enough; the flag is never cleared
                            // inside the loop.
                            isNext=true;
                        }
                    }
                }
            }
        }
        return isNext;
    }

    /**
     * 判断是否需要全选
     * @return true 还有可缴费的账单未选中
     */
    private boolean checkIsAll()
    {
        // Returns true if at least one payable bill is unticked. With no payable bills it returns
        // false, so select-all takes the untick branch, which changes nothing.
        boolean flag=false;
        // 判断是否已经全部选择
        for (int i=0;i<billList.size();i++){
            MonthlyBillBean.DataBean.ContentBean contentBean=billList.get(i);
            if (contentBean.getWhetherFinish()==1)
            {
                if (!contentBean.isChecked())
                {// 判断是否选中
                    flag=true;
                }
            }
        }
        return flag;
    }


    /**
     * 判断当前选择的账单，返回选择的List
     *
     * @return 返回当前选择的账单
     */
    private List<String> checkIsSelect()
    {
        if (billList==null)
        {// 还未加载到数据
            return null;
        }
        // Ticked payable months, in list order.
        List<String> checkBillList=new ArrayList<>();
        KLog.d(billList.size()+"共有");
        for (int i=0;i<billList.size();i++)
        {
            MonthlyBillBean.DataBean.ContentBean contentBean=billList.get(i);
            KLog.d(JsonUtil.toJson(contentBean));
            if (contentBean.getWhetherFinish()==1)
            {// 允许缴费的账单才进行判断
                if (billList.get(i).isChecked())
                {
                    KLog.d("第"+i+"个是选中的");
                    checkBillList.add(billList.get(i).getBillMonth());
                }
            }
        }
        return checkBillList;
    }

    @Override
    protected int contentView()
    {
        return R.layout.fragment_monthly_bill;
    }

    @Override
    public void initEvents()
    {

    }

    @Override
    public void onResponse(String TAG, String t)
    {
        KLog.d(TAG + "===" + t);
        // Each reply closes the dialog, so the dialog shown by initData is dismissed by whichever
        // reply arrives first.
        closeDialog();

        if (t == null || t.isEmpty())
        {// 无反馈数据
            return;
        }
        if (TAG.contains(Constans.getgroup_bill))//月度账单
        {
            monthlyBillBean = JsonUtil.getObjFromJson(t,MonthlyBillBean.class);
            if (monthlyBillBean!=null)
            {
               // A code of 200 with data fills the list. Any other code shows the server message
               // on the UI thread.
               if ((200 == (monthlyBillBean.getCode())) && (monthlyBillBean.getData() != null))
               {
                   initDemoData();
               }else {
                   getActivity().runOnUiThread(() -> showToast(monthlyBillBean.getMsg().toString()));
               }
            }
        }
        else if (TAG.contains(Constans.getChargesConfig))//交费配置
        {
            // The config is stored even when its data is null; payStyle is raised to 3 only when
            // billPaymentMode is "3".
            config = JsonUtil.getObjFromJson(t,PayConfig.class);
            if (config!=null)
            {
                if (config.getData() != null)
                {
                    String pay_style = config.getData().getBillPaymentMode();

                    if ("3".equals(pay_style))
                    {// 判断当前缴费设置是否为 3 物业用户必须勾选历史账单一次性缴纳 3
                        payStyle=3;
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(String TAG, String errorMsg)
    {
        KLog.e(TAG + ">>>" + errorMsg);
        closeDialog();

        // Only a failure whose tag contains the service-expired text shows a toast; other failures
        // are only logged.
        if (TAG.contains("服务期限已到,请续费"))
        {
            getActivity().runOnUiThread(() -> showToast(errorMsg));
        }
    }

    /**
     * 加载列表List
     */
    private void initDemoData() {

        // The due total is recomputed from scratch on every load. The ticked total checkall is
        // reset whenever a new list replaces billList.
        daijiao_count=0;
        if (monthlyBillBean == null || monthlyBillBean.getData() == null )
        {
            // With no data at all, the list is hidden and the empty-state view is shown.
            dataLayout.setVisibility(View.GONE);
            noneMsg.setVisibility(View.VISIBLE);
            return;
        }
        if (monthlyBillBean.getData().getContent() ==null
                ||  monthlyBillBean.getData().getContent().size()<=0)
        {
            // An empty content list returns here and leaves both the visibility and the totals as
            // they were.
            return;
        }
        dataLayout.setVisibility(View.VISIBLE);
        noneMsg.setVisibility(View.GONE);

        List<MonthlyBillBean.DataBean.ContentBean> lis = monthlyBillBean.getData().getContent();

        // billList is a new list on each load, so both totals start again from zero.
        billList=new ArrayList<>(lis);
        checkall=0;
        hjcount.setText("￥"+ Utils.doubleOFormat(checkall));// 设置合计值
        for (int i=0;i<billList.size();i++)
        {// 计算总和
            MonthlyBillBean.DataBean.ContentBean bean=billList.get(i);
            if (bean.getWhetherFinish()==1)
            {
                double remnant_money=Double.parseDouble(bean.getNotPaidMoney());
                daijiao_count=daijiao_count+remnant_money;
            }
        }
        djcount.setText("￥"+Utils.doubleOFormat(daijiao_count));

        // The adapter is recreated around the new billList.
        intListAdapter();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        KLog.d();
        // Both requests run every time the fragment resumes, so returning from the details screen
        // reloads the bills and the config.
        initData();
        getPayConfig();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
