/*
 * Holds one comment with its text, a numeric id and gid, a long createTime, the sending user and
 * the replied-to user. Each field has its own getter and setter, and no method derives one field
 * from another or checks it.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;

public class Comment implements Serializable {

    private String content;
    private long gid;
    /**
     * Both user references stay null until their setters run. The setters store the given UserInfo
     * itself, so later changes to that object show through here.
     */
    private UserInfo replyedUser;
    private UserInfo sendUser;
    private long id;
    private long createTime;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getGid() {
        return gid;
    }

    public long getId() {
        return id;
    }

    public UserInfo getReplyedUser() {
        return replyedUser;
    }

    public UserInfo getSendUser() {
        return sendUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReplyedUser(UserInfo replyedUser) {
        this.replyedUser = replyedUser;
    }

    public void setSendUser(UserInfo sendUser) {
        this.sendUser = sendUser;
    }
}
