package com.selrivex.rockstar.extensions

import com.pchmn.materialchips.ChipsInput
import com.pchmn.materialchips.model.Chip
import com.pchmn.materialchips.model.ChipInterface

/**
 * Keyed by info, so chips sharing the same info collapse to one entry, the later chip's label
 * winning.
 */
fun ChipsInput.selectedHashMap(): Map<String, String> =
    selectedChipList.associateBy<ChipInterface, String, String>({ it.info }, { it.label })

fun ChipsInput.selectedList(): MutableList<String> =
    selectedChipList.map<ChipInterface, String> { it.info }.toMutableList()

fun ChipsInput.setList(stringList: List<String>) {
    stringList.forEach {
        // Each string serves as both info and label.
        addChip(Chip(it, it))
    }
}
