/*
 * Base event that carries only a fixed integer code.
 */
package com.melneren.pai_my.event;

public class EventMessage {

    public final int code;

    public EventMessage(int code) {
        this.code = code;
    }
}
