package com.wellebex.message.net;

public class HsSyncMessage {
}
