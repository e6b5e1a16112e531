package com.wellebex.message.fields;

public class HsFieldItem {
}
