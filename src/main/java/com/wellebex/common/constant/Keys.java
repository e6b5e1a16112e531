package com.wellebex.common.constant;

public class Keys {
}
