/*
 * Renders live-room chat messages as one styled line each, every registered type using the same
 * left-aligned item layout. The multi-type delegate keys rows by message type, and convert builds
 * a SpannableString per row. Type 0 shows a red sender name followed by the message. The other
 * types get a level badge drawn as an image, an orange sender name and the message text. The badge
 * is made by inflating a level TextView, styling it for the level and converting it to a bitmap
 * that replaces the level digits in the text.
 */
package com.jalleto.dianbo.module.goods.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.adapter.multiadapter.util.MultiTypeDelegate;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.BitmapUtil;
import com.jalleto.dianbo.module.common.utils.CenterImageSpan;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.ImUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.goods.R;
import com.calterel.lvb.GiftInfoModel;
import com.calterel.lvb.ImMessage;
import com.calterel.lvb.ImMessageType;
import com.calterel.lvb.liveroom.roomutil.commondef.UserInfo;

import java.util.List;

public class ChatMessageAdapter extends BaseQuickAdapter<ImMessage, BaseViewHolder> implements ImMessageType {
    /**
     * Separator between the sender name and the message in type 0 rows.
     */
    private static final String CENTER_STR = " ";

    public ChatMessageAdapter(@Nullable List<ImMessage> data) {
        super(R.layout.goods_chat_item_left, data);
        setMultiTypeDelegate(new MultiTypeDelegate<ImMessage>() {
            @Override
            protected int getItemType(ImMessage item) {
                // The message's own type number is used as the row's view type.
                return item.getType();
            }
        });
        getMultiTypeDelegate().
                registerItemType(0, R.layout.goods_chat_item_left).
                registerItemType(4, R.layout.goods_chat_item_left).
                registerItemType(1, R.layout.goods_chat_item_left).
                registerItemType(2, R.layout.goods_chat_item_left).
                registerItemType(13, R.layout.goods_chat_item_left).
                registerItemType(9, R.layout.goods_chat_item_left).
                registerItemType(9, R.layout.goods_chat_item_left).
                registerItemType(15, R.layout.goods_chat_item_left).
                registerItemType(22, R.layout.goods_chat_item_left).
                registerItemType(17, R.layout.goods_chat_item_left).
                registerItemType(14, R.layout.goods_chat_item_left).
                registerItemType(7, R.layout.goods_chat_item_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImMessage item) {
        UserInfo userInfo = item.getSender();
        // A message from the cached current user starts with no badge and anyone else's with "1";
        // a non-zero sender level then overrides either. For example self at level 0 gives "",
        // another user at level 0 gives "1", and anyone at level 12 gives "12". Since level is
        // always empty or digits, the Integer.valueOf calls below always parse.
        String level = ImUtil.getUserId(item.getSender().getUserId()).equals(UserInfoCache.getInstance().getUserId()) ? "" : "1";
        if (item.getSender().getLevel() != 0) {
            level = String.valueOf(userInfo.getLevel());
        }
        String userName = "", content = "";
        // Type 1 uses getNameEnd for the name, the listed types use getName, and type 7 builds a
        // gift line; any other non-zero type keeps an empty name and content, so the row shows
        // only the level badge.
        if (item.getType() == 1) {
            userName = userInfo.getNameEnd();
            content = item.getMsg();
        } else if (item.getType() == 13 || item.getType() == 14 || item.getType() == 9 ||
                item.getType() == 15 || item.getType() == 17 || item.getType() == 22) {
            userName = userInfo.getName();
            content = item.getMsg();
        } else if (item.getType() == 0) {
            // Type 0 ignores the level and sets the text on the view directly, skipping the badge
            // path below.
            SpannableString spannableString = new SpannableString(userInfo.getName() + CENTER_STR + item.getMsg());
            TextView messageTv = helper.getView(R.id.item_left_tv_text);
            if (!StringUtils.isEmpty(userInfo.getName())) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_bg)),
                        0, userInfo.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            messageTv.setText(spannableString);
        } else if (item.getType() == 7) {
            GiftInfoModel giftInfo = item.getExt().getGiftInfo();
            userName = userInfo.getName();
            // The gift name and count are joined with nothing between them, e.g. name "Rose" and
            // count 3 give "Rose3", and that string fills the format resource.
            content = String.format(mContext.getString(R.string.goods_send_gift_hint_format), giftInfo.getName() + giftInfo.getGiftNum());
        }
        if (item.getType() != 0) {

            StringBuilder sb = new StringBuilder();

            if (EmptyUtil.isNotEmpty(level)) {
                // Two spaces keep the badge image from touching the name.
                userName = "  " + userName;
            }

            // The text is level, then padded name, then content: level "12", name "Ann" and
            // content "hi" give "12  Annhi", with the badge spanning 0 to 2 and the orange name
            // spanning 2 to 7.
            sb.append(level)
                    .append(userName)
                    .append(content);

            String sendString = sb.toString();

            SpannableString spannableString = new SpannableString(sendString);


            if (EmptyUtil.isNotEmpty(level)) {
                // 等级标签渲染成图片后作为图片 span 放在文字前面
                TextView userLevelTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.goods_chat_item_left_level, null);
                userLevelTv.setBackground(CommonUtil.getUserLevelBg(Integer.valueOf(level)));
                Drawable drawable = CommonUtil.getUserLevelLeft(Integer.valueOf(level));


                // Levels below 10 get a 2dp gap between the icon and the number, higher levels
                // none.
                if (Integer.valueOf(level) < 10) {
                    userLevelTv.setCompoundDrawablePadding(UIUtil.dip2px(2));
                } else {
                    userLevelTv.setCompoundDrawablePadding(UIUtil.dip2px(0));
                }
                // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
                // minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                userLevelTv.setCompoundDrawables(drawable, null, null, null);


                userLevelTv.setText(level);
                // The styled view becomes a bitmap, and the view's width and height, read after
                // the conversion, set the image's bounds.
                Drawable levelDrawable = new BitmapDrawable(mContext.getResources(), BitmapUtil.convertViewToBitmap(userLevelTv));
                levelDrawable.setBounds(0, 0, userLevelTv.getWidth(), userLevelTv.getHeight());
                // The image span covers exactly the level digits, so those characters are drawn as
                // the badge instead of as text.
                spannableString.setSpan(new CenterImageSpan(levelDrawable), 0, level.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (EmptyUtil.isNotEmpty(userName)) {

                // The colour range starts after the level digits so only the padded name is
                // tinted.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange_color)),
                        level.length(), level.length() + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            helper.setText(R.id.item_left_tv_text, spannableString);

        }
    }
}
