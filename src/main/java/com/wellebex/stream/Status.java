package com.wellebex.stream;

public class Status {
}
