package com.wellebex.message.interfaces;

public interface IH5Session {
}
