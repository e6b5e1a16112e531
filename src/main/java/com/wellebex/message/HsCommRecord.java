package com.wellebex.message;

public class HsCommRecord {
}
