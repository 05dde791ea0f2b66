/*
 * Hosts the message list: initData puts a new UserMessageListFragment into R.id.container, and
 * setAllRead forwards the call to that fragment. setAllRead depends on initData having run first,
 * because the fragment field is assigned only there.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import androidx.fragment.app.Fragment;

import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityMesageListBinding;
import com.jalleto.dianbo.module.user.fragment.UserMessageListFragment;

/**
 * 我的消息
 */
public class UserActivityMessageListViewModel extends BaseViewModel<UserActivityMesageListBinding> {
    /**
     * Declared as Fragment but assigned only a UserMessageListFragment, which setAllRead casts
     * back to.
     */
    private Fragment mAFragment;

    public UserActivityMessageListViewModel(UserActivityMesageListBinding binding) {
        super(binding);
    }

    @Override
    protected void initData(LoadState loadState) {
        super.initData(loadState);
        mAFragment = new UserMessageListFragment();
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, mAFragment)
                .commit();
        getFragmentManager().beginTransaction().show(mAFragment);
    }

    public void setAllRead() {
        ((UserMessageListFragment) mAFragment).setAllRead();
    }
}
