/*
 * Event whose six values are all fixed by its single constructor; there are no setters, so a
 * receiver gets exactly what the sender passed, with money kept as a String.
 */
package com.example.yinleme.zhuanzhuandashi.event;

/**
 * 首页事件：updata（支付后）、read、unread、chehui
 */
public class MainEvent {
    private String type;
    private String payType;
    private String money;
    private String goodsName;
    private String orderId;
    private int number;

    /**
     * Arguments are stored as given with no checks, so null strings pass straight through to the
     * getters.
     */
    public MainEvent(String type, String payType, String money, String goodsName, String orderId, int number) {
        this.type = type;
        this.payType = payType;
        this.money = money;
        this.goodsName = goodsName;
        this.orderId = orderId;
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public String getPayType() {
        return payType;
    }

    public String getMoney() {
        return money;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
