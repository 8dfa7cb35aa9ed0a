/*
 * Stand-in for MaterialChipsInput's Chip (not served): a label with a line of info.
 */
package com.pchmn.materialchips.model;

import android.net.Uri;

public class Chip implements ChipInterface {
    private final String label;
    private final String info;

    public Chip(String label, String info) {
        this.label = label;
        this.info = info;
    }

    public Chip(Object id, Uri avatarUri, String label, String info) {
        // The id and avatarUri are not kept, unlike the library's Chip.
        this(label, info);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getInfo() {
        return info;
    }
}
