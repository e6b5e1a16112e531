package com.wellebex.common.network;

public class LogcatH5DataCenter {
}
