package com.wellebex.stream;

public interface IHttpAdapter {
}
