package com.scwang.smartrefresh.layout.listener;

/*
 * Stand-in for SmartRefreshLayout 1.x (not served): both refresh and load-more callbacks.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
