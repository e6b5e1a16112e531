package com.wellebex.stream;

public class DefaultUriAdapter {
}
