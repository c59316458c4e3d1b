package com.lorrevan.uhfapi;

public final class R {

    private R() {
        // no instance
    }
}
