package com.selrivex.rockstar.extensions

import com.pchmn.materialchips.ChipsInput
import com.pchmn.materialchips.model.Chip

/**
 * Keys come from each chip's info and values from its label; when two chips share an info, the
 * later chip wins.
 */
fun ChipsInput.selectedHashMap(): Map<String, String> =
    selectedChipList.associateBy({ it.info }, { it.label })

/**
 * Returns info values, not labels, in selection order.
 */
fun ChipsInput.selectedList(): MutableList<String> =
    selectedChipList.map { it.info }.toMutableList()

fun ChipsInput.setList(stringList: List<String>) {
    stringList.forEach {
        addChip(Chip(it, it))
    }
}
