package com.selrivex.rockstar.enums

/**
 * Maps a category to its display name when building the display string.
 * */
internal object CategoryEnumDisplayStringLambda : (CategoryEnum) -> CharSequence {
   /**
    * Works as a transform function, so each category is rendered by its display name.
    */
   override fun invoke(category: CategoryEnum) = category.displayName
}
