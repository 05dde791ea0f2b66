/*
 * Builds one clickable item per entity and keeps four lists indexed by position (entities, icons,
 * texts, badges), plus the child view at the same index, so lookups by position or tag rely on
 * these staying in step. Selection state lives only in mCurrentPosition. setCurrentPosition
 * restyles the old and the new item, and both user clicks and updateBottomItemCheckByItemTag go
 * through it.
 */
package com.jalleto.dianbo.module.common.views.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.bottombar.listener.OnBottomBarEntity;
import com.jalleto.dianbo.module.common.views.bottombar.listener.OnBottomBarSelectListener;
import com.jalleto.dianbo.module.common.views.bottombar.weight.BadgeView;
import com.jalleto.dianbo.module.common.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个 item 为图标（带角标）+ 文字，等分宽度。
 * 点击未选中的 item 时先切换选中态再回调 onBottomBarSelect；checkClick() 为 true 的 item 不自行切换，
 * 由使用方校验（如登录）后调用 updateBottomItemCheckByItemTag 选中。点击已选中的 item 回调 onBottomBarSelectRepeat。
 */
public class BottomBarLayout extends LinearLayout {

    private static final int ICON_SIZE = 24;
    private static final int TEXT_SIZE = 11;

    private final List<OnBottomBarEntity> mEntities = new ArrayList<>();
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTexts = new ArrayList<>();
    private final List<BadgeView> mBadges = new ArrayList<>();
    private OnBottomBarSelectListener mListener;
    /**
     * -1 means no item is selected, as after setTabEntity.
     */
    private int mCurrentPosition = -1;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setBottomBarSelectListener(OnBottomBarSelectListener listener) {
        mListener = listener;
    }

    /**
     * 设置 item，重建全部 item 视图；此时没有选中项，由使用方选中第一个页面
     */
    public void setTabEntity(List<OnBottomBarEntity> entities) {
        removeAllViews();
        mEntities.clear();
        mIcons.clear();
        mTexts.clear();
        mBadges.clear();
        // Reset so no stale index outlives the rebuilt items; with a null list the bar stays
        // empty.
        mCurrentPosition = -1;
        if (entities == null) {
            return;
        }
        for (int i = 0; i < entities.size(); i++) {
            // The entity is stored before createItem because createItem reads its text from
            // mEntities by position.
            mEntities.add(entities.get(i));
            // Width 0 with weight 1 gives each item an equal share, so four items each get a
            // quarter of the bar.
            addView(createItem(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            // Every item starts in the unselected style.
            updateItem(i, false);
        }
    }

    /**
     * 根据 item tag 选中（不回调监听）
     */
    public void updateBottomItemCheckByItemTag(String itemTag) {
        for (int i = 0; i < mEntities.size(); i++) {
            // The first item whose tag equals itemTag wins; items with a null tag are skipped, and
            // if none matches the selection is left unchanged.
            if (mEntities.get(i).getItemTag() != null && mEntities.get(i).getItemTag().equals(itemTag)) {
                setCurrentPosition(i);
                return;
            }
        }
    }

    /**
     * tag 对应 item 的角标，没有该 tag 时返回 null
     */
    public BadgeView getBadgeView(String itemTag) {
        for (int i = 0; i < mEntities.size(); i++) {
            if (mEntities.get(i).getItemTag() != null && mEntities.get(i).getItemTag().equals(itemTag)) {
                // Badges are added in creation order, so index i is the badge of entity i.
                return mBadges.get(i);
            }
        }
        return null;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    private View createItem(final int position) {
        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);

        // The icon and its badge share a FrameLayout, so the badge overlays the icon's top-end
        // corner; it stays hidden until the caller shows it through getBadgeView.
        FrameLayout iconFrame = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        iconFrame.addView(icon, new FrameLayout.LayoutParams(UIUtil.dip2px(ICON_SIZE), UIUtil.dip2px(ICON_SIZE)));
        BadgeView badge = new BadgeView(context);
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(ContextCompat.getColor(context, R.color.white));
        badge.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
        badge.setIsRadiusHalfHeight(true);
        badge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        iconFrame.addView(badge, badgeParams);
        item.addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        text.setGravity(Gravity.CENTER);
        text.setText(mEntities.get(position).getText());
        item.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
        // Added in the same order as mEntities, which keeps the parallel lists aligned for
        // updateItem and getBadgeView.
        mIcons.add(icon);
        mTexts.add(text);
        mBadges.add(badge);
        return item;
    }

    private void onItemClick(int position) {
        // Captured before any change, so listeners receive the previous position.
        int lastPosition = mCurrentPosition;
        String itemTag = mEntities.get(position).getItemTag();
        if (position == lastPosition) {
            if (mListener != null) {
                mListener.onBottomBarSelectRepeat(position, lastPosition, itemTag);
            }
            return;
        }
        // When checkClick is true the listener is still called, and mCurrentPosition keeps the old
        // item until the caller selects by tag.
        if (!mEntities.get(position).checkClick()) {
            setCurrentPosition(position);
        }
        if (mListener != null) {
            mListener.onBottomBarSelect(position, lastPosition, itemTag);
        }
    }

    private void setCurrentPosition(int position) {
        if (position == mCurrentPosition) {
            return;
        }
        int last = mCurrentPosition;
        mCurrentPosition = position;
        // The range check covers -1, when nothing was selected yet, so only the new item is
        // restyled.
        if (last >= 0 && last < mEntities.size()) {
            updateItem(last, false);
        }
        updateItem(position, true);
    }

    private void updateItem(int position, boolean selected) {
        OnBottomBarEntity entity = mEntities.get(position);
        mIcons.get(position).setImageResource(selected ? entity.getSelectIcon() : entity.getUnSelectIcon());
        mTexts.get(position).setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.bottom_bar_text_select : R.color.bottom_bar_text_normal));
        mIcons.get(position).setSelected(selected);
        mTexts.get(position).setSelected(selected);
        // The child index equals the entity index because setTabEntity adds exactly one child per
        // entity, in order.
        getChildAt(position).setSelected(selected);
    }
}
