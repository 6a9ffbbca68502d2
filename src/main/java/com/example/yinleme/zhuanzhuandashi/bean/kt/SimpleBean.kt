/*
 * Empty outer class; its nested SimpleBean_2 holds a mutable show flag and an int img.
 */
package com.example.yinleme.zhuanzhuandashi.bean.kt

class SimpleBean {
    class SimpleBean_2(var show: Boolean, var img: Int)
}
