package com.wellebex.message;

public class HsSessionException {
}
