/*
 * Read-only record of one pushed message, with numeric kind codes, a related goods id, text and a
 * time; it has no setters and no checks, so its values come from whatever fills its fields.
 */
package com.melneren.pai_my.data.model;

/**
 * 推送消息记录, category 0 为消息, 其它为系统通知
 */
public class PushLog {
    private long id;
    private int category;
    private int type;
    private long gid;
    private String title;
    private String description;
    private long time;

    public long getId() {
        return id;
    }

    public int getCategory() {
        return category;
    }

    public int getType() {
        return type;
    }

    public long getGid() {
        return gid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getTime() {
        return time;
    }
}
