/*
 * Holds the root address the app's HTTP requests are built on.
 */
package com.example.yinleme.zhuanzhuandashi.request;

public interface Api {
    String Base_Uri = "http://api.converter.example/api/";
}
