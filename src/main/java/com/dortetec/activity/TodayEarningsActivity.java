/*
 * Builds a column chart with seven columns, one per entry of chartLabels, and binds four price
 * text views and two image buttons through ButterKnife. onCreate has to set the layout and bind
 * views before initChart runs, because initChart reads the bound chartBottom view. The chart data
 * is built once, handed to the view, and then animated. The back button finishes the activity.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.utils.TimeUtils2;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

public class TodayEarningsActivity extends BaseActivity {

    @BindView(R.id.jrsy_btimg_back)
    ImageView jrsyBtimgBack;
    @BindView(R.id.jrsy_btimg_help)
    ImageView jrsyBtimgHelp;
    @BindView(R.id.jrsy_chart_column)
    ColumnChartView chartBottom;
    @BindView(R.id.jrsy_text_todayprice)
    TextView jrsyTextTodayprice;
    @BindView(R.id.jrsy_text_mrprice)
    TextView jrsyTextMrprice;
    @BindView(R.id.jrsy_text_zrprice)
    TextView jrsyTextZrprice;
    @BindView(R.id.jrsy_text_ljprice)
    TextView jrsyTextLjprice;

    /**
     * Computed once, when the class is initialized, from TimeUtils2 in the order getDayAgo6 down
     * to getDayAgo0. The array length sets how many columns initChart builds, so adding or
     * removing an entry changes the column count.
     */
    public static final String[] chartLabels = {TimeUtils2.getDayAgo6(), TimeUtils2.getDayAgo5(), TimeUtils2.getDayAgo4(), TimeUtils2.getDayAgo3(), TimeUtils2.getDayAgo2(), TimeUtils2.getDayAgo1(), TimeUtils2.getDayAgo0()};

    private ColumnChartData columnData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_earnings);
        ButterKnife.bind(this);

        initChart();

        initExtra();

    }

    private void initExtra() {

    }

    private void initChart() {
        //最大显示范围
        Viewport v = chartBottom.getCurrentViewport();
        // The same Viewport instance is raised to top 103 and then used as both the maximum and
        // the current range, so the visible range starts as the full allowed range.
        v.top = 103;
        chartBottom.setMaximumViewport(v);
        //当前显示范围
        chartBottom.setCurrentViewport(v);

        //设定数据

        int numColumns = TodayEarningsActivity.chartLabels.length;

        List<AxisValue> axisValues = new ArrayList();
        List<Column> columns = new ArrayList();


        // Each pass adds one column and the X-axis value with the same index i, so label i sits
        // under column i; for example, column 0 gets chartLabels[0].
        for (int i = 0; i < numColumns; ++i) {
            List<SubcolumnValue> values = new ArrayList();

            for (int j = 0; j < 1; ++j) {  //一个位置
                // The inner loop runs once, so each column has one subcolumn with a random height
                // in [0, 10) and a color from ChartUtils.pickColor().
                values.add(new SubcolumnValue((float) Math.random() * 10, ChartUtils.pickColor()));
            }
            axisValues.add(new AxisValue(i).setLabel(TodayEarningsActivity.chartLabels[i]));

            columns.add(new Column(values).setHasLabels(true));
        }

        columnData = new ColumnChartData(columns);

        // A fill ratio of 0.3 makes each column take 30% of its slot and leaves the rest as gap.
        columnData.setFillRatio(0.3f); //设置 柱状图的间距

        columnData.setAxisXBottom(new Axis(axisValues).setHasLines(false));

        columnData.setAxisYLeft(null);

        chartBottom.setColumnChartData(columnData);

        //设置动画
        chartBottom.startDataAnimation(1000L);

        // Tapping selects a column, and zoom is limited to the X axis.
        chartBottom.setValueSelectionEnabled(true);
        chartBottom.setZoomType(ZoomType.HORIZONTAL);
    }

    @OnClick({R.id.jrsy_btimg_back, R.id.jrsy_btimg_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jrsy_btimg_back:
                finish();
                break;
            case R.id.jrsy_btimg_help:

                break;
        }
    }
}
