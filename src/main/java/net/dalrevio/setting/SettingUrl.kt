/*
 * Defines the feed endpoint addresses as compile-time constants; all four share one base and
 * app_id, and differ only in the fungsi query value.
 */
package net.dalrevio.setting

const val LINK_CATEGORY = "https://wallpaper-feed.example/?app_id=com.example.wallpaper&fungsi=category"
const val LINK_LATEST = "https://wallpaper-feed.example/?app_id=com.example.wallpaper&fungsi=latest"
const val LINK_SETTINGS = "https://wallpaper-feed.example/?app_id=com.example.wallpaper&fungsi=setting"
const val LINK_UPDATE = "https://wallpaper-feed.example/?app_id=com.example.wallpaper&fungsi=notif"
