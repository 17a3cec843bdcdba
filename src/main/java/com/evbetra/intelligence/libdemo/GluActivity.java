/*
 * Shows a history of blood glucose records in one chart, following the same pattern as the blood
 * pressure screen: it reads every stored GluParams row, lists them with a count footer and charts
 * each getGlu value against its getGluTime label in the list header. initViews fills the parallel
 * lists times and datas; loadData, called afterwards by the base class, builds the labels and then
 * the points, and only then the chart that reads them. The label and point lists are never
 * cleared, so each is filled once per instance. The chart panel is hidden under two entries.
 */
package com.evbetra.intelligence.libdemo;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.GluDisplayAdapter;
import com.evbetra.intelligence.model.GluParams;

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
 * 血糖历史纪录
 */

public class GluActivity extends HealthBaseActivity {

    private LineChartView line_chart_glu;
    private RelativeLayout rlGluLineChart;
    /**
     * Replaced by the query result and given to the adapter; stays empty if the query or the cast
     * throws.
     */
    private ArrayList<GluParams> gluList = new ArrayList<GluParams>();
    /**
     * times and datas are parallel: entry i in each comes from record i, and i is the x value for
     * both label and point.
     */
    private ArrayList<String> times = new ArrayList<>();
    private ArrayList<String> datas = new ArrayList<>();
    private List<PointValue> mPointValues = new ArrayList<>();
    private List<AxisValue> mAxisValues = new ArrayList<>();

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.const_glu_text);
    }

    @Override
    protected void initViews() {
        ListView lvRecords = (ListView) findViewById(R.id.lvRecord);
        View footer_view = getLayoutInflater().inflate(R.layout.health_footer_view, null);
        TextView tvDataNum = (TextView) footer_view.findViewById(R.id.tvDataNum);
        RelativeLayout rlFooter = (RelativeLayout) footer_view.findViewById(R.id.rlFooter);
        lvRecords.addFooterView(footer_view);

        try {
            // Counting first and then passing the count to limit loads every stored row.
            int num = DataSupport.count(GluParams.class);
            gluList = (ArrayList<GluParams>) DataSupport.limit(num).find(GluParams.class);

            // With num 5, the num_records format string is filled with 5; with no rows the footer
            // is hidden.
            if (num > 0) {
                rlFooter.setVisibility(View.VISIBLE);
                String value = String.format(getResources().getString(R.string.num_records),
                        num);
                tvDataNum.setText(value);
            } else {
                rlFooter.setVisibility(View.GONE);
            }


            for (int i = 0; i < gluList.size(); i++) {
                String curTime = gluList.get(i).getGluTime();
                String curData = gluList.get(i).getGlu();
                // Both lists start empty, so add(i, ...) appends.
                times.add(i, curTime);
                datas.add(i, curData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        View head_view = getLayoutInflater().inflate(R.layout.health_glu_head_view, null);
        rlGluLineChart = (RelativeLayout) head_view.findViewById(R.id.rlGluLineChart);
        line_chart_glu = (LineChartView) head_view.findViewById(R.id.line_chart_glu);
        lvRecords.addHeaderView(head_view);
        // The header and footer are added before setAdapter, which older ListView versions
        // require.
        lvRecords.setAdapter(new GluDisplayAdapter(this, gluList));
    }

    @Override
    protected void loadData() {
        getAxisLables();//获取x轴的标注
        getAxisPoints();//获取坐标点
        initLineChart();

        // With a single reading, datas has size 1 and the whole chart panel is hidden.
        if (datas.size() < 2) {
            rlGluLineChart.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化LineChart的一些设置
     */
    private void initLineChart() {
        // Reads mPointValues and, below, mAxisValues, so getAxisPoints and getAxisLables must have
        // run first; setCubic(false) is then replaced by setCubic(true).
        Line line = new Line(mPointValues).setColor(Color.parseColor("#F73C48")).setCubic(false);
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形
        line.setCubic(true);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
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
        axisX.setName(getString(R.string.glu_chart));  //表格名称
        axisX.setTextSize(7);//设置字体大小
        axisX.setMaxLabelChars(10); //X轴标签最多字符数
        axisX.setValues(mAxisValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部

        // Y轴是根据数据的大小自动设置Y轴上限
        Axis axisY = new Axis();  //Y轴
        axisY.setMaxLabelChars(7); //Y轴标签最多字符数
        axisY.setName(getString(R.string.const_glu_text));//y轴标注
        axisY.setTextSize(12);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边


        //设置行为属性，支持缩放、滑动以及平移
        line_chart_glu.setInteractive(true);
        line_chart_glu.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        line_chart_glu.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        line_chart_glu.setLineChartData(data);
        // Shows the chart view; loadData may hide its enclosing panel right after.
        line_chart_glu.setVisibility(View.VISIBLE);
    }


    /**
     * X 轴的显示
     */
    private void getAxisLables() {
        // Appends without clearing, so a second call would give every label twice; x value i
        // matches the index of the point in getAxisPoints.
        for (int i = 0; i < times.size(); i++) {
            mAxisValues.add(new AxisValue(i).setLabel(times.get(i)));
        }
    }

    /**
     * 图表的每个点的显示
     */
    private void getAxisPoints() {
        for (int i = 0; i < datas.size(); i++) {
            // Every entry is parsed with no skipping, so each must be decimal text such as "5.6";
            // Float.parseFloat throws on null or other text.
            mPointValues.add(new PointValue(i, Float.parseFloat(datas.get(i))));
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.health_glu;
    }

    @Override
    protected int getToolBarId() {
        return R.id.toolbar;
    }

}
