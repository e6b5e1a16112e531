package com.wellebex.common.utils;

public class HSBase64 {
}
