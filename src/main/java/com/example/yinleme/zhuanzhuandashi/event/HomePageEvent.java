package com.example.yinleme.zhuanzhuandashi.event;

/**
 * 刷新首页
 */
public class HomePageEvent {
}
