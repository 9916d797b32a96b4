package com.torrito.bombflower;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
