package com.wellebex.main.activity;

import com.wellebex.common.event.EventAction;

import org.greenrobot.eventbus.EventBus;

/**
 * UI step after selected_assistant is stored: tells the user centre to refresh its wealth
 * commissioner row.
 */
class NewYALoginActivityAssistantChoiceNotifier implements Runnable {
    final NewYALoginActivityAssistantChoiceCallback callback;

    NewYALoginActivityAssistantChoiceNotifier(NewYALoginActivityAssistantChoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EventAction eventAction = new EventAction();
        eventAction.setAction("selected_assistant");
        EventBus.getDefault().post(eventAction);
    }
}
