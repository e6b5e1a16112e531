package com.wellebex.message;

public class HsCommMessage {
}
