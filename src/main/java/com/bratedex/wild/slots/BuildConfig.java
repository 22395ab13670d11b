package com.bratedex.wild.slots;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
