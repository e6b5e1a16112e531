package com.wellebex.common.utils;

public class Des3Filter {
}
