/*
 * Groups guides by category name, re-sorts a category's list on every insert, and lists the
 * categories with general first.
 */
package com.teltavel.rsmc.skill.guide

class SkillGuide
{
    companion object
    {
        const val GENERAL = "guide.category.general"
    }

    private val guides = hashMapOf<String, MutableList<Guide>>()

    private inner class GuideComparator : Comparator<String>
    {
        override fun compare(o1: String, o2: String): Int
        {
            // A category's key is its lowest positive guide level, or 0 if no level is positive;
            // for example, levels 0, 5 and 12 give 5, so a category with only level-0 guides sorts
            // before it. Ties are broken alphabetically.
            val o1Level = guides[o1]?.filter { it.level > 0 }?.map { it.level }?.minOrNull() ?: 0
            val o2Level = guides[o2]?.filter { it.level > 0 }?.map { it.level }?.minOrNull() ?: 0
            val comparison = o1Level.compareTo(o2Level)

            if ( comparison != 0 )
                return comparison

            return o1.compareTo(o2)
        }
    }

    val categories: List<String> get()
    {
        val list = ArrayList(guides.keys)
        list.remove(GENERAL)
        list.sortWith(GuideComparator())
        // General is put first even when it holds no guides, since the remove above does nothing
        // in that case.
        list.add(0, GENERAL)
        return list
    }

    fun addGuide( guide: Guide, category: String = GENERAL )
    {
        val list = guides.getOrPut(category) { mutableListOf() }
        list.add(guide)
        list.sort()
    }

    fun removeGuide( guide: Guide, category: String = GENERAL )
    {
        // An emptied list stays in the map, so its category still appears in categories.
        guides[category]?.remove(guide)
    }

    fun getGuides( category: String = GENERAL ): List<Guide>
    {
        return guides[category] ?: listOf()
    }

    val allGuides: List<Guide> get()
    {
        return guides.values.flatten()
    }
}
