package com.wellebex.message.net;

public class NetworkConnection {
}
