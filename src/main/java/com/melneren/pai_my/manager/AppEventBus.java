/*
 * Sends posts, registrations and unregistrations to one private EventBus, so only subscribers
 * registered here receive messages posted here.
 */
package com.melneren.pai_my.manager;

import de.greenrobot.event.EventBus;

public class AppEventBus {

    private static final EventBus bus = new EventBus();

    public static void post(Object message) {
        bus.post(message);
    }

    public static void register(Object object) {
        bus.register(object);
    }

    public static void unregister(Object object) {
        bus.unregister(object);
    }
}
