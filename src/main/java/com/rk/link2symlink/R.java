package com.rk.link2symlink;

public final class R {
    private R() {
    }
}
