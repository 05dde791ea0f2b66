/*
 * Plain enum with no fields; the ordinals run FIRST_LOAD 0, REFRESH_LOAD 1, LOAD_MORE 2.
 */
package com.jalleto.dianbo.module.common.enums;

/**
 * 数据加载方式：首次加载、下拉刷新、加载更多
 */
public enum LoadState {
    FIRST_LOAD,
    REFRESH_LOAD,
    LOAD_MORE
}
