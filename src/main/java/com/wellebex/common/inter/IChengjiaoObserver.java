package com.wellebex.common.inter;

public interface IChengjiaoObserver {
}
