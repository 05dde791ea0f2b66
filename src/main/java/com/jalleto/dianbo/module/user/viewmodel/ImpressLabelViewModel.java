/*
 * Loads the impression tags from the server, shows them in a FlowLayout with previously chosen
 * tags preselected, and saves a new selection. getImpressLabelData fills impressTagList, builds a
 * TagAdapter over it, and marks positions whose ids match the static
 * ImpressLabelActivity.selectTag; when that list is null or empty, nothing is preselected.
 * editImpressionTag sends the chosen ids with the cached user id and, on success, returns the
 * chosen tags to the calling activity as JSON and finishes it.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.flowlayout.FlowLayout;
import com.jalleto.dianbo.module.common.views.flowlayout.TagAdapter;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.ImpressLabelActivity;
import com.jalleto.dianbo.module.user.databinding.UserActivityImpressLabelBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.ImpressTagModel;
import com.jalleto.dianbo.module.user.utils.ConstantUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImpressLabelViewModel extends BaseViewModel<UserActivityImpressLabelBinding> {
    /**
     * 存放选中item的集合.
     */
    Set<Integer> selectSet = new HashSet<>();
    /**
     * Replaced entirely by each successful fetch; initTagAdapter reads it, so it must be set
     * before the adapter is built.
     */
    public List<ImpressTagModel> impressTagList;
    public ImpressLabelViewModel(UserActivityImpressLabelBinding binding) {
        super(binding);
    }

    /**
     * 获取印象标签数据
     */
    public void getImpressLabelData() {
        RxHttpUtils.createApi(UserApiService.class)
                .getImpressionTagList()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<List<ImpressTagModel>>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<List<ImpressTagModel>> model) {
                        if (model.isSuccess()) {
                            impressTagList = model.getData();
                            // impressTagList is assigned first because the adapter is constructed
                            // over the current field value.
                            TagAdapter adapter = initTagAdapter();
                            //请求后重置集合
                            selectSet.clear();
                            //标记已选中的标签
                            if (ImpressLabelActivity.selectTag != null && ImpressLabelActivity.selectTag.size() > 0){
                                // Each server tag is compared by id against every previously
                                // selected tag, and its position is recorded. Example: server ids
                                // [5, 7, 9] with selected ids [9, 5] give selectSet {0, 2}; a
                                // repeated match adds the same index only once because it is a
                                // set.
                                for (int i = 0; i < impressTagList.size(); i++) {
                                    ImpressTagModel tags = impressTagList.get(i);
                                    for (ImpressTagModel impressTagModel : ImpressLabelActivity.selectTag) {
                                        if (tags.id==impressTagModel.id) {
                                            selectSet.add(i);
                                        }
                                    }
                                }
                            }
                            getBinding().userTag.setAdapter(adapter);
                            // The selection is applied after the adapter is attached, using
                            // positions within impressTagList.
                            adapter.setSelectedList(selectSet);
                        } else {
                            ToastUtils.showToast(model.getMessage());
                        }
                    }
                });
    }

    //标签适配器的实现
    private TagAdapter initTagAdapter() {
        // Each tag becomes a TextView inflated from the item layout without a parent and labelled
        // with its tagName.
        return (new TagAdapter<ImpressTagModel>
                (impressTagList) {

            @Override
            public View getView(FlowLayout flowLayout,
                                int i,
                                ImpressTagModel impressTag) {
                //创建出来的TextView
                TextView tv= (TextView) LayoutInflater.from(getContext()).inflate(R.layout.user_impress_label_item,null,false);
                tv.setText(impressTag.tagName);
                return tv;
            }
        });
    }

    /**
     * 保存(编辑)印象标签
     */
    public void editImpressionTag(List<ImpressTagModel> tagList) {
        // Ids are copied in list order; Arrays.toString turns them into text like [5, 9], and an
        // empty list becomes [].
        Long[] ids = new Long[tagList.size()];
        for (int i = 0; i < tagList.size(); i++) {
            ids[i] = tagList.get(i).id;
        }
        RxHttpUtils.createApi(UserApiService.class)
                .editImpressionTag(Arrays.toString(ids), UserInfoCache.getInstance().getUserId())
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel model) {
                        if (model.isSuccess()) {
                            ToastUtils.showToast("保存成功~");

                            // mContext must be an Activity; the chosen tags go back as a JSON
                            // string under selectImpressTagList with the module's result code,
                            // then the screen closes.
                            Activity activity = ((Activity) mContext);
                            Intent intent = new Intent();
                            intent.putExtra("selectImpressTagList",JSONObject.toJSONString(tagList));
                            activity.setResult(ConstantUtil.USER_IMPRESS_LABEL_REQUEST_RESULT_CODE,intent);
                            activity.finish();
                        } else {
                            ToastUtils.showToast(model.getMessage());
                        }
                    }
                });
    }
}
