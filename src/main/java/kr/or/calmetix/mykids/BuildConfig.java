package kr.or.calmetix.mykids;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
