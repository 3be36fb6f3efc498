package com.renvivik.aljaferia;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
