package com.wellebex.common.network.http;

public class WebRequest {
}
