package com.fenrarix.newybb.db;

/**
 * Held by BuyPosInfoList for the buy flow; nothing in this slice reads its fields.
 */
public class BuyPosAdd {
}
