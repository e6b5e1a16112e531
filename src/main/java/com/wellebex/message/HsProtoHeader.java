package com.wellebex.message;

public class HsProtoHeader {
}
