/*
 * Stand-in for the test host, not part of the app. Robolectric 4.18.1's ShadowWallpaperManager
 * names android.app.wallpaper.WallpaperDescription, an Android 16 class that android-all 15 lacks,
 * so WallpaperManager cannot load under Robolectric without a class of this name. The shadow only
 * needs the name to resolve; nothing here calls it.
 */
package android.app.wallpaper;

/**
 * Has no members, unlike Android's own WallpaperDescription.
 */
public class WallpaperDescription {
}
