package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this class of Android 16, which SDK 35 lacks:
 * without it WallpaperManager does not load under Robolectric.
 */
public final class WallpaperDescription {
}
