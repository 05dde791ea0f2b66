/*
 * Requests address data from the server when it is constructed. A successful response is not used,
 * and a failed one only shows the server's message as a toast.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.databinding.UserActivityTestBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;

import java.util.List;

public class TestViewModel extends BaseViewModel<UserActivityTestBinding> {
    public TestViewModel(UserActivityTestBinding binding) {
        super(binding);
        getData();
    }

    private void getData() {
        RxHttpUtils.createApi(UserApiService.class)
                .getAddressData()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<List<Object>>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<List<Object>> data) {
                        // The response body is not read on success.
                        if (!data.isSuccess()) {
                            ToastUtils.showToast(data.getMessage());
                        }
                    }
                });
    }
}
