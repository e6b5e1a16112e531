package com.wellebex.common.network;

public interface Callback {
}
