package com.wellebex.message.net;

public class HsMessageThread {
}
