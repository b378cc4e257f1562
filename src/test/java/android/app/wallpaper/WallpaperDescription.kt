package android.app.wallpaper

/**
 * Test class path only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which
 * SDK 35's android-all lacks, so WallpaperManager fails to load without it. Never used at SDK 35.
 */
class WallpaperDescription
