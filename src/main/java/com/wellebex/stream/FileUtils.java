package com.wellebex.stream;

public class FileUtils {
}
