/*
 * Holds one banner entry's title, image reference and package name.
 */
package net.dalrevio.model

data class ModelBanner(
    val banner_title: String,
    val banner_image: String,
    val banner_packagename: String
)
