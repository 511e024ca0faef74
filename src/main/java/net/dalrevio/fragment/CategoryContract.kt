package net.dalrevio.fragment

import net.dalrevio.model.ModelBanner

/** A category of the feed; the category feed's entries are ModelBanner's. */
typealias CategoryContract = ModelBanner
