package com.wellebex.tool;

public class ToastTools {
}
