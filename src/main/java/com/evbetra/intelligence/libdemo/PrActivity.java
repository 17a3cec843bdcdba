/*
 * Shows stored pulse records as a list with a line chart header and a record-count footer.
 * initViews loads every PrParams row through LitePal. It keeps the time and pulse of each row
 * whose pulse text is present and not the literal "null" in the parallel times and datas lists,
 * and attaches the header and the adapter. loadData then turns those lists into x-axis labels and
 * chart points and configures the chart. It needs initViews to have run first, because it reads
 * the lists and chart views that initViews fills. The chart is hidden when fewer than two pulses
 * pass the filter.
 */
package com.evbetra.intelligence.libdemo;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.PrDisplayAdapter;
import com.evbetra.intelligence.model.PrParams;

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
 * 脉搏记录
 */

public class PrActivity extends HealthBaseActivity {
    /**
     * Holds every loaded record, including the ones left off the chart; the list adapter shows
     * this whole list.
     */
    private ArrayList<PrParams> prList = new ArrayList<>();
    /**
     * times and datas are parallel: index i of each holds the time and pulse of the same kept
     * record, so chart x position i matches both.
     */
    private ArrayList<String> times = new ArrayList<>();
    private ArrayList<String> datas = new ArrayList<>();
    /**
     * Points and x labels are built in loadData, both keyed by the same index into times and
     * datas.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisValues = new ArrayList<AxisValue>();
    private LineChartView lineChart;
    private RelativeLayout rlLineChart;

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.const_pr_text);
    }

    @Override
    protected int getToolBarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_pr ;
    }

    @Override
    protected void initViews() {
        ListView listView = findViewById(R.id.lvRecord);
        View footer = getLayoutInflater().inflate(R.layout.health_footer_view, null);
        TextView tvDataNum = footer.findViewById(R.id.tvDataNum);
        RelativeLayout rlFooter = footer.findViewById(R.id.rlFooter);
        listView.addFooterView(footer);

        try {
            // The count sets the query limit, so all rows are fetched, and it is also the number
            // shown in the footer; with zero rows the footer is hidden.
            int count = DataSupport.count(PrParams.class);
            prList = (ArrayList<PrParams>) DataSupport.limit(count).find(PrParams.class);
            if( count > 0 ) {
                rlFooter.setVisibility(View.VISIBLE);
                tvDataNum.setText(String.format(getResources().getString(R.string.num_records),count));
            }else {
                rlFooter.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the query threw; prList then keeps its empty initial list and the chart
        // gets no data.
        for (int i = 0; i < prList.size(); i++) {
            String time = prList.get(i).getprTime();  //获取时间
            String pr = prList.get(i).getPr();  //获取脉搏
            // Rows with no pulse are dropped only from the chart lists and still appear as list
            // rows. For example, pulses "72", null, "80" give datas ["72","80"] at x positions 0
            // and 1.
            if(pr != null && !pr.isEmpty() && !pr.equals("null")) {
                times.add(time);
                datas.add(pr);
            }
        }
        //加载脉搏曲线
        View lineChartView = getLayoutInflater().inflate(R.layout.health_pr_head_view, null );
        rlLineChart = lineChartView.findViewById(R.id.rlLineChart);
        lineChart = lineChartView.findViewById(R.id.line_chart);
        // Added as a header, so it scrolls with the rows and shifts every ListView position by
        // one.
        listView.addHeaderView(lineChartView);
        //不消费长按事件
        listView.setOnItemLongClickListener((adapterView, view, i, l) -> {
            return false;
        });
        // The adapter gets the full prList, not the filtered chart lists.
        PrDisplayAdapter prDisplayAdapter = new PrDisplayAdapter(this, prList);
        listView.setAdapter(prDisplayAdapter);
    }

    @Override
    protected void loadData() {
        // Labels and points use the same index i, so label i sits under point i.
        getAxisLables();//获取x轴坐标值
        getAxisPoints();//获取坐标点
        initLineChart();//初始化图表

        // With zero or one kept pulse there is no line to draw, so the whole chart container is
        // hidden while the list remains.
        if( datas.size() < 2 ) {
            rlLineChart.setVisibility(View.GONE);
        }

    }

    private void initLineChart() {
        // All styling below applies to this single line, which reads the points already built by
        // getAxisPoints.
        Line line = new Line(mPointValues).setColor(Color.GREEN).setCubic(false);  //折线的形状
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑
        line.setFilled(false);//是否填充曲线的面积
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
        axisX.setName(getString(R.string.pr_chart));  //表格名称
        axisX.setTextSize(7);  //设置字体大小
        axisX.setMaxLabelChars(10); //X轴标签最大字符数
        axisX.setValues(mAxisValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部

        Axis axisY = new Axis();  //Y轴
        axisY.setMaxLabelChars(7); //Y轴标签最大字符数
        axisY.setName(getString(R.string.const_pr_text));//y轴标注
        axisY.setTextSize(12);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边

        //设置行为属性，支持缩放、滑动以及平移
        lineChart.setInteractive(true);
        lineChart.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        // Horizontal container scrolling lets the chart handle sideways drags even though it sits
        // inside the vertically scrolling list.
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);
    }
    /**
     * X 轴的显示
     */
    private void getAxisLables() {
        for (int i = 0; i < times.size(); i++) {
            // The x value is the integer index, not a time; the time text only labels it, so index
            // 2 carries the third kept time.
            mAxisValues.add(new AxisValue(i).setLabel(times.get(i)));
        }
    }

    /**
     * 图标每个点的显示
     */
    private void getAxisPoints() {
        for (int i = 0; i < datas.size(); i++) {
            if(datas.get(i) != null && !datas.get(i).isEmpty() && !datas.get(i).equals("null") ) {
                // Integer.parseInt reads the pulse text as a whole number, so "72" becomes the
                // point x = i, y = 72.
                mPointValues.add(new PointValue(i, Integer.parseInt(datas.get(i))));
            }

        }
    }
}
