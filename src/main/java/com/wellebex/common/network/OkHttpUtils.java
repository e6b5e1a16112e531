package com.wellebex.common.network;

public class OkHttpUtils {
}
