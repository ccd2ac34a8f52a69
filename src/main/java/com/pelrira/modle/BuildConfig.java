package com.pelrira.modle;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
