package com.galtero.nativeaudio;

public final class R {
    private R() {
    }
}
