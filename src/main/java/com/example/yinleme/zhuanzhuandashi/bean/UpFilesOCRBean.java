/*
 * Empty class with no members; only its type is meaningful.
 */
package com.example.yinleme.zhuanzhuandashi.bean;

public class UpFilesOCRBean {
}
