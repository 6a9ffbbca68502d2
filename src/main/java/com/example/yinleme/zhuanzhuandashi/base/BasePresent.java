/*
 * Empty base type that BaseActivity uses as the bound for its presenter.
 */
package com.example.yinleme.zhuanzhuandashi.base;

public class BasePresent {
}
