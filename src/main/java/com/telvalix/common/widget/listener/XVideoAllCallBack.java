package com.telvalix.common.widget.listener;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The app's player callback: every event has an empty body, so a listener overrides only what it
 * needs (start icon click, prepared, complete...). objects[1] is the player that fired.
 */
public class XVideoAllCallBack implements VideoAllCallBack {
}
