package com.wellebex.stream;

public class Request {
}
