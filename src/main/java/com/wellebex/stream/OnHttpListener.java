package com.wellebex.stream;

public interface OnHttpListener {
}
