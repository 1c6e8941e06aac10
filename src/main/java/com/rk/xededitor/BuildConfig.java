package com.rk.xededitor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.rk.xededitor";
  public static final String BUILD_TYPE = "release";
  public static final String GIT_COMMIT_HASH = "2193ff5afe5800428644df6db3efa8b37901261b";
  public static final String GIT_SHORT_COMMIT_HASH = "2193ff5a";
  public static final String GIT_COMMIT_DATE = "2026-06-26T14:01:21Z";
}
