package com.wellebex.common.network.http;

public interface HttpNetworkListener {
}
