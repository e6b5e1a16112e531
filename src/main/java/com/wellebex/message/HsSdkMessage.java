package com.wellebex.message;

public class HsSdkMessage {
}
