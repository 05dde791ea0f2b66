/*
 * A generic, view-independent adapter: it holds the item list and a shared inflater, and
 * subclasses create and bind one view per position through createView and bindView. Replacing the
 * data with newList notifies an optional observer, which is the only change signal this class
 * sends.
 */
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
        // A null list becomes an empty one, so getList and getItem never see null, though getItem
        // still throws for a position outside the list.
        this.mList = mList == null ? new ArrayList<T>() : mList;
        this.mContext = mContext;
        // The inflater is built once from the context so subclasses can reuse it when creating
        // item views.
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
     * A null list is stored as an empty list, and observers are told about every new list,
     * including an empty one.
     */
    public void newList(List<T> newList){
        mList = newList == null ? new ArrayList<T>() : newList;
        // With no observer set, the list is swapped silently and nothing is refreshed.
        if(null == mObservable)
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

    /**
     * The int i is the position of the item to bind, as used with getItem.
     */
    public  abstract void bindView(View convertView, View parent,int i);

    public interface OnItemClickListener {
        void onItemClick(BaseViewAdapter vAdapter, View v, int position);
    }


    public interface ViewDataObservable {
        void notifyChangeData();
    }
}
