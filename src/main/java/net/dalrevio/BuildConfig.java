package net.dalrevio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.dalrevio.sad_girl_wallpaper";

  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sad_girl_wallpaper";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "1.73";
}
