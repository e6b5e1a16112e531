package com.wellebex.message;

public class HSMessageFoctory {
}
