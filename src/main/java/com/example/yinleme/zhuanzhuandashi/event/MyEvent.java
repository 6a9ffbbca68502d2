/*
 * Event holding a type and a name; the one-argument constructor delegates with an empty name, so
 * getName() is not null on that path.
 */
package com.example.yinleme.zhuanzhuandashi.event;

/**
 * 我的页面事件：login、updata、pay，其他为退出登录
 */
public class MyEvent {
    private String type;
    private String name;

    public MyEvent(String type) {
        this(type, "");
    }

    public MyEvent(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
