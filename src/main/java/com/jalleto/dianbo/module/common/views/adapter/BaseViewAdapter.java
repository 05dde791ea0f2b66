package com.jalleto.dianbo.module.common.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewAdapter<T>{

    private List<T> mList;
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected OnItemClickListener mOnItemClickListener;
    private ViewDataObservable mObservable;

    protected BaseViewAdapter(List<T> mList, Context mContext) {
        // A null list becomes an empty list, so getItem and getList never see null right after
        // construction.
        this.mList = mList == null ? new ArrayList<T>() : mList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void  setObservable(ViewDataObservable mObservable){
        this.mObservable = mObservable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * The list is stored even when null or empty, but observers are only told about a non-empty
     * list, so clearing the data leaves the observer unnotified.
     */
    public void newList(List<T> newList){
        mList = newList;
        if(mList == null || mList.isEmpty() || null == mObservable)
            return;
        mObservable.notifyChangeData();
    }

    public List<T> getList(){
        return mList;
    }

    public T getItem(int position){
        return mList.get(position);
    }

    public abstract View createView(View parent);

    public  abstract void bindView(View convertView, View parent,int i);

    public interface OnItemClickListener {
        void onItemClick(BaseViewAdapter vAdapter, View v, int position);
    }


    /**
     * Callback newList uses to announce that the adapter's data changed.
     */
    public interface ViewDataObservable {
        void notifyChangeData();
    }
}
