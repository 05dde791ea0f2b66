/*
 * Builds a horizontal bar of filter tabs, each paired with a popup window that an IPopupLoader
 * creates from a numeric type. addFilterItem appends to three parallel lists (popups, tab labels,
 * tab roots) in the same order, so a tab's tabIndex must equal its position in them. Tapping a tab
 * runs updatePopStatus, which highlights that tab, dismisses the other popups and toggles its own.
 * Popups report choices back through onFilterToView, which relabels the tab and forwards user
 * choices to the OnSelectResultListener. While a popup is open, its touch interceptor maps touches
 * onto tab areas so the user can switch straight to another tab.
 */
package com.jalleto.dianbo.module.common.views.filterview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.databinding.CommonItemTabFilterBinding;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.filterview.listener.OnFilterToViewListener;
import com.jalleto.dianbo.module.common.views.filterview.listener.OnPopupDismissListener;
import com.jalleto.dianbo.module.common.views.filterview.listener.OnSelectResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选Tab View
 */
public class FilterTabView extends LinearLayout implements OnFilterToViewListener {
    //popupwindow集合
    private List<BasePopupWindow> mPopList = new ArrayList<>();
    /**
     * Tab labels in add order, index-aligned with mPopList; each label's tag holds its tab type as
     * an Integer.
     */
    private List<TextView> mTabNameViewList = new ArrayList<>();
    private Context mContext;
    /**
     * Created lazily as a PopupEntityLoaderImp on the first addFilterItem if no loader is set yet.
     */
    private IPopupLoader mPopupLoader;
    //分别设置 选中 和 未选中时 tab的箭头颜色的 切换样式
    private int mTabArrowSelect;
    private int mTabArrowUnselect;

    //分别设置 选中 和 未选中时 bar的显示颜色的 切换样式
    private int mTextSelectColor;
    private int mTextUnSelectColor;

    private OnSelectResultListener onSelectResultListener;

    /**
     * Tab root views in add order, used for on-screen hit testing in calculatePosition.
     */
    private ArrayList<View> mTabViewList = new ArrayList<>();

    public FilterTabView(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public FilterTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    public FilterTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    /**
     * Falls back to the arrow_up/arrow_down drawables and the red/white50 colors for any attribute
     * that is absent, so with attrs null every field takes its default; the TypedArray is recycled
     * in finally even if reading throws.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterTabView);
            mTabArrowSelect = typedArray.getResourceId(R.styleable.FilterTabView_tab_arrow_select_color, R.drawable.arrow_up);
            mTabArrowUnselect = typedArray.getResourceId(R.styleable.FilterTabView_tab_arrow_unselect_color, R.drawable.arrow_down);
            mTextSelectColor = typedArray.getColor(R.styleable.FilterTabView_text_select_color, ContextCompat.getColor(mContext, R.color.red));
            mTextUnSelectColor = typedArray.getColor(R.styleable.FilterTabView_text_unselect_color, ContextCompat.getColor(mContext, R.color.white50));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    /**
     * 添加筛选的条目
     * @param arrayData 筛选子条目数据
     * @param type 1：单级列表；2：多级列表
     * @param tabIndex tabBar的索引
     */
    public FilterTabView addFilterItem(String tabName, List<BaseFilterModel> arrayData, int type, int tabIndex) {
        // Inflates and binds one tab; the weight of 1 makes all tabs share the bar width equally.
        final CommonItemTabFilterBinding binding = DataBindingUtil.bind(inflate(getContext(), R.layout.common_item_tab_filter, null));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        binding.getRoot().setLayoutParams(params);
        //分别设置 选中 和 未选中时 bar的显示颜色的 切换样式
        updateTabStatus(type, binding.tabNameTv, false);
        if (null == mPopupLoader) {
            mPopupLoader = new PopupEntityLoaderImp();
        }
        // For type 2, and for any type the loader does not map, the popup is null; it is still
        // added so indexes stay aligned with the tab lists, and each later use checks for null.
        BasePopupWindow basePopupWindow = (BasePopupWindow) mPopupLoader.getPopupEntity(mContext, arrayData, type, tabIndex, this, this, mTextSelectColor, mTextUnSelectColor);
        mPopList.add(basePopupWindow);
        if (null != basePopupWindow) {
            //popupwindow显示时 点击tab区域 触发tab切换
            basePopupWindow.setTouchInterceptor((v, event) -> {
                calculatePosition(event);
                return false;
            });
            // On any dismissal the tab returns to the unselected arrow and color before the
            // outside dismiss listener is told.
            basePopupWindow.setOnDismissListener(() -> {
                try {
                    updateTabStatus(type, binding.tabNameTv, false);
                    if (null != onPopupDismissListener) {
                        onPopupDismissListener.onDismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        // Types 1 to 4 all go through updatePopStatus; a click on a tab of any other type does
        // nothing.
        binding.getRoot().setOnClickListener(v -> {
            if (1 == type || 4 == type) {
                updatePopStatus(tabIndex, type);
            } else if (2 == type) {
                updatePopStatus(tabIndex, type);
            } else if (3 == type) {
                updatePopStatus(tabIndex, type);
            }
        });

        // These fixed colors replace the configured unselected color for the first display of type
        // 1 and type 4 tabs.
        if (1 == type) {
            //设置文字的 选中时 和 未选中时的 切换样式
            binding.tabNameTv.setTextColor(getResources().getColor(R.color.white50));
        } else if (4 == type) {
            binding.tabNameTv.setTextColor(getResources().getColor(R.color.main_text_color));
        }

        binding.tabNameTv.setText(tabName);
        // The type is stored on the label so updatePopStatus can later restore each tab's look by
        // casting the tag back to Integer.
        binding.tabNameTv.setTag(type);
        addView(binding.getRoot());
        mTabNameViewList.add(binding.tabNameTv);
        mTabViewList.add(binding.getRoot());
        return this;
    }

    private OnPopupDismissListener onPopupDismissListener;

    public void setOnPopupDismissListener(OnPopupDismissListener onPopupDismissListener) {
        this.onPopupDismissListener = onPopupDismissListener;
    }

    //计算 坐标 判断当前位置 是否在tab区域内 在的话 触发 点击事件 来进行切换tab 而且不影响底部滑动事件
    private void calculatePosition(MotionEvent evet) {
        try {
            // Uses raw screen coordinates. A tab is hit when x lies strictly between its left edge
            // and left edge plus screen width divided by the tab count, and y strictly between its
            // top and top plus 50dp; e.g. with a 1080px screen and 3 tabs, a tab at left 360
            // covers x from 361 to 719.
            int x = (int) evet.getRawX();
            int y = (int) evet.getRawY();
            if (mTabViewList.size() > 0) {
                for (int i = 0; i < mTabViewList.size(); i++) {
                    View view = mTabViewList.get(i);
                    boolean includeX = false, includeY = false;
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int right = location[1] + UIUtil.dip2px(50);
                    int width = location[0] + (UIUtil.getScreenWidth() / mTabViewList.size());
                    if (x > location[0] && x < (width)) {
                        includeX = true;
                    }
                    if (y > location[1] && y < (right)) {
                        includeY = true;
                    }
                    if (includeX && includeY) {
                        // Stops at the first match, so at most one tab is clicked per touch event,
                        // through the same click path as a tap.
                        mTabViewList.get(i).performClick();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据type 和 选中状态 来进行显示不同的 颜色
    private void updateTabStatus(int type, TextView tabNameView, boolean isSelect) {
        // Type 2 tabs are never restyled here, so they keep whatever arrow and color they already
        // had.
        if (isSelect) {
            if (2 != type) {
                tabNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mTabArrowSelect, 0);
                tabNameView.setTextColor(mTextSelectColor);
            }
        } else {
            if (2 != type) {
                tabNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mTabArrowUnselect, 0);
                tabNameView.setTextColor(mTextUnSelectColor);
            }
        }
    }

    //触发 tab的时候 去 更新显示pop的状态
    private void updatePopStatus(final int idx, int type) {
        // A type 2 tab has no popup, so a tap at once builds a result from its index, type and
        // current label and passes it on as a user choice.
        if (type == 2) {
            onFilterToView(new FilterResultModel(idx, type, -1, mTabNameViewList.get(idx).getText().toString(), 0), true);
        }
        // Walks every popup by position: every other tab is unselected and its popup dismissed,
        // while this tab is styled as selected; this relies on mPopList and mTabNameViewList
        // having the same length.
        for (int i = 0; i < mPopList.size(); i++) {
            if (i != idx) {
                updateTabStatus((Integer) mTabNameViewList.get(i).getTag(), mTabNameViewList.get(i), false);
                if (null != mPopList.get(i)) {
                    mPopList.get(i).dismiss();
                }
            } else {
                updateTabStatus((Integer) mTabNameViewList.get(i).getTag(), mTabNameViewList.get(i), true);
            }
        }
        // A tab without a popup stops here, after the restyling above.
        if (null == mPopList.get(idx)) {
            return;
        }
        // Tapping the tab whose popup is open closes it, and the dismiss listener then sets the
        // tab back to unselected.
        if (mPopList.get(idx).isShowing()) {
            mPopList.get(idx).dismiss();
        } else {
            mPopList.get(idx).show(this);
        }
    }

    public void setOnSelectResultListener(OnSelectResultListener listener) {
        this.onSelectResultListener = listener;
    }

    @Override
    public void onFilterToView(FilterResultModel filterResultModel, boolean isFromUser) {
        // Types 1, 3 and 4 rename the tab to the chosen name, while type 2 keeps its label; in
        // each type the listener hears only results with isFromUser true, so other calls just
        // update the display.
        int tabIndex = filterResultModel.getTabIndex();
        //列表级别
        if (filterResultModel.getPopupType() == 1 || filterResultModel.getPopupType() == 4) {
            String tName = filterResultModel.getName();
            mTabNameViewList.get(tabIndex).setText(tName);
            if (null != onSelectResultListener && isFromUser) {
                onSelectResultListener.onSelectResult(filterResultModel);
            }
        } else if (filterResultModel.getPopupType() == 2) {//多级列表
            if (null != onSelectResultListener && isFromUser) {
                onSelectResultListener.onSelectResult(filterResultModel);
            }
        } else if (filterResultModel.getPopupType() == 3) {//区域列表
            String tName = filterResultModel.getName();
            mTabNameViewList.get(tabIndex).setText(tName);
            if (null != onSelectResultListener && isFromUser) {
                onSelectResultListener.onSelectResult(filterResultModel);
            }
        }
        // Whatever the type, the label ends in the unselected color, including on the type 2 path
        // from updatePopStatus.
        mTabNameViewList.get(filterResultModel.getTabIndex()).setTextColor(mTextUnSelectColor);
    }

    /**
     * 重置所有popupwindow的筛选状态
     */
    public void resetFilterData() {
        // Null entries, as stored for type 2 tabs, are skipped.
        for (BasePopupWindow basePopupWindow : mPopList) {
            if (null != basePopupWindow) {
                basePopupWindow.resetFilterData();
            }
        }
    }

    public void removeViews() {
        // Empties the three lists together so the next addFilterItem starts again at index 0 and
        // the lists stay aligned.
        mTabNameViewList.clear();
        mPopList.clear();
        mTabViewList.clear();
        removeAllViews();
    }
}
