package com.wellebex.message.interfaces;

public interface INetworkServerPush {
}
