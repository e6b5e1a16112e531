package com.wellebex.common.inter;

public interface IDataCenter {
}
