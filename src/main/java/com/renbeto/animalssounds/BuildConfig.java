package com.renbeto.animalssounds;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
