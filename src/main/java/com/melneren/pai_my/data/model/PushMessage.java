/*
 * Exposes type, gid and uid as public fields with no accessors.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;

public class PushMessage implements Serializable {

    public int type;
    public long gid;
    public long uid;
}
