package app.cachedb

import androidx.annotation.DrawableRes

/** One tool of the toolbox: its name (also the title of its page), its icon and its page's URL. */
class ToolItem(@JvmField val name: String, @DrawableRes val icon: Int, @JvmField val url: String)
