package com.selrivex.rockstar.library.videoeditor.onlinsongmodel;

/**
 * Gson model of the artists entry of a track's links; nothing reads its fields, so it keeps none.
 */
public class Artists {
}
