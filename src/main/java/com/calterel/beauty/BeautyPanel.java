package com.calterel.beauty;

/**
 * 美颜面板: the click callback of its item lists.
 */
public class BeautyPanel {

    public interface OnItemClickListener {
        /**
         * position is the item's index in the adapter's list.
         */
        void onItemClick(BeautyData beautyData, int position);
    }
}
