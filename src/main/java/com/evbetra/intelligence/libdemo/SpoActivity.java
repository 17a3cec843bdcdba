/*
 * Shows stored SpO2 records as a list whose header holds a dial and a line chart, and lets a
 * long-press delete one record. initViews loads every Spo2Params row through LitePal into spo2List
 * and copies each time and SpO2 text into parallel label and value lists. It also sets the dial
 * from the last stored record and wires the adapter and the long-press handler. loadData then
 * builds x labels and points from those lists and configures the chart. It relies on initViews
 * having filled the lists and found the chart views. Deleting a row removes it from the database
 * and from spo2List, then rebuilds the list adapter.
 */
package com.evbetra.intelligence.libdemo;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anderson.dashboardview.view.DashboardView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.Spo2DisplayAdapter;
import com.evbetra.intelligence.dialogue.CustomAlertDialog;
import com.evbetra.intelligence.model.Spo2Params;
import com.evbetra.intelligence.utils_cs.Utils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

import org.litepal.crud.DataSupport;

/**
 * 血氧记录
 */

public class SpoActivity extends HealthBaseActivity {
    /**
     * Entries in mAxisXValues and mAxisYValues with the same index hold the time and SpO2 of one
     * record. Rows are not filtered here; records whose SpO2 does not parse get no chart point.
     */
    private ArrayList<Spo2Params> spo2List = new ArrayList<>();
    private ArrayList<String> mAxisXValues = new ArrayList<>();
    private ArrayList<String> mAxisYValues = new ArrayList<>();
    /**
     * Points and labels share x index i, the record's position in spo2List.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisValues = new ArrayList<AxisValue>();
    /**
     * Both views live in the inflated header layout, not in the activity layout, so initViews must
     * set them before loadData uses them.
     */
    private LineChartView line_chart_spo;
    private RelativeLayout rlSpoLineChart;



    @Override
    protected String getToolBarTitle() {
        return getString(R.string.const_spo2_text);
    }

    @Override
    protected int getToolBarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_spo ;
    }

    @Override
    protected void initViews() {
        ListView listView = findViewById(R.id.lvRecord);
        View footer = getLayoutInflater().inflate(R.layout.health_footer_view, null);
        TextView tvDataNum = footer.findViewById(R.id.tvDataNum);
        RelativeLayout rlFooter = footer.findViewById(R.id.rlFooter);
        listView.addFooterView(footer);

        try {
            // The count sets the query limit, so all rows are fetched, and it is also the footer
            // number; with zero rows the footer is hidden.
            int count = DataSupport.count(Spo2Params.class);
            spo2List = (ArrayList<Spo2Params>) DataSupport.limit(count).find(Spo2Params.class);
            if( count > 0 ) {
                rlFooter.setVisibility(View.VISIBLE);
                tvDataNum.setText(String.format(getResources().getString(R.string.num_records),count));
            }else {
                rlFooter.setVisibility(View.GONE);
            }
            // Inside the try, so if the query throws, both lists stay empty and the chart
            // container is hidden later.
            for (int i = 0; i < spo2List.size(); i++) {
                String time = spo2List.get(i).getspo2Time();  //获取时间
                String spo2 = spo2List.get(i).getSpo2();  //获取血氧
                // add(i, ...) appends here, because i equals the list's current size on each pass.
                mAxisXValues.add(i, time);
                mAxisYValues.add(i, spo2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加载血氧曲线
        View lineChartView = getLayoutInflater().inflate(R.layout.health_spo_head_view, null);
        rlSpoLineChart = lineChartView.findViewById(R.id.rlSpoLineChart);
        line_chart_spo = lineChartView.findViewById(R.id.line_chart_spo);
        // The dial is found through the header view, since it belongs to that inflated layout.
        DashboardView panView = (DashboardView)lineChartView.findViewById(R.id.panView);
        listView.addHeaderView(lineChartView);

        // The adapter indexes spo2List directly, so the delete handler must keep that list in step
        // with the rows shown.
        Spo2DisplayAdapter spo2DisplayAdapter = new Spo2DisplayAdapter(this, spo2List);
        listView.setAdapter(spo2DisplayAdapter);
        /**
         * 长按删除记录数据
         */
        listView.setOnItemLongClickListener((adapterView, view, i, l) -> {
            // i is the ListView position, which counts the header; showDeleteItemData subtracts
            // the header count before indexing spo2List.
            showDeleteItemData(i);//显示删除对话框
            LogHelper.print("onItemLongClick position = " + i );
            Utils.showToast(this,"长按"+ i);
            // Returning false leaves the long-press unconsumed.
            return false;
        });
        //set percent
        try {
            // The dial shows the last stored record's SpO2 as a percent, so "97" sets it to 97. A
            // null, empty or "null" value leaves the dial unset, and text that is not an integer
            // throws and is caught below.
            Spo2Params spo2Params = DataSupport.findLast(Spo2Params.class);
            if(spo2Params != null) {
                String mSpo2 = spo2Params.getSpo2();
                if(mSpo2 != null && !mSpo2.equals("") && !mSpo2.equals("null")) {
                    panView.setPercent(Integer.parseInt(mSpo2));
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        getAxisXLables();//获取x轴的标注
        getAxisPoints();//获取坐标点
        initLineChart();//初始化

        if( mAxisYValues.size() < 2 ) {
            rlSpoLineChart.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a confirm/cancel dialog for the long-pressed row. On confirm it maps the ListView
     * position to a spo2List index, deletes that record by id and refreshes the rows.
     */
    private void showDeleteItemData(final int position) {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog.addItem(getString(R.string.sure), new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                ListView listView = findViewById(R.id.lvRecord);
                // Header views shift positions: with one header, position 3 maps to index 2. The
                // header itself gives -1 and the footer gives spo2List.size(), and the check below
                // rejects both.
                int index = position - listView.getHeaderViewsCount();
                if (index < 0 || index >= spo2List.size()) {
                    return;
                }
                Spo2Params record = spo2List.get(index);
                Spo2Params spo2Params = new Spo2Params();
                // The long-pressed row's record id is used both for this lookup and for the
                // delete below. The lookup result only feeds the log lines.
                Spo2Params spo2 = spo2Params.find(Spo2Params.class, record.getId());

                if(spo2 != null) {
                    LogHelper.print("id = " + spo2.getId());
                    LogHelper.print("spo2Time = " + spo2.getspo2Time());
                    LogHelper.print("Spo2 = " + spo2.getSpo2());

                    String strId = spo2.getId() + "";
                    String spo2Time = spo2.getspo2Time();
                    String bloodOxygen = spo2.getSpo2();

                    LogHelper.print("id = " + strId + ",time = " + spo2Time + ",血氧 = " + bloodOxygen );
                }
                //删除数据库中一条
                DataSupport.delete(Spo2Params.class, record.getId());
                // Removing the entry keeps the in-memory list aligned with the database, so later
                // long-presses map to the right records.
                spo2List.remove(index);
                // A new adapter over the shortened list redraws the rows; the header and footer
                // stay because they belong to the ListView.
                listView.setAdapter(new Spo2DisplayAdapter(SpoActivity.this, spo2List));

                LogHelper.print("DataSupport.delete(Spo2Params.class, position) = " + position );

                Utils.showToast(SpoActivity.this, "已删除");
            }
        });
        customAlertDialog.addItem(getString(R.string.cancel), new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                // Cancel only closes the dialog; nothing is deleted.
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    private void initLineChart() {
        // Same line style as the pulse chart, but with a green fill under the line.
        Line line = new Line(mPointValues).setColor(Color.parseColor("#75ed75")).setCubic(false);  //折线的形状
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑
        line.setFilled(true);//是否填充曲线的面积
        line.setHasLabelsOnlyForSelected(true);//隐藏数据，触摸可以显示
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）
        lines.add(line);
        LineChartData data = new LineChartData(); //填充数据
        data.setLines(lines);

        //坐标轴
        Axis axisX = new Axis();     //底部值集合
        //底部值默认竖行需要斜着显示
        axisX.setHasTiltedLabels(true);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.WHITE);  //设置字体颜色
        axisX.setName(getString(R.string.spo_chart));  //表格名称
        axisX.setTextSize(7);  //设置字体大小
        axisX.setMaxLabelChars(10); //X轴标签最大字符数
        axisX.setValues(mAxisValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部

        Axis axisY = new Axis();  //Y轴
        axisY.setMaxLabelChars(7); //Y轴标签最大字符数
        axisY.setName(getString(R.string.const_spo2_text));//y轴标注
        axisY.setTextSize(12);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边

        //设置行为属性，支持缩放、滑动以及平移
        line_chart_spo.setInteractive(true);
        line_chart_spo.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        line_chart_spo.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        line_chart_spo.setLineChartData(data);
        line_chart_spo.setVisibility(View.VISIBLE);
    }
    /**
     * X 轴的显示
     */
    private void getAxisXLables() {
        // One label per record, including records whose value yields no point, so labels stay
        // aligned with record positions.
        for (int i = 0; i < mAxisXValues.size(); i++) {
            mAxisValues.add(new AxisValue(i).setLabel(mAxisXValues.get(i)));
        }
    }
    /**
     * 图标每个点的显示
     */
    private void getAxisPoints() {
        // Because x stays i, a skipped value leaves a gap: values ["97","","98"] give points at x
        // 0 and 2, while label 1 is still shown.
        for (int i = 0; i < mAxisYValues.size(); i++) {
            // Float.parseFloat needs numeric text such as "98.5". Values reach this point
            // unfiltered, including null or empty ones; those that do not parse are skipped.
            try {
                mPointValues.add(new PointValue(i, Float.parseFloat(mAxisYValues.get(i))));
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
