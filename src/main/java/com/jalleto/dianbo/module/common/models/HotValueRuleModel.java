/*
 * Serializable holder for a nested integer list of hot-value rules plus two int switches that
 * default to 0 when unset.
 */
package com.jalleto.dianbo.module.common.models;

import java.io.Serializable;
import java.util.List;

/**
 * 榜单，热门视热值规则
 */
public class HotValueRuleModel implements Serializable {
  // 专业版热值规则
  private List<List<Integer>> hotValueRule;
  private int statisticsYmOpen = 0;//  YM埋点开关，开：1 ；关：0，
  private int isShowMicro = 0;//  主播/吆喝人挂载微店，不审核，不弹窗

  public int getIsShowMicro() {
    return isShowMicro;
  }

  public void setIsShowMicro(int isShowMicro) {
    this.isShowMicro = isShowMicro;
  }

  public int getStatisticsYmOpen() {
    return statisticsYmOpen;
  }

  public void setStatisticsYmOpen(int statisticsYmOpen) {
    this.statisticsYmOpen = statisticsYmOpen;
  }

  public void setHotValueRule(List<List<Integer>> hotValueRule) {
    this.hotValueRule = hotValueRule;
  }

  /**
   * Returns the stored reference as is, so this is null until set.
   */
  public List<List<Integer>> getHotValueRule() {
    return hotValueRule;
  }

}
