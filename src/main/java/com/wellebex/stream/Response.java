package com.wellebex.stream;

public class Response {
}
