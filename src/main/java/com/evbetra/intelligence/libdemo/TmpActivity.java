/*
 * Shows stored body temperature records as a list with a line chart header and a record-count
 * footer. initViews loads every TmpParams row through LitePal into tmpList and copies each time
 * and temperature text, unfiltered, into the parallel times and datas lists. It then attaches the
 * header and the adapter. loadData turns those lists into x labels and float points and configures
 * the chart, so it depends on initViews having run first. The chart container is hidden when fewer
 * than two records exist.
 */
package com.evbetra.intelligence.libdemo;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.adapter.TmpDisplayAdapter;
import com.evbetra.intelligence.model.TmpParams;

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

public class TmpActivity extends HealthBaseActivity {
    /**
     * Every loaded record; the list adapter shows all of them, and the chart lists mirror them one
     * to one.
     */
    private ArrayList<TmpParams> tmpList = new ArrayList<>();
    /**
     * times and datas are parallel: index i of each holds the time and temperature of tmpList
     * record i.
     */
    private ArrayList<String> times = new ArrayList<>();
    private ArrayList<String> datas = new ArrayList<>();
    /**
     * Points and labels share x index i, so label i sits under point i.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisValues = new ArrayList<AxisValue>();
    private LineChartView line_chart_tmp;
    private RelativeLayout rlTmpLineChart;

    @Override
    protected String getToolBarTitle() {
        return getString(R.string.const_temp_text);
    }

    @Override
    protected int getToolBarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.health_tmp ;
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
            int count = DataSupport.count(TmpParams.class);
            tmpList = (ArrayList<TmpParams>) DataSupport.limit(count).find(TmpParams.class);
            if( count > 0 ) {
                rlFooter.setVisibility(View.VISIBLE);
                tvDataNum.setText(String.format(getResources().getString(R.string.num_records),count));
            }else {
                rlFooter.setVisibility(View.GONE);
            }
            // Inside the try, so if the query throws, times and datas stay empty and loadData
            // builds an empty chart.
            for (int i = 0; i < tmpList.size(); i++) {
                String time = tmpList.get(i).gettmpTime();  //获取时间
                String tmp = tmpList.get(i).getTmp();  //获取体温
                // add(i, ...) appends here, because i equals the list's current size on each pass.
                times.add(i, time);
                datas.add(i, tmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加载体温曲线
        View lineChartView = getLayoutInflater().inflate(R.layout.health_tmp_head_view, null );
        rlTmpLineChart = lineChartView.findViewById(R.id.rlTmpLineChart);
        line_chart_tmp = lineChartView.findViewById(R.id.line_chart_tmp);
        // Added as a header, so it scrolls with the rows and shifts ListView positions by one.
        listView.addHeaderView(lineChartView);

        TmpDisplayAdapter tmpDisplayAdapter = new TmpDisplayAdapter(this, tmpList);
        listView.setAdapter(tmpDisplayAdapter);
    }

    @Override
    protected void loadData() {
        getAxisLables();//获取x轴坐标值
        getAxisPoints();//获取坐标点
        initLineChart();//初始化图表

        // The threshold counts stored records; with zero or one there is no line to draw, so the
        // chart container is hidden while the list remains.
        if( datas.size() < 2 ) {
            rlTmpLineChart.setVisibility(View.GONE);
        }
    }

    private void initLineChart() {
        // Same line style as the other charts, with a filled area under the line.
        Line line = new Line(mPointValues).setColor(Color.parseColor("#EA7456")).setCubic(false);  //折线的形状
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
        axisX.setName(getString(R.string.tmp_chart));  //表格名称
        axisX.setTextSize(7);  //设置字体大小
        axisX.setMaxLabelChars(10); //X轴标签最大字符数
        axisX.setValues(mAxisValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部

        Axis axisY = new Axis();  //Y轴
        axisY.setMaxLabelChars(7); //Y轴标签最大字符数
        axisY.setName(getString(R.string.const_temp_text));//y轴标注
        axisY.setTextSize(12);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边

        //设置行为属性，支持缩放、滑动以及平移
        line_chart_tmp.setInteractive(true);
        line_chart_tmp.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        line_chart_tmp.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        line_chart_tmp.setLineChartData(data);
        line_chart_tmp.setVisibility(View.VISIBLE);
    }
    /**
     * X 轴的显示
     */
    private void getAxisLables() {
        for (int i = 0; i < times.size(); i++) {
            // The x value is the integer index; the time text is only its label.
            mAxisValues.add(new AxisValue(i).setLabel(times.get(i)));
        }
    }

    /**
     * 图标每个点的显示
     */
    private void getAxisPoints() {
        for (int i = 0; i < datas.size(); i++) {
            // Each temperature text is read with Float.parseFloat, so "36.5" at index 0 becomes
            // the point x = 0, y = 36.5.
            mPointValues.add(new PointValue(i, Float.parseFloat(datas.get(i))));
        }
    }
}
