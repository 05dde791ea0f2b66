/*
 * Empty class with no members; its unused warning is suppressed.
 */
package com.calterel.xiaoyu.shopppingguide;

@SuppressWarnings("unused")
public class DataBindingInfo {
}
