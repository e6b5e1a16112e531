package com.wellebex.message.utils;

public class LogUtils {
}
