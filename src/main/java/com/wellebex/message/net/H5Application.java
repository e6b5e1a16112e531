package com.wellebex.message.net;

public class H5Application {
}
