/*
 * Shows a history of blood pressure records: it reads every stored BpmParams row through LitePal,
 * lists them with a record-count footer and draws two line charts in the list header, one from
 * each record's getSys value and one from getDia. The base class runs initViews before loadData,
 * so initViews fills the parallel lists times, sysDatas and diaDatas and finds the chart views,
 * and loadData then turns those lists into points and x-axis labels. mAxisValues is shared by both
 * charts and is rebuilt before each one. A chart's panel is hidden when its series has fewer than
 * two entries.
 */
package com.evbetra.intelligence.libdemo;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.BpmDisplayAdapter;
import com.evbetra.intelligence.model.BpmParams;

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
 * 血压历史纪录
 */
public class BpmActivity extends HealthBaseActivity {

    private LineChartView line_chart_sys;

    private LineChartView line_chart_dia;
    private RelativeLayout rlSysLineChart;
    private RelativeLayout rlDiaLineChart;
    /**
     * Replaced by the query result in initViews and handed to the adapter; if the query or the
     * cast throws, it stays the initial empty list.
     */
    private ArrayList<BpmParams> healthList = new ArrayList<BpmParams>();
    /**
     * times, sysDatas and diaDatas are parallel: index i in each comes from record i, and that
     * index becomes the x value of both the label and the point.
     */
    private ArrayList<String> times = new ArrayList<>();
    private ArrayList<String> sysDatas = new ArrayList<>();
    private ArrayList<String> diaDatas = new ArrayList<>();
    /**
     * Filled in loadData; a point's x is the record's index, not a running count, so skipped
     * entries leave gaps.
     */
    private List<PointValue> sysPointValues = new ArrayList<>();
    private List<PointValue> diaPointValues = new ArrayList<>();
    /**
     * Shared by both charts; getAxisLables clears and refills it from the same times before each
     * chart is set up.
     */
    private List<AxisValue> mAxisValues = new ArrayList<>();

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.const_bpm_text);
    }

    @Override
    protected void initViews() {
        ListView lvRecords = (ListView) findViewById(R.id.lvRecord);
        // The footer here and the header below are both added before setAdapter, which older
        // ListView versions require.
        View footer_view = getLayoutInflater().inflate(R.layout.health_footer_view, null);
        TextView tvDataNum = (TextView) footer_view.findViewById(R.id.tvDataNum);
        RelativeLayout rlFooter = (RelativeLayout) footer_view.findViewById(R.id.rlFooter);
        lvRecords.addFooterView(footer_view);

        try {
            // Counting first and then passing the count to limit loads every stored row in one
            // query.
            int num = DataSupport.count(BpmParams.class);
            healthList = (ArrayList<BpmParams>) DataSupport.limit(num).find(BpmParams.class);

            // With num 3, the num_records format string is filled with 3; with no rows the footer
            // is hidden.
            if (num > 0) {
                rlFooter.setVisibility(View.VISIBLE);
                String value = String.format(getResources().getString(R.string.num_records),
                        num);
                tvDataNum.setText(value);
            } else {
                rlFooter.setVisibility(View.GONE);
            }

            for (int i = 0; i < healthList.size(); i++) {
                String curTime = healthList.get(i).getTime();
                String curSys = healthList.get(i).getSys();
                String curDia = healthList.get(i).getDia();

                // Each list starts empty, so add(i, ...) always appends at the end.
                times.add(i, curTime);
                sysDatas.add(i, curSys);
                diaDatas.add(i, curDia);


                // Goes to logcat at error level, prefixed with this class and method name.
                LogHelper.print("sys = " + curSys + ",dia = " + curDia);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        View head_view = getLayoutInflater().inflate(R.layout.health_bpm_head_view, null);
        line_chart_sys = (LineChartView) head_view.findViewById(R.id.line_chart_sys);
        line_chart_dia = (LineChartView) head_view.findViewById(R.id.line_chart_dia);
        rlSysLineChart = (RelativeLayout) head_view.findViewById(R.id.rlSysLineChart);
        rlDiaLineChart = (RelativeLayout) head_view.findViewById(R.id.rlDiaLineChart);
        // The header holds both charts, so they scroll with the list above the records.
        lvRecords.addHeaderView(head_view);
        lvRecords.setAdapter(new BpmDisplayAdapter(this, healthList));
        lvRecords.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                System.out.println("Item long clicked. Position = " + i);
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        // Builds labels for the systolic chart; must run before initLineChart, which reads
        // mAxisValues.
        getAxisLables(times); //获取x轴的标注
        getAxisPoints(sysDatas, sysPointValues);//获取坐标点
        // initLineChart later sets cubic to true, so the setCubic(false) here does not last.
        Line line = new Line(sysPointValues).setColor(Color.parseColor("#e2f94c")).setCubic(false);
        initLineChart(line, line_chart_sys, getString(R.string.sys_chart), getString(R.string.const_sys_text));

        // Rebuilt from the same times, so the diastolic chart gets the same labels.
        getAxisLables(times); //获取x轴的标注
        getAxisPoints(diaDatas, diaPointValues);//获取坐标点
        line = new Line(diaPointValues).setColor(Color.parseColor("#4ffdd5")).setCubic(false);
        initLineChart(line, line_chart_dia, getString(R.string.dia_chart), getString(R.string.const_dia_text));

        // Counts raw entries, including null ones that getAxisPoints skips; with one record,
        // sysDatas has size 1 and the panel is hidden.
        if (sysDatas.size() < 2) {
            rlSysLineChart.setVisibility(View.GONE);
        }

        if (diaDatas.size() < 2) {
            rlDiaLineChart.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化LineChart的一些设置
     *
     * @param line
     * @param lineChart
     * @param x_name
     * @param y_name
     */
    private void initLineChart(Line line, LineChartView lineChart, String x_name, String y_name) {
        // Applies the same style to one line, adds x-axis labels from mAxisValues and a y axis,
        // and puts it into the given chart view, so getAxisLables and getAxisPoints must run
        // first.
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形
        line.setCubic(true);//曲线是否平滑，即是曲线还是折线
        line.setFilled(true);//是否填充曲线的面积
        line.setHasLabelsOnlyForSelected(true);//点击数据坐标提示数据
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(true);  //X坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.WHITE);  //设置字体颜色
        axisX.setName(x_name);  //表格名称
        axisX.setTextSize(7);//设置字体大小
        axisX.setMaxLabelChars(10); //X轴标签最多字符数
        axisX.setValues(mAxisValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部

        // Y轴是根据数据的大小自动设置Y轴上限
        Axis axisY = new Axis();  //Y轴
        axisY.setMaxLabelChars(7); //Y轴标签最多字符数
        axisY.setName(y_name);//y轴标注
        axisY.setTextSize(12);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边


        //设置行为属性，支持缩放、滑动以及平移
        lineChart.setInteractive(true);
        lineChart.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(data);
        // Shows the chart itself; loadData may still hide the panel around it afterwards.
        lineChart.setVisibility(View.VISIBLE);
    }

    /**
     * X 轴的显示
     */
    private void getAxisLables(ArrayList<String> times) {
        // Cleared so the second call does not append a second copy of the labels; times ["a","b"]
        // gives AxisValue 0 "a" and AxisValue 1 "b".
        mAxisValues.clear();
        for (int i = 0; i < times.size(); i++) {
            mAxisValues.add(new AxisValue(i).setLabel(times.get(i)));
        }
    }

    /**
     * 图表的每个点的显示
     */
    private void getAxisPoints(ArrayList<String> data, List<PointValue> points) {
        // Null, empty and "null" entries are skipped but keep their index, so ["120", null, "118"]
        // gives points (0,120) and (2,118), each still over its own time label.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == null || data.get(i).isEmpty() || data.get(i).equals("null")) {
                continue;
            }
            // Values must be whole-number text; Integer.parseInt throws on anything else, such as
            // "120.5".
            points.add(new PointValue(i, Integer.parseInt(data.get(i))));
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.health_bpm;
    }

    @Override
    protected int getToolBarId() {
        return R.id.toolbar;
    }

}
