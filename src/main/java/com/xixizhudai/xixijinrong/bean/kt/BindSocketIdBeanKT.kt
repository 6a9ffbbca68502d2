/*
 * Declares an empty class: no properties, constructor parameters or methods.
 */
package com.xixizhudai.xixijinrong.bean.kt

class BindSocketIdBeanKT
