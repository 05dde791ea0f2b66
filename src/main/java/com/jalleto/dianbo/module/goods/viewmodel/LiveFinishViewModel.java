/*
 * Fills the end-of-stream summary screen from a LiveEndModel carried in the launching Intent. Text
 * views get the counts and formatted amounts, and a radar chart plots six ratio values. initData
 * must run first because it reads the model and assigns radarChart, which setData and initChart
 * both use. setData builds the single data set, then initChart styles the axes and starts the
 * animation. The axis labels in initChart follow the same order as the entries added in setData,
 * so spoke i is named for entry i.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.content.Intent;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.models.LiveEndModel;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.TimeUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityLiveFinishBinding;
import com.jalleto.dianbo.module.goods.widget.RadarMarkerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * @Description 直播结束页逻辑处理
 */
public class LiveFinishViewModel extends BaseViewModel<GoodsActivityLiveFinishBinding> {
    /**
     * Taken from the binding in initData and null before that, so setData and initChart must not
     * be called earlier.
     */
    RadarChart radarChart;
    /**
     * Read once from the Intent in initData; every text view and chart entry is derived from it.
     */
    private LiveEndModel liveEndModel;

    public LiveFinishViewModel(GoodsActivityLiveFinishBinding binding, Intent intent) {
        super(binding, intent);
    }

    @Override
    protected <T> void initData(LoadState loadState, T intent) {
        super.initData(loadState, intent);

        // The generic argument is cast to Intent, so callers must pass an Intent holding a
        // LiveEndModel under Constants.Goods.LIVE_END_MODEL; without that extra the model is null
        // and the lines below throw.
        liveEndModel = (LiveEndModel) ((Intent) intent).getSerializableExtra(Constants.Goods.LIVE_END_MODEL);
        getBinding().customerNumTv.setText(liveEndModel.getGuestNum() + "人");
        getBinding().liveTimeTv.setText(StringUtils.secondToTime(liveEndModel.getLiveTimeLength()));
        getBinding().weatNumTv.setText(liveEndModel.getConnectNum() + "");
        getBinding().orderNumTv.setText(liveEndModel.getOrderNum() + "");
        getBinding().newFansNumTv.setText(liveEndModel.getNewFansNum() + "");
        getBinding().saleMoneyTv.setText(StringUtils.priceFormat(liveEndModel.getTurnoverAmount(), true));
        getBinding().commissionTv.setText(StringUtils.priceFormat(liveEndModel.getEarnAmount(), true));
        getBinding().commissionTv.setText(StringUtils.priceFormat(liveEndModel.getEarnAmount(), true));
        getBinding().rewardTv.setText(StringUtils.priceFormat(liveEndModel.getRewardAmount(), true));
        // The ratio gets a percent sign appended before it is inserted into the string resource;
        // for example, a ratio of 35 fills the placeholder with "35%".
        getBinding().killOtherTv.setText(String.format(getString(R.string.goods_live_end_turnover_amount_ratio_hint), liveEndModel.getTurnoverAmountRatio() + "%"));
        // Shows the device's current time at the moment the screen is filled, not a time taken
        // from the model.
        getBinding().timeTv.setText("" + TimeUtils.millis2String( Calendar.getInstance().getTime().getTime()));

        radarChart = getBinding().radarChartView;

        radarChart.getDescription().setEnabled(false);
        radarChart.getLegend().setEnabled(false);

        // The marker appears when an entry is tapped; giving it the chart view lets it stay inside
        // the chart's bounds.
        MarkerView mv = new RadarMarkerView(mContext, R.layout.goods_radar_markerview);
        mv.setChartView(radarChart);  // For bounds control
        radarChart.setMarker(mv);

        setData();
        initChart();
    }

    public void setData() {
        ArrayList<RadarEntry> entries = new ArrayList<>();
        // Exactly six entries in a fixed order, each one a ratio; initChart pins the value axis to
        // 0–100, so these are drawn on that scale.
        entries.add(new RadarEntry(liveEndModel.getOrderNumRatio()));
        entries.add(new RadarEntry(liveEndModel.getNewFansRatio()));
        entries.add(new RadarEntry(liveEndModel.getConnectNumRatio()));
        entries.add(new RadarEntry(liveEndModel.getTurnoverAmountRatio()));
        entries.add(new RadarEntry(liveEndModel.getEarnAmountRatio()));
        entries.add(new RadarEntry(liveEndModel.getRewardRatio()));

        RadarDataSet set = new RadarDataSet(entries, "");
        set.setColor(Color.rgb(103, 110, 129));
        set.setLineWidth(1f);
        set.setColor(ContextCompat.getColor(mContext, R.color.red_bg));
        set.setDrawHighlightCircleEnabled(true);
        set.setDrawIcons(false);
        set.setDrawFilled(false);
        set.setDrawHighlightIndicators(false);


        ArrayList<IRadarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        RadarData data = new RadarData(dataSets);
        data.setValueTextSize(12f);
        // Value labels are turned off, so the text size and colour set here only take effect if
        // drawing is enabled again.
        data.setDrawValues(false);

        data.setValueTextColor(ContextCompat.getColor(mContext, R.color.white50));

        radarChart.setData(data);
        radarChart.setRotationEnabled(false);
        // A skip count of 0 draws every web line, one per spoke.
        radarChart.setSkipWebLineCount(0);
        radarChart.invalidate();
    }

    private void initChart() {
        // Both axes animate over 1400 ms, so the web grows into place when the screen opens.
        radarChart.animateXY(1400, 1400, Easing.EaseInOutQuad);
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setYOffset(0);
        xAxis.setXOffset(0);
        xAxis.setValueFormatter(new ValueFormatter() {

            private final String[] mActivities = new String[]{"订单", "新粉丝", "连麦", "营业额", "佣金", "赏金"};

            @Override
            public String getFormattedValue(float value) {
                // value is the spoke index; the modulo keeps it within the six labels, for example
                // 7 maps to index 1.
                return mActivities[(int) value % mActivities.length];
            }
        });

        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.white50));

        YAxis yAxis = radarChart.getYAxis();
        // Six label positions, not forced, on a 0–100 range; the labels themselves are hidden a
        // few lines below, so only the web rings show.
        yAxis.setLabelCount(6, false);

        yAxis.setTextSize(12f);
        // Fixing the range to 0–100 keeps the polygon's size tied to the raw ratio instead of
        // scaling to the largest entry.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setDrawLabels(false);

    }
}
