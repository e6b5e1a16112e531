package com.wellebex.stream;

public class Options {
}
