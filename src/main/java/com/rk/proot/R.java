package com.rk.proot;

public final class R {
    private R() {
    }
}
