package com.jalleto.dianbo.module.user.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.utils.TimeUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.MessageListModel;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.CustomMessage;

import java.util.List;

/**
 * A row is either an IM conversation (isHasIm) filled from the SDK conversation, or a local entry
 * filled from the model's icon, title, subtitle and number.
 */
public class UserMessageAdapter extends BaseQuickAdapter<MessageListModel, BaseViewHolder> {

    public UserMessageAdapter(@Nullable List<MessageListModel> data) {
        super(R.layout.user_view_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListModel item) {
        V2TIMConversation data = item.getTimConversation();
        ImageView headImageView = helper.getView(R.id.live_avatar_iv);
        // Hidden on every bind so a recycled row never keeps it visible.
        helper.setVisible(R.id.business_status_tv, false);

        if (item.isHasIm()) {
            if (EmptyUtil.isNotEmpty(data.getFaceUrl())) {
                BindingConfig.loadImage(headImageView, data.getFaceUrl(),  R.drawable.icon_default_head);
            } else {
                // No avatar on the conversation, so it is fetched asynchronously; the callback
                // writes into the holder, which may by then be bound to another item.
                IMUtils.getUserInfo(data.getUserID(), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                        // Reads the first result only; an empty list would throw here.
                        BindingConfig.loadImage(headImageView, v2TIMUserFullInfos.get(0).getFaceUrl(), R.drawable.icon_default_head);
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }

            // A show name equal to the user ID means no real name is set, so the nickname is
            // fetched instead.
            if (EmptyUtil.isNotEmpty(data.getShowName()) && !data.getShowName().equals(data.getUserID())) {
                helper.setText(R.id.title_tv, data.getShowName());
            } else {
                IMUtils.getUserInfo(data.getUserID(), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                            @Override
                            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                                helper.setText(R.id.title_tv, v2TIMUserFullInfos.get(0).getNickName());
                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        }
                );

            }

            if (data.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                // Text longer than 12 characters is cut to its first 12 plus "...", e.g. 20
                // characters become 12 plus the ellipsis.
                String text = EmptyUtil.isNotEmpty(data.getLastMessage().getTextElem().getText()) && data.getLastMessage().getTextElem().getText().length() > 12 ? data.getLastMessage().getTextElem().getText().substring(0, 12) + "..." : data.getLastMessage().getTextElem().getText();
                helper.setText(R.id.subtitle_tv, text);
            } else if (data.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                // Custom-message conversations never show an unread badge; they are marked read
                // instead.
                helper.setVisible(R.id.unread_num_tv, false);
                if (data.getUnreadCount() != 0) {
                    IMUtils.setRead(data.getUserID(), new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            // The flag is set just before the check, so the branch below always
                            // hides the badge.
                            item.setRead(true);
                            if (item.isRead()) {
                                helper.setVisible(R.id.unread_num_tv, false);
                            } else {
                                if (data.getUnreadCount() == 0) {
                                    helper.setVisible(R.id.unread_num_tv, false);
                                } else {
                                    helper.setVisible(R.id.unread_num_tv, true);
                                    helper.setText(R.id.unread_num_tv, String.valueOf(data.getUnreadCount()));
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });


                }

                String jsonData = new String(data.getLastMessage().getCustomElem().getData()); // jsonData 即为您所发送的自定义消息 data 字段中的数据
                Gson gson = new Gson();
                // Assumes the custom payload is JSON; a null result from fromJson would throw on
                // the next line.
                CustomMessage customMessage = gson.fromJson(jsonData, CustomMessage.class);

                if (customMessage.getData() != null) {
                    // Maps the custom message type and result to a label; any other type or result
                    // leaves the subtitle unchanged from the last bind.
                    if ("request".equals(customMessage.getData().getType())) {
                        helper.setText(R.id.subtitle_tv, "[请求连麦]");
                    } else if ("kickout".equals(customMessage.getData().getType())) {
                        helper.setText(R.id.subtitle_tv, "[结束连麦]");
                    } else if ("response".equals(customMessage.getData().getType())) {
                        if ("accept".equals(customMessage.getData().getResult())) {
                            helper.setText(R.id.subtitle_tv, "[接受连麦]");
                        } else if ("reject".equals(customMessage.getData().getResult())) {
                            helper.setText(R.id.subtitle_tv, "[拒绝连麦]");
                        }
                    }
                } else {
                    helper.setText(R.id.subtitle_tv, "");
                }
            } else if (data.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                helper.setText(R.id.subtitle_tv, "[图片]");
            } else if (data.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                helper.setText(R.id.subtitle_tv, "[语音]");
            } else if (data.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                helper.setText(R.id.subtitle_tv, "[视频]");
            } else if (data.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FILE) {
                helper.setText(R.id.subtitle_tv, "[文件]");
            } else if (data.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION) {
                helper.setText(R.id.subtitle_tv, "[位置]");
            } else if (data.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
                helper.setText(R.id.subtitle_tv, "[表情]");
            } else if (data.getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
                helper.setText(R.id.subtitle_tv, data.getLastMessage().getGroupTipsElem().toString());
            }

            // The custom type handled its badge above, so only the other types show the unread
            // count here.
            if (data.getLastMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                if (item.isRead()) {
                    helper.setVisible(R.id.unread_num_tv, false);
                } else {
                    if (data.getUnreadCount() == 0) {
                        helper.setVisible(R.id.unread_num_tv, false);
                    } else {
                        helper.setVisible(R.id.unread_num_tv, true);
                        helper.setText(R.id.unread_num_tv, String.valueOf(data.getUnreadCount()));
                    }
                }
            }

            // The SDK timestamp is in seconds, so it is multiplied by 1000 for milliseconds, e.g.
            // 1700000000 becomes 1700000000000.
            helper.setText(R.id.distance_tv, TimeUtils.getDateToString(data.getLastMessage().getTimestamp() * 1000));

            helper.setVisible(R.id.user_level, true);
            helper.setText(R.id.user_level, item.getLevel());
            // The level is a string here and is parsed each use; a non-numeric level throws
            // NumberFormatException.
            helper.setBackgroundDrawable(R.id.user_level, CommonUtil.getUserLevelBg(Integer.valueOf(item.getLevel())));
            Drawable dawable = CommonUtil.getUserLevelLeft(Integer.valueOf(item.getLevel()));
            // Levels below 10 get 2dp between icon and text, higher levels none.
            if (Integer.valueOf(item.getLevel()) < 10) {
                ((TextView) helper.getView(R.id.user_level)).setCompoundDrawablePadding(UIUtil.dip2px(2));// 设置图片和text之间的间距
            } else {
                ((TextView) helper.getView(R.id.user_level)).setCompoundDrawablePadding(UIUtil.dip2px(0));// 设置图片和text之间的间距
            }
            dawable.setBounds(0, 0, dawable.getMinimumWidth(), dawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.user_level)).setCompoundDrawables(dawable, null, null, null);

        } else {
            helper.setVisible(R.id.user_level, false);
            // Assumes title_tv sits in a RelativeLayout; the title is centered vertically only
            // when there is no subtitle line.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.title_tv).getLayoutParams();
            if (EmptyUtil.isNotEmpty(item.getSubTitle())) {
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }

            BindingConfig.loadImage(headImageView, item.getIcon(),  R.drawable.icon_default_head);
            helper.setText(R.id.title_tv, item.getTitle());
            // Same 12-character cut as for IM text messages.
            String text = EmptyUtil.isNotEmpty(item.getSubTitle()) && item.getSubTitle().length() > 12 ? item.getSubTitle().substring(0, 12) + "..." : item.getSubTitle();
            helper.setText(R.id.subtitle_tv, text);
            helper.setText(R.id.distance_tv, "");
            if (item.getNumber() == 0) {
                helper.setVisible(R.id.unread_num_tv, false);
            } else {
                helper.setVisible(R.id.unread_num_tv, true);
                helper.setText(R.id.unread_num_tv, String.valueOf(item.getNumber()));
                // Subtitle visibility is changed only when the number is nonzero; with a zero
                // number it keeps whatever visibility the recycled row had.
                if (EmptyUtil.isEmpty(item.getSubTitle())) {
                    helper.setVisible(R.id.subtitle_tv, false);
                } else {
                    helper.setVisible(R.id.subtitle_tv, true);
                }
            }
        }

        // Top, delete and row taps are all reported through the adapter's child click listener.
        helper.addOnClickListener(R.id.tv_to_top, R.id.tv_delete, R.id.rl_message_item);
    }
}
