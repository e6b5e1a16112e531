package com.wellebex.common.event;

public class EventAction {
}
