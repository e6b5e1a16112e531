package com.wellebex.common.logcat;

public class Logcat {
}
