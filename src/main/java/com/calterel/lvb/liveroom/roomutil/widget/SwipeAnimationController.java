package com.calterel.lvb.liveroom.roomutil.widget;

/**
 * 直播间滑动动画控制: LiveActivity keeps a field of this type and never starts it.
 */
public class SwipeAnimationController {
}
