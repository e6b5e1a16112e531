package com.wellebex.common.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers each module's event handler on the default EventBus; a handler picks the
 * EventAction addressed to its module (EventAction.getModule()).
 */
public class ModuleEventBusRouter {
    private static final ModuleEventBusRouter INSTANCE = new ModuleEventBusRouter();

    public static ModuleEventBusRouter getInstance() {
        return INSTANCE;
    }

    public void register(Object handler) {
        // EventBus throws when the same subscriber registers twice, so repeat calls are skipped.
        // The handler also needs a @Subscribe method, or register throws.
        if (!EventBus.getDefault().isRegistered(handler)) {
            EventBus.getDefault().register(handler);
        }
    }
}
