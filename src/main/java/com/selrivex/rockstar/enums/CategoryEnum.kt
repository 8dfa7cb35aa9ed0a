package com.selrivex.rockstar.enums

/**
 * Video categories. The constant names are stored in a post's categoryList and queried as they
 * are; declaration order is the order of the rows on the search screen.
 */
enum class CategoryEnum(val displayName: String) {
    /**
     * Renaming a constant stops posts stored under the old name from matching. The display name
     * can change freely. Names such as Dance and Religious are compared exactly, case included.
     */
    C("Comedy"),
    M("Mimicry"),
    ROCKSTAR("Rockstar"),
    MUSIC("Music"),
    OTHER("Other"),
    DRAMA("Drama"),
    Dance("Dance"),
    KIDS("Kids"),
    Religious("Religious"),
    SCARY("Scary"),
    ROMANTIC("Romantic");

    companion object {
        /**
         * The display names of the stored category names, joined with commas; unknown names are
         * left out.
         */
        fun getDisplayString(categoryList: List<String>): String =
            categoryList.mapNotNull { name -> values().firstOrNull { it.name == name } }
                .joinToString(", ", transform = CategoryEnumDisplayStringLambda)
    }
}
