package com.wellebex.common.network;

public class H5DataCenterClosure19 {
}
