package com.lorrevan.uhf;

public final class R {
    private R() {}
}
