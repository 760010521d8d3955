package com.evtevik.feichangyunke.ui.adapter;

/**
 * 首页列表: HomeFragment declares a field of this type and never creates or uses it.
 */
public class HomePageListAdapter {
}
