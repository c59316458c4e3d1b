package com.lorrevan.uhfservicesdk;

public final class R {
    private R() {}
}
