/*
 * Stand-in for MaterialChipsInput's ChipInterface (not served).
 */
package com.pchmn.materialchips.model;

public interface ChipInterface {
    String getLabel();

    String getInfo();
}
