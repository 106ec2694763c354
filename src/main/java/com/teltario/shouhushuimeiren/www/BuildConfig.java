package com.teltario.shouhushuimeiren.www;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
